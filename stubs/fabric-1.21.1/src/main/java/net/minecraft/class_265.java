// Stand-in for net.minecraft.world.phys.shapes.VoxelShape (Minecraft 1.21.1, intermediary class_265), written for running this project here.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * VoxelShape, kept plainly as the list of boxes it was built from (block-local coordinates,
 * one block = 0..1). A union keeps the boxes of both sides; simplify drops repeated boxes and
 * boxes that lie wholly inside another.
 */
public class class_265 {
    private final List<class_238> boxes;

    public class_265(List<class_238> boxes) {
        this.boxes = Collections.unmodifiableList(new ArrayList<>(boxes));
    }

    /** isEmpty */
    public boolean method_1110() {
        return boxes.isEmpty();
    }

    /** getBoundingBoxes */
    public List<class_238> method_1090() {
        return boxes;
    }

    /** forEachBox */
    public void method_1089(class_259.class_260 consumer) {
        for (class_238 b : boxes) {
            consumer.consume(b.field_1323, b.field_1322, b.field_1321, b.field_1320, b.field_1325, b.field_1324);
        }
    }

    /** simplify */
    public class_265 method_1097() {
        List<class_238> kept = new ArrayList<>();
        for (int i = 0; i < boxes.size(); i++) {
            class_238 b = boxes.get(i);
            boolean covered = false;
            for (int j = 0; j < boxes.size() && !covered; j++) {
                if (i == j) continue;
                class_238 o = boxes.get(j);
                boolean inside = o.field_1323 <= b.field_1323 && o.field_1322 <= b.field_1322 && o.field_1321 <= b.field_1321
                        && o.field_1320 >= b.field_1320 && o.field_1325 >= b.field_1325 && o.field_1324 >= b.field_1324;
                // Of two equal boxes only the first is kept.
                covered = inside && (!o.equals(b) || j < i);
            }
            if (!covered) kept.add(b);
        }
        return new class_265(kept);
    }

    @Override
    public String toString() {
        return "VoxelShape" + boxes;
    }
}

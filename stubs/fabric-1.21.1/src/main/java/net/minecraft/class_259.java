// Stand-in for net.minecraft.world.phys.shapes.Shapes (Minecraft 1.21.1, intermediary class_259), written for running this project here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** VoxelShapes: building shapes from boxes. */
public final class class_259 {
    private static final class_265 EMPTY = new class_265(List.of());
    private static final class_265 FULL_CUBE = new class_265(List.of(new class_238(0, 0, 0, 1, 1, 1)));

    private class_259() {
    }

    /** empty */
    public static class_265 method_1073() {
        return EMPTY;
    }

    /** fullCube */
    public static class_265 method_1077() {
        return FULL_CUBE;
    }

    /** cuboid (block units) */
    public static class_265 method_1081(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        if (minX > maxX || minY > maxY || minZ > maxZ) {
            throw new IllegalArgumentException("The min values need to be smaller or equals to the max values");
        }
        return method_1078(new class_238(minX, minY, minZ, maxX, maxY, maxZ));
    }

    /** cuboid */
    public static class_265 method_1078(class_238 box) {
        // Only a side of exactly zero length gives EMPTY here; the library also empties sides
        // thinner than a tiny tolerance.
        if (box.field_1323 == box.field_1320 || box.field_1322 == box.field_1325 || box.field_1321 == box.field_1324) {
            return EMPTY;
        }
        return new class_265(List.of(box));
    }

    /** union */
    public static class_265 method_1084(class_265 first, class_265 second) {
        if (first.method_1110()) return second;
        if (second.method_1110()) return first;
        // Unlike the library's simplified merge, this just joins both box lists.
        List<class_238> all = new ArrayList<>(first.method_1090());
        all.addAll(second.method_1090());
        return new class_265(all);
    }

    /** BoxConsumer */
    @FunctionalInterface
    public interface class_260 {
        /** consume */
        void consume(double minX, double minY, double minZ, double maxX, double maxY, double maxZ);
    }
}

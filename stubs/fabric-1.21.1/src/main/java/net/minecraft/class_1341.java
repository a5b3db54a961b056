// Stand-in for net.minecraft.entity.ai.goal.AnimalMateGoal (Minecraft 1.21.1, intermediary class_1341), written for running this project here.
package net.minecraft;

import java.util.EnumSet;
import java.util.List;

/**
 * AnimalMateGoal: an animal in love walks to the nearest animal of its class within 8 blocks that it can breed
 * with, and after 60 ticks close to it (within 3 blocks) they breed.
 */
public class class_1341 extends class_1352 {
    /** animal */
    protected final class_1429 field_6404;
    /** world */
    protected final class_1937 field_6405;
    /** mate */
    protected class_1429 field_6406;
    /** timer */
    private int field_6402;
    /** speed */
    private final double field_6407;

    public class_1341(class_1429 animal, double speed) {
        this.field_6404 = animal;
        this.field_6405 = animal.method_37908();
        this.field_6407 = speed;
        this.method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (!this.field_6404.method_6479()) {
            return false;
        }
        this.field_6406 = this.method_6250();
        return this.field_6406 != null;
    }

    @Override
    public boolean method_6266() {
        return this.field_6406.method_5805() && this.field_6406.method_6479() && this.field_6402 < 60;
    }

    @Override
    public void method_6270() {
        this.field_6406 = null;
        this.field_6402 = 0;
    }

    @Override
    public void method_6268() {
        this.field_6404.method_5951(this.field_6406, 10.0F, 40.0F);
        this.field_6404.method_5942().method_6335(this.field_6406, this.field_6407);
        this.field_6402++;
        if (this.field_6402 >= 60 && this.field_6404.method_5858(this.field_6406) < 9.0) {
            this.method_6249();
        }
    }

    /** findMate */
    private class_1429 method_6250() {
        List<? extends class_1429> candidates = this.field_6405.method_8390(this.field_6404.getClass(),
                this.field_6404.method_5829().method_1014(8.0), other -> other != this.field_6404);
        class_1429 best = null;
        double bestDistance = Double.MAX_VALUE;
        for (class_1429 other : candidates) {
            if (this.field_6404.method_6474(other)) {
                double d = this.field_6404.method_5858(other);
                if (d < bestDistance) {
                    best = other;
                    bestDistance = d;
                }
            }
        }
        return best;
    }

    /** breed */
    protected void method_6249() {
        this.field_6404.method_24650((class_3218) this.field_6405, this.field_6406);
    }
}

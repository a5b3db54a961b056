// Stand-in for net.minecraft.entity.ai.goal.LookAroundGoal (Minecraft 1.21.1, intermediary class_1376), written for running this project here.
package net.minecraft;

import java.util.EnumSet;

/** LookAroundGoal: now and then (2 % a tick) turns its head to a random direction for 1-2 s. */
public class class_1376 extends class_1352 {
    /** mob */
    private final class_1308 field_6556;
    /** deltaX, deltaZ */
    private double field_6554, field_6553;
    /** lookTime */
    private int field_6555;

    public class_1376(class_1308 mob) {
        this.field_6556 = mob;
        this.method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        return this.field_6556.method_6051().method_43057() < 0.02F;
    }

    @Override
    public boolean method_6266() {
        return this.field_6555 >= 0;
    }

    @Override
    public void method_6269() {
        double angle = Math.PI * 2 * this.field_6556.method_6051().method_43058();
        this.field_6554 = Math.cos(angle);
        this.field_6553 = Math.sin(angle);
        this.field_6555 = 20 + this.field_6556.method_6051().method_43048(20);
    }

    @Override
    public void method_6268() {
        this.field_6555--;
        this.field_6556.method_5847((float) (Math.atan2(this.field_6553, this.field_6554) * 180.0 / Math.PI) - 90.0F);
    }
}

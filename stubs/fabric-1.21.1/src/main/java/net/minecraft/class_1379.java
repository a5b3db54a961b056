// Stand-in for net.minecraft.entity.ai.goal.WanderAroundGoal (Minecraft 1.21.1, intermediary class_1379), written for running this project here.
package net.minecraft;

import java.util.EnumSet;

/** WanderAroundGoal: now and then (1 in chance per tick) walks to a random spot up to 10 blocks away. */
public class class_1379 extends class_1352 {
    /** mob */
    protected final class_1314 field_6566;
    /** speed */
    protected final double field_6567;
    /** chance */
    protected int field_6564;
    protected double targetX, targetY, targetZ;

    public class_1379(class_1314 mob, double speed) {
        this(mob, speed, 120);
    }

    public class_1379(class_1314 mob, double speed, int chance) {
        this.field_6566 = mob;
        this.field_6567 = speed;
        this.field_6564 = chance;
        this.method_6265(EnumSet.of(class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        if (this.field_6566.method_5782()) {
            return false;
        }
        if (this.field_6566.method_6051().method_43048(method_38848(this.field_6564)) != 0) {
            return false;
        }
        class_243 target = this.method_6302();
        if (target == null) {
            return false;
        }
        this.targetX = target.field_1352;
        this.targetY = target.field_1351;
        this.targetZ = target.field_1350;
        return true;
    }

    /** getWanderTarget: a random spot within 10 blocks sideways and 7 up or down */
    protected class_243 method_6302() {
        class_5819 random = this.field_6566.method_6051();
        return new class_243(this.field_6566.method_23317() + random.method_43048(21) - 10,
                this.field_6566.method_23318() + random.method_43048(15) - 7,
                this.field_6566.method_23321() + random.method_43048(21) - 10);
    }

    @Override
    public boolean method_6266() {
        return !this.field_6566.method_5942().method_6357() && !this.field_6566.method_5782();
    }

    @Override
    public void method_6269() {
        this.field_6566.method_5942().method_6337(this.targetX, this.targetY, this.targetZ, this.field_6567);
    }

    @Override
    public void method_6270() {
        this.field_6566.method_5942().method_6340();
    }
}

// Stand-in for net.minecraft.entity.ai.goal.LookAtEntityGoal (Minecraft 1.21.1, intermediary class_1361), written for running this project here.
package net.minecraft;

import java.util.EnumSet;

/** LookAtEntityGoal: now and then (2 % a tick) looks at the nearest entity of a class within range for 2-4 s. */
public class class_1361 extends class_1352 {
    /** mob */
    protected final class_1308 field_6484;
    /** target */
    protected class_1297 field_6486;
    /** range */
    protected final float field_6482;
    /** chance */
    protected final float field_6481;
    /** targetType */
    protected final Class<? extends class_1309> field_6485;
    private int lookTime;

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) {
        this(mob, targetType, range, 0.02F);
    }

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range, float chance) {
        this.field_6484 = mob;
        this.field_6485 = targetType;
        this.field_6482 = range;
        this.field_6481 = chance;
        this.method_6265(EnumSet.of(class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (this.field_6484.method_6051().method_43057() >= this.field_6481) {
            return false;
        }
        if (this.field_6484.method_5968() != null) {
            this.field_6486 = this.field_6484.method_5968();
            return true;
        }
        class_1297 best = null;
        double bestDistance = this.field_6482 * this.field_6482;
        for (class_1309 e : this.field_6484.method_37908().method_8390(this.field_6485,
                this.field_6484.method_5829().method_1009(this.field_6482, 3.0, this.field_6482), e -> e != this.field_6484)) {
            double d = this.field_6484.method_5858(e);
            if (d <= bestDistance) {
                best = e;
                bestDistance = d;
            }
        }
        this.field_6486 = best;
        return best != null;
    }

    @Override
    public boolean method_6266() {
        return this.field_6486.method_5805() && this.field_6484.method_5858(this.field_6486) <= this.field_6482 * this.field_6482
                && this.lookTime > 0;
    }

    @Override
    public void method_6269() {
        // Minecraft passes this 40-79 range through the goal's tick-count conversion, which halves
        // it for goals not run every tick; this stub counts the raw ticks.
        this.lookTime = 40 + this.field_6484.method_6051().method_43048(40);
    }

    @Override
    public void method_6270() {
        this.field_6486 = null;
    }

    @Override
    public void method_6268() {
        if (this.field_6486.method_5805()) {
            double dx = this.field_6486.method_23317() - this.field_6484.method_23317();
            double dz = this.field_6486.method_23321() - this.field_6484.method_23321();
            this.field_6484.method_5847((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F);
        }
        this.lookTime--;
    }
}

// Stand-in for net.minecraft.entity.ai.goal.TrackTargetGoal (Minecraft 1.21.1, intermediary class_1405), written for running this project here.
package net.minecraft;

/** TrackTargetGoal: keeps the mob's target while it is alive, within follow range and not a creative player. */
public abstract class class_1405 extends class_1352 {
    /** mob */
    protected final class_1308 field_6660;
    /** target */
    protected class_1309 field_6664;

    public class_1405(class_1308 mob, boolean checkVisibility) {
        this.field_6660 = mob;
    }

    @Override
    public boolean method_6266() {
        class_1309 target = this.field_6660.method_5968();
        if (target == null) {
            target = this.field_6664;
        }
        if (target == null || !target.method_5805()) {
            return false;
        }
        if (target instanceof class_1657 player && player.method_7337()) {
            return false;
        }
        double range = this.method_6326();
        if (this.field_6660.method_5858(target) > range * range) {
            return false;
        }
        this.field_6660.method_5980(target);
        return true;
    }

    /** getFollowRange */
    protected double method_6326() {
        class_1324 follow = this.field_6660.method_5996(class_5134.field_23717);
        return follow == null ? 16.0 : follow.method_6194();
    }

    @Override
    public void method_6270() {
        this.field_6660.method_5980(null);
        this.field_6664 = null;
    }
}

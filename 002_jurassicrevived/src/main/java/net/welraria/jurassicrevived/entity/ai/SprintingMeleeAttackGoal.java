/*
 * Wraps class_1366 so the mob's method_5728 flag is set true on start and false on stop, and
 * narrows when the goal may start beyond the inherited check.
 */
package net.welraria.jurassicrevived.entity.ai;

import net.minecraft.class_1267;
import net.minecraft.class_1296;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1366;
import net.minecraft.class_1657;

public class SprintingMeleeAttackGoal extends class_1366 {
    private final class_1309 entity;

    public SprintingMeleeAttackGoal(class_1314 mob, double speedModifier, boolean pauseWhenMobIdle) {
        super(mob, speedModifier, pauseWhenMobIdle);
        this.entity = mob;
    }

    @Override
    public boolean method_6264() {
        if (!super.method_6264()) return false;
        // A class_1296 mob for which method_6109 is true never starts, even when the parent check
        // allows it.
        if (this.field_6503 instanceof class_1296 ageableMob && ageableMob.method_6109()) return false;
        class_1309 target = this.field_6503.method_5968();
        // Only a class_1657 target is refused here, and only when the world's method_8407 returns
        // class_1267.field_5801.
        if (target instanceof class_1657 && this.field_6503.method_37908().method_8407() == class_1267.field_5801) return false;
        return true;
    }

    @Override
    public void method_6269() {
        super.method_6269();
        this.entity.method_5728(true);
    }

    @Override
    public void method_6268() {
        super.method_6268();
    }

    @Override
    public void method_6270() {
        super.method_6270();
        this.entity.method_5728(false);
    }
}

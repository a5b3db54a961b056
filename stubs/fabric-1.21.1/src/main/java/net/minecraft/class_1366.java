// Stand-in for net.minecraft.entity.ai.goal.MeleeAttackGoal (Minecraft 1.21.1, intermediary class_1366), written for running this project here.
package net.minecraft;

import java.util.EnumSet;

/**
 * MeleeAttackGoal: chases the mob's target and hits it (tryAttack) whenever it is within reach, at most once
 * every 20 ticks.
 */
public class class_1366 extends class_1352 {
    /** mob */
    protected final class_1314 field_6503;
    private final double speed;
    private final boolean pauseWhenMobIdle;
    private int updateCountdownTicks;
    private int cooldown;

    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.field_6503 = mob;
        this.speed = speed;
        this.pauseWhenMobIdle = pauseWhenMobIdle;
        this.method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        class_1309 target = this.field_6503.method_5968();
        if (target == null || !target.method_5805()) {
            return false;
        }
        if (this.field_6503.method_5942().method_6349(target, 0) != null) {
            return true;
        }
        return this.isInAttackRange(target);
    }

    @Override
    public boolean method_6266() {
        class_1309 target = this.field_6503.method_5968();
        if (target == null || !target.method_5805()) {
            return false;
        }
        if (target instanceof class_1657 player && player.method_7337()) {
            return false;
        }
        // When pauseWhenMobIdle is false, this stub keeps the goal running regardless of
        // navigation, while Minecraft then continues only while navigation is not idle.
        return !this.pauseWhenMobIdle || !this.field_6503.method_5942().method_6357() || this.isInAttackRange(target);
    }

    @Override
    public void method_6269() {
        this.field_6503.method_5942().method_6335(this.field_6503.method_5968(), this.speed);
        this.updateCountdownTicks = 0;
        this.cooldown = 0;
    }

    @Override
    public void method_6270() {
        class_1309 target = this.field_6503.method_5968();
        if (target instanceof class_1657 player && player.method_7337()) {
            this.field_6503.method_5980(null);
        }
        this.field_6503.method_5942().method_6340();
    }

    @Override
    public void method_6268() {
        class_1309 target = this.field_6503.method_5968();
        if (target == null) {
            return;
        }
        this.field_6503.method_5951(target, 30.0F, 30.0F);
        this.updateCountdownTicks = Math.max(this.updateCountdownTicks - 1, 0);
        if (this.updateCountdownTicks <= 0) {
            this.updateCountdownTicks = 4 + this.field_6503.method_6051().method_43048(7);
            this.field_6503.method_5942().method_6335(target, this.speed);
        }
        this.cooldown = Math.max(this.cooldown - 1, 0);
        this.attack(target);
    }

    /** Hits the target when it is within reach and the cooldown is over. */
    protected void attack(class_1309 target) {
        // Unlike Minecraft, this stub hits without a line-of-sight check and sets a flat 20-tick
        // cooldown without converting it to goal ticks.
        if (this.cooldown <= 0 && this.isInAttackRange(target)) {
            this.cooldown = 20;
            this.field_6503.method_6104(class_1268.field_5808);
            this.field_6503.method_6121(target);
        }
    }

    /** Whether the target's box is within the mob's box grown by 0.8282 blocks sideways. */
    protected boolean isInAttackRange(class_1309 target) {
        return this.field_6503.method_5829().method_1009(0.8282, 0.0, 0.8282).method_994(target.method_5829());
    }
}

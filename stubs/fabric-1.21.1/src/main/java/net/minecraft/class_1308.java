// Stand-in for net.minecraft.entity.mob.MobEntity (Minecraft 1.21.1, intermediary class_1308), written for running this project here.
package net.minecraft;

/**
 * MobEntity: a living entity with goals, a target, navigation and a move control. On the server it runs its
 * target and goal selectors, navigation and move control every tick, and plays its ambient sound now and then.
 */
public abstract class class_1308 extends class_1309 {
    /** goalSelector */
    public final class_1355 field_6201 = new class_1355();
    /** targetSelector */
    public final class_1355 field_6185 = new class_1355();
    /** moveControl */
    protected class_1335 field_6207;
    /** navigation */
    protected class_1408 field_6189;
    /** target */
    private class_1309 field_6199;
    /** ambientSoundChance */
    public int field_6191;
    /** persistent */
    private boolean field_6200;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.field_6207 = new class_1335(this);
        this.field_6189 = this.method_5965(world);
        if (world != null && !world.field_9236) {
            this.method_5959();
        }
    }

    /** initGoals */
    protected void method_5959() {
    }

    /** createNavigation */
    protected class_1408 method_5965(class_1937 world) {
        return new class_1409(this, world);
    }

    /** getNavigation */
    public class_1408 method_5942() {
        return this.field_6189;
    }

    /** getMoveControl */
    public class_1335 method_5962() {
        return this.field_6207;
    }

    /** getTarget */
    public class_1309 method_5968() {
        return this.field_6199;
    }

    /** setTarget */
    public void method_5980(class_1309 target) {
        this.field_6199 = target;
    }

    /** lookAtEntity: turns head and body toward the target (by at most maxYawChange degrees) */
    public void method_5951(class_1297 target, float maxYawChange, float maxPitchChange) {
        double dx = target.method_23317() - this.method_23317();
        double dz = target.method_23321() - this.method_23321();
        double dy = target.method_23320() - this.method_23320();
        float targetYaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
        float delta = class_3532.method_15393(targetYaw - this.method_36454());
        delta = Math.max(-maxYawChange, Math.min(maxYawChange, delta));
        float yaw = this.method_36454() + delta;
        this.method_36456(yaw);
        this.method_5847(yaw);
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        float targetPitch = (float) -(Math.atan2(dy, horizontal) * 180.0 / Math.PI);
        float pitchDelta = Math.max(-maxPitchChange, Math.min(maxPitchChange, class_3532.method_15393(targetPitch - this.method_36455())));
        this.method_36457(this.method_36455() + pitchDelta);
    }

    /** getAmbientSound */
    protected class_3414 method_5994() {
        return null;
    }

    /** playAmbientSound */
    public void method_5966() {
        class_3414 sound = this.method_5994();
        if (sound != null) {
            this.method_5783(sound, 1.0F, 1.0F);
        }
    }

    /** getMinAmbientSoundDelay */
    public int method_5970() {
        return 80;
    }

    /** baseTick: the ambient sound plays when a growing chance (reset after each sound) wins */
    @Override
    public void method_5670() {
        super.method_5670();
        if (this.method_5805() && this.field_5974.method_43048(1000) < this.field_6191++) {
            this.field_6191 = -this.method_5970();
            this.method_5966();
        }
    }

    /** tickNewAi: targets, goals, navigation, own logic, then movement */
    @Override
    protected void method_6023() {
        this.field_6185.method_6275();
        this.field_6201.method_6275();
        this.field_6189.method_6360();
        this.method_5958();
        this.field_6207.method_6240();
    }

    /** mobTick */
    protected void method_5958() {
    }

    /** initialize: called once when the mob is spawned (egg, spawner, command, hatching); passes the data on */
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData) {
        return entityData;
    }

    /** interact: a living mob answers with interactMob */
    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        if (!method_5805()) {
            return class_1269.field_5811;
        }
        class_1269 result = method_5992(player, hand);
        return result.method_23665() ? result : super.method_5688(player, hand);
    }

    /** interactMob: plain mobs pass */
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    /** setBaby: plain mobs have no baby form */
    public void method_7217(boolean baby) {
    }

    /** tryAttack: hurts the target by the attack damage attribute and knocks it back by the attack knockback */
    @Override
    public boolean method_6121(class_1297 target) {
        class_1324 damageAttr = this.method_5996(class_5134.field_23721);
        float damage = damageAttr == null ? 0.0F : (float) damageAttr.method_6194();
        boolean hit = target.method_5643(this.method_48923().method_48812(this), damage);
        if (hit) {
            class_1324 kbAttr = this.method_5996(class_5134.field_23722);
            double knockback = kbAttr == null ? 0.0 : kbAttr.method_6194();
            if (knockback > 0.0 && target instanceof class_1309) {
                double rad = Math.toRadians(this.method_36454());
                target.method_5762(-Math.sin(rad) * knockback * 0.5, 0.1, Math.cos(rad) * knockback * 0.5);
            }
            this.method_6114(target);
        }
        return hit;
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("PersistenceRequired", this.field_6200);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.field_6200 = nbt.method_10577("PersistenceRequired");
    }
}

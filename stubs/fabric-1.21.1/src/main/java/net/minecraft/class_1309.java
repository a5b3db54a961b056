// Stand-in for net.minecraft.entity.LivingEntity (Minecraft 1.21.1, intermediary class_1309), written for running this project here.
package net.minecraft;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import dev.architectury.event.events.common.EntityEvent;

/**
 * LivingEntity: an entity with health and attributes (from its type's registered defaults), that can be hurt
 * and die, moves by its velocity under gravity, and turns its head and body.
 */
public abstract class class_1309 extends class_1297 {
    /** HEALTH */
    private static final class_2940<Float> field_6247 = class_2945.method_12791(class_1309.class, class_2943.field_13320);

    private final Map<class_6880<class_1320>, class_1324> attributes = new LinkedHashMap<>();
    private final Map<class_1268, class_1799> handStacks = new EnumMap<>(class_1268.class);
    /** bodyYaw */
    public float field_6283;
    /** prevBodyYaw */
    public float field_6220;
    /** headYaw */
    public float field_6241;
    /** prevHeadYaw */
    public float field_6259;
    /** hurtTime */
    public int field_6235;
    /** deathTime */
    public int field_6213;
    /** dead */
    protected boolean field_6272;
    /** sidewaysSpeed */
    public float field_6212;
    /** upwardSpeed */
    public float field_6227;
    /** forwardSpeed */
    public float field_6250;
    /** jumping */
    protected boolean field_6282;
    /** serverX, serverY, serverZ, serverYaw, serverPitch: where the client's copy is moving to */
    protected double field_6224, field_6245, field_6263, field_6284, field_6221;
    /** bodyTrackingIncrements: the client ticks left to get there */
    protected int field_6210;
    /** serverHeadYaw */
    protected double field_45123;
    /** headTrackingIncrements */
    protected int field_6265;
    private float movementSpeed;
    private class_1309 attacker;
    private int lastAttackedTime;
    private int handSwingTicks;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = class_5135.method_26873(type);
        if (defaults == null) {
            defaults = method_26827().method_26866();
        }
        for (class_6880<class_1320> attribute : defaults.attributes()) {
            this.attributes.put(attribute, defaults.method_26863(i -> { }, attribute));
        }
        this.method_6033(this.method_6063());
        this.field_6241 = this.method_36454();
        this.field_6283 = this.method_36454();
    }

    /** createLivingAttributes */
    public static class_5132.class_5133 method_26827() {
        return class_5132.method_26861()
                .method_26867(class_5134.field_23716)
                .method_26867(class_5134.field_23718)
                .method_26867(class_5134.field_23719)
                .method_26867(class_5134.field_23724);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(field_6247, 1.0F);
    }

    // ---- attributes and health ----

    /** getAttributeInstance: null when this entity does not have the attribute */
    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return this.attributes.get(attribute);
    }

    /** getHealth */
    public float method_6032() {
        return this.field_6011.method_12789(field_6247);
    }

    /** setHealth: clamped to 0..max health */
    public void method_6033(float health) {
        this.field_6011.method_12778(field_6247, Math.max(0.0F, Math.min(health, this.method_6063())));
    }

    /** getMaxHealth */
    public final float method_6063() {
        class_1324 instance = method_5996(class_5134.field_23716);
        return instance == null ? 20.0F : (float) instance.method_6194();
    }

    /** isDead */
    public boolean method_29504() {
        return method_6032() <= 0.0F;
    }

    /** isAlive */
    @Override
    public boolean method_5805() {
        return !method_31481() && method_6032() > 0.0F;
    }

    /** isBaby */
    public boolean method_6109() {
        return false;
    }

    /** getRandom */
    public class_5819 method_6051() {
        return this.field_5974;
    }

    // ---- damage and death ----

    /**
     * damage: takes the amount from health (server side), remembers a living attacker, plays the hurt sound and,
     * when health reaches 0, dies.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_5679(source) || method_37908() == null || method_37908().field_9236 || method_29504()) {
            return false;
        }
        if (amount <= 0.0F) {
            return false;
        }
        class_1297 attackerEntity = source.method_5529();
        if (attackerEntity instanceof class_1309 living) {
            method_6015(living);
        }
        this.field_6235 = 10;
        method_6033(method_6032() - amount);
        if (method_29504()) {
            class_3414 death = method_6002();
            if (death != null) {
                method_5783(death, 1.0F, 1.0F);
            }
            method_6078(source);
        } else {
            class_3414 hurt = method_6011(source);
            if (hurt != null) {
                method_5783(hurt, 1.0F, 1.0F);
            }
        }
        return true;
    }

    /** onDeath: announces the death (Architectury's LIVING_DEATH listeners may cancel it) and marks this dead */
    public void method_6078(class_1282 damageSource) {
        if (method_31481() || this.field_6272) {
            return;
        }
        if (EntityEvent.LIVING_DEATH.invoker().die(this, damageSource).isFalse()) {
            return;
        }
        this.field_6272 = true;
        if (method_37908() != null && !method_37908().field_9236) {
            method_16077(damageSource, damageSource != null && damageSource.method_5529() instanceof class_1657);
        }
    }

    /**
     * dropLoot: drops the roll of this type's loot table from the data on the class path
     * (data/&lt;ns&gt;/loot_table/entities/&lt;path&gt;.json) where the entity stands; a type with no table
     * drops nothing.
     */
    protected void method_16077(class_1282 damageSource, boolean causedByPlayer) {
        // A type the registry does not know (made outside registration) has no loot table id.
        if (class_7923.field_41177.method_10221(method_5864()) == null) return;
        standin.fabric.loot.LootTableRunner.Context context = new standin.fabric.loot.LootTableRunner.Context(
                class_1799.field_8037, 0.0F, method_37908().method_8409(), enchantment -> 0);
        for (class_1799 stack : standin.fabric.loot.LootTableRunner.roll(method_5864().method_16351(), context)) {
            method_37908().dropStackAt(method_24515(), stack);
        }
    }

    /** updatePostDeath: removed 20 ticks after dying */
    protected void method_6108() {
        this.field_6213++;
        if (this.field_6213 >= 20 && !method_31481()) {
            method_5650(class_5529.field_26998);
        }
    }

    /** getAttacker */
    public class_1309 method_6065() {
        return this.attacker;
    }

    /** setAttacker */
    public void method_6015(class_1309 attacker) {
        this.attacker = attacker;
        this.lastAttackedTime = this.field_6012;
    }

    /** getLastAttackedTime */
    public int method_6117() {
        return this.lastAttackedTime;
    }

    /** onAttacking */
    public void method_6114(class_1297 target) {
        if (target instanceof class_1309 living) {
        }
    }

    /** tryAttack: plain living entities only remember the target */
    public boolean method_6121(class_1297 target) {
        method_6114(target);
        return false;
    }

    /** getHurtSound */
    protected class_3414 method_6011(class_1282 source) {
        return null;
    }

    /** getDeathSound */
    protected class_3414 method_6002() {
        return null;
    }

    /** handleFallDamage: 1 damage per block fallen beyond 3 */
    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        int damage = (int) Math.ceil((fallDistance - 3.0F) * damageMultiplier);
        if (damage > 0) {
            method_5643(damageSource, damage);
            return true;
        }
        return false;
    }

    // ---- hands ----

    /** getStackInHand */
    public class_1799 method_5998(class_1268 hand) {
        return this.handStacks.getOrDefault(hand, class_1799.field_8037);
    }

    /** setStackInHand */
    public void method_6122(class_1268 hand, class_1799 stack) {
        this.handStacks.put(hand, stack);
    }

    /** getMainHandStack */
    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    /** getOffHandStack */
    public class_1799 method_6079() {
        return method_5998(class_1268.field_5810);
    }

    /** getActiveHand */
    public class_1268 method_6058() {
        return class_1268.field_5808;
    }

    /** swingHand */
    public void method_6104(class_1268 hand) {
        this.handSwingTicks = 6;
    }

    // ---- rotation ----

    /** setHeadYaw */
    @Override
    public void method_5847(float headYaw) {
        this.field_6241 = headYaw;
    }

    /** setBodyYaw */
    @Override
    public void method_5636(float bodyYaw) {
        this.field_6283 = bodyYaw;
    }

    /** getHeadYaw */
    @Override
    public float method_5791() {
        return this.field_6241;
    }

    /** updateTrackedPositionAndAngles: the client's copy moves there over the given ticks */
    @Override
    public void method_5759(double x, double y, double z, float yaw, float pitch, int interpolationSteps) {
        this.field_6224 = x;
        this.field_6245 = y;
        this.field_6263 = z;
        this.field_6284 = yaw;
        this.field_6221 = pitch;
        this.field_6210 = interpolationSteps;
    }

    /** updateTrackedHeadRotation: the client's copy turns its head there over the given ticks */
    @Override
    public void method_5683(float yaw, int interpolationSteps) {
        this.field_45123 = yaw;
        this.field_6265 = interpolationSteps;
    }

    /** lerpHeadYaw */
    public void method_52539(int headTrackingIncrements, double serverHeadYaw) {
        this.field_6241 = (float) (this.field_6241 + class_3532.method_15338(serverHeadYaw - this.field_6241) / headTrackingIncrements);
    }

    // ---- movement ----

    /** getMovementSpeed */
    public float method_6029() {
        return this.movementSpeed;
    }

    /** setMovementSpeed */
    public void method_6125(float movementSpeed) {
        this.movementSpeed = movementSpeed;
    }

    /** setForwardSpeed */
    public void method_5930(float forwardSpeed) {
        this.field_6250 = forwardSpeed;
    }

    /** setUpwardSpeed */
    public void method_5976(float upwardSpeed) {
        this.field_6227 = upwardSpeed;
    }

    /** setJumping */
    public void method_6100(boolean jumping) {
        this.field_6282 = jumping;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_31481()) {
            this.method_6007();
        }
        if (this.field_6235 > 0) {
            this.field_6235--;
        }
        if (this.handSwingTicks > 0) {
            this.handSwingTicks--;
        }
        if (method_29504()) {
            method_6108();
        }
    }

    @Override
    public void method_5670() {
        this.field_6220 = this.field_6283;
        this.field_6259 = this.field_6241;
        super.method_5670();
        // The attacker is forgotten 100 ticks after the last hit.
        if (this.attacker != null && (!this.attacker.method_5805() || this.field_6012 - this.lastAttackedTime > 100)) {
            this.attacker = null;
        }
    }

    /** tickMovement: AI on the server, then travel by the movement input; riders are moved by their vehicle */
    public void method_6007() {
        if (method_37908() != null && method_37908().field_9236 && !(this instanceof class_746)) {
            tickClientCopy();
            return;
        }
        if (method_37908() != null && !method_37908().field_9236 && !method_29504()) {
            this.method_6023();
        }
        if (method_5765()) {
            return;
        }
        if (this.field_6282 && method_24828()) {
            method_18800(method_18798().field_1352, 0.42, method_18798().field_1350);
            this.field_6282 = false;
        }
        method_6091(new class_243(this.field_6212, this.field_6227, this.field_6250));
    }

    /**
     * The client's copy of an entity the server moves: it steps toward the position, angles and head yaw the server
     * last sent (slowing while nothing comes), and its body turns as a mob's body control turns it: with the yaw
     * while it moves, otherwise kept within 75 degrees of the head.
     */
    private void tickClientCopy() {
        double x = method_23317(), z = method_23321();
        if (this.field_6210 > 0) {
            method_52532(this.field_6210, this.field_6224, this.field_6245, this.field_6263, this.field_6284, this.field_6221);
            this.field_6210--;
        } else {
            class_243 v = method_18798();
            method_18800(v.field_1352 * 0.98, v.field_1351 * 0.98, v.field_1350 * 0.98);
        }
        if (this.field_6265 > 0) {
            method_52539(this.field_6265, this.field_45123);
            this.field_6265--;
        }
        double dx = method_23317() - x, dz = method_23321() - z;
        if (dx * dx + dz * dz > 2.5E-7) {
            this.field_6283 = method_36454();
        } else {
            this.field_6283 = class_3532.method_20306(this.field_6283, this.field_6241, 75.0F);
        }
    }

    /** tickNewAi: nothing for plain living entities */
    protected void method_6023() {
    }

    /**
     * travel: a forward input walks along the body yaw at the movement speed (+30 % while sprinting); without
     * input the entity slows by friction. Gravity pulls unless the entity has no gravity, in which case the
     * upward input moves it up or down.
     */
    public void method_6091(class_243 movementInput) {
        class_243 v = method_18798();
        double vx = v.field_1352, vy = v.field_1351, vz = v.field_1350;
        double forward = movementInput.field_1350;
        if (Math.abs(forward) > 1.0E-4 || Math.abs(movementInput.field_1352) > 1.0E-4) {
            double speed = method_6029() * (method_5624() ? 1.3 : 1.0);
            double rad = Math.toRadians(method_36454());
            double sin = Math.sin(rad), cos = Math.cos(rad);
            double side = movementInput.field_1352;
            vx = (-sin * forward + cos * side) * speed;
            vz = (cos * forward + sin * side) * speed;
        } else {
            double friction = method_24828() ? 0.546 : 0.91;
            vx *= friction;
            vz *= friction;
        }
        if (method_5740()) {
            vy = movementInput.field_1351 * method_6029();
        } else if (!method_24828() || vy > 0) {
            vy = (vy - 0.08) * 0.98;
        } else {
            vy = 0;
        }
        method_18800(vx, vy, vz);
        method_5784(class_1313.field_6308, method_18798());
    }

    // ---- saving ----

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10548("Health", method_6032());
        nbt.method_10575("HurtTime", (short) this.field_6235);
        nbt.method_10575("DeathTime", (short) this.field_6213);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_10545("Health")) {
            method_6033(nbt.method_10583("Health"));
        }
        this.field_6235 = nbt.method_10568("HurtTime");
        this.field_6213 = nbt.method_10568("DeathTime");
    }
}

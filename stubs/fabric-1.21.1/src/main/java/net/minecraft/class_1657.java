// Stand-in for net.minecraft.entity.player.PlayerEntity (Minecraft 1.21.1, intermediary class_1657), written for running this project here.
package net.minecraft;

import com.mojang.authlib.GameProfile;

/** PlayerEntity: a living entity controlled by a person, with an inventory, abilities and an open menu; its hands are inventory slots. */
public abstract class class_1657 extends class_1309 {
    /** inventory */
    private final class_1661 field_7514 = new class_1661(this);
    /** abilities */
    private final class_1656 field_7503 = new class_1656();
    /** gameProfile */
    private final GameProfile field_7507;
    /** playerScreenHandler: the player's own inventory menu */
    public final class_1723 field_7498;
    /** currentScreenHandler: the open menu (the player's own inventory menu when no other is open) */
    public class_1703 field_7512;

    public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile profile) {
        super(class_1299.field_6097, world);
        this.field_7507 = profile;
        this.field_7498 = new class_1723(field_7514, world == null || !world.field_9236, this);
        this.field_7512 = field_7498;
        method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, 0.0F);
        method_5826(profile.getId());
    }

    /** getInventory */
    public class_1661 method_31548() {
        return field_7514;
    }

    /** getAbilities */
    public class_1656 method_31549() {
        return field_7503;
    }

    /** getGameProfile */
    public GameProfile method_7334() {
        return field_7507;
    }

    /** isCreative */
    public boolean method_7337() {
        return field_7503.field_7477;
    }

    /** createPlayerAttributes: a living entity's, with the player's movement speed of 0.1 */
    public static class_5132.class_5133 method_26956() {
        return class_1309.method_26827().method_26868(class_5134.field_23719, 0.1);
    }

    /** tickMovement: the movement speed is the movement speed attribute's value */
    @Override
    public void method_6007() {
        class_1324 speed = method_5996(class_5134.field_23719);
        if (speed != null) method_6125((float) speed.method_6194());
        super.method_6007();
    }

    /**
     * travel: each tick the movement input pushes the player along its yaw by its movement speed (+30 % while
     * sprinting; a fifth of that in the air) on top of the speed it has, and the player moves by that velocity.
     * After the move friction keeps 0.546 of the horizontal speed on the ground and 0.91 in the air, so a steady
     * walk moves about 0.22 a tick, and gravity and drag set the vertical speed for the next tick, as in the game.
     */
    @Override
    public void method_6091(class_243 movementInput) {
        boolean onGround = method_24828();
        class_243 v = method_18798();
        double vx = v.field_1352, vz = v.field_1350;
        double push = method_6029() * (method_5624() ? 1.3 : 1.0) * (onGround ? 1.0 : 0.2);
        double rad = Math.toRadians(method_36454());
        double forward = movementInput.field_1350, side = movementInput.field_1352;
        vx += (-Math.sin(rad) * forward + Math.cos(rad) * side) * push;
        vz += (Math.cos(rad) * forward + Math.sin(rad) * side) * push;
        method_18800(vx, v.field_1351, vz);
        method_5784(class_1313.field_6308, method_18798());
        double friction = onGround ? 0.546 : 0.91;
        v = method_18798();
        double vy = !method_24828() || v.field_1351 > 0 ? (v.field_1351 - 0.08) * 0.98 : 0;
        method_18800(v.field_1352 * friction, vy, v.field_1350 * friction);
    }

    /** move: a player stops at the side of a block shape in its way, losing its speed across that axis */
    @Override
    public void method_5784(class_1313 movementType, class_243 movement) {
        class_243 allowed = method_17835(movement);
        super.method_5784(movementType, allowed);
        class_243 v = method_18798();
        method_18800(allowed.field_1352 != movement.field_1352 ? 0.0 : v.field_1352, v.field_1351,
                allowed.field_1350 != movement.field_1350 ? 0.0 : v.field_1350);
    }

    /** getVehicleAttachmentPos: a player sits 0.6 above its feet */
    @Override
    public class_243 method_55668(class_1297 vehicle) {
        return new class_243(0.0, 0.6, 0.0);
    }

    /** getStackInHand: the selected hotbar slot or the off hand slot */
    @Override
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? field_7514.method_7391() : field_7514.field_7544.get(0);
    }

    /** setStackInHand */
    @Override
    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) field_7514.field_7547.set(field_7514.field_7545, stack);
        else field_7514.field_7544.set(0, stack);
    }

    /** tick: a sneaking rider gets off (server side) */
    @Override
    public void method_5773() {
        if (!method_37908().field_9236 && method_5715() && method_5765()) {
            method_5848();
            method_5660(false);
        }
        super.method_5773();
    }

    /** shouldCancelInteraction: a sneaking player */
    public boolean method_21823() {
        return method_5715();
    }

    /** interact: the entity's own answer first, then the held stack used on a living entity */
    public class_1269 method_7287(class_1297 entity, class_1268 hand) {
        class_1799 stack = method_5998(hand);
        class_1799 before = stack.method_7972();
        class_1269 result = entity.method_5688(this, hand);
        if (result.method_23665()) {
            if (method_7337() && stack == method_5998(hand)) stack.method_7939(before.method_7947());
            return result;
        }
        if (!stack.method_7960() && entity instanceof class_1309 living) {
            if (method_7337()) stack = before;
            class_1269 used = stack.method_7920(this, living, hand);
            if (used.method_23665()) {
                if (stack.method_7960() && !method_7337()) method_6122(hand, class_1799.field_8037);
                return used;
            }
        }
        return class_1269.field_5811;
    }

    /** attack: hits the entity with the player's base attack damage of 1 (weapons are not modelled) */
    public void method_7324(class_1297 target) {
        target.method_5643(method_48923().method_48802(this), 1.0F);
    }

    /** giveItemStack: into the inventory */
    public boolean method_7270(class_1799 stack) {
        return field_7514.method_7394(stack);
    }

    /** dropItem(stack, retainOwnership): into the world at the player (the item entity is not returned here) */
    public Object method_7328(class_1799 stack, boolean retainOwnership) {
        if (!stack.method_7960() && method_37908() != null) {
            method_37908().dropStackAt(method_24515(), stack);
        }
        return null;
    }

    /**
     * canInteractWithBlockAt: the block's box is within the player's reach (getBlockInteractionRange)
     * plus the extra range, measured from the eyes.
     */
    public boolean method_56093(class_2338 pos, double additionalRange) {
        double ex = method_23317(), ey = method_23320(), ez = method_23321();
        double dx = Math.max(Math.max(pos.method_10263() - ex, ex - (pos.method_10263() + 1)), 0.0);
        double dy = Math.max(Math.max(pos.method_10264() - ey, ey - (pos.method_10264() + 1)), 0.0);
        double dz = Math.max(Math.max(pos.method_10260() - ez, ez - (pos.method_10260() + 1)), 0.0);
        double range = method_55754() + additionalRange;
        return dx * dx + dy * dy + dz * dz < range * range;
    }

    /** closeHandledScreen */
    public void method_7346() {
        if (field_7512 != field_7498) {
            field_7512.method_7595(this);
        }
        field_7512 = field_7498;
    }

    /** getBlockInteractionRange: 4.5 blocks (5 in creative) */
    public double method_55754() {
        return method_7337() ? 5.0 : 4.5;
    }
}

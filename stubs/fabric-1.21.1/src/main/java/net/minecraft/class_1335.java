// Stand-in for net.minecraft.entity.ai.control.MoveControl (Minecraft 1.21.1, intermediary class_1335), written for running this project here.
package net.minecraft;

/**
 * MoveControl: walks its mob toward the position last asked for, turning it (up to 90 degrees a tick) and setting
 * its forward speed from the speed factor and its movement speed attribute; jumps when the target is a block up.
 */
public class class_1335 {
    /** entity */
    protected final class_1308 field_6371;
    /** targetX, targetY, targetZ */
    protected double field_6370, field_6369, field_6367;
    /** speed */
    protected double field_6372;
    protected boolean moving;

    public class_1335(class_1308 entity) {
        this.field_6371 = entity;
    }

    /** moveTo */
    public void method_6239(double x, double y, double z, double speed) {
        this.field_6370 = x;
        this.field_6369 = y;
        this.field_6367 = z;
        this.field_6372 = speed;
        this.moving = true;
    }

    /** tick */
    public void method_6240() {
        if (!this.moving) {
            this.field_6371.method_5930(0.0F);
            return;
        }
        this.moving = false;
        double dx = this.field_6370 - this.field_6371.method_23317();
        double dy = this.field_6369 - this.field_6371.method_23318();
        double dz = this.field_6367 - this.field_6371.method_23321();
        if (dx * dx + dy * dy + dz * dz < 2.5E-7) {
            this.field_6371.method_5930(0.0F);
            return;
        }
        faceTarget(dx, dz);
        this.field_6371.method_6125((float) (this.field_6372 * attributeSpeed()));
        this.field_6371.method_5930(1.0F);
        if (dy > 0.6 && dx * dx + dz * dz < Math.max(1.0F, this.field_6371.method_17681())) {
            this.field_6371.method_6100(true);
        }
    }

    /** The mob's movement speed attribute (0 when it has none). */
    protected double attributeSpeed() {
        class_1324 speed = this.field_6371.method_5996(class_5134.field_23719);
        return speed == null ? 0.0 : speed.method_6194();
    }

    /** Turns the mob toward the horizontal direction (dx, dz). */
    protected void faceTarget(double dx, double dz) {
        float targetYaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
        float yaw = method_6238(this.field_6371.method_36454(), targetYaw, 90.0F);
        this.field_6371.method_36456(yaw);
        this.field_6371.method_5636(yaw);
        this.field_6371.method_5847(yaw);
    }

    /** wrapDegrees(from, to, max): turns from toward to by at most max degrees */
    protected float method_6238(float from, float to, float max) {
        float delta = class_3532.method_15393(to - from);
        if (delta > max) delta = max;
        if (delta < -max) delta = -max;
        return from + delta;
    }
}

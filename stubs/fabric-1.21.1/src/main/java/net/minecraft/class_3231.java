// Stand-in for net.minecraft.server.network.EntityTrackerEntry (Minecraft 1.21.1, intermediary class_3231), written for running this project here.
package net.minecraft;

import java.util.List;

/**
 * Keeps the client's copy of one server entity up to date. Starting to track makes the copy in the client's world
 * (what the spawn packet and the first data packet carry). Every tickInterval ticks (sooner when the entity was
 * pushed or its data changed) the position and angles, velocity, changed tracked data and head yaw go to the copy
 * when they changed; a velocity the server set (velocityModified) goes the same tick. The changes are handed to the
 * copy directly where the game sends packets; values are sent unquantized.
 */
public class class_3231 {
    /** entity */
    private final class_1297 field_14049;
    /** tickInterval */
    private final int field_14037;
    /** alwaysUpdateVelocity */
    private final boolean field_14039;
    /** receiver: the client world the changes go to */
    private final class_638 field_18259;
    /** trackingTick */
    private int field_14040;
    private double lastX, lastY, lastZ;
    /** lastYaw, lastPitch, lastHeadYaw */
    private float field_14060, field_14047, field_14059;
    /** velocity */
    private class_243 field_18278 = class_243.field_1353;

    public class_3231(class_1297 entity, int tickInterval, boolean alwaysUpdateVelocity, class_638 receiver) {
        this.field_14049 = entity;
        this.field_14037 = tickInterval;
        this.field_14039 = alwaysUpdateVelocity;
        this.field_18259 = receiver;
    }

    /**
     * startTracking: the client makes its copy of the entity as the spawn packet says (type, id, uuid, position,
     * angles, head yaw, velocity), takes the tracked data that differs from the defaults, and adds the copy.
     */
    public void method_18760(class_3222 player) {
        class_1297 e = this.field_14049;
        class_1297 copy = e.method_5864().method_5883(this.field_18259);
        if (copy == null) return;
        copy.method_5838(e.method_5628());
        copy.method_5826(e.method_5667());
        copy.method_5808(e.method_23317(), e.method_23318(), e.method_23321(), e.method_36454(), e.method_36455());
        if (copy instanceof class_1309 living) {
            living.field_6283 = living.field_6220 = living.field_6241 = living.field_6259 = e.method_5791();
        }
        copy.method_18799(e.method_18798());
        List<class_2945.class_7834<?>> changed = e.field_6011.method_46357();
        if (changed != null) copy.field_6011.method_12779(changed);
        this.field_18259.method_53875(copy);
        this.lastX = e.method_23317();
        this.lastY = e.method_23318();
        this.lastZ = e.method_23321();
        this.field_14060 = e.method_36454();
        this.field_14047 = e.method_36455();
        this.field_14059 = e.method_5791();
        this.field_18278 = e.method_18798();
    }

    /** stopTracking: the client removes its copy */
    public void method_14302(class_3222 player) {
        this.field_18259.method_2945(this.field_14049.method_5628(), class_1297.class_5529.field_26999);
    }

    /** tick: sends what changed to the client's copy */
    public void method_18756() {
        class_1297 e = this.field_14049;
        class_1297 copy = this.field_18259.method_8469(e.method_5628());
        if (copy == null) return;
        if (this.field_14040 % this.field_14037 == 0 || e.field_6007 || e.field_6011.method_12786()) {
            if (e.method_23317() != this.lastX || e.method_23318() != this.lastY || e.method_23321() != this.lastZ
                    || e.method_36454() != this.field_14060 || e.method_36455() != this.field_14047) {
                copy.method_5759(e.method_23317(), e.method_23318(), e.method_23321(), e.method_36454(), e.method_36455(), 3);
                this.lastX = e.method_23317();
                this.lastY = e.method_23318();
                this.lastZ = e.method_23321();
                this.field_14060 = e.method_36454();
                this.field_14047 = e.method_36455();
            }
            if (this.field_14039 || e.field_6007) {
                class_243 v = e.method_18798();
                double dx = v.field_1352 - this.field_18278.field_1352, dy = v.field_1351 - this.field_18278.field_1351,
                        dz = v.field_1350 - this.field_18278.field_1350;
                if (dx * dx + dy * dy + dz * dz > 1.0E-7 || (v.equals(class_243.field_1353) && !this.field_18278.equals(class_243.field_1353))) {
                    this.field_18278 = v;
                    copy.method_5750(v.field_1352, v.field_1351, v.field_1350);
                }
            }
            method_14306(copy);
            if (Math.abs(e.method_5791() - this.field_14059) >= 1.0F) {
                copy.method_5683(e.method_5791(), 3);
                this.field_14059 = e.method_5791();
            }
            e.field_6007 = false;
        }
        this.field_14040++;
        if (e.field_6037) {
            // A velocity the server set goes whatever the interval.
            this.field_18278 = e.method_18798();
            copy.method_5750(this.field_18278.field_1352, this.field_18278.field_1351, this.field_18278.field_1350);
            e.field_6037 = false;
        }
    }

    /** syncEntityData: the tracked data changed since the last send */
    private void method_14306(class_1297 copy) {
        List<class_2945.class_7834<?>> dirty = this.field_14049.field_6011.method_12781();
        if (dirty != null) copy.field_6011.method_12779(dirty);
    }
}

/*
 * Provides a stationary, invulnerable entity that a player sits on. scheduleMount stores a
 * player's UUID, and two ticks later the server mounts that player facing the seat's yaw. The seat
 * removes itself once it has been empty for more than 10 ticks. Each tick zeroes the seat's and
 * rider's velocity and keeps the rider's facing pinned to the seat. The rider sits 0.6 blocks
 * below the seat origin. Nothing is saved or synced.
 */
package net.welraria.jurassicrevived.entity.custom;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2945;
import net.minecraft.class_3218;

public class SeatEntity extends class_1297 {
    /**
     * The server tries this mount once and then clears the UUID, whether or not the mount worked.
     */
    private UUID mountNextTick;
    
    public SeatEntity(class_1299<?> type, class_1937 level) {
        super(type, level);
        this.field_5960 = true;
        this.field_5985 = true;
        this.method_5684(true);
    }
    
    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }
    
    @Override
    protected void method_5749(class_2487 tag) {
    }
    
    @Override
    protected void method_5652(class_2487 tag) {
    }
    
    /**
     * scheduleMount resets this counter, so both the mount delay and the empty-seat grace period
     * count from scheduling.
     */
    private int aliveTicks = 0;

    public void scheduleMount(UUID rider) {
        this.mountNextTick = rider;
        this.aliveTicks = 0;
    }
    
    @Override
    public void method_5773() {
        this.method_18799(class_243.field_1353);
        aliveTicks++;
        if (!method_37908().field_9236) {
            // Mount the scheduled player a couple of ticks after spawning
            if (mountNextTick != null && aliveTicks >= 2) {
                class_1297 e = ((class_3218) method_37908()).method_14190(mountNextTick);
                // The mount is skipped if the player is gone or already riding something.
                if (e instanceof class_1657 p && !p.method_5765()) {
                    p.method_5873(this, true);
                    p.method_36456(method_36454());
                    p.method_5847(method_36454());
                    p.method_36457(0.0F);
                }
                mountNextTick = null;
            }
            if (method_5685().isEmpty()) {
                // The 10-tick grace period keeps a freshly spawned seat alive until its scheduled
                // mount at tick 2 can happen.
                if (aliveTicks > 10) {
                    method_31472();
                    return;
                }
            } else {
                // Only the first passenger is held still and turned; a rider that is a player also
                // has sprinting switched off.
                class_1297 rider = method_5685().get(0);
                rider.method_18799(class_243.field_1353);
                rider.method_36456(this.method_36454());
                rider.method_5847(this.method_36454());
                if (rider instanceof class_1657 p) {
                    p.method_5728(false);
                }
            }
        }
        this.method_5814(method_23317(), method_23318(), method_23321());
        this.method_36456(method_36454());
        this.method_5847(method_36454());
        super.method_5773();
    }
    
    public class_243 method_52538(class_1297 passenger) {
        return new class_243(0, -0.6, 0);
    }
    
    @Override
    protected void method_5865(class_1297 passenger, class_1297.class_4738 positionUpdater) {
        class_243 attach = this.method_52538(passenger);
        double x = method_23317() + attach.field_1352;
        double y = method_23318() + attach.field_1351;
        double z = method_23321() + attach.field_1350;
        
        // Both sides place the passenger 0.6 blocks below the seat. Only the server also zeroes
        // its velocity and sets its yaw to the seat's, with pitch level.
        if (!method_37908().field_9236) {
            passenger.method_5814(x, y, z);
            passenger.method_18799(class_243.field_1353);
            passenger.method_36456(this.method_36454());
            passenger.method_5847(this.method_36454());
            passenger.method_36457(0.0f);
        } else {
            passenger.method_5814(x, y, z);
        }
    }
}

// Stand-in for net.minecraft.entity.Entity (Minecraft 1.21.1, intermediary class_1297), written for running this project here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Entity: a thing in a world with a position, rotation, velocity, synced data, passengers and a vehicle. The
 * world adds it, ticks it and drops it once it is removed.
 */
public abstract class class_1297 implements class_9221 {
    private static final AtomicInteger CURRENT_ID = new AtomicInteger();
    /** FLAGS: the synced state bits (sneaking 1, sprinting 3) */
    protected static final class_2940<Byte> field_5990 = class_2945.method_12791(class_1297.class, class_2943.field_13319);

    /** type */
    private final class_1299<?> field_5961;
    /** world */
    private class_1937 field_6002;
    private int id = CURRENT_ID.incrementAndGet();
    /** uuid */
    protected UUID field_6021;
    /** random */
    protected final class_5819 field_5974 = class_5819.method_43047();
    /** dataTracker */
    protected final class_2945 field_6011;
    /** noClip */
    public boolean field_5960;
    /** ignoreCameraFrustum */
    public boolean field_5985;
    /** fallDistance */
    public float field_6017;
    /** velocityModified: the velocity must be sent to the client */
    public boolean field_6037;
    /** velocityDirty: the velocity was pushed from outside this tick (Mojang hasImpulse) */
    public boolean field_6007;
    /** age */
    public int field_6012;
    /** onGround */
    private boolean field_5952;
    /** touchingWater */
    protected boolean field_5957;
    /** yaw */
    private float field_6031;
    /** pitch */
    private float field_5965;
    private double x, y, z;
    private class_243 velocity = class_243.field_1353;
    private class_238 boundingBox = new class_238(0, 0, 0, 0, 0, 0);
    private boolean invulnerable;
    private boolean silent;
    private boolean noGravity;
    private class_5529 removalReason;
    private final List<class_1297> passengers = new ArrayList<>();
    private class_1297 vehicle;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.field_5961 = type;
        this.field_6002 = world;
        this.field_6021 = UUID.randomUUID();
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        builder.method_56912(field_5990, (byte) 0);
        this.method_5693(builder);
        this.field_6011 = builder.method_56911();
        this.method_5814(0.0, 0.0, 0.0);
    }

    /** initDataTracker: gives each tracked key its default */
    protected abstract void method_5693(class_2945.class_9222 builder);

    /** readCustomDataFromNbt */
    protected abstract void method_5749(class_2487 nbt);

    /** writeCustomDataToNbt */
    protected abstract void method_5652(class_2487 nbt);

    /** onTrackedDataSet */
    @Override
    public void method_5674(class_2940<?> data) {
    }

    /** getType */
    public class_1299<?> method_5864() {
        return field_5961;
    }

    /** getWorld */
    public class_1937 method_37908() {
        return field_6002;
    }

    /** setWorld */
    public void method_51502(class_1937 world) {
        this.field_6002 = world;
    }

    /** getId */
    public int method_5628() {
        return this.id;
    }

    /** setId: the client's copy takes the id of the server's entity */
    public void method_5838(int id) {
        this.id = id;
    }

    /** getUuid */
    public UUID method_5667() {
        return this.field_6021;
    }

    /** setUuid */
    public void method_5826(UUID uuid) {
        this.field_6021 = uuid;
    }

    // ---- ticking ----

    /** tick: ages the entity, then places its passengers */
    public void method_5773() {
        this.method_5670();
        for (class_1297 passenger : method_5685()) {
            method_24201(passenger);
        }
    }

    /** baseTick */
    public void method_5670() {
        this.field_6012++;
        if (this.vehicle != null && this.vehicle.method_31481()) {
            method_5848();
        }
    }

    /** move(type, movement): moves by the given amount, landing on the first solid block below */
    public void method_5784(class_1313 movementType, class_243 movement) {
        double nx = this.x + movement.field_1352;
        double ny = this.y + movement.field_1351;
        double nz = this.z + movement.field_1350;
        boolean landed = false;
        class_2680 landedOn = null;
        class_2338 landedPos = null;
        if (!this.field_5960 && movement.field_1351 <= 0.0 && this.field_6002 != null) {
            // The feet stop on the top of the first solid block they pass down through (or rest on);
            // blocks the entity is already inside do not hold it up.
            int from = class_3532.method_15357(this.y - 1.0E-4);
            int to = class_3532.method_15357(ny - 1.0E-4);
            for (int by = from; by >= to; by--) {
                class_2338 below = class_2338.method_49637(nx, by, nz);
                class_2680 state = this.field_6002.method_8320(below);
                if (state != null && state.method_51366() && this.y >= by + 1.0 - 1.0E-7) {
                    ny = by + 1.0;
                    landed = true;
                    landedOn = state;
                    landedPos = below;
                    break;
                }
            }
        }
        double fell = this.y - ny;
        method_5814(nx, ny, nz);
        boolean wasOnGround = this.field_5952;
        method_24830(landed);
        if (landed) {
            this.velocity = new class_243(this.velocity.field_1352, 0.0, this.velocity.field_1350);
            if (!wasOnGround && landedOn != null && this.field_6012 > 1) {
                method_5712(landedPos, landedOn);
            }
        }
        method_5623(fell > 0 ? fell : 0.0, landed, landedOn, landedPos);
    }

    /**
     * adjustMovementForCollisions: the horizontal movement cut short where the box would run into the collision
     * shape of a block, along x and then z; shapes the box already overlaps do not stop it.
     */
    protected class_243 method_17835(class_243 movement) {
        double dx = movement.field_1352, dz = movement.field_1350;
        if (this.field_5960 || this.field_6002 == null) {
            return movement;
        }
        class_238 box = this.boundingBox;
        List<class_238> shapes = new ArrayList<>();
        for (int bx = class_3532.method_15357(box.field_1323 + Math.min(dx, 0)); bx <= class_3532.method_15357(box.field_1320 + Math.max(dx, 0)); bx++) {
            for (int by = class_3532.method_15357(box.field_1322); by <= class_3532.method_15357(box.field_1325); by++) {
                for (int bz = class_3532.method_15357(box.field_1321 + Math.min(dz, 0)); bz <= class_3532.method_15357(box.field_1324 + Math.max(dz, 0)); bz++) {
                    class_2338 pos = new class_2338(bx, by, bz);
                    for (class_238 b : this.field_6002.method_8320(pos).method_26194(this.field_6002, pos, class_3726.method_16195(this)).method_1090()) {
                        shapes.add(b.method_989(bx, by, bz));
                    }
                }
            }
        }
        dx = clip(box, shapes, dx, true);
        dz = clip(box.method_989(dx, 0, 0), shapes, dz, false);
        return new class_243(dx, movement.field_1351, dz);
    }

    /** The move along x (or z) up to the nearest shape ahead that overlaps the box on the other two axes. */
    private static double clip(class_238 box, List<class_238> shapes, double d, boolean alongX) {
        for (class_238 s : shapes) {
            boolean across = s.field_1322 < box.field_1325 && s.field_1325 > box.field_1322 && (alongX
                    ? s.field_1321 < box.field_1324 && s.field_1324 > box.field_1321
                    : s.field_1323 < box.field_1320 && s.field_1320 > box.field_1323);
            if (!across) continue;
            double sMin = alongX ? s.field_1323 : s.field_1321, sMax = alongX ? s.field_1320 : s.field_1324;
            double bMin = alongX ? box.field_1323 : box.field_1321, bMax = alongX ? box.field_1320 : box.field_1324;
            if (d > 0 && sMin >= bMax - 1.0E-7) d = Math.min(d, sMin - bMax);
            else if (d < 0 && sMax <= bMin + 1.0E-7) d = Math.max(d, sMax - bMin);
        }
        return d;
    }

    /** fall: adds to the fall distance while falling, and takes fall damage on landing */
    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
        if (onGround) {
            if (this.field_6017 > 0.0F) {
                method_5747(this.field_6017, 1.0F, method_48923().method_48827());
            }
            this.field_6017 = 0.0F;
        } else if (heightDifference > 0.0) {
            this.field_6017 += (float) heightDifference;
        }
    }

    /** handleFallDamage: no damage for plain entities */
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    /** playStepSound */
    protected void method_5712(class_2338 pos, class_2680 state) {
    }

    // ---- position and rotation ----

    /** getX */
    public final double method_23317() {
        return this.x;
    }

    /** getY */
    public final double method_23318() {
        return this.y;
    }

    /** getZ */
    public final double method_23321() {
        return this.z;
    }

    /** getPos */
    public final class_243 method_19538() {
        return new class_243(this.x, this.y, this.z);
    }

    /** getBlockPos */
    public class_2338 method_24515() {
        return class_2338.method_49637(this.x, this.y, this.z);
    }

    /** setPosition */
    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        float w = method_17681() / 2.0F;
        float h = method_17682();
        this.boundingBox = new class_238(x - w, y, z - w, x + w, y + h, z + w);
    }

    /** refreshPositionAndAngles */
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        method_36456(yaw);
        method_36457(pitch);
    }

    /** getYaw */
    public float method_36454() {
        return this.field_6031;
    }

    /** setYaw */
    public void method_36456(float yaw) {
        this.field_6031 = yaw;
    }

    /** getPitch */
    public float method_36455() {
        return this.field_5965;
    }

    /** setPitch */
    public void method_36457(float pitch) {
        this.field_5965 = Math.max(-90.0F, Math.min(90.0F, pitch));
    }

    /** setHeadYaw */
    public void method_5847(float headYaw) {
    }

    /** setBodyYaw */
    public void method_5636(float bodyYaw) {
    }

    /** getHeadYaw */
    public float method_5791() {
        return 0.0F;
    }

    /** updateTrackedPositionAndAngles: the client's copy of a plain entity goes straight to what the server sent */
    public void method_5759(double x, double y, double z, float yaw, float pitch, int interpolationSteps) {
        method_5814(x, y, z);
        method_36456(yaw % 360.0F);
        method_36457(pitch % 360.0F);
    }

    /** updateTrackedHeadRotation */
    public void method_5683(float yaw, int interpolationSteps) {
        method_5847(yaw);
    }

    /** setVelocityClient */
    public void method_5750(double x, double y, double z) {
        method_18800(x, y, z);
    }

    /** lerpPosAndRotation: one of step steps toward the given position and angles */
    public void method_52532(int step, double x, double y, double z, double yaw, double pitch) {
        double d = 1.0 / step;
        method_5814(class_3532.method_16436(d, this.x, x), class_3532.method_16436(d, this.y, y), class_3532.method_16436(d, this.z, z));
        method_36456((float) (this.field_6031 + d * class_3532.method_15338(yaw - this.field_6031)) % 360.0F);
        method_36457((float) class_3532.method_16436(d, this.field_5965, pitch) % 360.0F);
    }

    /** getWidth */
    public float method_17681() {
        return this.field_5961 == null ? 0.6F : this.field_5961.method_17685();
    }

    /** getHeight */
    public float method_17682() {
        return this.field_5961 == null ? 1.8F : this.field_5961.method_17686();
    }

    /** getStandingEyeHeight */
    public float method_5751() {
        return method_17682() * 0.85F;
    }

    /** getEyeY */
    public double method_23320() {
        return this.y + method_5751();
    }

    /** getBoundingBox */
    public final class_238 method_5829() {
        return this.boundingBox;
    }

    /** squaredDistanceTo(entity) */
    public double method_5858(class_1297 other) {
        return method_5649(other.x, other.y, other.z);
    }

    /** squaredDistanceTo(x, y, z) */
    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    // ---- velocity and state flags ----

    /** getVelocity */
    public class_243 method_18798() {
        return this.velocity;
    }

    /** setVelocity */
    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    /** setVelocity(x, y, z) */
    public void method_18800(double x, double y, double z) {
        this.velocity = new class_243(x, y, z);
    }

    /** addVelocity */
    public void method_5762(double x, double y, double z) {
        this.velocity = this.velocity.method_1031(x, y, z);
    }

    /** isOnGround */
    public boolean method_24828() {
        return this.field_5952;
    }

    /** setOnGround */
    public void method_24830(boolean onGround) {
        this.field_5952 = onGround;
    }

    /** hasNoGravity */
    public boolean method_5740() {
        return this.noGravity;
    }

    /** setNoGravity */
    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    /** isTouchingWater */
    public boolean method_5799() {
        return this.field_5957;
    }

    /** isSneaking */
    public boolean method_5715() {
        return method_5795(1);
    }

    /** setSneaking */
    public void method_5660(boolean sneaking) {
        method_5729(1, sneaking);
    }

    /** getFlag */
    protected boolean method_5795(int index) {
        return (this.field_6011.method_12789(field_5990) & 1 << index) != 0;
    }

    /** setFlag */
    protected void method_5729(int index, boolean value) {
        byte b = this.field_6011.method_12789(field_5990);
        this.field_6011.method_12778(field_5990, (byte) (value ? b | 1 << index : b & ~(1 << index)));
    }

    /** interact: a player uses a hand on this entity; plain entities pass */
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    /** isSprinting */
    public boolean method_5624() {
        return method_5795(3);
    }

    /** setSprinting */
    public void method_5728(boolean sprinting) {
        method_5729(3, sprinting);
    }

    /** isSilent */
    public boolean method_5701() {
        return this.silent;
    }

    /** setInvulnerable */
    public void method_5684(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    /** isInvulnerableTo */
    public boolean method_5679(class_1282 damageSource) {
        return this.invulnerable || method_31481();
    }

    // ---- sound and damage ----

    /** getSoundCategory */
    public class_3419 method_5634() {
        return class_3419.field_15254;
    }

    /** playSound: asks the world to play the sound at this entity (unless silent) */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        if (!method_5701() && this.field_6002 != null) {
            this.field_6002.method_43128(null, this.x, this.y, this.z, sound, method_5634(), volume, pitch);
        }
    }

    /** getDamageSources */
    public class_8109 method_48923() {
        return class_8109.INSTANCE;
    }

    /** damage: plain entities take no damage */
    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    /** getPickBlockStack */
    public class_1799 method_31480() {
        return class_1799.field_8037;
    }

    /** getSwimHeight */
    public double method_29241() {
        return method_5751() < 0.4 ? 0.0 : 0.4;
    }

    // ---- removal ----

    /** isAlive */
    public boolean method_5805() {
        return !method_31481();
    }

    /** isRemoved */
    public boolean method_31481() {
        return this.removalReason != null;
    }

    /** remove */
    public void method_5650(class_5529 reason) {
        if (this.removalReason == null) {
            this.removalReason = reason;
        }
        method_5772();
        if (this.vehicle != null) {
            method_5848();
        }
    }

    /** discard */
    public void method_31472() {
        method_5650(class_5529.field_26999);
    }

    // ---- riding ----

    /** getPassengerList */
    public List<class_1297> method_5685() {
        return List.copyOf(this.passengers);
    }

    /** hasPassengers */
    public boolean method_5782() {
        return !this.passengers.isEmpty();
    }

    /** hasVehicle */
    public boolean method_5765() {
        return this.vehicle != null;
    }

    /** startRiding(entity, force) */
    public boolean method_5873(class_1297 entity, boolean force) {
        if (entity == this || entity == this.vehicle) {
            return false;
        }
        for (class_1297 v = entity.vehicle; v != null; v = v.vehicle) {
            if (v == this) return false;
        }
        if (method_5765()) {
            method_5848();
        }
        this.vehicle = entity;
        entity.passengers.add(this);
        entity.method_24201(this);
        return true;
    }

    /** stopRiding: a living rider that gets off on the server is put at its vehicle's dismount position */
    public void method_5848() {
        if (this.vehicle != null) {
            class_1297 old = this.vehicle;
            this.vehicle = null;
            old.passengers.remove(this);
            if (this instanceof class_1309 rider && !this.field_6002.field_9236) {
                class_243 at = old.method_24829(rider);
                method_5814(at.field_1352, at.field_1351, at.field_1350);
            }
        }
    }

    /** updatePassengerForDismount: by default at this entity's x and z, on the top of its box */
    public class_243 method_24829(class_1309 passenger) {
        return new class_243(this.x, method_5829().field_1325, this.z);
    }

    /** removeAllPassengers */
    public void method_5772() {
        for (class_1297 passenger : method_5685()) {
            passenger.method_5848();
        }
    }

    /** hasPassenger */
    public boolean method_5626(class_1297 passenger) {
        return this.passengers.contains(passenger);
    }

    /** updatePassengerPosition: places the passenger when it rides this entity */
    public final void method_24201(class_1297 passenger) {
        if (method_5626(passenger)) {
            method_5865(passenger, class_1297::method_5814);
        }
    }

    /** updatePassengerPosition(passenger, updater): the passenger's attachment point goes to this entity's riding point */
    protected void method_5865(class_1297 passenger, class_4738 positionUpdater) {
        class_243 ridingPos = method_52538(passenger);
        class_243 attach = passenger.method_55668(this);
        positionUpdater.accept(passenger, ridingPos.field_1352 - attach.field_1352, ridingPos.field_1351 - attach.field_1351,
                ridingPos.field_1350 - attach.field_1350);
    }

    /** PositionUpdater */
    @FunctionalInterface
    public interface class_4738 {
        void accept(class_1297 entity, double x, double y, double z);
    }

    /** getPassengerRidingPos: the world position where a passenger's attachment point goes (on top by default) */
    public class_243 method_52538(class_1297 passenger) {
        return new class_243(this.x, this.y + method_17682(), this.z);
    }

    /** getVehicleAttachmentPos: this entity's attachment point, relative to its feet */
    public class_243 method_55668(class_1297 vehicle) {
        return class_243.field_1353;
    }

    // ---- saving ----

    /** writeNbt: position, motion, rotation, fall distance, ground contact and UUID, then the entity's own data */
    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_10566("Pos", numbers(class_2489.method_23241(x), class_2489.method_23241(y), class_2489.method_23241(z)));
        nbt.method_10566("Motion", numbers(class_2489.method_23241(velocity.field_1352), class_2489.method_23241(velocity.field_1351),
                class_2489.method_23241(velocity.field_1350)));
        nbt.method_10566("Rotation", numbers(class_2494.method_23244(field_6031), class_2494.method_23244(field_5965)));
        nbt.method_10548("FallDistance", field_6017);
        nbt.method_10556("OnGround", field_5952);
        nbt.method_25927("UUID", field_6021);
        method_5652(nbt);
        return nbt;
    }

    private static class_2499 numbers(class_2514... values) {
        class_2499 list = new class_2499();
        for (class_2514 v : values) list.add(v);
        return list;
    }

    /** readNbt: the reverse of writeNbt */
    public void method_5651(class_2487 nbt) {
        class_2499 pos = nbt.method_10554("Pos", class_2520.field_33256);
        class_2499 motion = nbt.method_10554("Motion", class_2520.field_33256);
        class_2499 rotation = nbt.method_10554("Rotation", class_2520.field_33255);
        method_5814(((class_2514) pos.get(0)).method_10697(), ((class_2514) pos.get(1)).method_10697(), ((class_2514) pos.get(2)).method_10697());
        method_18800(((class_2514) motion.get(0)).method_10697(), ((class_2514) motion.get(1)).method_10697(), ((class_2514) motion.get(2)).method_10697());
        method_36456(((class_2514) rotation.get(0)).method_10700());
        method_36457(((class_2514) rotation.get(1)).method_10700());
        this.field_6017 = nbt.method_10583("FallDistance");
        this.field_5952 = nbt.method_10577("OnGround");
        this.field_6021 = nbt.method_25926("UUID");
        method_5749(nbt);
    }

    /** saveSelfNbt: the id of its type and writeNbt; false (nothing saved) for a removed entity or a player */
    public boolean method_5786(class_2487 nbt) {
        class_2960 id = class_7923.field_41177.method_10221(method_5864());
        if (method_31481() || id == null || this instanceof class_1657) {
            return false;
        }
        nbt.method_10582("id", id.toString());
        method_5647(nbt);
        return true;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + this.id + " @ " + this.x + ", " + this.y + ", " + this.z + "]";
    }

    /** RemovalReason */
    public enum class_5529 {
        /** KILLED */
        field_26998,
        /** DISCARDED */
        field_26999
    }

    /** isSpectator */
    public boolean method_7325() {
        return false;
    }

    /** getHorizontalFacing: the direction of the yaw */
    public class_2350 method_5735() {
        return class_2350.method_10150(method_36454());
    }
}

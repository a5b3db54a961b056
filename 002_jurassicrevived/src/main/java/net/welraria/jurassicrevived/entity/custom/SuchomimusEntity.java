/*
 * Defines a Suchomimus mob that renders through GeckoLib and adds variant, growth and animation
 * logic on top of DinoEntityBase. A variant id lives in synced tracked data. It is rolled at
 * random on spawn and for each child, written to and read from the "Variant" key, and used so that
 * only differing variants can mate. Each tick the server copies method_5618 into tracked data,
 * rescales max health between a tenth of the adult value and the full value while keeping the
 * health fraction, and plays a mouth animation with a call sound after a random cooldown of 600 to
 * 1200 ticks. The client instead smooths body turning into a tail sway value, which is read
 * interpolated by partial tick.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.SuchomimusVariant;
import net.welraria.jurassicrevived.item.ModItems;
import net.welraria.jurassicrevived.sound.ModSounds;
import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1324;
import net.minecraft.class_1429;
import net.minecraft.class_156;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5135;
import net.minecraft.class_5425;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public class SuchomimusEntity extends DinoEntityBase implements GeoEntity {
    /**
     * One cache per entity instance; getAnimatableInstanceCache hands it to GeckoLib, which keeps
     * the state of the three controllers registered below in it.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Both keys are integer entries registered against SuchomimusEntity.class; method_5693 gives
     * them their defaults, and VARIANT is also the value persisted under "Variant".
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(SuchomimusEntity.class, class_2943.field_13327);

    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(SuchomimusEntity.class, class_2943.field_13327);

    // Client-side tail sway state (smooth rest->swing->rest animation from turning)
    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;

    /**
     * The data record is seeded from getAIConfig(), which builds a new config from constants on
     * every call, so calling it here doesn't rely on any field of this object being set yet.
     */
    public SuchomimusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);

        // Init the cached data container
        this.dinoData = new DinoData(
                getAIConfig().maxHunger(),  // Max hunger
                getAIConfig().maxThirst(),  // Max thirst
                IDinoData.Mood.NEUTRAL,
                IDinoData.Aggression.TERRITORIAL,
                0.75f,
                IDinoData.DietaryClassification.PISCIVORE,
                IDinoData.Type.AMPHIBIOUS,
                IDinoData.Group.THEROPOD,
                IDinoData.BirthType.EGG_LAYING,
                IDinoData.ActivityPattern.CATHEMERAL
        );
    }

    // Return custom spawn egg rather than vanilla version
    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.SUCHOMIMUS_SPAWN_EGG.get());
    }

    // Diet and habitat flags
    @Override
    public boolean isCarnivore() { return true; }

    @Override
    public boolean isMarine() { return false; }

    @Override
    public boolean isAmphibious() { return true; }

    @Override
    public class_2248 getEggBlock() {
        return ModBlocks.INCUBATED_SUCHOMIMUS_EGG.get();
    }

    // Custom AI config
    @Override
    public DinoEntityBase.DinoAIConfig getAIConfig() {
        // A new object comes back on every call; the constructor reads maxHunger() and maxThirst()
        // from it to seed dinoData.
        return new DinoEntityBase.DinoAIConfig(
                0.30,    // Hunger decay
                1.1,    // Thirst decay
                1.5,    // Eat speed
                100.0f,  // Food check radius
                100.0f,  // Water check radius
                0.05f,   // Trough eat chance
                0.10f,   // Trough drink chance
                20.0F    // Water seek range
        );
    }

    /**
     * The health rescaling in the tick reads the max-health default registered for the entity
     * type, so with these values an adult is capped at 55 and a growing one at 5.5.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 55D)                      // max health
                .method_26868(class_5134.field_23719, 0.3D)                    // movement speed
                .method_26868(class_5134.field_23724, 0D)                 // armor
                .method_26868(class_5134.field_23717, 32.0D)                  // follow range for targeting/panic
                .method_26868(class_5134.field_23718, 0.0D)           // knockback resistance
                .method_26868(class_5134.field_23722, 0.0D)                   // knockback when attacking
                .method_26868(class_5134.field_23721, 15D);                // attack damage
    }

    @Override
    @Nullable
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The child comes from the registered SUCHOMIMUS type and its variant is rolled fresh from
        // all SuchomimusVariant values, so it need not match either parent; a null child fails the
        // pattern match and is returned unchanged.
        class_1296 child = ModEntities.SUCHOMIMUS.get().method_5883(pLevel);

        // Give the baby a random variant
        if (child instanceof SuchomimusEntity baby) {
            SuchomimusVariant randomVariant = class_156.method_27173(SuchomimusVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);
        // The animation and attack sound run only when the base attack reported a hit, the level
        // is the server-side class_3218 and the target is a class_1309; misses and hits on other
        // entity kinds stay silent.
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309 && this.method_37908() instanceof class_3218 serverLevel) {
            // triggerAnim looks up the controller and animation by the names given in
            // registerControllers, so "attackController" and "attack" must match them exactly.
            this.triggerAnim("attackController","attack");
            this.method_5783(ModSounds.SUCHOMIMUS_ATTACK.get(), 1.0F, 1.0F);
        }
        return hit;
    }

    // Register geckolib animations

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // While the state reports movement this plays run when method_5624() is true and walk
        // otherwise, or idle when not moving, all looping. The attack and mouth controllers below
        // always return STOP, so they play only when triggerAnim names them.
        controllers.add(new AnimationController<>(
                this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(
                        method_5624()
                                ? RawAnimation.begin().then("anim.suchomimus.run", Animation.LoopType.LOOP)
                                : RawAnimation.begin().then("anim.suchomimus.walk", Animation.LoopType.LOOP)
                );
            } else {
                return state.setAndContinue(
                        RawAnimation.begin().then("anim.suchomimus.idle", Animation.LoopType.LOOP)
                );
            }
        }));

        // Attack controller
        controllers.add(new AnimationController<>(
                this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.suchomimus.attack", Animation.LoopType.PLAY_ONCE))
        );

        // Mouth/call controller (idle vocalization)
        controllers.add(new AnimationController<>(
                this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.suchomimus.mouth", Animation.LoopType.PLAY_ONCE))
        );
    }

    // Tail sway input from the body yaw change since the last tick.
    private float getSignedTurnDelta() {
        // method_15393 wraps the yaw difference into a signed angle, so a turn across the ±180
        // boundary reads as a small turn instead of nearly 360 degrees; the sign gives the sway
        // direction.
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    // Mouth-call cadence: prevent spammy back-to-back calls
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        // super runs first, so the age and state read below are the values after the base tick.
        super.method_5773();
        // Server: scale max health based on vanilla baby state.
        if (!this.method_37908().field_9236) {
            // Sync vanilla baby age to clients
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            // Apply health scale changes based on baby state
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // Adult value comes from the entity type's default attributes
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.10 : baseAdult; // baby 10% health
                // The exact comparison means the rescale runs only when the wanted max differs
                // from the current one, such as on the tick method_6109() flips, not every tick.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // Example: at 3.3 of a 5.5 max the ratio is 0.6; when method_6109() turns
                    // false the max becomes 55 and health is set to 33. The clamp to [0,1] keeps
                    // health from exceeding the new max.
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0, 1.0)));
                }

            }
        }

        // mouthAnimCooldown starts at 0 and is not written by method_5652, so a new or reloaded
        // entity calls on its first server tick.
        if (!this.method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.SUCHOMIMUS_CALL.get(), 1.0F, 1.0F);
                // method_43048(601) yields 0 to 600, so the next call comes 600 to 1200 ticks
                // later, counting down one per server tick.
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        // Client: update tail sway smoothing toward target
        if (this.method_37908().field_9236) {
            // tailSwayPrev must be copied before the update so getTailSwayOffset(partialTick)
            // blends between the last two ticks' values.
            tailSwayPrev = tailSwayOffset;
            updateProceduralTailSway();
        }

    }


    // Update procedural tail sway
    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();
        float deadzoneDeg = 0.6f;

        float turnInput = 0.0f;
        // Turns under 0.6 degrees per tick give zero input, so small heading corrections don't
        // twitch the tail; for example 7.5 degrees gives 0.5, and 30 degrees clamps to 1.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            // Convert turn delta to a bounded input and clamp to [-1, 1].
            // Using 15 degrees as a scale means ~15 deg/tick hits full input.
            turnInput = class_3532.method_15363(turnDegrees / 15.0f, -1.0f, 1.0f);
        }

        // Target sway driven directly by turn input. If not turning, drive toward 0 (rest).
        float target = turnInput;

        // Simple exponential smoothing toward target. Tweak `alpha` to make motion snappier or smoother.
        float alpha = 0.24f; // responsiveness: 0.0..1.0
        // Each tick closes 24% of the remaining gap: from 0 toward 0.5 the offset goes 0.12, then
        // 0.2112, then about 0.28; once turning stops it decays by the same factor until the 0.003
        // snap sets it to zero.
        tailSwayOffset += (target - tailSwayOffset) * alpha;

        // Snap small values to zero to avoid jitter in idle.
        if (Math.abs(tailSwayOffset) < 0.003f) tailSwayOffset = 0.0f;

        // Keep velocity zeroed to avoid inertial overshoot.
        tailSwayVelocity = 0.0f;

        // Clamp final offset for safety.
        tailSwayOffset = class_3532.method_15363(tailSwayOffset, -1.5f, 1.5f);
    }

    // Read procedural sway
    public float getTailSwayOffset() {
        return this.tailSwayOffset;
    }

    /**
     * Clamps partialTick into [0,1] and blends from tailSwayPrev to tailSwayOffset; with prev
     * 0.12, current 0.2112 and partialTick 0.5 the result is 0.1656.
     */
    public float getTailSwayOffset(float partialTick) {
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0f, 1.0f), this.tailSwayPrev, this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Both entries start at 0, and super adds its own entries first; every key read through
        // field_6011 in this class is defined here.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    // Client-safe accessor for synced baby/age value
    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public SuchomimusVariant getVariant() {
        // The stored int is masked to its low 8 bits before the lookup, so only 0 to 255 reach
        // byId.
        return SuchomimusVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(SuchomimusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 pOtherAnimal) {
        // The base mating checks come first. A partner of another class is refused, and a partner
        // of this class is accepted only when its variant differs, so two parents with the same
        // variant never pair.
        if(!super.method_6474(pOtherAnimal)) return false;
        if (pOtherAnimal instanceof SuchomimusEntity that) {
            // Only mates with a different variant
            return this.getVariant() != that.getVariant();
        }
        return false;
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // The stored int is written back without masking; getVariant masks it on each read.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 pLevel, class_1266 pDifficulty, class_3730 pSpawnType, @Nullable class_1315 pSpawnGroupData) {
        // Pick a random variant on spawn
        SuchomimusVariant variant = class_156.method_27173(SuchomimusVariant.values(), this.field_5974);
        // A new variant is rolled each time method_5943 runs, replacing whatever value was there,
        // and it is set before the base spawn setup is called.
        setVariant(variant);
        return super.method_5943(pLevel, pDifficulty, pSpawnType, pSpawnGroupData);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    @Nullable
    @Override
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.SUCHOMIMUS_HURT.get();
    }

    @Nullable
    @Override
    protected class_3414 method_6002() {
        return ModSounds.SUCHOMIMUS_DEATH.get();
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        return ModSounds.SUCHOMIMUS_CALL.get();
    }
    @Override
    public double method_29241() { return method_5751(); }
}

package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.StyracosaurusVariant;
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

/**
 * Styracosaurus entity with a synced variant, a server-side baby health scale, a call on a random
 * timer and a client-only tail sway driven by body turning.
 */
public class StyracosaurusEntity extends DinoEntityBase implements GeoEntity {
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Holds the variant id; getVariant masks it to 0..255 when reading.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(StyracosaurusEntity.class, class_2943.field_13327);

    /**
     * The server copies method_5618 into this every tick so clients can read the age through
     * getSyncedAge.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(StyracosaurusEntity.class, class_2943.field_13327);

    // Client-side tail sway state (smooth rest->swing->rest animation from turning)
    private float tailSwayOffset;
    private float tailSwayVelocity;
    /**
     * Offset from the previous client tick, kept so frames between ticks can interpolate.
     */
    private float tailSwayPrev;

    public StyracosaurusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        // dinoData is assigned only after super returns, so anything the superclass constructor
        // runs sees the field before this assignment.
        super(pEntityType, pLevel);

        // Init the cached data container
        this.dinoData = new DinoData(
                getAIConfig().maxHunger(),  // Max hunger
                getAIConfig().maxThirst(),  // Max thirst
                IDinoData.Mood.NEUTRAL,
                IDinoData.Aggression.TERRITORIAL,
                0.75f,
                IDinoData.DietaryClassification.HERBIVORE,
                IDinoData.Type.TERRESTRIAL,
                IDinoData.Group.CERAPOD,
                IDinoData.BirthType.EGG_LAYING,
                IDinoData.ActivityPattern.CATHEMERAL
        );
    }

    // Return custom spawn egg rather than vanilla version
    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.STYRACOSAURUS_SPAWN_EGG.get());
    }

    // Diet and habitat flags
    @Override
    public boolean isCarnivore() { return false; }

    @Override
    public boolean isMarine() { return false; }

    @Override
    public boolean isAmphibious() { return false; }

    @Override
    public class_2248 getEggBlock() {
        return ModBlocks.INCUBATED_STYRACOSAURUS_EGG.get();
    }

    // Custom AI config
    @Override
    public DinoEntityBase.DinoAIConfig getAIConfig() {
        // Builds a new config object on every call, so callers get equal values but never the same
        // instance.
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

    public static class_5132.class_5133 createAttributes() {
        // This max health default is also the adult value read back each tick, so babies get 10%
        // of it (50 becomes 5.0).
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 50D)                      // max health
                .method_26868(class_5134.field_23719, 0.3D)                    // movement speed
                .method_26868(class_5134.field_23724, 0D)                 // armor
                .method_26868(class_5134.field_23717, 32.0D)                  // follow range for targeting/panic
                .method_26868(class_5134.field_23718, 0.0D)           // knockback resistance
                .method_26868(class_5134.field_23722, 0.0D)                   // knockback when attacking
                .method_26868(class_5134.field_23721, 14D);                // attack damage
    }

    @Override
    @Nullable
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The baby's variant is rolled from this parent's random and ignores both parents'
        // variants.
        class_1296 child = ModEntities.STYRACOSAURUS.get().method_5883(pLevel);

        // Give the baby a random variant
        if (child instanceof StyracosaurusEntity baby) {
            StyracosaurusVariant randomVariant = class_156.method_27173(StyracosaurusVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);
        // The animation plays only for a hit that landed on a class_1309 target, and only on the
        // branch where field_9236 is false.
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309 && this.method_37908() instanceof class_3218 serverLevel) {
            // Trigger attack animation on server and broadcast to clients
            this.triggerAnim("attackController","attack");
        }
        return hit;
    }

    // Register geckolib animations

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Controller names must match the strings passed to triggerAnim. The attack and mouth
        // predicates return STOP, so those play only when triggered; all three blend over 5 ticks.
        controllers.add(new AnimationController<>(
                this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(
                        method_5624()
                                ? RawAnimation.begin().then("anim.styracosaurus.run", Animation.LoopType.LOOP)
                                : RawAnimation.begin().then("anim.styracosaurus.walk", Animation.LoopType.LOOP)
                );
            } else {
                return state.setAndContinue(
                        RawAnimation.begin().then("anim.styracosaurus.idle", Animation.LoopType.LOOP)
                );
            }
        }));

        // Attack controller
        controllers.add(new AnimationController<>(
                this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.styracosaurus.attack", Animation.LoopType.PLAY_ONCE))
        );

        // Mouth/call controller (idle vocalization)
        controllers.add(new AnimationController<>(
                this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.styracosaurus.mouth", Animation.LoopType.PLAY_ONCE))
        );
    }

    // Tail sway input from the body yaw change since the last tick.
    private float getSignedTurnDelta() {
        // The sign carries the turn direction into the sway.
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    // Mouth-call cadence: prevent spammy back-to-back calls
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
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
                // Example: a default of 50 gives a baby max of 5.0 and an adult max of 50.
                double desired = this.method_6109() ? baseAdult * 0.10 : baseAdult; // baby 10% health
                // Runs on the first tick of a baby and again when it grows up; otherwise the max
                // already matches.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // Health is kept as a fraction across the change: a baby at 3 of 5 becomes 30
                    // of 50 as an adult.
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    // The clamp keeps health between 0 and the new max even if it was above the
                    // old max.
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0, 1.0)));
                }

            }
        }

        if (!this.method_37908().field_9236) {
            // Starts at 0, so a new entity calls on its first tick on this branch.
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.STYRACOSAURUS_CALL.get(), 1.0F, 1.0F);
                // The next call comes 600 to 1200 ticks later, both ends included.
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        // Client: update tail sway smoothing toward target
        if (this.method_37908().field_9236) {
            // Saved before the update so the partial-tick getter blends the last tick into this
            // one.
            tailSwayPrev = tailSwayOffset;
            updateProceduralTailSway();
        }

    }


    // Update procedural tail sway
    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();
        float deadzoneDeg = 0.6f;

        float turnInput = 0.0f;
        // Turns under 0.6 degrees per tick count as straight. Example: 7.5 degrees gives an input
        // of 0.5, and 30 degrees clamps to 1.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            // Convert turn delta to a bounded input and clamp to [-1, 1].
            // Using 15 degrees as a scale means ~15 deg/tick hits full input.
            turnInput = class_3532.method_15363(turnDegrees / 15.0f, -1.0f, 1.0f);
        }

        // Target sway driven directly by turn input. If not turning, drive toward 0 (rest).
        float target = turnInput;

        // Simple exponential smoothing toward target. Tweak `alpha` to make motion snappier or smoother.
        float alpha = 0.24f; // responsiveness: 0.0..1.0
        // From rest with full input the offset goes 0.24, then 0.4224, and approaches 1. Because
        // the target stays in [-1, 1], an offset starting at 0 never reaches the ±1.5 clamp below.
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

    public float getTailSwayOffset(float partialTick) {
        // partialTick is clamped to 0..1, so the result always lies between the previous and
        // current offsets.
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0f, 1.0f), this.tailSwayPrev, this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Both keys read 0 until spawn, load or the server tick writes them.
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

    public StyracosaurusVariant getVariant() {
        // Masking keeps any stored int in 0..255 before lookup; for example, 257 reads as id 1.
        return StyracosaurusVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(StyracosaurusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 pOtherAnimal) {
        // Needs the base check plus a Styracosaurus partner of a different variant. Same-variant
        // pairs and other species never mate.
        if(!super.method_6474(pOtherAnimal)) return false;
        if (pOtherAnimal instanceof StyracosaurusEntity that) {
            // Only mates with a different variant
            return this.getVariant() != that.getVariant();
        }
        return false;
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // Saves the raw synced int, which method_5749 restores without masking.
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 pLevel, class_1266 pDifficulty, class_3730 pSpawnType, @Nullable class_1315 pSpawnGroupData) {
        // Pick a random variant on spawn
        StyracosaurusVariant variant = class_156.method_27173(StyracosaurusVariant.values(), this.field_5974);
        // The variant is chosen before delegating and replaces any earlier value.
        setVariant(variant);
        return super.method_5943(pLevel, pDifficulty, pSpawnType, pSpawnGroupData);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    @Nullable
    @Override
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.STYRACOSAURUS_HURT.get();
    }

    @Nullable
    @Override
    protected class_3414 method_6002() {
        return ModSounds.STYRACOSAURUS_DEATH.get();
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        // This is the same sound the timed call in method_5773 plays.
        return ModSounds.STYRACOSAURUS_CALL.get();
    }
    @Override
    public double method_29241() { return method_5751(); }
}

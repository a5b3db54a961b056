/*
 * Defines a herbivorous, GeckoLib-animated dinosaur mob based on DinoEntityBase, storing a colour
 * variant and a copy of its age as tracked data that clients can read. On the server, every tick
 * mirrors the breeding age, moves max health between baby and adult levels, and runs a random 30
 * to 60 second countdown that plays the mouth animation and call sound. On the client, every tick
 * saves the previous tail sway and then smooths the current value toward the body's turn rate,
 * which renderers read through the interpolating getter. A variant is chosen at random at spawn
 * and for each bred child, persisted as "Variant", and mating requires partners of different
 * variants.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.EdmontosaurusVariant;
import net.welraria.jurassicrevived.item.ModItems;
import net.welraria.jurassicrevived.sound.ModSounds;
import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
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

public class EdmontosaurusEntity extends DinoEntityBase implements GeoEntity {
    /**
     * Per-entity GeckoLib animation state, returned by getAnimatableInstanceCache.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Integer entries registered against this class; method_5693 must keep adding their defaults,
     * or the tracked-data reads and writes below cannot find them.
     */
    private static final class_2940<Integer> VARIANT = class_2945.method_12791(EdmontosaurusEntity.class, class_2943.field_13327);
    /**
     * Holds a copy of the breeding age that the server refreshes each tick and clients read
     * through getSyncedAge.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE = class_2945.method_12791(EdmontosaurusEntity.class, class_2943.field_13327);

    // Procedural tail sway state, computed on the client
    private float tailSwayOffset;    // current sway offset
    private float tailSwayVelocity;  // always reset to zero
    private float tailSwayPrev;      // previous tick value for interpolation

    /**
     * DinoData gets its hunger and thirst limits from getAIConfig, which creates a new record per
     * call, so those limits are tuned there.
     */
    public EdmontosaurusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        this.dinoData = new DinoData(
                getAIConfig().maxHunger(), getAIConfig().maxThirst(), IDinoData.Mood.NEUTRAL,
                IDinoData.Aggression.TERRITORIAL, 0.75f, IDinoData.DietaryClassification.HERBIVORE,
                IDinoData.Type.TERRESTRIAL, IDinoData.Group.ORNITHOPOD, IDinoData.BirthType.EGG_LAYING,
                IDinoData.ActivityPattern.CATHEMERAL
        );
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.EDMONTOSAURUS_SPAWN_EGG.get());
    }

    @Override
    public boolean isCarnivore() {
        return false;
    }

    @Override
    public boolean isMarine() {
        return false;
    }

    @Override
    public boolean isAmphibious() {
        return false;
    }

    @Override
    public class_2248 getEggBlock() {
        return ModBlocks.INCUBATED_EDMONTOSAURUS_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
        // A new record on each call; the constructor reads its hunger and thirst maxima to build
        // the starting DinoData.
        return new DinoAIConfig(0.3D, 1.1D, 1.5D, 100, 100,
                0.05F, 0.1F, 20F);
    }

    // ---------------------------------------------------------------------
    // Attributes
    // ---------------------------------------------------------------------
    public static class_5132.class_5133 createAttributes() {
        // Max health is 60 here, and method_5773 reads this registry value back as the adult
        // maximum, so a baby is held at 6.0.
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 60.0)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23724, 0D)
                .method_26868(class_5134.field_23717, 32D)
                .method_26868(class_5134.field_23718, 0D)
                .method_26868(class_5134.field_23722, 0D)
                .method_26868(class_5134.field_23721, 12D);
    }

    // ---------------------------------------------------------------------
    // Breeding
    // ---------------------------------------------------------------------
    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The child's variant is drawn at random from every EdmontosaurusVariant value with this
        // parent's random source, independent of both parents; a null creation result passes
        // straight through.
        class_1296 child = ModEntities.EDMONTOSAURUS.get().method_5883(pLevel);

        if (child instanceof EdmontosaurusEntity baby) {
            EdmontosaurusVariant randomVariant = class_156.method_27173(EdmontosaurusVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }

        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // The attack animation is triggered only for a successful server-side hit on a living
        // target; GeckoLib relays server-triggered animations to clients.
        boolean hit = super.method_6121(target);
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309) {
            if (this.method_37908() instanceof class_3218 serverLevel) {
                // Attack animation is only triggered server-side
                this.triggerAnim("attackController", "attack");
            }
        }
        return hit;
    }

    // ---------------------------------------------------------------------
    // Animation
    // ---------------------------------------------------------------------
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Blends over 5 ticks; while moving, sprinting selects run and walking selects walk, and
        // standing still selects idle.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(this.method_5624()
                        ? RawAnimation.begin().then("anim.edmontosaurus.run", Animation.LoopType.LOOP)
                        : RawAnimation.begin().then("anim.edmontosaurus.walk", Animation.LoopType.LOOP));
            }
            return state.setAndContinue(RawAnimation.begin().then("anim.edmontosaurus.idle", Animation.LoopType.LOOP));
        }));
        // Stays stopped unless triggerAnim names this controller and animation, so these strings
        // must match the calls in method_6121 and method_5773.
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.edmontosaurus.attack", Animation.LoopType.PLAY_ONCE)));
        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.edmontosaurus.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    private float getSignedTurnDelta() {
        // Yaw change of the body since last tick, wrapped to -180..180 so that crossing the ±180
        // seam gives a small turn, not a near-full circle.
        float delta = this.field_6283 - this.field_6220;
        return class_3532.method_15393(delta);
    }

    // Track randomized cooldown (in ticks) until next mouth animation
    private int mouthAnimCooldown = 0;

    // ---------------------------------------------------------------------
    // Ticking
    // ---------------------------------------------------------------------
    @Override
    public void method_5773() {
        super.method_5773();
        if (!this.method_37908().field_9236) {
            // Sync this entity's age between the server and client.
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());
            // Babies get a tenth of the adult max health; current health keeps its ratio
            var maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // The adult maximum comes from the type defaults rather than the live attribute,
                // so scaling never stacks: a baby gets 60 * 0.1 = 6.0 each time.
                double baseAdult = class_5135.method_26873(this.method_5864())
                        .method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.1 : baseAdult;
                // Changes happen only when the live base value differs, for example on a baby's
                // first tick or when it becomes an adult.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // Preserves the health fraction: a baby with 4.5 of 6.0 (ratio 0.75) that
                    // grows up gets 45 of 60, and the 0..1 clamp keeps health at or below the new
                    // maximum.
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0D, 1.0D)));
                }
            }
        }
        if (!this.method_37908().field_9236) {
            // Decrements every server tick; on reaching zero it triggers the mouth animation and
            // call, then resets to nextInt(601) + 600, giving 600..1200 ticks, which is 30..60 s
            // at 20 ticks per second.
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                this.triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.EDMONTOSAURUS_CALL.get(), 1f, 1f);
                // between 30 and 60 seconds
                mouthAnimCooldown = this.field_5974.method_43048(30 * 20 + 1) + 30 * 20;
            }
        }
        // Client-side procedural tail sway
        if (this.method_37908().field_9236) {
            // Saved before updating so that the partial-tick getter can blend the last two tick
            // values.
            tailSwayPrev = tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();
        // Yaw changes under 0.6 degrees per tick are ignored, which keeps the tail still during
        // tiny body corrections.
        float deadzoneDeg = 0.6f;
        float turnInput = 0f;
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            // Stronger turns (smaller denominator => quicker amplification). Clamp to [-1,1].
            turnInput = class_3532.method_15363(turnDegrees / 15f, -1f, 1f);
        }
        // For example, a 3 degree turn gives 3 / 15 = 0.2, and any turn of 15 degrees or more
        // clamps to ±1.
        float target = turnInput;
        // Simple exponential smoothing to avoid spring oscillation / shaking
        float smoothing = 0.24f; // keep higher = snappier, lower = smoother
        // Moves 24% of the remaining distance each tick, so from 1.0 toward 0 it goes 0.76 and
        // then about 0.578; values under 0.003 are zeroed so it settles exactly.
        tailSwayOffset += (target - tailSwayOffset) * smoothing;
        if (Math.abs(tailSwayOffset) < 0.003f) tailSwayOffset = 0f;
        tailSwayVelocity = 0f;
        tailSwayOffset = class_3532.method_15363(tailSwayOffset, -1.5f, 1.5f);
    }

    /**
     * Current-tick value with no interpolation.
     */
    public float getTailSwayOffset() { return tailSwayOffset; }

    public float getTailSwayOffset(float partialTick) {
        // Linear blend between the last two tick values; clamping partialTick means an
        // out-of-range input yields tailSwayPrev or tailSwayOffset.
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0f, 1f), tailSwayPrev, tailSwayOffset);
    }

    // ---------------------------------------------------------------------
    // Synched data
    // ---------------------------------------------------------------------
    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Both start at 0, so id 0 is the variant until spawn initialisation or a load sets
        // another.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        // Clients see the last value the server synced, which the server updates every tick.
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public EdmontosaurusVariant getVariant() {
        // Keeps only the low 8 bits before the lookup, which also handles a raw value loaded from
        // NBT without a mask.
        return EdmontosaurusVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(EdmontosaurusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 otherAnimal) {
        // Both the base checks and a different-variant partner of this class are needed, so
        // same-variant pairs and other species cannot mate.
        if(!super.method_6474(otherAnimal)) {
            return false;
        } else {
            if(otherAnimal instanceof EdmontosaurusEntity) {
                EdmontosaurusEntity that = (EdmontosaurusEntity) otherAnimal;
                return this.getVariant() != that.getVariant();
            } else {
                return false;
            }
        }
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // Saves the tracked int as is, and method_5749 restores it into the same tracked entry.
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // An absent "Variant" key reads as 0 from NBT, giving variant id 0.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // The spawn type is ignored, so each spawn reaching this method picks a uniformly random
        // variant before the base initialisation runs.
        EdmontosaurusVariant variant = class_156.method_27173(EdmontosaurusVariant.values(), field_5974);
        setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    // ---------------------------------------------------------------------
    // Misc
    // ---------------------------------------------------------------------
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Nullable
    @Override
    protected class_3414 method_6011(class_1282 pDamageSource) {
        return ModSounds.EDMONTOSAURUS_HURT.get();
    }

    @Nullable
    @Override
    protected class_3414 method_6002() {
        return ModSounds.EDMONTOSAURUS_DEATH.get();
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        // The timed mouth cycle in method_5773 plays this same call sound.
        return ModSounds.EDMONTOSAURUS_CALL.get();
    }

    @Override
    public double method_29241() {
        // Passes through the value of method_5751.
        return method_5751();
    }
}

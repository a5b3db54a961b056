/*
 * Defines the Parasaurolophus mob: a territorial ornithopod herbivore built from constant
 * DinoData, AI settings and attributes, with a tracked random variant and GeckoLib animations. The
 * variant is chosen at natural spawn and for each bred child, persisted under "Variant", and
 * compared in method_6474 so that only mismatched variants breed. Each method_5773 call where
 * field_9236 is false copies age into tracked data, scales max health down to a tenth for babies,
 * and fires a mouth animation and call sound on a random countdown. Where field_9236 is true, the
 * same call eases a tail sway offset toward the body turn rate for getTailSwayOffset to read.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.ParasaurolophusVariant;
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

public class ParasaurolophusEntity extends DinoEntityBase implements GeoEntity {
    /**
     * Per-entity GeckoLib cache, returned by getAnimatableInstanceCache so controllers and
     * triggers keep state for this instance.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Tracked variant id, defaulting to 0. setVariant keeps it within 0–255, and it round-trips
     * through NBT as "Variant".
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(ParasaurolophusEntity.class, class_2943.field_13327);
    /**
     * Tracked mirror of method_5618, refreshed on each method_5773 call where field_9236 is false
     * and read through getSyncedAge.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(ParasaurolophusEntity.class, class_2943.field_13327);

    public ParasaurolophusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        // Both getAIConfig calls return records with identical constant values, so hunger and
        // thirst start from the same config the AI uses.
        this.dinoData = new DinoData(
                getAIConfig().maxHunger(),
                getAIConfig().maxThirst(),
                IDinoData.Mood.NEUTRAL,
                IDinoData.Aggression.TERRITORIAL,
                0.75f,
                IDinoData.DietaryClassification.HERBIVORE,
                IDinoData.Type.TERRESTRIAL,
                IDinoData.Group.ORNITHOPOD,
                IDinoData.BirthType.EGG_LAYING,
                IDinoData.ActivityPattern.CATHEMERAL
        );
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.PARASAUROLOPHUS_SPAWN_EGG.get());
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
        return ModBlocks.INCUBATED_PARASAUROLOPHUS_EGG.get();
    }

    /**
     * Returns a new record on every call; maxHunger and maxThirst also seed DinoData in the
     * constructor.
     */
    @Override
    public DinoEntityBase.DinoAIConfig getAIConfig() {
        return new DinoEntityBase.DinoAIConfig(
                0.3,
                1.1,
                1.5,
                100f,
                100f,
                0.05f,
                0.1f,
                20f
        );
    }

    /**
     * Attribute defaults. With field_23716 at 55, and if these are the type's registered defaults,
     * the health rescale makes adults 55 and babies 5.5.
     */
    public static class_5132.class_5133 createAttributes () {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 55)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23724, 0.0)
                .method_26868(class_5134.field_23717, 32)
                .method_26868(class_5134.field_23718, 0.0)
                .method_26868(class_5134.field_23722, 0.0)
                .method_26868(class_5134.field_23721, 12);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
    // The baby gets a freshly rolled variant, ignoring both parents'. A child of another class, or
    // null, is returned untouched.
    class_1296 child = ModEntities.PARASAUROLOPHUS.get().method_5883(pLevel);
    if (child instanceof ParasaurolophusEntity baby) {
        ParasaurolophusVariant randomVariant = class_156.method_27173(ParasaurolophusVariant.values(), this.field_5974);
        baby.setVariant(randomVariant);
    }
    return child;
}

    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);
        // Triggers the attack clip only for a successful hit on a class_1309 where field_9236 is
        // false and the level is a class_3218; the hit result is returned unchanged.
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309 && this.method_37908() instanceof class_3218 serverLevel) {
            this.triggerAnim("attackController", "attack");
        }
        return hit;
    }


    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Locomotion controller with a 5-tick transition. Moving plays run if method_5624 is true
        // and walk otherwise; not moving plays idle.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(
                        method_5624()
                                ? RawAnimation.begin().then("anim.parasaurolophus.run", Animation.LoopType.LOOP)
                                : RawAnimation.begin().then("anim.parasaurolophus.walk", Animation.LoopType.LOOP)
                );
            }
            return state.setAndContinue(
                    RawAnimation.begin().then("anim.parasaurolophus.idle", Animation.LoopType.LOOP)
            );
        }));

        // Idle as STOP, so the one-shot attack plays only when method_6121 triggers "attack" on
        // "attackController"; these strings must match.
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim(
                        "attack",
                        RawAnimation.begin().then("anim.parasaurolophus.attack", Animation.LoopType.PLAY_ONCE)
                ));

        // Triggered-only mouth clip, fired by the countdown in method_5773.
        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim(
                        "mouth",
                        RawAnimation.begin().then("anim.parasaurolophus.mouth", Animation.LoopType.PLAY_ONCE)
                ));
    }

    /**
     * The offset is the eased sway, prev is the offset from the previous call used for
     * interpolation, and velocity is only assigned zero.
     */
    private float tailSwayOffset = 0.0f;
    private float tailSwayVelocity = 0.0f;
    private float tailSwayPrev = 0.0f;

    /**
     * Wrapped signed difference of field_6283 and field_6220 through method_15393, read as degrees
     * of turn.
     */
    private float getSignedTurnDelta() {
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Countdown to the next mouth call. It is unsaved and starts at 0, so a fresh or reloaded
     * entity calls immediately.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();
        if (!this.method_37908().field_9236) {

            // Refreshed on every call so the tracked age never lags method_5618.
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            // Babies get a tenth of the adult max health; current health keeps its ratio
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            // No rescale happens if the field_23716 attribute instance is absent.
            if (maxHealthAttr != null) {
                double baseAdult = class_5135
                        .method_26873(this.method_5864())
                        .method_26862(class_5134.field_23716);

                // With a base of 55, a baby targets 5.5 and an adult 55.
                double desired = this.method_6109() ? (baseAdult * 0.10D) : baseAdult;
                // Exact comparison: once the attribute matches, nothing runs until the baby or
                // adult state changes.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // Preserves the health fraction: an adult at 27.5 of 55 has a ratio of 0.5
                    // and, as a baby, would hold 2.75 of 5.5. The clamp to 0–1 keeps health from
                    // exceeding the new max.
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0D, 1.0D)));
                }
            }
        }

        // Decrements once per call; on reaching zero it plays the mouth clip and call sound, then
        // draws a new delay.
        if (!this.method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                this.triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.PARASAUROLOPHUS_CALL.get(), 1.0F, 1.0F);
                // 0–600 from method_43048(601), plus 600, gives a wait of 600 to 1200 calls.
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        // Only computed where field_9236 is true; on the other side the offset stays 0.
        if (this.method_37908().field_9236) {
            // Saving the old offset first lets the partial-tick getter blend across this update.
            this.tailSwayPrev = this.tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    // Eases the tail offset toward the current body turn rate
    private void updateProceduralTailSway() {
        final float turnDegrees = getSignedTurnDelta();
        final float deadzoneDeg = 0.6f;
        final float degrees = 15.0f;
        final float maxOffset = 1.5f;
        final float alpha = 0.24f;

        float turnInput = 0.0f;
        // Below 0.6 degrees the turn is ignored; otherwise it is divided by 15 and clamped, so 3
        // degrees gives 0.2 and -45 gives -1.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / degrees, -1.0f, 1.0f);
        }

        float target = turnInput;
        // Moves 24% of the way to the target per call: from 0 toward 0.2, that is 0.048, then
        // about 0.084.
        this.tailSwayOffset += (target - this.tailSwayOffset) * alpha;

        // Values under 0.003 are zeroed so the offset comes fully to rest after a turn.
        if (Math.abs(this.tailSwayOffset) < 0.003f) {
            this.tailSwayOffset = 0.0f;
        }

        this.tailSwayVelocity = 0.0f;
        // Bounds the result to ±1.5.
        this.tailSwayOffset = class_3532.method_15363(this.tailSwayOffset, -maxOffset, maxOffset);
    }

    public float getTailSwayOffset() {
        return this.tailSwayOffset;
    }

    public float getTailSwayOffset(float partialTick) {
        // Clamped partialTick blends from prev to current; halfway between 0.048 and 0.084 gives
        // 0.066.
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0F, 1.0F), this.tailSwayPrev, this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Registers both tracked ints with default 0; they must exist before any get or set.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public int getTypeVariant() {
    return this.field_6011.method_12789(VARIANT);
    }

    public ParasaurolophusVariant getVariant() {
        // The low-8-bit mask means a loaded value outside 0–255 wraps before byId resolves it.
        return ParasaurolophusVariant.byId(getTypeVariant() & 255);
    }

    private void setVariant(ParasaurolophusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    // Only partners of a different variant can mate
    @Override
    public boolean method_6474(class_1429 pOtherAnimal) {
        if (!super.method_6474(pOtherAnimal)) return false;
        // Any non-Parasaurolophus partner is rejected even if super passes.
        if (pOtherAnimal instanceof ParasaurolophusEntity other) {
            return this.getVariant() != other.getVariant();
        }
        return false;
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // Saves the tracked int, which setVariant has already masked.
        pCompound.method_10569("Variant", getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // Restores the raw saved int; masking happens later in getVariant.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 level,
                                  class_1266 difficulty,
                                  class_3730 spawnType,
                                  @Nullable class_1315 spawnGroupData) {
        // The variant is set before super, so it is already present while super runs.
        ParasaurolophusVariant variant = class_156.method_27173(ParasaurolophusVariant.values(), this.field_5974);
        setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Nullable
    @Override
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.PARASAUROLOPHUS_HURT.get();
    }

    @Override
    @Nullable
    protected class_3414 method_6002() {
        return ModSounds.PARASAUROLOPHUS_DEATH.get();
    }

    @Override
    @Nullable
    protected class_3414 method_5994() {
        // The same call sound is reused by the mouth countdown.
        return ModSounds.PARASAUROLOPHUS_CALL.get();
    }

    @Override
    public double method_29241() {
        // Replaces the inherited result with this entity's method_5751 value.
        return this.method_5751();
    }
}

/*
 * Defines a GeckoLib-animated creature on top of DinoEntityBase whose base animation switches to a
 * fly loop whenever method_24828 is false. In the constructor it replaces field_6207 with a
 * class_1331, and it supplies a class_1407 navigation. It also turns off both fall paths:
 * method_5747 always returns false, and method_5623 is empty and skips super. On each method_5773
 * call where field_9236 is false, it copies method_5618 into a synced age entry, scales the
 * field_23716 maximum to a tenth while method_6109 is true, keeping the health fraction, and runs
 * a timer that plays the mouth animation and call sound. When field_9236 is true, it eases a tail
 * sway value. The variant is random on spawn and for offspring, saved under "Variant", and
 * method_6474 only accepts partners with a different variant.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.MoganopterusVariant;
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
import net.minecraft.class_1331;
import net.minecraft.class_1407;
import net.minecraft.class_1408;
import net.minecraft.class_1429;
import net.minecraft.class_1432;
import net.minecraft.class_156;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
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

public class MoganopterusEntity extends DinoEntityBase implements GeoEntity, class_1432 {
    /**
     * Per-instance GeckoLib animation state returned by getAnimatableInstanceCache and used by
     * triggerAnim calls.
     */
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * setVariant masks to 0..255, method_5749 writes the saved number as is, and getVariant masks
     * again on read.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(MoganopterusEntity.class, class_2943.field_13327);
    /**
     * Refreshed from method_5618 on each method_5773 call where field_9236 is false and read back
     * by getSyncedAge.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(MoganopterusEntity.class, class_2943.field_13327);

    /**
     * Eased toward a target held within -1..1, so from zero it stays inside that range and the
     * ±1.5 bound is not reached by the update alone.
     */
    private float tailSwayOffset;   // -1.0 .. 1.0 for model animation mapping
    private float tailSwayVelocity; // spring velocity
    /**
     * Set from tailSwayOffset right before each update, so the two values span one step.
     */
    private float tailSwayPrev;     // previous-tick idle sway (for render interpolation)

    public MoganopterusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        // Assigned after super, so it replaces whatever the base constructor left in field_6207.
        this.field_6207 = new class_1331(this, 20, true);
        this.dinoData = new DinoData(
                getAIConfig().maxHunger(),
                getAIConfig().maxThirst(),
                IDinoData.Mood.NEUTRAL,
                IDinoData.Aggression.TERRITORIAL,
                0.75f,
                IDinoData.DietaryClassification.CARNIVORE,
                IDinoData.Type.AVIAN,
                IDinoData.Group.PTEROSAUR,
                IDinoData.BirthType.EGG_LAYING,
                IDinoData.ActivityPattern.CATHEMERAL
        );
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.MOGANOPTERUS_SPAWN_EGG.get());
    }

    @Override public boolean isCarnivore() { return true; }
    @Override public boolean isMarine() { return false; }
    @Override public boolean isAmphibious() { return false; }

    @Override
    public class_2248 getEggBlock() {
        return ModBlocks.INCUBATED_MOGANOPTERUS_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
        // A new object with constant values on every call; the constructor calls it twice for
        // hunger and thirst maxima.
        return new DinoAIConfig(0.3, 1.1, 1.5, 100.0f, 100.0f, 0.05f, 0.1f, 20f);
    }

    /**
     * Also sets field_23720 to 0.6; with a field_23716 base of 50, method_5773 lowers the maximum
     * to 5 while method_6109 is true.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 50.0D)
                .method_26868(class_5134.field_23719, 0.3D)
                .method_26868(class_5134.field_23720, 0.6D)
                .method_26868(class_5134.field_23724, 0.0D)
                .method_26868(class_5134.field_23717, 32.0D)
                .method_26868(class_5134.field_23718, 0.0D)
                .method_26868(class_5134.field_23722, 0.0D)
                .method_26868(class_5134.field_23721, 8.0D);
    }

    @Override
    protected class_1408 method_5965(class_1937 pLevel) {
        // Built with method_6332 false and method_6354 and method_6331 true, and returned by
        // method_5965 for this entity.
        class_1407 navigation = new class_1407(this, pLevel);
        navigation.method_6332(false);
        navigation.method_6354(true);
        navigation.method_6331(true);
        return navigation;
    }

    @Override
    public boolean method_6581() {
        // True exactly when method_24828 is false, the same check that selects the fly animation.
        return !this.method_24828();
    }

    @Override
    public boolean method_5747(float pFallDistance, float pMultiplier, class_1282 pSource) {
        // Returns false for every distance, multiplier and source, without calling super.
        return false;
    }

    /**
     * Empty body that skips super, so base handling for these arguments never runs.
     */
    @Override
    protected void method_5623(double pY, boolean pOnGround, class_2680 pState, class_2338 pPos) {
        // Flyer/glider: no fall damage simulation.
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // Offspring variant is random among all MoganopterusVariant values, whatever the parents
        // are; a null or other-class result is passed back untouched.
        class_1296 child = ModEntities.MOGANOPTERUS.get().method_5883(pLevel);
        if (child instanceof MoganopterusEntity baby) {
            MoganopterusVariant randomVariant = class_156.method_27173(MoganopterusVariant.values(), field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // The super result is returned as is; animation and sound are added only for a landed hit
        // on a class_1309 when field_9236 is false and the world is a class_3218.
        boolean hit = super.method_6121(target);
        if(!this.method_37908().field_9236) {
            if (hit && target instanceof class_1309) {
                if (this.method_37908() instanceof class_3218 serverLevel) {
                    // Names must match the attackController and its attack triggerable registered
                    // in registerControllers.
                    this.triggerAnim("attackController", "attack");
                    this.method_5783(ModSounds.BEAK_ATTACK.get(), 1.0f, 1.0f);
                }
            }
        }

        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Base loop controller with a transition of 5; the branches below are checked in order and
        // the first match wins.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            // Flying overrides everything: while method_24828 is false, the moving and idle checks
            // are never reached.
            if (!this.method_24828()) {
                return state.setAndContinue(
                        RawAnimation.begin().then("anim.moganopterus.fly", Animation.LoopType.LOOP)
                );
            }

            if (state.isMoving()) {
                // Both branches name the walk animation, so method_5624 does not change what
                // plays.
                return state.setAndContinue(
                        this.method_5624()
                                ? RawAnimation.begin().then("anim.moganopterus.walk", Animation.LoopType.LOOP)
                                : RawAnimation.begin().then("anim.moganopterus.walk", Animation.LoopType.LOOP)
                );
            }

            return state.setAndContinue(
                    RawAnimation.begin().then("anim.moganopterus.idle", Animation.LoopType.LOOP)
            );
        }));

        // These one-shot controllers return STOP from their handler and play only when triggered
        // by name, attack from method_6121 and mouth from the timer in method_5773.
        controllers.add(new AnimationController<>(this, "attackController", 5, state ->
                PlayState.STOP).triggerableAnim("attack",
                RawAnimation.begin().then("anim.moganopterus.attack", Animation.LoopType.PLAY_ONCE)));
        controllers.add(new AnimationController<>(this, "mouthController", 5, state ->
                PlayState.STOP).triggerableAnim("mouth",
                RawAnimation.begin().then("anim.moganopterus.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    /**
     * field_6283 minus field_6220 passed through method_15393, read as degrees of turn by
     * updateProceduralTailSway.
     */
    private float getSignedTurnDelta() {
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Calls left until the next mouth animation; starting at zero makes it fire on the first
     * qualifying method_5773 call.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();

    if (!this.method_37908().field_9236) {
        // Written every call so the synced entry follows method_5618.
        this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());
        class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
        if (maxHealthAttr != null) {
            // Example: base 50, health 40; once method_6109 is true, desired is 5, the ratio 0.8
            // is kept and health becomes 4.0; back as an adult it returns to 40.
            double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
            double desired = this.method_6109() ? baseAdult * 0.1 : baseAdult;
            // Skipped when the maximum already matches, so rescaling happens once per change.
            if (maxHealthAttr.method_6201() != desired) {
                double oldMax = maxHealthAttr.method_6201();
                // oldMax is read before method_6192 replaces it; method_15350 keeps the ratio
                // within 0..1, so health ends between 0 and desired.
                double healthRatio = (this.method_6032() / (float) oldMax);
                maxHealthAttr.method_6192(desired);
                this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0, 1.0)));
            }
        }
    }

    if (!this.method_37908().field_9236) {
        // Counts down one per call, then fires the mouth animation and call sound and reloads with
        // 600 plus method_43048(601).
        if (mouthAnimCooldown > 0) {
            mouthAnimCooldown--;
        } else {
            this.triggerAnim("mouthController", "mouth");
            this.method_5783(ModSounds.MOGANOPTERUS_CALL.get(), 1.0f, 1.0f);
            mouthAnimCooldown = this.field_5974.method_43048(601) + 600; // 30-60s
        }
    }

        // tailSwayPrev is stored before the step so the interpolating getter blends from the
        // previous value.
        if (this.method_37908().field_9236) {
            tailSwayPrev = tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        // Follow body turn smoothly and clearly; this is intentionally on model yaw only.
        float turnDegrees = this.getSignedTurnDelta();
        // Turns under 0.6 degrees give target 0, so the offset decays each step, for example 0.2
        // becomes 0.152.
        float deadzoneDeg = 0.6f;
        float turnInput = 0f;

        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            // Divides by 15 so 15 degrees maps to 1: -9 degrees gives -0.6, and -20 degrees is
            // held at -1.
            turnInput = class_3532.method_15363(turnDegrees / 15f, -1f, 1f);
        }

        float target = turnInput;

        // Direct eased follow (no strong velocity/slingshot).
        float alpha = 0.24f;
        // Moves 24% of the gap per step: from 0 toward -0.6 it reaches -0.144, then about -0.253.
        tailSwayOffset += (target - tailSwayOffset) * alpha;
        // Values near zero are snapped to exactly 0 so the decay stops.
        if (Math.abs(tailSwayOffset) < 0.003f) {
            tailSwayOffset = 0.0f;
        }
        tailSwayVelocity = 0f;

        tailSwayOffset = class_3532.method_15363(tailSwayOffset, -1.5f, 1.5f);
    }

    public float getTailSwayOffset() {
        return tailSwayOffset;
    }

    /**
     * partialTick is held to 0..1 first; for a linear blend, prev 0.0, current 0.4 and partialTick
     * 0.25 give 0.1.
     */
    public float getTailSwayOffset(float partialTick) {
        return class_3532.method_16439(
                class_3532.method_15363(partialTick, 0.0f, 1.0f),
                this.tailSwayPrev,
                this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Both entries begin at 0, so getVariant resolves id 0 until a variant is set.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public MoganopterusVariant getVariant() {
        // Masks to the low 8 bits before lookup, so a saved 258 resolves as id 2.
        return MoganopterusVariant.byId(this.getTypeVariant() & 255);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    private void setVariant(MoganopterusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 other) {
        // After super passes, only another MoganopterusEntity with a different variant is
        // accepted; same variants and other classes return false.
        if (!super.method_6474(other)) return false;
        if (other instanceof MoganopterusEntity) {
            return this.getVariant() != ((MoganopterusEntity) other).getVariant();
        }
        return false;
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType,
                                @Nullable class_1315 spawnGroupData) {
        // The variant is chosen before delegating to super, so each individual spawned here gets a
        // random one.
        MoganopterusVariant variant = class_156.method_27173(MoganopterusVariant.values(), field_5974);
        setVariant(variant);

        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    /**
     * Restores "Variant" after super, unmasked; getVariant applies the mask when reading.
     */
    @Override public void method_5749(class_2487 pCompound) { super.method_5749(pCompound); this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant")); }
    /**
     * Saves the raw synced variant number under "Variant" for method_5749 to restore.
     */
    @Override public void method_5652(class_2487 pCompound) { super.method_5652(pCompound); pCompound.method_10569("Variant", this.getTypeVariant()); }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Nullable
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.MOGANOPTERUS_HURT.get();
    }

    @Nullable
    protected class_3414 method_6002() {
        return ModSounds.MOGANOPTERUS_DEATH.get();
    }

    @Nullable
    protected class_3414 method_5994() {
        // Same call sound the timer in method_5773 plays with the mouth animation.
        return ModSounds.MOGANOPTERUS_CALL.get();
    }

    @Override
    public double method_29241() {
        return this.method_5751();
    }

}

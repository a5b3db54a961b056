/*
 * Defines a GeckoLib-animated creature on top of DinoEntityBase, with its DinoData filled in the
 * constructor and two extra synced integers: a variant id and an age copy. Each call of
 * method_5773 does three things. When field_9236 is false, it copies method_5618 into the age
 * entry and resizes the field_23716 attribute to a tenth of its base while method_6109 is true,
 * keeping the same health fraction. Also when field_9236 is false, it counts down a timer that
 * plays the mouth animation and call sound. When field_9236 is true, it eases a tail sway value
 * that renderers read with interpolation. The variant is drawn at random in method_5943 and
 * method_5613, saved under "Variant", and method_6474 only passes pairs whose variants differ.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.MetriacanthosaurusVariant;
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

public class MetriacanthosaurusEntity extends DinoEntityBase implements GeoEntity {
    /**
     * Per-instance GeckoLib animation state, handed out by getAnimatableInstanceCache and used by
     * triggerAnim calls.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * setVariant stores this masked to 0..255, method_5749 stores the saved number as is, and
     * getVariant masks again on read.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(MetriacanthosaurusEntity.class, class_2943.field_13327);
    /**
     * Rewritten with method_5618 on every method_5773 call where field_9236 is false, so
     * getSyncedAge reads it from the synced entries.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(MetriacanthosaurusEntity.class, class_2943.field_13327);

    /**
     * Since its target stays within -1..1 and each step moves only part of the way there, from a
     * zero start it never leaves -1..1, so the ±1.5 bound in the update is not reached by those
     * steps alone.
     */
    private float tailSwayOffset;   // -1.0 .. 1.0 for model animation mapping
    private float tailSwayVelocity; // spring velocity
    /**
     * Copied from tailSwayOffset just before each update, so the pair spans exactly one step for
     * the interpolating getter.
     */
    private float tailSwayPrev;     // previous-tick idle sway (for render interpolation)

    /**
     * getAIConfig builds a new object on each call, but both calls give the same fixed numbers, so
     * hunger and thirst maxima come from one set of values.
     */
    public MetriacanthosaurusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        this.dinoData = new DinoData(
                getAIConfig().maxHunger(),
                getAIConfig().maxThirst(),
                IDinoData.Mood.NEUTRAL,
                IDinoData.Aggression.TERRITORIAL,
                0.75f,
                IDinoData.DietaryClassification.CARNIVORE,
                IDinoData.Type.TERRESTRIAL,
                IDinoData.Group.THEROPOD,
                IDinoData.BirthType.EGG_LAYING,
                IDinoData.ActivityPattern.CATHEMERAL
        );
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.METRIACANTHOSAURUS_SPAWN_EGG.get());
    }

    @Override public boolean isCarnivore() { return true; }
    @Override public boolean isMarine() { return false; }
    @Override public boolean isAmphibious() { return false; }

    @Override
    public class_2248 getEggBlock() {
        return ModBlocks.INCUBATED_METRIACANTHOSAURUS_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
        // A fresh config on every call with constant values; the constructor reads maxHunger and
        // maxThirst from it.
        return new DinoAIConfig(0.3, 1.1, 1.5, 100.0f, 100.0f, 0.05f, 0.1f, 20f);
    }

    /**
     * With a field_23716 base of 45, method_5773 sets the maximum to 4.5 while method_6109 is true
     * and back to 45 otherwise.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 45.0D)
                .method_26868(class_5134.field_23719, 0.3D)
                .method_26868(class_5134.field_23724, 0.0D)
                .method_26868(class_5134.field_23717, 32.0D)
                .method_26868(class_5134.field_23718, 0.3D)
                .method_26868(class_5134.field_23722, 0.0D)
                .method_26868(class_5134.field_23721, 14.0D);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The child's variant is drawn at random from all MetriacanthosaurusVariant values,
        // ignoring both parents; a null or other-class result is returned without a variant set.
        class_1296 child = ModEntities.METRIACANTHOSAURUS.get().method_5883(pLevel);
        if (child instanceof MetriacanthosaurusEntity baby) {
            MetriacanthosaurusVariant randomVariant = class_156.method_27173(MetriacanthosaurusVariant.values(), field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // The super result is returned unchanged; the animation and sound below are added only
        // when the hit landed, the target is a class_1309, field_9236 is false and the world is a
        // class_3218.
        boolean hit = super.method_6121(target);
        if(!this.method_37908().field_9236) {
            if (hit && target instanceof class_1309) {
                if (this.method_37908() instanceof class_3218 serverLevel) {
                    // Controller and animation names must match those registered in
                    // registerControllers, or nothing plays.
                    this.triggerAnim("attackController", "attack");
                    this.method_5783(ModSounds.MEDIUM_THEROPOD_ATTACK.get(), 1.0f, 1.0f);
                }
            }
        }

        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Base loop with a transition of 5: while moving it plays run if method_5624 is true and
        // walk otherwise, and idle when still.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(
                        this.method_5624()
                                ? RawAnimation.begin().then("anim.metriacanthosaurus.run", Animation.LoopType.LOOP)
                                : RawAnimation.begin().then("anim.metriacanthosaurus.walk", Animation.LoopType.LOOP)
                );
            }

            return state.setAndContinue(
                    RawAnimation.begin().then("anim.metriacanthosaurus.idle", Animation.LoopType.LOOP)
            );
        }));

        // Both one-shot controllers return STOP from their handler, so they play only when
        // triggerAnim names them: attack from method_6121, mouth from the timer in method_5773.
        controllers.add(new AnimationController<>(this, "attackController", 5, state ->
                PlayState.STOP).triggerableAnim("attack",
                RawAnimation.begin().then("anim.metriacanthosaurus.attack", Animation.LoopType.PLAY_ONCE)));
        controllers.add(new AnimationController<>(this, "mouthController", 5, state ->
                PlayState.STOP).triggerableAnim("mouth",
                RawAnimation.begin().then("anim.metriacanthosaurus.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    /**
     * field_6283 minus field_6220, passed through method_15393; updateProceduralTailSway treats it
     * as degrees of turn.
     */
    private float getSignedTurnDelta() {
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Calls left until the next mouth animation; starting at zero makes the first one fire on the
     * first method_5773 call where field_9236 is false.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();

        if (!this.method_37908().field_9236) {
            // Written every call so the synced entry always follows method_5618.
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // Example: base 45, health 30; once method_6109 is true, desired is 4.5, the ratio
                // 30/45 ≈ 0.667 is kept and health becomes 3.0; on becoming adult again 3.0/4.5
                // gives the same ratio and health 30.
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.1 : baseAdult;
                // Runs only when the maximum differs, so health is rescaled once per change, not
                // every call.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // oldMax must be read before method_6192 changes it; method_15350 keeps the
                    // ratio within 0..1 so the new health lies between 0 and desired.
                    double healthRatio = (this.method_6032() / (float) oldMax);
                    maxHealthAttr.method_6192(desired);
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0, 1.0)));
                }
            }
        }

        if (!this.method_37908().field_9236) {
            // One step down per call; at zero it fires the mouth animation and call sound, then
            // reloads with 600 plus method_43048(601).
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                this.triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.METRIACANTHOSAURUS_CALL.get(), 1.0f, 1.0f);
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600; // 30-60s
            }
        }

        // tailSwayPrev is saved before the step so getTailSwayOffset(float) blends from the value
        // the previous frame ended on.
        if (this.method_37908().field_9236) {
            tailSwayPrev = tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        // Follow body turn smoothly and clearly; this is intentionally on model yaw only.
        float turnDegrees = this.getSignedTurnDelta();
        // Turns smaller than 0.6 degrees leave the target at 0, so the offset decays: 0.1 becomes
        // 0.076 on the next step.
        float deadzoneDeg = 0.6f;
        float turnInput = 0f;

        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            // A 15-degree turn maps to 1, for example 6 degrees gives 0.4, and 30 degrees is held
            // at 1 by the -1..1 bounds.
            turnInput = class_3532.method_15363(turnDegrees / 15f, -1f, 1f);
        }

        float target = turnInput;

        // Direct eased follow (no strong velocity/slingshot).
        float alpha = 0.24f;
        // Closes 24% of the remaining gap per step: from 0 toward 0.4 it goes to 0.096, then about
        // 0.169.
        tailSwayOffset += (target - tailSwayOffset) * alpha;
        // Snaps very small values to exactly 0 so the decay ends instead of shrinking forever.
        if (Math.abs(tailSwayOffset) < 0.003f) {
            tailSwayOffset = 0.0f;
        }
        tailSwayVelocity = 0f;

        tailSwayOffset = class_3532.method_15363(tailSwayOffset, -1.5f, 1.5f);
    }

    /**
     * Value after the latest step, with no blending between steps.
     */
    public float getTailSwayOffset() {
        return tailSwayOffset;
    }

    /**
     * partialTick is first held to 0..1; for a linear blend, prev 0.1, current 0.2 and partialTick
     * 0.5 give 0.15.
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
        // Both start at 0, so until method_5943, method_5613 or method_5749 sets a variant,
        // getVariant resolves id 0.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public MetriacanthosaurusVariant getVariant() {
        // Only the low 8 bits are looked up, so a saved 257 resolves as id 1.
        return MetriacanthosaurusVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(MetriacanthosaurusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 other) {
        // Super's checks come first; after that only another MetriacanthosaurusEntity with a
        // different variant qualifies, so same-variant pairs and other classes give false.
        if (!super.method_6474(other)) {
            return false;
        }

        if (other instanceof MetriacanthosaurusEntity) {
            return this.getVariant() != ((MetriacanthosaurusEntity) other).getVariant();
        }

        return false;
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // Saves the raw synced number; method_5749 puts it back without masking.
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // Runs after super, so the saved variant replaces any value set earlier.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType,
                                @Nullable class_1315 spawnGroupData) {
        // Picks the variant before delegating, so each individual passing through here gets a
        // random one.
        MetriacanthosaurusVariant variant = class_156.method_27173(MetriacanthosaurusVariant.values(), field_5974);
        setVariant(variant);

        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Nullable
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.METRIACANTHOSAURUS_HURT.get();
    }

    @Nullable
    protected class_3414 method_6002() {
        return ModSounds.METRIACANTHOSAURUS_DEATH.get();
    }

    @Nullable
    protected class_3414 method_5994() {
        // The same call sound the timer in method_5773 plays.
        return ModSounds.METRIACANTHOSAURUS_CALL.get();
    }

    @Override
    public double method_29241() {
        return this.method_5751();
    }

}

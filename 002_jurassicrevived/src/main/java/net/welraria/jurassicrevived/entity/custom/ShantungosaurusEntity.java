/*
 * Defines a GeckoLib-animated DinoEntityBase entity for the Shantungosaurus, with herbivore
 * ornithopod DinoData, fixed AI numbers and attributes of 60 max health and 12 attack damage. The
 * synced VARIANT is picked in method_5943 and method_5613, stored in the "Variant" tag, and must
 * differ between partners in method_6474. DATA_SYNCED_AGE mirrors method_5618 so both sides can
 * read it through getSyncedAge. On each method_5773 call where field_9236 is false, it rescales
 * max health and runs the mouth-call cooldown; where it is true, it smooths the turn delta into a
 * tail-sway offset for rendering.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.ShantungosaurusVariant;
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

public class ShantungosaurusEntity extends DinoEntityBase implements GeoEntity  {

    /**
     * A single per-instance animation cache, returned by getAnimatableInstanceCache and used by
     * the three controllers from registerControllers.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Variant id in synced data; its default of 0 comes from method_5693, and it is changed only
     * by setVariant and method_5749.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(ShantungosaurusEntity.class, class_2943.field_13327);

    /**
     * Copy of method_5618 refreshed on each method_5773 call where field_9236 is false;
     * getSyncedAge reads it.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(ShantungosaurusEntity.class, class_2943.field_13327);

    // ===== Procedural tail sway state =====
    private float tailSwayOffset, tailSwayVelocity, tailSwayPrev;

    /**
     * The DinoData hunger and thirst slots take the maxima of a freshly built getAIConfig()
     * record, while the other slots fix the herbivore, terrestrial and egg-laying settings.
     */
    public ShantungosaurusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);

        // The 0.75f sits in the slot labelled tamed, and IDinoData.Aggression.TERRITORIAL is kept
        // despite the herbivore diet.
        this.dinoData = new DinoData(
                getAIConfig().maxHunger(),           // hunger
                getAIConfig().maxThirst(),          // thirst
                IDinoData.Mood.NEUTRAL,             // mood
                IDinoData.Aggression.TERRITORIAL,   // aggression
                0.75f,                    // tamed
                IDinoData.DietaryClassification.HERBIVORE,  // dietary classification
                IDinoData.Type.TERRESTRIAL,         //type (terrestrial, aquatic, amphibious)
                IDinoData.Group.ORNITHOPOD,
                IDinoData.BirthType.EGG_LAYING,              // birth type
                IDinoData.ActivityPattern.CATHEMERAL
        );
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.SHANTUNGOSAURUS_SPAWN_EGG.get());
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
        return ModBlocks.INCUBATED_SHANTUNGOSAURUS_EGG.get();
    }

    // some of these attributes are redundant because they already got set in the createAttributes
    // just there to remember
    @Override
    public DinoEntityBase.DinoAIConfig getAIConfig() {
        // Every call returns a new record with the same numbers, so the constructor and any other
        // caller always see identical values.
        return new DinoEntityBase.DinoAIConfig(
                0.3,                // walking speed
                1.1,               // running speed
                1.5, // horizontal range for attacking
                100.0f,            // maxFollowDistance
                100.0f,            // teleportDistance
                0.05f,             // chance to teleport
                0.1f,              // minTeleportChance
                20f                // maxEscapeDistance
        );
    }


    public static class_5132.class_5133 createAttributes() {
        // Seven attributes are overridden on top of class_1429.method_26827. If the lookup in
        // method_5773 yields this 60.0 for field_23716, the maximum drops to 6.0 while method_6109
        // is true. Knockback resistance here is 0.0.
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 60.0D)               // set to 1/10 at baby stage
                .method_26868(class_5134.field_23719, 0.3D)            // movement speed
                .method_26868(class_5134.field_23724, 0.0D)                    // Not heavily armored
                .method_26868(class_5134.field_23717, 32.0D)             // How far it can notice/see
                .method_26868(class_5134.field_23718, 0.0D)          // knockback resistance
                .method_26868(class_5134.field_23722, 0.0D)      // attack knockback
                .method_26868(class_5134.field_23721, 12.0D)             // attack damage
    ;
    }


    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The child gets a variant picked by class_156.method_27173 from all
        // ShantungosaurusVariant values with this parent's field_5974; pOtherParent plays no part.
        // Anything method_5883 returns that is not a ShantungosaurusEntity is passed back without
        // a variant.
        class_1296 baby = ModEntities.SHANTUNGOSAURUS.get().method_5883(pLevel);

        if (baby instanceof ShantungosaurusEntity shantungosaurus) {
            ShantungosaurusVariant variant = class_156.method_27173(ShantungosaurusVariant.values(), this.field_5974);
            shantungosaurus.setVariant(variant);
        }

        return baby;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // The one-shot attack clip is triggered only for a successful hit, where field_9236 is
        // false, on a class_1309 target in a class_3218 level. Its names must match those added in
        // registerControllers.
        boolean hit = super.method_6121(target);

        if (!this.method_37908().field_9236 && hit
                && target instanceof class_1309
                && this.method_37908() instanceof class_3218) {
            this.triggerAnim("attackController", "attack");
        }
        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The locomotion controller chooses run or walk by method_5624 while state.isMoving()
        // holds, and idle otherwise, with a 5-step blend between clips.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(
                        this.method_5624()
                                ? RawAnimation.begin().then("anim.shantungosaurus.run", Animation.LoopType.LOOP)
                                : RawAnimation.begin().then("anim.shantungosaurus.walk", Animation.LoopType.LOOP)
                );
            }
            return state.setAndContinue(RawAnimation.begin().then("anim.shantungosaurus.idle", Animation.LoopType.LOOP));
        }));

        // The handler always yields PlayState.STOP, so this controller plays only when method_6121
        // triggers its "attack" animation.
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.shantungosaurus.attack", Animation.LoopType.PLAY_ONCE)));

        // Mouth controller (triggered mouth animation)
        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.shantungosaurus.mouth", Animation.LoopType.PLAY_ONCE))
        );

    }


    /**
     * updateProceduralTailSway reads this as degrees: it is the wrapped difference of field_6283
     * and field_6220 from method_15393.
     */
    private float getSignedTurnDelta() {
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Starting at 0 means the mouth clip and SHANTUNGOSAURUS_CALL fire on the first method_5773
     * call where field_9236 is false.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        // The base behaviour runs first; the health scaling, mouth call and tail sway follow it on
        // every call.
        super.method_5773();


        if (!this.method_37908().field_9236) {
            // --- Sync age for client
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            // desired is baseAdult, or a tenth of it while method_6109 is true. For example, with
            // baseAdult 60.0 it is 6.0 or 60.0.
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // adult health (baseValue at default scale)
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.1D : baseAdult;

                // Nothing is rewritten while method_6201 already equals desired, so the rescale
                // happens once per flip of method_6109.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // Keeps the same fraction of health across the change. For example, 45 of 60.0
                    // gives a ratio of 0.75, so with desired 6.0 health becomes 4.5.
                    double healthRatio = this.method_6032() / (float) oldMax;

                    // The maximum changes before health is written; the ratio passes through
                    // method_15350 with bounds 0.0 and 1.0.
                    maxHealthAttr.method_6192(desired);
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0, 1.0)));
                }
            }

        }



        if (!this.method_37908().field_9236) {
            // Decrements once per call. When it reaches 0 it triggers the mouth clip, plays
            // SHANTUNGOSAURUS_CALL with 1.0F, 1.0F, and reloads to 600 plus
            // field_5974.method_43048(601).
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                this.triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.SHANTUNGOSAURUS_CALL.get(), 1.0F, 1.0F);
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        // Runs only where field_9236 is true. The value from before the update goes into
        // tailSwayPrev, so the partial-tick getter interpolates across one update.
        if (this.method_37908().field_9236) {
            tailSwayPrev = tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    /**
     * Turns the turn delta into a smoothed offset: a ±0.6-degree deadzone, scaling by 1/15 clipped
     * to ±1, then 24% of the gap closed per call. For example, a turn of -9 degrees gives target
     * -0.6, so the first call lands on -0.144.
     */
    private void updateProceduralTailSway() {
        // --- Determine instantaneous signed turn delta ---
        float turnDegrees = getSignedTurnDelta();

        // --- Deadzone (no drift when still) ---
        final float deadzoneDeg = 0.6f;
        float turnInput = 0f;
        // Under 0.6 degrees of turn the target is 0, so a still body lets the offset decay.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            // -9 degrees divides to -0.6; anything beyond ±15 degrees is clipped to ±1.
            turnInput = class_3532.method_15363(turnDegrees / 15.0f, -1f, 1f); // brisk -> clipped
        }

        // --- Follow (simple low-pass filter) ---
        float target = turnInput;
        final float alpha = 0.24f; // follow speed
        // Once the target returns to 0, each call multiplies the offset by 0.76; from -0.144 it
        // takes 15 calls to get within 0.003 of zero.
        tailSwayOffset += (target - tailSwayOffset) * alpha;

        // --- Dead-stop so it returns to 0 and stays ---
        if (Math.abs(tailSwayOffset) < 0.003f) {
            // Snaps the tail of the geometric decay to exactly 0, since multiplying by 0.76 alone
            // never reaches it.
            tailSwayOffset = 0f;
        }

        // --- Safety: kill residual velocity accumulations if any ---
        tailSwayVelocity = 0f; // unused but kept zeroed to avoid drift

        // --- Clamp range to remain cosmetically nice ---
        tailSwayOffset = class_3532.method_15363(tailSwayOffset, -1.5f, 1.5f);
    }

    /** Current sway offset for client rendering. */
    public float getTailSwayOffset() {
        return tailSwayOffset;
    }

    /** Partial-tick accessor (use if rendering calls with partialTicks). */
    public float getTailSwayOffset(float partialTick) {
        // The clamped partialTick and the tailSwayPrev/tailSwayOffset pair go to method_16439,
        // which blends between the last two updates.
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0f, 1f), tailSwayPrev, tailSwayOffset);
    }


    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Both synced keys start at 0, so variant 0 and age 0 are read until something writes
        // them.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        // Lets code where field_9236 is true read the age mirrored from method_5618 in
        // method_5773.
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }


    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public ShantungosaurusVariant getVariant() {
        // Only the low 8 bits choose the variant; a stored 258 looks up id 2.
        return ShantungosaurusVariant.byId(getTypeVariant() & 255);
    }

    private void setVariant(ShantungosaurusVariant variant) {
        // Masked to 0..255 before it is stored.
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 otherAnimal) {
        // True only when super allows it, the partner is a ShantungosaurusEntity, and the two
        // getVariant results differ; same-variant or other-class partners get false.
        if (!super.method_6474(otherAnimal)) {
            return false;
        }
        if (otherAnimal instanceof ShantungosaurusEntity shantungosaurus) {
            // Ensures mates are of different variants
            return this.getVariant() != shantungosaurus.getVariant();
        }
        return false;
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // Stores the unmasked synced int under "Variant" for method_5749 to restore.
        pCompound.method_10569("Variant", getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // Restores the int as stored; masking happens later in getVariant.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType,
                                        @Nullable class_1315 spawnGroupData) {

        // Every call draws a new variant from field_5974 before delegating, then returns super's
        // result unchanged.
        ShantungosaurusVariant variant = class_156.method_27173(ShantungosaurusVariant.values(), this.field_5974);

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
        // The hurt sound does not depend on damageSource.
        return ModSounds.SHANTUNGOSAURUS_HURT.get();
    }

    @Nullable
    @Override
    protected class_3414 method_6002() {
        return ModSounds.SHANTUNGOSAURUS_DEATH.get();
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        // Shares SHANTUNGOSAURUS_CALL with the periodic mouth call in method_5773.
        return ModSounds.SHANTUNGOSAURUS_CALL.get();
    }

    @Override
    public double method_29241() {
        // Delegates to method_5751.
        return this.method_5751();
    }
}

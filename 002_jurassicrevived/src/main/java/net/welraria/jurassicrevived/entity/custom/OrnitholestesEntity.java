/*
 * Defines the Ornitholestes creature. Fixed carnivore traits go into the shared DinoData,
 * attribute defaults come from createAttributes, and a random variant is picked on spawn and for
 * each bred child. Each update with field_9236 false mirrors method_5618 into a tracker key,
 * resizes max health for juveniles while keeping the health fraction, and counts down a timer that
 * fires the mouth animation and call sound. With field_9236 true, the update instead advances a
 * smoothed tail-sway value for renderers.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.OrnitholestesVariant;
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

public class OrnitholestesEntity extends DinoEntityBase implements GeoEntity {
    /**
     * getAnimatableInstanceCache returns this same object, so GeckoLib keeps the controllers'
     * state here for the life of the entity.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Integer tracker key for the variant id, seeded to 0 in method_5693; setVariant stores ids
     * masked to 0-255.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(OrnitholestesEntity.class, class_2943.field_13327);
    /**
     * Rewritten from method_5618 on every update where field_9236 is false, and read through
     * getSyncedAge.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(OrnitholestesEntity.class, class_2943.field_13327);

    private float tailSwayOffset;
    private float tailSwayVelocity;
    /**
     * Holds tailSwayOffset from before the latest update, so getTailSwayOffset(float) can blend
     * two consecutive states.
     */
    private float tailSwayPrev;

    /**
     * getAIConfig builds a fresh record on each call, so the hunger and thirst caps come from two
     * equal records; change those values in getAIConfig, not here.
     */
    public OrnitholestesEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);

        // Initialize DinoData using values from getAIConfig()
        this.dinoData = new DinoData(
                getAIConfig().maxHunger(),   // max hunger
                getAIConfig().maxThirst(),   // max thirst
                IDinoData.Mood.NEUTRAL,      // default mood
                IDinoData.Aggression.TERRITORIAL, // default aggression
                0.75f,
                IDinoData.DietaryClassification.CARNIVORE, // Ornitholestes is a carnivore
                IDinoData.Type.TERRESTRIAL,   // Ornitholestes Type
                IDinoData.Group.THEROPOD, // Ornitholestes Pack Classification
                IDinoData.BirthType.EGG_LAYING, // Ornitholestes Birth Type
                IDinoData.ActivityPattern.CATHEMERAL // Ornitholestes Activity Pattern
        );
    }


    //====================ITEM====================//
    public class_1799 method_31480() {
        return new class_1799(ModItems.ORNITHOLESTES_SPAWN_EGG.get());
    }

    //====================DINO TYPE & BLOCK TYPE====================//
    public boolean isCarnivore() {
        return true; // Ornitholestes are carnivores
    }

    @Override
    public boolean isMarine() {
        return false;
    }

    @Override
    public boolean isAmphibious() {
        return false;
    }
    public class_2248 getEggBlock() {
        return ModBlocks.INCUBATED_ORNITHOLESTES_EGG.get();
    }

    public DinoAIConfig getAIConfig() {
        return new DinoAIConfig(
                0.3, 1.1, 1.5,
                100.0F, 100.0F,
                0.05f, 0.1f, 20.0f
        );
    }
    //====================ATTRIBUTES====================//
    public static class_5132.class_5133 createAttributes() {
        // The 14 set for field_23716 is the attribute that method_5773 resizes; a juvenile would
        // get 1.4 if that lookup yields 14.
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 14D)
                .method_26868(class_5134.field_23719, 0.30D)
                .method_26868(class_5134.field_23724, 0D)
                .method_26868(class_5134.field_23717, 32D)
                .method_26868(class_5134.field_23718, 0.3D)
                .method_26868(class_5134.field_23722, 0D)
                .method_26868(class_5134.field_23721, 4D);
    }

    //=====================BREEDING====================//
    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The child's variant is drawn at random from this parent's random source, and neither
        // parent's variant is read. If method_5883 yields null or another type, it is returned
        // with no variant set.
        class_1296 child = ModEntities.ORNITHOLESTES.get().method_5883(pLevel);

        if (child instanceof OrnitholestesEntity baby) {
            OrnitholestesVariant randomVariant =
                    class_156.method_27173(OrnitholestesVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }

        return child;
    }
    //====================GECKOLIB====================//

    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);
        // The attack animation fires only for a landed hit on a class_1309, while field_9236 is
        // false, in a class_3218 world; the hit result is returned unchanged either way.
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309
                && this.method_37908() instanceof class_3218) {
            this.triggerAnim("attackController", "attack");
        }
        return hit;
    }

    /**
     * Each controller uses a 5-tick transition. The names "attackController"/"attack" and
     * "mouthController"/"mouth" must match the triggerAnim strings in method_6121 and method_5773,
     * or those triggers play nothing.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Main locomotion controller:
        //  - if moving and sprinting → run
        //  - if moving and walking   → walk
        //  - otherwise               → idle
        controllers.add(new AnimationController<>(
                this,
                "Walk/Run/Idle",
                5,
                state -> {
                    // Re-evaluated each time GeckoLib polls the handler: while moving, method_5624
                    // picks run over walk; otherwise idle loops.
                    if (state.isMoving()) {
                        return state.setAndContinue(
                                this.method_5624()
                                        ? RawAnimation.begin().then("anim.ornitholestes.run", Animation.LoopType.LOOP)
                                        : RawAnimation.begin().then("anim.ornitholestes.walk", Animation.LoopType.LOOP)
                        );
                    }

                    return state.setAndContinue(RawAnimation.begin().then("anim.ornitholestes.idle", Animation.LoopType.LOOP));
                }
        ));

        // Trigger-only controllers (must remain separate from the main locomotion animation).
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.ornitholestes.attack", Animation.LoopType.PLAY_ONCE)));

        // Because its handler returns STOP, this controller plays only its one-shot clip when
        // triggered and never competes with the locomotion loop.
        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.ornitholestes.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    private float getSignedTurnDelta() {
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    // Mouth animation scheduling
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();

        if (!this.method_37908().field_9236) {
            // Keep synced age in sync for client-side animations
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            // Ensure max health is correct for juveniles
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                // Juveniles (method_6109 true) target 10% of the base value looked up through
                // class_5135; adults target all of it.
                double desired = this.method_6109() ? baseAdult * 0.1D : baseAdult;
                // Runs only on a mismatch, and keeps the health fraction clamped to 0..1. Example:
                // 7 of 14 health on becoming juvenile gives ratio 0.5, a new max of 1.4 and health
                // 0.7; growing up maps 0.7 of 1.4 back to 7 of 14.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    this.method_6033((float)(desired * class_3532.method_15350(healthRatio, 0.0, 1.0)));
                }
            }
        }

        // Server-side: mouth animation scheduling (random interval)
        if (!this.method_37908().field_9236) {
            // The counter starts at 0 and is not saved, so the call fires on the first update of
            // this branch and again after each reload.
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                // Trigger mouth animation
                this.triggerAnim("mouthController", "mouth");
                // Play the custom call sound only when the mouth animation plays
                this.method_5783(ModSounds.ORNITHOLESTES_CALL.get(), 1.0F, 1.0F);
                // Set next cooldown between 600-1200 ticks (~30-60 seconds at 20 tps)
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        // Client-side: update somewhat-smooth procedural tail sway for rendering
        if (this.method_37908().field_9236) {
            // Copied before updating, so tailSwayPrev holds the previous state for interpolation.
            this.tailSwayPrev = this.tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        float turnDegrees = this.getSignedTurnDelta();
        // Turns under 0.6 degrees count as none, which lets the tail settle during near-straight
        // movement.
        float deadzoneDeg = 0.6F;

        float turnInput = 0.0F;
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            // 15 degrees gives full input. For example, 6 degrees gives 0.4, -3 gives -0.2, and 30
            // gives 2, which is clamped to 1.
            turnInput = class_3532.method_15363(turnDegrees / 15.0F, -1.0F, 1.0F);
        }

        // Simple exponential smoothing towards target for reliable movement
        float target = turnInput;
        float alpha = 0.24F; // responsiveness factor; lower = smoother
        // Each update closes 24% of the gap. From 0 toward 0.4, the offset goes to 0.096, then
        // about 0.169; with no turn it shrinks by 0.76 per update until the 0.003 cut-off zeroes
        // it.
        tailSwayOffset += (target - tailSwayOffset) * alpha;
        // Zero small residual to avoid tiny jitter
        if (Math.abs(tailSwayOffset) < 0.003F) tailSwayOffset = 0.0F;
        tailSwayVelocity = 0.0F;
        tailSwayOffset = class_3532.method_15363(tailSwayOffset, -1.5F, 1.5F);
    }

    public float getTailSwayOffset() {
        return this.tailSwayOffset;
    }

    public float getTailSwayOffset(float partialTick) {
        // partialTick is clamped to 0..1 before it weights tailSwayPrev against tailSwayOffset, so
        // odd render fractions cannot push the result outside those two states.
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0F, 1.0F), this.tailSwayPrev, this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        pBuilder.method_56912(VARIANT    , 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public OrnitholestesVariant getVariant() {
        // Only the low 8 bits reach byId, so a stored 257 is looked up as 1.
        return OrnitholestesVariant.byId(getTypeVariant() & 0xFF);
    }

    private void setVariant(OrnitholestesVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 0xFF);
    }

    // Only allow breeding between different variants
    @Override
    public boolean method_6474(class_1429 other) {
        // The base check must pass first; then the partner must be an Ornitholestes of a different
        // variant. Any other partner class is refused.
        if (!super.method_6474(other)) {
            return false;
        }
        if (other instanceof OrnitholestesEntity that) {
            return this.getVariant() != that.getVariant();
        }
        return false;
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // Only the variant is persisted here; the synced age and the mouth cooldown are not
        // written.
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // Read back without a mask; getVariant applies the mask on use.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty,
                                  class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // The variant is picked before delegating to the parent; a later method_5749 call replaces
        // it with the saved value.
        OrnitholestesVariant variant = class_156.method_27173(OrnitholestesVariant.values(), this.field_5974);
        setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    //====================SOUNDS====================//
    @Nullable
    @Override
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.ORNITHOLESTES_HURT.get();
    }

    @Nullable
    @Override
    protected class_3414 method_6002() {
        return ModSounds.ORNITHOLESTES_DEATH.get();
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        // Returns the same sound the mouth timer in method_5773 plays.
        return ModSounds.ORNITHOLESTES_CALL.get();
    }



    @Override
    public double method_29241() {
        return this.method_5751();
    }
}

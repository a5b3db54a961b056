/*
 * Defines a meat-eating theropod mob on DinoEntityBase, animated through GeckoLib. A random
 * variant is kept in a synced int, persisted in saved data and chosen at spawn and for each bred
 * child; mating needs different variants. Each tick where field_9236 is false, it mirrors
 * method_5618 into a synced age, rescales max health between baby and adult, and runs a
 * random-interval call with mouth animation and sound. Where field_9236 is true, it smooths a
 * tail-sway value from the body turn for partial-tick reads. A landed hit triggers the attack
 * animation plus an attack sound, and footsteps play a stomp sound.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.IndominusRexVariant;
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

public class IndominusRexEntity extends DinoEntityBase implements GeoEntity {
    /**
     * The single cache handed back by getAnimatableInstanceCache, holding this entity's GeckoLib
     * controller state.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Synced variant id. It starts at 0 from method_5693, is set at random by method_5943 and
     * method_5613, and persists under "Variant".
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(IndominusRexEntity.class, class_2943.field_13327);

    /**
     * Mirror of method_5618 refreshed every tick where field_9236 is false; getSyncedAge reads it
     * on either side.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(IndominusRexEntity.class, class_2943.field_13327);

    private float tailSwayOffset;      // smoothed value [-1.5..1.5]
    private float tailSwayVelocity;    // smoothing velocity, keep 0 for this model
    /**
     * Value from the previous tick, used as the start point when getTailSwayOffset(float)
     * interpolates.
     */
    private float tailSwayPrev;

    public IndominusRexEntity(class_1299<? extends class_1429> pEntityType,
                              class_1937 pLevel) {
        super(pEntityType, pLevel);
        // Both limits come from getAIConfig, which allocates a fresh config each call with fixed
        // values, so the two calls agree.
        this.dinoData = new DinoData(
                getAIConfig().maxHunger(),
                getAIConfig().maxThirst(),
                IDinoData.Mood.NEUTRAL,
                IDinoData.Aggression.TERRITORIAL,
                0.75F,
                IDinoData.DietaryClassification.CARNIVORE,
                IDinoData.Type.TERRESTRIAL,
                IDinoData.Group.THEROPOD,
                IDinoData.BirthType.EGG_LAYING,
                IDinoData.ActivityPattern.CATHEMERAL
        );
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.INDOMINUS_REX_SPAWN_EGG.get());
    }

    @Override
    public boolean isCarnivore() {
        return true;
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
        return ModBlocks.INCUBATED_INDOMINUS_REX_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
    return new DinoAIConfig(0.3, 1.1, 1.5, 100.0F, 100.0F, 0.05F, 0.10F, 20.0F);
    }

    /**
     * First value is 90. The tick method takes the adult max from class_5135 for this entity's
     * type instead of calling this builder.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 90D)
                .method_26868(class_5134.field_23719, 0.3D)
                .method_26868(class_5134.field_23724, 0D)
                .method_26868(class_5134.field_23717, 32D)
                .method_26868(class_5134.field_23718, 0D)
                .method_26868(class_5134.field_23722, 0D)
                .method_26868(class_5134.field_23721, 25D);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The baby gets a random variant from this parent's field_5974; neither parent's variant
        // carries over. A child of any other type, or null, is returned untouched.
        class_1296 child = ModEntities.INDOMINUS_REX.get().method_5883(pLevel);
        if (child instanceof IndominusRexEntity baby) {
            IndominusRexVariant randomVariant = class_156.method_27173(IndominusRexVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // The animation and attack sound run only on a hit, where field_9236 is false, against a
        // class_1309 target, in a class_3218 level. Otherwise only the hit result is returned.
        boolean hit = super.method_6121(target);
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309) {
            if (this.method_37908() instanceof class_3218) {
                this.triggerAnim("attackController", "attack");
                this.method_5783(ModSounds.INDOMINUS_REX_ATTACK.get(), 1.0F, 1.0F);
            }
        }
        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Transitions take 5 ticks. Moving picks run when method_5624 is true and walk otherwise;
        // standing still loops idle.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(
                        this.method_5624()
                                ? RawAnimation.begin().then("anim.indominus_rex.run", Animation.LoopType.LOOP)
                                : RawAnimation.begin().then("anim.indominus_rex.walk", Animation.LoopType.LOOP)
                );
            }
            return state.setAndContinue(RawAnimation.begin().then("anim.indominus_rex.idle", Animation.LoopType.LOOP));
        }));

        // STOP unless triggered, so the attack clip needs triggerAnim with these exact names, as
        // method_6121 uses.
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.indominus_rex.attack", Animation.LoopType.PLAY_ONCE)));

        // Played only when method_5773 triggers "mouth" on this controller.
        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.indominus_rex.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    /**
     * Signed turn between field_6283 and field_6220 through method_15393, sampled once per tick by
     * the tail update.
     */
    private float getSignedTurnDelta() {
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Zero at creation, so the call plays on the first tick where field_9236 is false, and a new
     * wait is drawn after it.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();

        if (!this.method_37908().field_9236) {
            // Set on every such tick, even when the age is unchanged.
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            // Babies get a tenth of the adult max health; current health keeps its ratio
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                double baseAdult = class_5135.method_26873(this.method_5864())
                        .method_26862(class_5134.field_23716);
                // With an adult base of 90, a baby gets 9.0 and an adult 90.0.
                double desired = this.method_6109() ? (baseAdult * 0.10D) : baseAdult;

                // Only a mismatch triggers a rewrite. Example: a baby at 4.5 of 9.0 (ratio 0.5)
                // that grows up becomes 45.0 of 90.0.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // Ratio from the old max, bounded to 0..1 by method_15350 before it scales the
                    // new max.
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0D, 1.0D)));
                }
            }
        }

        if (!this.method_37908().field_9236) {
            // Ticks down by one. At zero it plays the mouth animation and call, then waits 600 to
            // 1200 ticks again.
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                this.triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.INDOMINUS_REX_CALL.get(), 1.0F, 1.0F);
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600; // 30-60 seconds at 20 TPS
            }
        }

        if (this.method_37908().field_9236) {
            // Must be saved before the update, or both interpolation ends would match and the sway
            // would step once per tick.
            this.tailSwayPrev = this.tailSwayOffset;
            this.updateProceduralTailSway();
        }
    }

    /**
     * Target is 0 inside the 0.6-degree deadzone; otherwise it is turn/15, bounded to -1..1. The
     * offset closes 24% of the gap each tick. Example: a steady 15-degree turn gives target 1.0
     * and offsets 0.24, then about 0.422.
     */
    private void updateProceduralTailSway() {
        float turnDegrees = this.getSignedTurnDelta();
        float deadzoneDeg = 0.6F;

        float turnInput = 0.0F;
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15.0F, -1.0F, 1.0F);
        }

        float target = turnInput;
        float alpha = 0.24F;
        this.tailSwayOffset += (target - this.tailSwayOffset) * alpha;

        // Residues below 0.003 are zeroed so the tail settles exactly.
        if (Math.abs(this.tailSwayOffset) < 0.003F) {
            this.tailSwayOffset = 0.0F;
        }

        this.tailSwayVelocity = 0.0F;
        this.tailSwayOffset = class_3532.method_15363(this.tailSwayOffset, -1.5F, 1.5F);
    }

    /**
     * Current tick value, not interpolated.
     */
    public float getTailSwayOffset() {
        return this.tailSwayOffset;
    }

    public float getTailSwayOffset(float partialTick) {
        // partialTick is bounded to 0..1, then blends tailSwayPrev to tailSwayOffset. Example:
        // 0.24 and 0.422 at 0.5 give about 0.331.
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0F, 1.0F), this.tailSwayPrev, this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        // Inherited tracked values are defined first; variant and age then default to 0.
        super.method_5693(pBuilder);
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public IndominusRexVariant getVariant() {
        // Uses the low 8 bits, so a stored 256 reads as id 0.
        return IndominusRexVariant.byId(this.getTypeVariant() & 0xFF);
    }

    private void setVariant(IndominusRexVariant variant) {
        // The same 8-bit mask is applied on write.
        this.field_6011.method_12778(VARIANT, variant.getId() & 0xFF);
    }

    @Override
    public boolean method_6474(class_1429 pOtherAnimal) {
        // Base checks come first. Then only another IndominusRexEntity with a different variant
        // can mate; a matching variant or other species returns false.
        if (!super.method_6474(pOtherAnimal)) return false;
        if (pOtherAnimal instanceof IndominusRexEntity that) {
            return this.getVariant() != that.getVariant();
        }
        return false;
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // Writes the raw tracker int; method_5749 restores it from this key.
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // Stored unmasked; getVariant masks when it reads.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Nullable
    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty,
                                        class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        IndominusRexVariant variant = class_156.method_27173(IndominusRexVariant.values(), this.field_5974);
        // Variant set first, then super's result is returned unchanged.
        this.setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Nullable
    @Override
    protected class_3414 method_6011(class_1282 damageSource) {
        // One hurt sound regardless of damage source.
        return ModSounds.INDOMINUS_REX_HURT.get();
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 blockIn) {
        // Plays STOMP at volume 0.5 and pitch 1.0 for every step, ignoring the block.
        this.method_5783(ModSounds.STOMP.get(), 0.5F, 1.0F);
    }

    @Nullable
    @Override
    protected class_3414 method_6002() {
        return ModSounds.INDOMINUS_REX_DEATH.get();
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        // Same sound as the timed call in method_5773.
        return ModSounds.INDOMINUS_REX_CALL.get();
    }

    @Override
    public double method_29241() {
        // Passes through method_5751.
        return this.method_5751();
    }

}

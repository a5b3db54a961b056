/*
 * Defines the Alvarezsaurus mob: a territorial carnivore with a random colour variant, GeckoLib
 * animations and a procedural tail sway. The server picks the variant at spawn or birth, keeps it
 * in tracked data and NBT, and refuses breeding between two animals of the same variant. Each
 * server tick it copies the breeding age into tracked data, scales max health down for babies, and
 * plays a call on a random cooldown. Each client tick it derives the tail sway from the body's
 * turn rate, which renderers read through getTailSwayOffset.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.AlvarezsaurusVariant;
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

public class AlvarezsaurusEntity extends DinoEntityBase implements GeoEntity {
    /**
     * Holds GeckoLib animation state for this instance and is returned by
     * getAnimatableInstanceCache.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Tracked integer variant id with a default of 0. setVariant and NBT loading write it, and
     * getVariant decodes it.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(AlvarezsaurusEntity.class, class_2943.field_13327);

    /**
     * Mirrors the server's breeding age for client code, which reads it through getSyncedAge.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(AlvarezsaurusEntity.class, class_2943.field_13327);

    /**
     * Smoothed tail deflection clamped to ±1.5. Only client ticks update it, so on the server it
     * remains 0.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    /**
     * Last tick's tail offset, used as the start point for partial-tick interpolation.
     */
    private float tailSwayPrev;

    public AlvarezsaurusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);

        // Takes the hunger and thirst maxima from this species' AI config and fixes the behaviour
        // traits. getAIConfig returns only constants, so calling it during construction is
        // harmless.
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
        return new class_1799(ModItems.ALVAREZSAURUS_SPAWN_EGG.get());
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
        return ModBlocks.INCUBATED_ALVAREZSAURUS_EGG.get();
    }

    @Override
    public DinoEntityBase.DinoAIConfig getAIConfig() {
        return new DinoEntityBase.DinoAIConfig(
                0.3,
                1.1,
                1.5,
                100,
                100,
                0.05f,
                0.1f,
                20.0f
        );
    }

    /**
     * The max-health base of 5 is the adult figure that the tick method reads back from the
     * default attribute registry when it scales babies.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 5)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23724, 0.0)
                .method_26868(class_5134.field_23717, 32.0)
                .method_26868(class_5134.field_23718, 0.3)
                .method_26868(class_5134.field_23722, 0.0)
                .method_26868(class_5134.field_23721, 2);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The factory may return null. The instanceof test rejects null too, in which case null is
        // returned with no variant set.
        class_1296 child = ModEntities.ALVAREZSAURUS.get().method_5883(pLevel);

        if (child instanceof AlvarezsaurusEntity baby) {
            // The baby's variant is drawn at random and is not taken from either parent.
            AlvarezsaurusVariant randomVariant = class_156.method_27173(AlvarezsaurusVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }

        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);

        // The attack animation is triggered only on the server, and only after a landed hit on a
        // living target. Unlike other species, no attack sound is played here.
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309) {
            if (this.method_37908() instanceof class_3218 serverLevel) {
                this.triggerAnim("attackController", "attack");
            }
        }

        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving()) {
                // While moving, sprinting selects the run loop and otherwise the walk loop plays.
                // The 5 is the blend time in ticks.
                return state.setAndContinue(this.method_5624() ? RawAnimation.begin().then("anim.alvarezsaurus.run", Animation.LoopType.LOOP) : RawAnimation.begin().then("anim.alvarezsaurus.walk", Animation.LoopType.LOOP));
            }

            return state.setAndContinue(RawAnimation.begin().then("anim.alvarezsaurus.idle", Animation.LoopType.LOOP));
        }));

        // This handler always returns STOP, so the attack clip plays only when it is fired by name
        // through triggerAnim.
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.alvarezsaurus.attack", Animation.LoopType.PLAY_ONCE)));

        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.alvarezsaurus.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    private float getSignedTurnDelta() {
        // Returns the body-yaw change since the last tick, wrapped into [-180, 180). For example,
        // a current yaw of 5 and a previous yaw of 355 give -350, which wraps to 10.
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }


    /**
     * Starts at 0, so a fresh or reloaded entity calls on its first server tick; the field is not
     * saved to NBT.
     */
    private int mouthAnimCooldown = 0;
    @Override
    public void method_5773() {
        super.method_5773();

        if (!this.method_37908().field_9236) {
            // Refreshes the synced breeding age on every server tick so that clients see it
            // change.
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            // Babies get a tenth of the adult max health; the current health ratio is kept
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // Uses the type's registered default base, not this instance's, so a baby's
                // lowered value cannot change the adult value of 5.
                double baseAdult = class_5135.method_26873(this.method_5864())
                        .method_26862(class_5134.field_23716);

                // For example, a baby gets 5 × 0.10 = 0.5 max health.
                double desired = this.method_6109() ? (baseAdult * 0.10) : baseAdult;

                // Health is rescaled only when the base differs from the target, so the rescale
                // happens once at birth setup and once at growing up.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // For example, a baby at 0.25 of 0.5 has a ratio of 0.5; on growing up its
                    // health becomes 5 × 0.5 = 2.5.
                    double healthRatio = this.method_6032() / (float) oldMax;

                    maxHealthAttr.method_6192(desired);
                    // The clamp keeps the new health inside [0, desired] even when the old health
                    // exceeded the old maximum.
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0, 1.0)));
                }
            }
        }

        if (!this.method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                // The mouth animation and call sound fire together whenever the cooldown reaches
                // zero.
                this.triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.ALVAREZSAURUS_CALL.get(), 1.0f, 1.0f);

                // next call in 600 to 1200 ticks
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        if (this.method_37908().field_9236) {
            // The current value is stored before updating so that the interpolating getter has the
            // previous and current values.
            this.tailSwayPrev = this.tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();

        final float deadzoneDeg = 0.6f;

        float turnInput = 0.0f;
        // Turn rates under 0.6 degrees per tick are ignored, so the tail relaxes instead of
        // jittering. Otherwise 15 degrees per tick gives full deflection; for example, 3 degrees
        // gives 0.2.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15.0f, -1.0f, 1.0f);
        }

        float target = turnInput;

        float alpha = 0.24f;
        // Closes 24% of the remaining gap each tick. For example, from 0 toward 0.2 the offset
        // becomes 0.048; with no input it shrinks by a factor of 0.76 per tick.
        tailSwayOffset += (target - tailSwayOffset) * alpha;

        // Zeroes tiny residues so that the decay finishes at exactly 0.
        if (Math.abs(tailSwayOffset) < 0.003f) {
            tailSwayOffset = 0.0f;
        }

        tailSwayVelocity = 0.0f;

        tailSwayOffset = class_3532.method_15363(tailSwayOffset, -1.5f, 1.5f);
    }

    public float getTailSwayOffset() {
        return tailSwayOffset;
    }

    public float getTailSwayOffset(float partialTick) {
        // Linearly blends the previous and current offsets by the partial tick, clamped to [0, 1].
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0f, 1.0f), this.tailSwayPrev, this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        // Registers defaults of 0 for both tracked keys after the parent's entries; reading or
        // writing these keys relies on this registration.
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

    public AlvarezsaurusVariant getVariant() {
        // Keeps only the low 8 bits before lookup, which bounds any raw integer loaded from NBT.
        return AlvarezsaurusVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(AlvarezsaurusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 other) {
        // Breeding needs the parent's checks to pass and a partner that is an Alvarezsaurus of a
        // different variant; same-variant pairs are always refused.
        if (!super.method_6474(other)) return false;
        if (other instanceof AlvarezsaurusEntity that) {
            return this.getVariant() != that.getVariant();
        }
        return false;
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // Persists the raw tracked variant under "Variant".
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // Loads the value unmasked; getVariant applies the mask when reading.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty,
                                  class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // Assigns a random variant on natural spawn before the parent's spawn setup runs.
        AlvarezsaurusVariant variant = class_156.method_27173(AlvarezsaurusVariant.values(), this.field_5974);
        setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Nullable
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.ALVAREZSAURUS_HURT.get();
    }

    @Nullable
    protected class_3414 method_6002() {
        return ModSounds.ALVAREZSAURUS_DEATH.get();
    }

    @Nullable
    protected class_3414 method_5994() {
        return ModSounds.ALVAREZSAURUS_CALL.get();
    }


    @Override
    public double method_29241() {
        return this.method_5751();
    }
}

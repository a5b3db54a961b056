/*
 * Builds a herbivorous, egg-laying dinosaur entity on top of DinoEntityBase and animates it
 * through GeckoLib controllers. Each method_5773 call first runs the superclass logic. When
 * field_9236 is false, it copies method_5618 into DATA_SYNCED_AGE, rescales the field_23716 base
 * to a tenth of its default while method_6109 is true, and counts down a cooldown that fires the
 * mouth animation with a call sound. When field_9236 is true, it advances the tail sway read
 * through getTailSwayOffset. The VARIANT value is drawn at random by method_5943 and method_5613,
 * saved under the "Variant" key, and decides pairing in method_6474.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.CorythosaurusVariant;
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
 * GeckoLib reaches this entity through getAnimatableInstanceCache and registerControllers.
 */
public class CorythosaurusEntity extends DinoEntityBase implements GeoEntity {

    /**
     * One cache per instance, built around this entity and returned unchanged by
     * getAnimatableInstanceCache.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Variant id. setVariant writes it masked to 0–255, but method_5749 writes the loaded value as
     * is, so getVariant masks again on read.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(CorythosaurusEntity.class, class_2943.field_13327);
    /**
     * Refreshed from method_5618 on every method_5773 call where field_9236 is false, so
     * getSyncedAge returns the latest copied value.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(CorythosaurusEntity.class, class_2943.field_13327);

    public CorythosaurusEntity(class_1299<? extends class_1429> entityType, class_1937 level) {
        super(entityType, level);
        // The hunger and thirst ceilings come from a fresh getAIConfig result, so editing those
        // two values in getAIConfig also changes the starting profile.
        this.dinoData = new DinoData(
                getAIConfig().maxHunger(), getAIConfig().maxThirst(), IDinoData.Mood.NEUTRAL,
                IDinoData.Aggression.TERRITORIAL,
                0.75f,
                IDinoData.DietaryClassification.HERBIVORE,
                IDinoData.Type.TERRESTRIAL,
                IDinoData.Group.ORNITHOPOD,
                IDinoData.BirthType.EGG_LAYING,
                IDinoData.ActivityPattern.CATHEMERAL
        );
    }

    @Override public class_1799 method_31480() { return new class_1799(ModItems.CORYTHOSAURUS_SPAWN_EGG.get()); }
    @Override public boolean isCarnivore() { return false; }
    @Override public boolean isMarine() { return false; }
    @Override public boolean isAmphibious() { return false; }
    @Override public class_2248 getEggBlock() { return ModBlocks.INCUBATED_CORYTHOSAURUS_EGG.get(); }

    @Override
    public DinoAIConfig getAIConfig() {
        // A new record is built on every call; the constructor alone calls this twice.
        return new DinoAIConfig(
                0.3,
                1.1,
                1.5,
                100.0f,
                100.0f,
                0.05f,
                0.10f,
                20.0f
        );
    }

    /**
     * field_23716 gets 55 here. method_5773 reads the field_23716 default for method_5864 through
     * class_5135 as the adult value, so a default of 55 gives 5.5 while method_6109 is true.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 55D)
                .method_26868(class_5134.field_23719, 0.3D)
                .method_26868(class_5134.field_23724, 0.0D)
                .method_26868(class_5134.field_23717, 32D)
                .method_26868(class_5134.field_23718, 0D)
                .method_26868(class_5134.field_23722, 0D)
                .method_26868(class_5134.field_23721, 12.0D);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pServerLevel, class_1296 pOtherParent) {
        // The child's variant is drawn from all CorythosaurusVariant values with field_5974, not
        // taken from either parent. A null from method_5883 is passed back unchanged.
        CorythosaurusEntity baby = ModEntities.CORYTHOSAURUS.get().method_5883(pServerLevel);

        if (baby != null) {
            CorythosaurusVariant randomVariant = class_156.method_27173(CorythosaurusVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }

        return baby;
    }

    @Override
    public boolean method_6121(class_1297 pEntity) {
        // The superclass result drives everything. The attack animation is triggered only when
        // that result is true, field_9236 is false, the target is a class_1309 and the level is a
        // class_3218, and the same flag is returned either way.
        boolean flag = super.method_6121(pEntity);

        if(!method_37908().field_9236 && flag && pEntity instanceof class_1309 && this.method_37908() instanceof class_3218 serverLevel) {
            triggerAnim("attackController", "attack");
        }

        return flag;
    }

    /**
     * Registers three controllers, each with a transition length of 5. The controller and
     * animation names here are the keys that triggerAnim uses in method_6121 and method_5773, so
     * both sides must be renamed together.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

        // Movement controller
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            // While moving it loops run if method_5624 is true and walk otherwise; when not moving
            // it loops idle.
            if (state.isMoving()) {
                return state.setAndContinue(this.method_5624()
                        ? RawAnimation.begin().then("anim.corythosaurus.run", Animation.LoopType.LOOP)
                        : RawAnimation.begin().then("anim.corythosaurus.walk", Animation.LoopType.LOOP)
                );
            } else {
                return state.setAndContinue(RawAnimation.begin().then("anim.corythosaurus.idle", Animation.LoopType.LOOP));
            }
        }));

        // Attack controller
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.corythosaurus.attack", Animation.LoopType.PLAY_ONCE)));

        // Its handler returns PlayState.STOP, as the attack controller's does, so the mouth
        // animation plays only when triggered by name.
        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.corythosaurus.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    /**
     * Current tail offset, changed only when field_9236 is true and stored within -1.5..1.5.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    /**
     * Offset before the latest update, saved so getTailSwayOffset(float) can blend the last two
     * values.
     */
    private float tailSwayPrev;

    /**
     * Difference between field_6283 and field_6220 after method_15393. Only its sign and size feed
     * the sway.
     */
    private float getSignedTurnDelta() {
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Starts at 0, so the first method_5773 call with field_9236 false plays the call at once.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();

        if (!this.method_37908().field_9236) {
            // Copied on every call, not only when it changes.
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.1 : baseAdult;

                // Acts only when the current base differs from the wanted value, so in a steady
                // state nothing is rewritten.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // Keeps the health fraction across the rescale: 27.5 of 55 gives a ratio of
                    // 0.5, which becomes 2.75 of 5.5. The ratio is held to 0..1 before it is
                    // applied.
                    double healthRatio = this.method_6032() / (float) oldMax;

                    maxHealthAttr.method_6192(desired);
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0, 1.0)));
                }
            }
        }

        if (!this.method_37908().field_9236) {
            // Counts down once per call; the else branch runs once the counter is 0.
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                // Animation and sound fire together, then the counter is reset. If method_43048
                // returns 0 the reset is 600, and the next call comes on the 601st method_5773
                // call after this one.
                this.triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.CORYTHOSAURUS_CALL.get(), 1.0f, 1.0f);

                // 30–60 seconds
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        // tailSwayPrev must be stored before the update; otherwise both blend ends would hold the
        // new value.
        if (this.method_37908().field_9236) {
            this.tailSwayPrev = this.tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();

        float deadzoneDeg = 0.60f; // ignore tiny yaw changes
        float turnInput = 0.0f;

        // Turns under 0.6 degrees give no input. Larger turns are divided by 15 and held to ±1 by
        // method_15363, so 7.5 degrees gives 0.5 and 30 degrees gives 1.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15.0F, -1.0f, 1.0f);
        }

        float target = turnInput;

        // Each call closes 24% of the gap to the target. Starting from 0 toward 0.5, the offset
        // goes to 0.12, then 0.2112.
        float alpha = 0.24f;
        this.tailSwayOffset += (target - this.tailSwayOffset) * alpha;
        // Snaps tiny offsets to 0 so the tail settles once turning stops.
        if (Math.abs(this.tailSwayOffset) < 0.003f) {
            this.tailSwayOffset = 0.0f;
        }

        // Keep velocity unused in this model-style approach.
        this.tailSwayVelocity = 0.0f;
        this.tailSwayOffset = class_3532.method_15363(this.tailSwayOffset, -1.50f, 1.50f);
    }

    /**
     * Latest offset, without blending.
     */
    public float getTailSwayOffset() {
        return this.tailSwayOffset;
    }

    /**
     * partialTick is held to 0..1 before it is passed with the previous and current offsets to
     * method_16439, so callers may pass any value.
     */
    public float getTailSwayOffset(float partialTick) {
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0f, 1.0f), this.tailSwayPrev, this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Both keys default to 0, so getVariant resolves id 0 until method_5943, method_5613 or
        // method_5749 sets another.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public CorythosaurusVariant getVariant() {
        // The mask also covers loaded values stored unmasked: a saved 257 reads back as id 1.
        return CorythosaurusVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(CorythosaurusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 pOtherAnimal) {
        // Pairing needs the superclass check to pass and a CorythosaurusEntity partner of a
        // different variant. Two of the same variant, or any other class, give false.
        if(!super.method_6474(pOtherAnimal))
            return false;

        if(pOtherAnimal instanceof CorythosaurusEntity that) {
            return this.getVariant() != that.getVariant();
        }

        return false;
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // Same key that method_5749 reads back.
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // Stored unmasked; getVariant applies the 0–255 mask when reading.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 pLevel, class_1266 pDifficulty, class_3730 pReason, @Nullable class_1315 pSpawnData) {
        // The variant is set before the superclass runs, so it is already in place during that
        // call.
        CorythosaurusVariant variant = class_156.method_27173(CorythosaurusVariant.values(), this.field_5974);
        this.setVariant(variant);
        return super.method_5943(pLevel, pDifficulty, pReason, pSpawnData);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Nullable
    @Override
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.CORYTHOSAURUS_HURT.get();
    }

    @Nullable
    @Override
    protected class_3414 method_6002() {
        return ModSounds.CORYTHOSAURUS_DEATH.get();
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        // CORYTHOSAURUS_CALL is also the sound played on the timed call in method_5773.
        return ModSounds.CORYTHOSAURUS_CALL.get();
    }

    @Override
    public double method_29241() {
        return method_5751();
    }
}

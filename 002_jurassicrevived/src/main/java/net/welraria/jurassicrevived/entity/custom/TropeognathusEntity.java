/*
 * Defines a flying pterosaur creature built on DinoEntityBase: fixed diet, mood and activity
 * traits go into its dinoData, and three GeckoLib controllers drive its animations. Two integers
 * travel through the entity data tracker: a variant id and a copy of method_5618. When field_9236
 * is false, method_5773 resizes the max-health attribute between young and adult values, keeps the
 * copied age current, and fires a mouth call on a randomized cooldown. When it is true,
 * method_5773 advances a smoothed tail-sway value that callers can interpolate by partial tick.
 * The variant is set in method_5943 and method_5613, saved under the "Variant" key, and checked in
 * method_6474, which accepts only partners of a different variant.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.TropeognathusVariant;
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

public class TropeognathusEntity extends DinoEntityBase implements GeoEntity, class_1432 {

    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Holds the variant id. setVariant masks it to 0 to 255, but method_5749 writes the stored
     * integer unmasked, so getVariant masks again on read.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(TropeognathusEntity.class, class_2943.field_13327);
    /**
     * Copies method_5618 on each server-side tick so that getSyncedAge reads the same number on
     * both sides.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(TropeognathusEntity.class, class_2943.field_13327);

    /**
     * Smoothed turn response, kept within -1.5 to 1.5. tailSwayPrev holds the value from the
     * previous client tick so the renderer can interpolate between the two.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;

    public TropeognathusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        this.field_6207 = new class_1331(this, 20, true);
        // Hunger and thirst limits come from getAIConfig, which builds a new config on every call,
        // so these two reads use two separate but equal instances.
        this.dinoData = new DinoData(
                getAIConfig().maxHunger(),
                getAIConfig().maxThirst(),
                IDinoData.Mood.NEUTRAL,
                IDinoData.Aggression.TERRITORIAL,
                0.75f,
                IDinoData.DietaryClassification.PISCIVORE,
                IDinoData.Type.AVIAN,
                IDinoData.Group.PTEROSAUR,
                IDinoData.BirthType.EGG_LAYING,
                IDinoData.ActivityPattern.CATHEMERAL
        );
    }
    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.TROPEOGNATHUS_SPAWN_EGG.get());
    }
    @Override
    public boolean isCarnivore() { return true; }
    @Override
    public boolean isMarine() { return false; }
    @Override
    public boolean isAmphibious() { return false; }
    @Override
    public class_2248 getEggBlock() {
        return ModBlocks.INCUBATED_TROPEOGNATHUS_EGG.get();
    }
    @Override
    public DinoAIConfig getAIConfig() {
        // A fresh DinoAIConfig is built on every call, so no caller shares or can change another
        // caller's instance.
        return new DinoAIConfig(
                0.3, 1.1, 1.5,
                100f, 100f,
                0.05f, 0.1f, 20f
        );
    }

    /**
     * The 50.0 given for field_23716 is the adult base that method_5773 looks up again through
     * method_26873 when it resizes max health for young animals.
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
        class_1407 navigation = new class_1407(this, pLevel);
        navigation.method_6332(false);
        navigation.method_6354(true);
        navigation.method_6331(true);
        return navigation;
    }

    /**
     * Returns true whenever method_24828 is false, which is the same test the movement controller
     * uses to pick the fly loop.
     */
    @Override
    public boolean method_6581() {
        return !method_24828();
    }

    /**
     * Always returns false, and method_5623 below has an empty body, so neither hook does anything
     * for this entity.
     */
    @Override
    public boolean method_5747(float pFallDistance, float pMultiplier, class_1282 pSource) {
        return false;
    }

    @Override
    protected void method_5623(double pY, boolean pOnGround, class_2680 pState,
                               class_2338 pPos) {
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The child's variant is drawn fresh from this parent's field_5974 and is not copied from
        // either parent. If method_5883 gives something other than this class, it is returned
        // unchanged.
        class_1296 child = ModEntities.TROPEOGNATHUS.get().method_5883(pLevel);
        if (child instanceof TropeognathusEntity baby) {
            TropeognathusVariant variant = class_156.method_27173(TropeognathusVariant.values(), this.field_5974);
            baby.setVariant(variant);
        }
        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);
        // The attack animation and beak sound play only when the base attack reports a hit on a
        // class_1309 target, and only on the side where field_9236 is false. The hit result is
        // passed back unchanged.
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309 && (this.method_37908() instanceof class_3218 serverLevel)) {
            this.triggerAnim("attackController", "attack");
            this.method_5783(ModSounds.BEAK_ATTACK.get(), 1.0F, 1.0F);
        }
        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Picks the fly loop when method_24828 is false, the walk loop when the entity is moving,
        // and idle otherwise, with a 5-tick blend between them.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            if (!method_24828()) {
                return state.setAndContinue(RawAnimation.begin()
                        .then("anim.tropeognathus.fly", Animation.LoopType.LOOP));
            }
            if (state.isMoving()) {
                return state.setAndContinue(this.method_5624()
                        ? RawAnimation.begin().then("anim.tropeognathus.walk", Animation.LoopType.LOOP)
                        : RawAnimation.begin().then("anim.tropeognathus.walk", Animation.LoopType.LOOP));
            }
            return state.setAndContinue(RawAnimation.begin()
                    .then("anim.tropeognathus.idle", Animation.LoopType.LOOP));
        }));

        // Attack and mouth controllers return STOP on their own, so they play only when
        // triggerAnim names them. The controller and animation names here must match the strings
        // used in method_6121 and method_5773.
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack",
                        RawAnimation.begin().then("anim.tropeognathus.attack", Animation.LoopType.PLAY_ONCE)));

        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth",
                        RawAnimation.begin().then("anim.tropeognathus.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    /**
     * Subtracts field_6220 from field_6283 and passes the difference through method_15393.
     * updateProceduralTailSway treats the result as degrees of turn.
     */
    private float getSignedTurnDelta() {
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }


    /**
     * Starts at zero, so the first server tick plays the call at once.
     */
    private int mouthAnimCooldown = 0;
    @Override
    public void method_5773() {
        super.method_5773();

        if (!this.method_37908().field_9236) {
            this.field_6011.method_12778(DATA_SYNCED_AGE, method_5618());
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // Babies get a tenth of the adult max health; current health keeps its ratio
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.10D : baseAdult;

                // Resizes only when the current base differs from the target. For example, with a
                // 50 adult base, a young animal at 40 of 50 health has a ratio of 0.8, so it gets
                // a max of 5 and health of 4; on growing back to 50, health 5 of 5 becomes 50.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    double healthRatio = this.method_6032() / (float) oldMax;

                    maxHealthAttr.method_6192(desired);
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0D, 1.0D)));
                }
            }
        }

        if (!this.method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                this.triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.TROPEOGNATHUS_CALL.get(), 1.0F, 1.0F);
                // Resets to 600 plus method_43048(601) from field_5974, so the next call comes
                // after at least 600 decrements.
                mouthAnimCooldown = 600 + this.field_5974.method_43048(601);
            }
        }

        if (this.method_37908().field_9236) {
            // The previous value must be saved before updating, or the partial-tick interpolation
            // would have no earlier frame to blend from.
            tailSwayPrev = tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        float turnDegrees = this.getSignedTurnDelta();
        float deadzoneDeg = 0.6f;
        float turnInput = 0.0f;
        // Turns smaller than 0.6 count as zero. Larger turns scale by 1/15 and are clamped: 7.5
        // gives 0.5, and 30 clamps to 1.0.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15.0f, -1.0f, 1.0f);
        }
        float target = turnInput;
        float alpha = 0.24f;
        // Moves 24% of the way toward the target each tick. Starting from 0 toward 1, this gives
        // 0.24, then 0.4224. Values below 0.003 snap to zero so the tail settles fully.
        tailSwayOffset += (target - tailSwayOffset) * alpha;
        if (Math.abs(tailSwayOffset) < 0.003f) tailSwayOffset = 0.0f;
        tailSwayVelocity = 0.0f;
        tailSwayOffset = class_3532.method_15363(tailSwayOffset, -1.5f, 1.5f);
    }

    public float getTailSwayOffset() {
        return tailSwayOffset;
    }

    /**
     * Clamps partialTick into 0 to 1, then blends from tailSwayPrev to tailSwayOffset through
     * method_16439.
     */
    public float getTailSwayOffset(float partialTick) {
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0f, 1.0f),
                tailSwayPrev, tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Both tracked values default to 0 and must be registered here before any get or set on
        // field_6011.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }
    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }
    public TropeognathusVariant getVariant() {
        // Only the low 8 bits select the variant, so a stored 256 reads as id 0.
        return TropeognathusVariant.byId(this.getTypeVariant() & 255);
    }
    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    private void setVariant(TropeognathusVariant pVariant) {
        this.field_6011.method_12778(VARIANT, pVariant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 other) {
        // The base check must pass first. After that, only another TropeognathusEntity with a
        // different variant is accepted, and any other class is rejected.
        if (!super.method_6474(other)) return false;

        if (other instanceof TropeognathusEntity that) {
            return this.getVariant() != that.getVariant();
        }
        return false;
    }

    @Override
    public class_1315 method_5943(class_5425 pLevel, class_1266 pDifficulty, class_3730 pSpawnType, @Nullable class_1315 pSpawnGroupData) {
        // The variant is set before calling super, so the base class already sees it.
        TropeognathusVariant variant = class_156.method_27173(TropeognathusVariant.values(), this.field_5974);
        setVariant(variant);
        return super.method_5943(pLevel, pDifficulty, pSpawnType, pSpawnGroupData);
    }
    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // Reads the raw integer without masking; it must use the same key that method_5652 writes.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }
    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Nullable
    @Override
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.TROPEOGNATHUS_HURT.get();
    }
    @Nullable
    @Override
    protected class_3414 method_6002() {
        return ModSounds.TROPEOGNATHUS_DEATH.get();
    }
    /**
     * The timed mouth call in method_5773 plays this same sound.
     */
    @Nullable
    @Override
    protected class_3414 method_5994() {
        return ModSounds.TROPEOGNATHUS_CALL.get();
    }
    @Override
    public double method_29241() {
        return this.method_5751();
    }
}

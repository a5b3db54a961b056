/*
 * Defines a flying, fish-eating pterosaur whose ticks keep an age copy synced, shrink juvenile max
 * health and play a periodic call on the server, while the client smooths body-yaw change into a
 * tail-sway value. At construction it installs its own movement controller, and method_5965
 * supplies a navigation object with three flags set. The override taking a fall distance returns
 * false, and the one taking a y-delta and ground flag does nothing. Whenever method_24828 is false
 * it reports true from method_6581 and loops the fly clip. Variants are random per spawn and per
 * offspring, synced as a masked integer and saved under "Variant".
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.GuidracoVariant;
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

public class GuidracoEntity extends DinoEntityBase implements GeoEntity, class_1432 {
    /**
     * Single GeckoLib cache for this instance, returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Variant id in synced data; writes through setVariant and reads through getVariant both keep
     * only the low 8 bits, with 0 registered as the default.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(GuidracoEntity.class, class_2943.field_13327);

    /**
     * Copied from method_5618 every server tick so the client can read it via getSyncedAge.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(GuidracoEntity.class, class_2943.field_13327);

    public GuidracoEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        // Assigned after the super call, so this class_1331, built with 20 and true, replaces
        // whatever controller the parent set in field_6207.
        this.field_6207 = new class_1331(this, 20, true);
        // Hunger and thirst caps come from getAIConfig, which returns a newly built record on each
        // call.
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

    /**
     * tailSwayPrev holds the offset from the previous client tick so getTailSwayOffset(float) can
     * interpolate toward tailSwayOffset.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;

    public class_1799 method_31480() {
        return new class_1799(ModItems.GUIDRACO_SPAWN_EGG.get());
    }

    @Override
    public boolean isCarnivore() { return true; }

    @Override
    public boolean isMarine() { return false; }

    @Override
    public boolean isAmphibious() { return false; }

    @Override
    public class_2248 getEggBlock() { return ModBlocks.INCUBATED_GUIDRACO_EGG.get(); }

    @Override
    public DinoAIConfig getAIConfig() {
        return new DinoAIConfig(0.3, 1.1d, 1.5d, 100, 100, 0.05f, 0.10f, 20);
    }

    public static class_5132.class_5133 createAttributes() {
        // Besides the shared values, this set also gives field_23720 a base of 0.6.
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 20.0D)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23720, 0.6d)
                .method_26868(class_5134.field_23724, 0.0D)
                .method_26868(class_5134.field_23717, 32.0D)
                .method_26868(class_5134.field_23718, 0.0D)
                .method_26868(class_5134.field_23722, 0.0D)
                .method_26868(class_5134.field_23721, 5.0D);
    }

    @Override
    protected class_1408 method_5965(class_1937 pLevel) {
        // A new class_1407 is built on each call, and its three flags are set before it is
        // returned as this entity's navigation.
        class_1407 flyingpathnavigation = new class_1407(this, pLevel);
        flyingpathnavigation.method_6332(false);
        flyingpathnavigation.method_6354(true);
        flyingpathnavigation.method_6331(true);
        return flyingpathnavigation;
    }

    /**
     * True whenever method_24828 is false, the same test the movement controller uses to pick the
     * fly clip.
     */
    public boolean method_6581() { return !this.method_24828(); }

    /**
     * Returns false for any distance, multiplier or source, and never calls the parent.
     */
    public boolean method_5747(float pFallDistance, float pMultiplier, class_1282 pSource) { return false; }

    /**
     * Empty body, so the parent's handling for this hook never runs for this type.
     */
    protected void method_5623(double pY, boolean pOnGround, class_2680 pState, class_2338 pPos) {}

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        class_1296 child = ModEntities.GUIDRACO.get().method_5883(pLevel);
        if (child instanceof GuidracoEntity baby) {
            // Offspring variants are drawn uniformly at random with this parent's random source,
            // independent of both parents' variants.
            GuidracoVariant randomVariant = class_156.method_27173(GuidracoVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);
        // Only a confirmed hit on a class_1309 target in a class_3218 level plays the attack clip
        // and the beak sound together; misses stay silent.
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309 && this.method_37908() instanceof class_3218 serverLevel) {
            this.triggerAnim("attackController", "attack");
            this.method_5783(ModSounds.BEAK_ATTACK.get(), 1.0F, 1.0F);
        }
        return hit;
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController(this, "Walk/Run/Idle", 5, state -> {
            // The airborne test comes first, so the fly clip overrides walk and idle whenever
            // method_24828 is false, whether or not the entity is moving.
            if (!this.method_24828()) {
                return state.setAndContinue(RawAnimation.begin().then("anim.guidraco.fly", Animation.LoopType.LOOP));
            }
            if (state.isMoving()) {
                return state.setAndContinue(this.method_5624()
                        ? RawAnimation.begin().then("anim.guidraco.walk", Animation.LoopType.LOOP)
                        : RawAnimation.begin().then("anim.guidraco.walk", Animation.LoopType.LOOP));
            }
            return state.setAndContinue(RawAnimation.begin().then("anim.guidraco.idle", Animation.LoopType.LOOP));
        }));

        // Its handler always returns STOP, so the clip shows only after
        // triggerAnim("attackController", "attack"); these strings must match the trigger call.
        controllers.add(new AnimationController(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack",
                        RawAnimation.begin().then("anim.guidraco.attack", Animation.LoopType.PLAY_ONCE)));

        // Driven only by the periodic trigger in method_5773 using the name pair "mouthController"
        // and "mouth".
        controllers.add(new AnimationController(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth",
                        RawAnimation.begin().then("anim.guidraco.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    private float getSignedTurnDelta() {
        // The yaw difference goes through method_15393 before use, so the result's sign tells
        // which way the body turned.
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Starts at 0, so the first server tick plays a call right away and then sets a new wait.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();

        // Server-side block, where field_9236 is false, that feeds the synced age and adjusts max
        // health.
        if (!this.method_37908().field_9236) {
            // Keep the age synced to the client
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            // Baby = 10% health
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // Taken from the type's registered defaults rather than the live attribute, so
                // shrinking and regrowing never compound.
                double baseAdult = class_5135.method_26873(this.method_5864())
                        .method_26862(class_5134.field_23716);
                // Example: a base of 20 gives a juvenile max of 2.0, and an adult keeps 20.
                double desired = this.method_6109() ? baseAdult * 0.10D : baseAdult;
                // Exact compare, so the rewrite happens only when the desired max actually
                // changes.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // Preserves the health fraction: 15 of 20 is 0.75, so a new max of 2.0 yields
                    // 1.5. The clamp to [0, 1] keeps health from exceeding the new max.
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
                this.method_5783(ModSounds.GUIDRACO_CALL.get(), 1.0F, 1.0F);
                // Waits a random 600 to 1200 ticks before the next call; nextInt-style bound 601
                // is exclusive.
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        if (this.method_37908().field_9236) {
            // Previous offset is captured first so interpolation has both endpoints of this tick.
            this.tailSwayPrev = this.tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();

        // low sensitivity + deadzone so tiny body-yaw changes are ignored
        float deadzoneDeg = 0.60F;
        float turnInput = 0.0F;
        // Example: turning 6 degrees yields 0.4, turning 20 degrees clamps to 1.0, and turning 0.4
        // degrees is ignored as inside the deadzone.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15.0F, -1.0F, 1.0F);
        }

        float target = turnInput;

        // smooth follow target
        float alpha = 0.24F;
        // Moves 24% of the remaining gap per tick: from 0 toward 0.4 the offset becomes 0.096.
        // Once the turning stops, it decays by 0.76 per tick until it falls below 0.003 and is
        // zeroed.
        this.tailSwayOffset += (target - this.tailSwayOffset) * alpha;

        // snap to zero once the offset is negligible
        if (Math.abs(this.tailSwayOffset) < 0.003F) {
            this.tailSwayOffset = 0.0F;
        }

        // no independent velocity integration
        this.tailSwayVelocity = 0.0F;

        // clamp visual amplitude
        this.tailSwayOffset = class_3532.method_15363(this.tailSwayOffset, -1.5F, 1.5F);
    }

    public float getTailSwayOffset() {
        return this.tailSwayOffset;
    }

    public float getTailSwayOffset(float partialTick) {
        // Clamps partialTick to [0, 1] and blends linearly from tailSwayPrev to tailSwayOffset;
        // 0.25 lies a quarter of the way.
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0F, 1.0F), this.tailSwayPrev, this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Registers both synced integers with default 0; they must exist here before any get or
        // set on them.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public GuidracoVariant getVariant() {
        // The mask keeps the low 8 bits, so stored values above 255 wrap before lookup.
        return GuidracoVariant.byId(getTypeVariant() & 255);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    private void setVariant(GuidracoVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 other) {
        // The parent's conditions must pass first. Then only another of this type with a different
        // variant is accepted, and any other partner type is rejected.
        if (!super.method_6474(other)) {
            return false;
        }
        if (other instanceof GuidracoEntity that) {
            return this.getVariant() != that.getVariant();
        }
        return false;
    }

    @Override
    public class_1315 method_5943(class_5425 pLevel,
                                  class_1266 pDifficulty,
                                  class_3730 pSpawnType,
                                  @Nullable class_1315 pSpawnGroupData) {
        // Every spawn through this path gets a uniformly random variant before the parent's
        // initialisation runs.
        GuidracoVariant variant = class_156.method_27173(GuidracoVariant.values(), this.field_5974);
        this.setVariant(variant);

        return super.method_5943(pLevel, pDifficulty, pSpawnType, pSpawnGroupData);
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // Loads the saved int unmasked into synced data; masking happens later in getVariant.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Nullable
    @Override
    protected class_3414 method_6011(class_1282 damageSource) { return ModSounds.GUIDRACO_HURT.get(); }

    @Nullable
    @Override
    protected class_3414 method_6002() { return ModSounds.GUIDRACO_DEATH.get(); }

    @Nullable
    @Override
    protected class_3414 method_5994() { return ModSounds.GUIDRACO_CALL.get(); }

    @Override
    public double method_29241() { return method_5751(); }
}

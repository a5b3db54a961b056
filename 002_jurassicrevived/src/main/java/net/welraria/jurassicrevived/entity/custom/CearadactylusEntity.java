/*
 * Defines a flying pterosaur mob, flesh-eating and fish-eating, on DinoEntityBase, animated
 * through GeckoLib and marked with class_1432. The constructor installs a class_1331 move control
 * and the mob uses a class_1407 navigator, while the fall overrides keep landings from hurting it.
 * DinoData is seeded from getAIConfig, and createAttributes gives 50 maximum health, which the
 * server-side update cuts to 10% for babies and restores on growth while keeping the health
 * fraction. A synced variant id is rolled at spawn and for bred children, saved under "Variant",
 * and must differ between mates. Server updates also mirror age and fire periodic calls; client
 * updates compute a smoothed tail sway.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.CearadactylusVariant;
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

public class CearadactylusEntity extends DinoEntityBase implements GeoEntity, class_1432 {

    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Separate integer keys for variant and age, each defaulting to 0 in method_5693.
     */
    private static final class_2940<Integer> VARIANT = class_2945.method_12791(CearadactylusEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> DATA_SYNCED_AGE = class_2945.method_12791(CearadactylusEntity.class, class_2943.field_13327);

    /**
     * Client-side sway state; tailSwayPrev keeps the previous value for partial-tick blending.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;

    public CearadactylusEntity(class_1299<? extends class_1429> entityType, class_1937 level) {
        super(entityType, level);
        // Replaces the inherited move control in the constructor, built with 20 and true, before
        // any AI setup reads it.
        this.field_6207 = new class_1331(this, 20, true);

        // Diet is listed as PISCIVORE here while isCarnivore reports true; both are read by other
        // code.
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

    public class_1799 method_31480() {
        return new class_1799(ModItems.CEARADACTYLUS_SPAWN_EGG.get());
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
        return ModBlocks.INCUBATED_CEARADACTYLUS_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
        return new DinoAIConfig(
                0.3,
                1.1,
                1.5,
                100.0f,
                100.0f,
                0.05f,
                0.1f,
                20.0f
        );
    }

    public static class_5132.class_5133 createAttributes() {
        // Unlike the ground species, this adds a field_23720 value of 0.6; the 50 for field_23716
        // is the adult health baseline used by the update scaling.
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 50.0)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23720, 0.6)
                .method_26868(class_5134.field_23724, 0.0)
                .method_26868(class_5134.field_23717, 32.0)
                .method_26868(class_5134.field_23718, 0.0)
                .method_26868(class_5134.field_23722, 0.0)
                .method_26868(class_5134.field_23721, 8.0);
    }

    @Override
    protected class_1408 method_5965(class_1937 pLevel) {
        // The navigator gets three boolean flags set before it is returned; changing them alters
        // the paths it plans.
        class_1407 navigation = new class_1407(this, pLevel);
        navigation.method_6332(false);
        navigation.method_6354(true);
        navigation.method_6331(true);

        return navigation;
    }

    // Counts as flying whenever it is off the ground.
    public boolean method_6581() {
        return !this.method_24828();
    }

    /**
     * Returning false here, together with the empty method_5623, means landing causes no fall
     * damage.
     */
    public boolean method_5747(float pFallDistance, float pMultiplier, class_1282 pSource) {
        return false;
    }

    protected void method_5623(double pY, boolean pOnGround, class_2680 pState, class_2338 pPos) {
    }

    @Nullable
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The child's variant is drawn at random from all values, not inherited.
        class_1296 child = ModEntities.CEARADACTYLUS.get().method_5883(pLevel);
        if (child instanceof CearadactylusEntity baby) {
            CearadactylusVariant variant = class_156.method_27173(CearadactylusVariant.values(), this.field_5974);
            baby.setVariant(variant);
        }
        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        boolean attacked = super.method_6121(target);
        // The server-only gate and the landed-hit and class_1309 checks together decide whether
        // the beak clip and sound play.
        if (!this.method_37908().field_9236 && attacked && target instanceof class_1309) {
            if (this.method_37908() instanceof class_3218 serverLevel) {
                triggerAnim("attackController", "attack");
                this.method_5783(ModSounds.BEAK_ATTACK.get(), 1.0F, 1.0F);
            }
        }
        return attacked;
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, event -> {
            // The airborne check comes first, so the fly clip plays whenever it is off the ground,
            // whether or not it moves.
            if(!this.method_24828()) {
                return event.setAndContinue(RawAnimation.begin().then("anim.cearadactylus.fly", Animation.LoopType.LOOP));
            }
            else if (event.isMoving()) {
                // Both branches play the same walk clip, so sprinting looks like walking on the
                // ground.
                if (method_5624()) {
                    return event.setAndContinue(RawAnimation.begin().then("anim.cearadactylus.walk", Animation.LoopType.LOOP));
                } else {
                    return event.setAndContinue(RawAnimation.begin().then("anim.cearadactylus.walk", Animation.LoopType.LOOP));
                }
            } else {
                return event.setAndContinue(RawAnimation.begin().then("anim.cearadactylus.idle", Animation.LoopType.LOOP));
            }
        }));

        // Plays only when triggerAnim names "attack"; the controller otherwise stays stopped.
        controllers.add(
                new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                        .triggerableAnim("attack", RawAnimation.begin().then("anim.cearadactylus.attack", Animation.LoopType.PLAY_ONCE))
        );

        controllers.add(
                new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                        .triggerableAnim("mouth", RawAnimation.begin().then("anim.cearadactylus.mouth", Animation.LoopType.PLAY_ONCE))
        );
    }

    private float getSignedTurnDelta() {
        // Wrapped body-yaw change between updates, kept in -180 to 180 degrees.
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Zero at creation, so the first server update calls right away.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();

        if (!this.method_37908().field_9236) {
            // keep synced with server age (handles baby->adult growth)
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            // Dynamically scale health: babies use 10% of adult base health; adults use full.
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // Registered default rather than live value, so a baby is 50 × 0.1 = 5.0 and
                // scaling never compounds.
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.1 : baseAdult;

                // The rescale runs only on the update where baby status changes, because desired
                // is recomputed identically each time.
                if (maxHealthAttr.method_6201() != desired) {
                    // preserve relative health percent when max changes
                    double oldMax = maxHealthAttr.method_6201();
                    float oldHP = this.method_6032();
                    // Example: a grown mob at 25 of 50 gives 0.5; turned into a baby, it gets max
                    // 5.0 and health 2.5. The ratio is clamped to 0 to 1 before it is applied.
                    double healthRatio = oldHP / (float) oldMax;

                    // Setting the base first lets the larger health value fit when a baby grows
                    // up.
                    maxHealthAttr.method_6192(desired);

                    // scale current health to keep same percentage
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0, 1.0)));
                }
            }

            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                triggerAnim("mouthController", "mouth");

                this.method_5783(
                        ModSounds.CEARADACTYLUS_CALL.get(),
                        1.0F,
                        1.0F
                );

                // Next call in 600 to 1200 updates, since the draw covers 0 to 600.
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        // Saving the old offset before the update gives the renderer both ends of the blend.
        if (this.method_37908().field_9236) {
            this.tailSwayPrev = this.tailSwayOffset;
            this.updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        float yawDiff = this.getSignedTurnDelta();

        float deadzone = 0.6F;
        float targetSway = 0.0F;
        // Turns below 0.6 degrees give target 0; above that, yaw/15 is clamped to -1 to 1, so 9
        // degrees targets 0.6.
        if (Math.abs(yawDiff) >= deadzone) {
            targetSway = class_3532.method_15363(yawDiff / 15.0F, -1.0F, 1.0F);
        }

        float toTarget = targetSway - this.tailSwayOffset;

        float smoothing = 0.24F;
        // Exponential easing: from 0 toward 0.6 the offset becomes 0.144, then about 0.253.
        this.tailSwayOffset += toTarget * smoothing;

        // Ends the slow decay toward 0 by snapping values under 0.003.
        if (Math.abs(this.tailSwayOffset) < 0.003F) {
            this.tailSwayOffset = 0.0F;
        }

        this.tailSwayVelocity = 0.0F;

        // Final bound of ±1.5; easing toward targets within ±1 keeps it inside this range unless
        // it starts outside.
        this.tailSwayOffset = class_3532.method_15363(this.tailSwayOffset, -1.5F, 1.5F);
    }

    public float getTailSwayOffset() {
        return this.tailSwayOffset;
    }

    public float getTailSwayOffset(float partialTick) {
        // Clamps partialTick, then blends linearly from the previous offset to the current one.
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0F, 1.0F), this.tailSwayPrev, this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public CearadactylusVariant getVariant() {
        // Masks to the low 8 bits before the lookup, so only 0 to 255 reach byId.
        return CearadactylusVariant.byId(this.getTypeVariant() & 255);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    private void setVariant(CearadactylusVariant variant) {
        // Stores the masked id; tracker data carries it to clients.
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 pOtherAnimal) {
        if (!super.method_6474(pOtherAnimal)) {
            return false;
        }

        if (pOtherAnimal instanceof CearadactylusEntity other) {
            // Same-variant pairs are refused even when every inherited breeding check passes, and
            // non-Cearadactylus partners are refused outright.
            return this.getVariant() != other.getVariant();
        }

        return false;
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // Rolls a random variant before the inherited spawn setup runs.
        CearadactylusVariant variant = class_156.method_27173(CearadactylusVariant.values(), this.field_5974);
        this.setVariant(variant);

        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // A missing "Variant" key reads as 0, the same as the tracker default.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Nullable
    protected class_3414 method_6011(class_1282 pDamageSource) {
        return ModSounds.CEARADACTYLUS_HURT.get();
    }

    @Nullable
    protected class_3414 method_6002() {
        return ModSounds.CEARADACTYLUS_DEATH.get();
    }

    @Nullable
    protected class_3414 method_5994() {
        return ModSounds.CEARADACTYLUS_CALL.get();
    }

    /**
     * Uses the standing eye height as the swim height.
     */
    @Override
    public double method_29241() {
        return this.method_5751();
    }

}

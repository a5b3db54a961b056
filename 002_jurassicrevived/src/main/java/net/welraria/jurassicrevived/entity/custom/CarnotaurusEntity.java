/*
 * Defines a land-bound, flesh-eating dinosaur mob built on DinoEntityBase and animated through
 * GeckoLib. The constructor seeds DinoData from getAIConfig. createAttributes supplies base stats,
 * and its 55 maximum-health value is re-read by the server-side update to shrink babies to 10% and
 * to rescale current health as they grow. A variant id kept in synced tracker data is rolled at
 * spawn and for each bred child, saved under "Variant", and must differ between mates. Server
 * updates also mirror age into tracker data and fire a periodic call; client updates smooth a
 * tail-sway value that renderers interpolate.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.CarnotaurusVariant;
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

public class CarnotaurusEntity extends DinoEntityBase implements GeoEntity {

    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Both keys are registered against this class, so their ids are separate from those of other
     * dino classes, and both get default 0 in method_5693.
     */
    private static final class_2940<Integer> VARIANT = class_2945.method_12791(CarnotaurusEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> DATA_SYNCED_AGE = class_2945.method_12791(CarnotaurusEntity.class, class_2943.field_13327);

    /**
     * Client-only sway state: tailSwayPrev holds the previous update's offset so
     * getTailSwayOffset(float) can blend between two updates.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;

    public CarnotaurusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        // getAIConfig builds a fresh record on each call, so the two calls here read identical
        // hunger and thirst maxima.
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

    public class_1799 method_31480() {
        return new class_1799(ModItems.CARNOTAURUS_SPAWN_EGG.get());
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
        return ModBlocks.INCUBATED_CARNOTAURUS_EGG.get();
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

    /**
     * The field_23716 value of 55 is the adult baseline that the update scaling reads back from
     * the type's registered defaults.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 55.0)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23724, 0.0)
                .method_26868(class_5134.field_23717, 32.0)
                .method_26868(class_5134.field_23718, 0.0)
                .method_26868(class_5134.field_23722, 0.0)
                .method_26868(class_5134.field_23721, 16.0);
    }

    @Nullable
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        class_1296 child = ModEntities.CARNOTAURUS.get().method_5883(pLevel);
        if (child instanceof CarnotaurusEntity baby) {
            // The child's variant is rolled at random from all values and is not taken from either
            // parent.
            CarnotaurusVariant variant = class_156.method_27173(CarnotaurusVariant.values(), this.field_5974);
            baby.setVariant(variant);
        }
        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        boolean attacked = super.method_6121(target);
        // Animation and sound run only on the server, after a hit that super reports as landed,
        // and only against a class_1309 target; misses and other targets return the result
        // silently.
        if (!this.method_37908().field_9236 && attacked && target instanceof class_1309) {
            if (this.method_37908() instanceof class_3218 serverLevel) {
                triggerAnim("attackController", "attack");
                this.method_5783(ModSounds.CARNOTAURUS_ATTACK.get(), 1.0F, 1.0F);
            }
        }
        return attacked;
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Sprint state picks run over walk while moving; standing still falls back to idle, and
        // each clip loops.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, event -> {
            if (event.isMoving()) {
                if (method_5624()) {
                    return event.setAndContinue(RawAnimation.begin().then("anim.carnotaurus.run", Animation.LoopType.LOOP));
                } else {
                    return event.setAndContinue(RawAnimation.begin().then("anim.carnotaurus.walk", Animation.LoopType.LOOP));
                }
            } else {
                return event.setAndContinue(RawAnimation.begin().then("anim.carnotaurus.idle", Animation.LoopType.LOOP));
            }
        }));

        // These two controllers return STOP on their own and only play when triggerAnim names
        // them, running the clip once.
        controllers.add(
                new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                        .triggerableAnim("attack", RawAnimation.begin().then("anim.carnotaurus.attack", Animation.LoopType.PLAY_ONCE))
        );

        controllers.add(
                new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                        .triggerableAnim("mouth", RawAnimation.begin().then("anim.carnotaurus.mouth", Animation.LoopType.PLAY_ONCE))
        );
    }

    private float getSignedTurnDelta() {
        // Wrapped difference between field_6283 and field_6220, so a turn across the ±180 seam
        // reads as a small delta rather than about 360.
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Starts at 0, so the first server update plays the call at once.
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
                // Reads the type's registered default instead of the live attribute, so repeated
                // scaling never compounds: babies get 55 × 0.1 = 5.5.
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.1 : baseAdult;

                // Exact comparison is stable because desired is recomputed the same way on every
                // call, so the rescale runs only on the update where age status flips.
                if (maxHealthAttr.method_6201() != desired) {
                    // preserve relative health percent when max changes
                    double oldMax = maxHealthAttr.method_6201();
                    float oldHP = this.method_6032();
                    // Example: a baby at 4.4 of 5.5 gives 0.8; on growing up, max becomes 55 and
                    // health is set to 44.
                    double healthRatio = oldHP / (float) oldMax;

                    // The base is changed before health is set, so the new health is not capped by
                    // the old, smaller maximum.
                    maxHealthAttr.method_6192(desired);

                    // scale current health to keep same percentage
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0, 1.0)));
                }
            }

            // Counts down once per update and triggers the mouth clip and call sound when it
            // reaches zero.
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                triggerAnim("mouthController", "mouth");

                this.method_5783(
                        ModSounds.CARNOTAURUS_CALL.get(),
                        1.0F,
                        1.0F
                );

                // method_43048(601) draws 0 to 600, so the next call comes 600 to 1200 updates
                // later.
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        // The sway is computed only on the client, where tailSwayPrev is saved first so
        // interpolation has both endpoints.
        if (this.method_37908().field_9236) {
            this.tailSwayPrev = this.tailSwayOffset;
            this.updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        float yawDiff = this.getSignedTurnDelta();

        float deadzone = 0.6F;
        float targetSway = 0.0F;
        // Turns under 0.6 degrees count as straight, letting the tail settle; 6 degrees gives a
        // target of 0.4, and 30 gives 2, clamped to 1.
        if (Math.abs(yawDiff) >= deadzone) {
            targetSway = class_3532.method_15363(yawDiff / 15.0F, -1.0F, 1.0F);
        }

        float toTarget = targetSway - this.tailSwayOffset;

        float smoothing = 0.24F;
        // Moves 24% of the remaining gap per update: from 0 toward 0.4 it goes to 0.096, then to
        // about 0.169.
        this.tailSwayOffset += toTarget * smoothing;

        // Snaps tiny residues to exact zero so the decay toward a target of 0 ends.
        if (Math.abs(this.tailSwayOffset) < 0.003F) {
            this.tailSwayOffset = 0.0F;
        }

        this.tailSwayVelocity = 0.0F;

        this.tailSwayOffset = class_3532.method_15363(this.tailSwayOffset, -1.5F, 1.5F);
    }

    public float getTailSwayOffset() {
        return this.tailSwayOffset;
    }

    public float getTailSwayOffset(float partialTick) {
        // Linear blend from tailSwayPrev to tailSwayOffset; with prev 0.1, current 0.2 and
        // partialTick 0.5 it returns 0.15, and partialTick outside 0 to 1 is clamped.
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

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public CarnotaurusVariant getVariant() {
        // Only the low 8 bits are used as the id, so a raw stored value of 257 resolves like 1.
        return CarnotaurusVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(CarnotaurusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 pOtherAnimal) {
        if (!super.method_6474(pOtherAnimal)) {
            return false;
        }

        if (pOtherAnimal instanceof CarnotaurusEntity other) {
            // Breeding needs the inherited checks to pass and the two partners to have different
            // variants; any other partner type is refused.
            return this.getVariant() != other.getVariant();
        }

        return false;
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // Loads the raw int without masking; getVariant applies the mask when it reads.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // The variant is chosen before the inherited setup runs.
        CarnotaurusVariant variant = class_156.method_27173(CarnotaurusVariant.values(), this.field_5974);
        this.setVariant(variant);

        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Nullable
    protected class_3414 method_6011(class_1282 pDamageSource) {
        return ModSounds.CARNOTAURUS_HURT.get();
    }

    @Nullable
    protected class_3414 method_6002() {
        return ModSounds.CARNOTAURUS_DEATH.get();
    }

    @Nullable
    protected class_3414 method_5994() {
        return ModSounds.CARNOTAURUS_CALL.get();
    }

    /**
     * Uses the standing eye height as the swim height.
     */
    @Override
    public double method_29241() {
        return this.method_5751();
    }

}

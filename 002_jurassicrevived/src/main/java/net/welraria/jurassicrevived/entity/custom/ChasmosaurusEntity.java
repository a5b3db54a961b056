/*
 * Defines a herbivorous dinosaur entity with GeckoLib animations, a colour variant, and procedural
 * tail sway. The variant is chosen at random on spawn and for each offspring, stored in synced
 * entity data, and saved to NBT. Breeding is allowed only between two variants that differ. On the
 * server, each update mirrors the entity's age into a second synced value and rescales max health
 * for babies. The same update also fires a periodic call sound with a mouth animation. On the
 * client, each update advances a smoothed tail-sway value that renderers read through an
 * interpolated getter.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.ChasmosaurusVariant;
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

public class ChasmosaurusEntity extends DinoEntityBase implements GeoEntity {
    /**
     * One cache per entity instance, returned to GeckoLib through getAnimatableInstanceCache.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(ChasmosaurusEntity.class, class_2943.field_13327);

    /**
     * Written from method_5618 on every server update so clients can read the age through
     * getSyncedAge without their own copy of that state.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(ChasmosaurusEntity.class, class_2943.field_13327);

    /**
     * Client-only sway state: the offset is the current value, and prev keeps the value from
     * before the last update so rendering can interpolate between the two.
     */
    private float tailSwayOffset = 0.0F;
    private float tailSwayVelocity = 0.0F;
    private float tailSwayPrev = 0.0F;

    public ChasmosaurusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        // getAIConfig builds a fresh config on each call, so both arguments come from separate but
        // identical objects.
        this.dinoData = new DinoData(
                this.getAIConfig().maxHunger(),
                this.getAIConfig().maxThirst(),
                IDinoData.Mood.NEUTRAL,
                IDinoData.Aggression.TERRITORIAL,
                0.75f,
                IDinoData.DietaryClassification.HERBIVORE,
                IDinoData.Type.TERRESTRIAL,
                IDinoData.Group.CERAPOD,
                IDinoData.BirthType.EGG_LAYING,
                IDinoData.ActivityPattern.CATHEMERAL
        );
    }
    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.CHASMOSAURUS_SPAWN_EGG.get());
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
        return ModBlocks.INCUBATED_CHASMOSAURUS_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
        // Returned anew on every call; the values are fixed, so repeated calls agree.
        return new DinoAIConfig(
                0.3,
                1.1,
                1.5,
                100f,
                100f,
                0.05f,
                0.1f,
                20f
        );
    }


    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 50.0D)
                .method_26868(class_5134.field_23719, 0.30D)
                .method_26868(class_5134.field_23724, 0.0D)
                .method_26868(class_5134.field_23717, 32.0D)
                .method_26868(class_5134.field_23718, 0.0D)
                .method_26868(class_5134.field_23722, 0.0D)
                .method_26868(class_5134.field_23721, 14.0D);
    }


    @Nullable
    @Override
    public class_1296 method_5613(class_3218 level, class_1296 otherParent) {
        class_1296 ageable = ModEntities.CHASMOSAURUS.get().method_5883(level);
        if (ageable instanceof ChasmosaurusEntity baby) {
            ChasmosaurusVariant variant = class_156.method_27173(ChasmosaurusVariant.values(), this.field_5974);
            baby.setVariant(variant);
        }
        return ageable;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);
        // The attack animation plays only when the hit landed, the target is a class_1309, and
        // this runs off the client (field_9236 false) in a class_3218 level.
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309 && this.method_37908() instanceof class_3218 serverLevel) {
            this.triggerAnim("attackController", "attack");
        }
        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // All three controllers blend over 5 ticks; this one loops run while moving with
        // method_5624 true, walk while moving otherwise, and idle when still.
        controllers.add(new AnimationController(this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving()) {
                if (this.method_5624()) {
                    return state.setAndContinue(RawAnimation.begin().then("anim.chasmosaurus.run", Animation.LoopType.LOOP));
                }
                return state.setAndContinue(RawAnimation.begin().then("anim.chasmosaurus.walk", Animation.LoopType.LOOP));
            } else {
                return state.setAndContinue(RawAnimation.begin().then("anim.chasmosaurus.idle", Animation.LoopType.LOOP));
            }
        }));
        // The attack and mouth controllers return STOP on their own, so they play only when
        // triggerAnim names them; the controller and animation strings here must match those used
        // in method_6121 and method_5773.
        controllers.add(new AnimationController(this, "attackController", 5, state -> PlayState.STOP).
                triggerableAnim("attack", RawAnimation.begin().then("anim.chasmosaurus.attack", Animation.LoopType.PLAY_ONCE)));
        controllers.add(new AnimationController(this, "mouthController", 5, state -> PlayState.STOP).
                triggerableAnim("mouth", RawAnimation.begin().then("anim.chasmosaurus.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    private float getSignedTurnDelta() {
        // Wraps the difference between the two yaw fields into a signed degree range so that a
        // turn across the wrap point does not read as a near-full circle.
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    private int mouthAnimCooldown = 0;
    @Override
    public void method_5773() {
        super.method_5773();
        if (!this.method_37908().field_9236) {
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // The target max health is the registered default for this entity type, or a tenth
                // of it for a baby. For example, a default of 50 gives a baby 5.
                double baseAdult = class_5135.method_26873(this.method_5864())
                        .method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.1 : baseAdult;
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // Keeps the same fraction of health across the change. For example, 25 of 50
                    // gives a ratio of 0.5, so a drop to a max of 5 leaves 2.5; the clamp keeps
                    // the result within 0 to the new max.
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0, 1.0)));
                }
            }
        }
        if (!this.method_37908().field_9236) {
            // Counts down once per update, and at zero triggers the mouth animation plus the call
            // sound.
            if (this.mouthAnimCooldown > 0) {
                this.mouthAnimCooldown--;
            } else {
                this.triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.CHASMOSAURUS_CALL.get(), 1.0F, 1.0F);
                // Re-arms the timer to 600 plus a random value from 0 to 600, that is 600 to 1200
                // updates.
                this.mouthAnimCooldown = 600 + this.field_5974.method_43048(601);
            }
        }
        if (this.method_37908().field_9236) {
            // The old offset must be saved before it is updated, or the partial-tick getter would
            // interpolate between two equal values.
            this.tailSwayPrev = this.tailSwayOffset;
            this.updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        float turnDegrees = this.getSignedTurnDelta();
        float deadzoneDeg = 0.6F;
        float turnInput = 0.0F;
        // Turns under 0.6 degrees count as no turn. Larger turns scale so that 15 degrees or more
        // saturates the input at ±1; for example, 6 degrees gives 0.4.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15.0F, -1.0F, 1.0F);
        }

        // Lag target input a little so movement ramps instead of jumping.
        float target = turnInput;
        float alpha = 0.24F;
        // Moves 24% of the way toward the target each update. From rest with an input of 0.4, the
        // offset becomes 0.096, then 0.169, and so on.
        this.tailSwayOffset += (target - this.tailSwayOffset) * alpha;

        // Snaps tiny residues to exactly zero so the tail settles instead of drifting toward zero
        // forever.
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
        // Blends between the previous and current offset by the partial tick, with the tick
        // clamped to 0..1 so values outside that range cannot overshoot.
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0F, 1.0F), this.tailSwayPrev, this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Both synced values must be registered here with defaults before the getters or setters
        // in this class touch them.
        builder.method_56912(VARIANT, 0);
        builder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public ChasmosaurusVariant getVariant() {
        // Masks to the low 8 bits before the lookup, matching the mask used by setVariant.
        return ChasmosaurusVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(ChasmosaurusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }


    @Override
    public boolean method_6474(class_1429 mate) {
        // Adds a rule to the parent check: the mate must be this same entity type and have a
        // different variant, so same-colour pairs and other species never breed.
        if (!super.method_6474(mate)) return false;

        if (mate instanceof ChasmosaurusEntity other) {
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
        // Restores the raw stored integer without masking; getVariant applies the mask when the
        // value is read.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // The variant is set before calling the parent so that it is already in place for any
        // parent logic that runs during spawn setup.
        ChasmosaurusVariant variant = class_156.method_27173(ChasmosaurusVariant.values(), this.field_5974);
        setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Nullable
    @Override
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.CHASMOSAURUS_HURT.get();
    }
    @Nullable
    @Override
    protected class_3414 method_6002() {
        return ModSounds.CHASMOSAURUS_DEATH.get();
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        return ModSounds.CHASMOSAURUS_CALL.get();
    }
    @Override
    public double method_29241() {
        return this.method_5751();
    }

}

/*
 * Defines a breedable, GeckoLib-animated chilesaurus on top of DinoEntityBase, with an incubated
 * egg block and a 20-point adult health base. The server tick mirrors the breeding age into
 * tracked data and shrinks babies to a tenth of adult max health while keeping their health
 * fraction. It also plays the call sound at random 600 to 1200 tick intervals. The client tick
 * eases a tail sway offset from the body's turn rate for rendering. A variant id is picked at
 * random on spawn and for each child, stored in tracked data and NBT, and it must differ between
 * breeding partners.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.ChilesaurusVariant;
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

public class ChilesaurusEntity extends DinoEntityBase implements GeoEntity {
    /**
     * Single GeckoLib cache for this entity, returned by getAnimatableInstanceCache.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Tracked int variant id. setVariant stores only its low 8 bits, and it starts at 0.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(ChilesaurusEntity.class, class_2943.field_13327);
    /**
     * Breeding age copied here by the server on each tick and exposed to clients through
     * getSyncedAge.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(ChilesaurusEntity.class, class_2943.field_13327);
    /**
     * Client-side tail state. The offset is the eased turn signal, tailSwayPrev holds the previous
     * tick's offset for interpolation, and the velocity is reset to zero on every update.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;

    public ChilesaurusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        // The hunger and thirst limits are taken from a freshly built getAIConfig result.
        this.dinoData = new DinoData(getAIConfig().maxHunger(), getAIConfig().maxThirst(),
                IDinoData.Mood.NEUTRAL,
                IDinoData.Aggression.TERRITORIAL,
                0.75f,
                IDinoData.DietaryClassification.HERBIVORE,
                IDinoData.Type.TERRESTRIAL,
                IDinoData.Group.ORNITHOPOD,
                IDinoData.BirthType.EGG_LAYING,
                IDinoData.ActivityPattern.CATHEMERAL);
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.CHILESAURUS_SPAWN_EGG.get());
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
        // The incubated chilesaurus egg block is this entity's egg block.
        return ModBlocks.INCUBATED_CHILESAURUS_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
        return new DinoAIConfig(0.3, 1.1, 1.5, 100, 100, 0.05f, 0.1f, 20f);
    }

    /**
     * The max health base of 20 set here is the adult value that method_5773 looks up in the
     * default registry, giving a baby 20 × 0.10 = 2.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 20D)
                .method_26868(class_5134.field_23719, 0.3D)
                .method_26868(class_5134.field_23724, 0D)
                .method_26868(class_5134.field_23717, 32D)
                .method_26868(class_5134.field_23718, 0D)
                .method_26868(class_5134.field_23722, 0D)
                .method_26868(class_5134.field_23721, 0D);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // Each child gets a variant drawn at random from every ChilesaurusVariant with this
        // parent's random source, regardless of either parent's variant. A created entity of
        // another class is returned as is.
        var baby = (class_1296) ModEntities.CHILESAURUS.get().method_5883(pLevel);
        if (baby instanceof ChilesaurusEntity chilesaurus) {
            ChilesaurusVariant variant = class_156.method_27173(ChilesaurusVariant.values(), this.field_5974);
            chilesaurus.setVariant(variant);
        }
        return baby;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // Only after a successful hit on a living target, and only on the server, does the attack
        // clip get triggered.
        boolean hit = super.method_6121(target);

        if (!this.method_37908().field_9236 && hit && target instanceof class_1309 && this.method_37908() instanceof class_3218 sl) {
            this.triggerAnim("attackController", "attack");
        }
        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Locomotion controller with 5-tick blends: run while moving and method_5624 is true, walk
        // while moving otherwise, and idle when still.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(this.method_5624()
                        ? RawAnimation.begin().then("anim.chilesaurus.run", Animation.LoopType.LOOP)
                        : RawAnimation.begin().then("anim.chilesaurus.walk", Animation.LoopType.LOOP));
            } else {
                return state.setAndContinue(RawAnimation.begin().then("anim.chilesaurus.idle", Animation.LoopType.LOOP));
            }
        }));

        // Returns STOP unless the "attack" clip is triggered by name. No mouth controller is
        // registered here, so the call timer plays only a sound.
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.chilesaurus.attack", Animation.LoopType.PLAY_ONCE)));
    }

    private float getSignedTurnDelta() {
        // Signed body yaw change over the last tick, wrapped to -180 to 180 degrees so that
        // crossing the wrap point does not read as a near-full turn.
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Countdown in ticks to the next call. Its initial 0 fires a call on the first server tick.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();
        if(!this.method_37908().field_9236){
            // Keeps the tracked age in step with the breeding age so clients can read it.
            this.field_6011.method_12778(DATA_SYNCED_AGE, method_5618());
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // Looking up the type's registered base, instead of the current attribute, keeps
                // the baby scaling from shrinking health again on every tick.
                double baseAdult = class_5135.method_26873(this.method_5864())
                        .method_26862(class_5134.field_23716);

                // If this mob is a baby, compute 10% of the adult base
                double desired = method_6109() ? baseAdult * 0.10 : baseAdult;

                // Acts only when the base is wrong, for example on growing up. A baby with 1 of 2
                // health has a ratio of 0.5 and becomes 10 of 20, and the ratio is clamped to 0 to
                // 1 before scaling.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    double healthRatio = this.method_6032() / (float) oldMax; // preserve relative health
                    maxHealthAttr.method_6192(desired);

                    // scale current health to preserve roughly the same % of health
                    float newHealth = (float) (desired * class_3532.method_15350(healthRatio, 0.0, 1.0));
                    this.method_6033(newHealth);
                }
            }
        }

        if (!this.method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                this.method_5783(ModSounds.CHILESAURUS_CALL.get(), 1.0F, 1.0F);
                // method_43048(601) returns 0 to 600, so the next call comes 600 to 1200 ticks
                // later.
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }
        if (this.method_37908().field_9236) {
            // Saves the old offset before updating it, so that render-time interpolation spans
            // exactly one client tick.
            this.tailSwayPrev = this.tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        final float maxAmp = 1.5F;
        // A turn below 0.6 degrees per tick is ignored, and one of 15 degrees or more per tick
        // maps to the full input of ±1.
        final float deadzoneDeg = 0.6F;
        final float turnDegsPerTickForMax = 15.0F;

        float turnDegrees = getSignedTurnDelta();
        float turnInput = 0.0F;
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / turnDegsPerTickForMax, -1.0F, 1.0F);
        }

        float target = turnInput;
        float alpha = 0.24F;
        // Each tick moves the offset 24% of the way to the input. For example, a -15 degree turn
        // gives an input of -1 and takes an offset of 0 to -0.24. Offsets under 0.003 in size snap
        // to 0 so the tail stops drifting.
        this.tailSwayOffset += (target - this.tailSwayOffset) * alpha;
        if (Math.abs(this.tailSwayOffset) < 0.003F) {
            this.tailSwayOffset = 0.0F;
        }

        this.tailSwayVelocity = 0.0F;
        this.tailSwayOffset = class_3532.method_15363(this.tailSwayOffset, -maxAmp, maxAmp);
    }

    public float getTailSwayOffset() {
        return this.tailSwayOffset;
    }

    public float getTailSwayOffset(float partialTick) {
        // Clamps the partial tick to 0 to 1 and blends linearly from tailSwayPrev to
        // tailSwayOffset.
        float pt = class_3532.method_15363(partialTick, 0.0F, 1.0F);
        return class_3532.method_16439(pt, this.tailSwayPrev, this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        // Adds both tracked values with a default of 0 after the superclass registers its own.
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

    public ChilesaurusVariant getVariant() {
        // Masks to the low 8 bits before byId, so a raw value read from NBT outside 0 to 255 still
        // maps into that range.
        return ChilesaurusVariant.byId(getTypeVariant() & 0xFF);
    }

    private void setVariant(ChilesaurusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 0xFF);
    }

    @Override
    public boolean method_6474(class_1429 otherAnimal) {
        if (!super.method_6474(otherAnimal)) {
            return false;
        }
        if (otherAnimal instanceof ChilesaurusEntity chilesaurus) {
            // Allows breeding only when the superclass agrees and the partner is a
            // ChilesaurusEntity of a different variant. Any other partner is refused.
            return this.getVariant() != chilesaurus.getVariant();
        }
        return false;
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        pCompound.method_10569("Variant", getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // A save without "Variant" loads as 0, which matches the tracked default.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // Picks a random variant for a newly spawned entity before handing off to the superclass
        // initialization.
        ChilesaurusVariant variant = class_156.method_27173(ChilesaurusVariant.values(), this.field_5974);
        this.setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @org.jetbrains.annotations.Nullable
    @Override
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.CHILESAURUS_HURT.get();
    }

    @org.jetbrains.annotations.Nullable
    @Override
    protected class_3414 method_6002() {
        return ModSounds.CHILESAURUS_DEATH.get();
    }

    @org.jetbrains.annotations.Nullable
    @Override
    protected class_3414 method_5994() {
        return ModSounds.CHILESAURUS_CALL.get();
    }

    @Override
    public double method_29241() {
        return method_5751();
    }
}

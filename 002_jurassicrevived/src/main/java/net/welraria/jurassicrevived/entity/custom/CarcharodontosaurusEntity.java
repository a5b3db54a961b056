/*
 * Defines a GeckoLib-animated Carcharodontosaurus on top of DinoEntityBase, with fixed AI
 * settings, diet data and a colour variant. The variant is picked at random when the entity is set
 * up by method_5943 and for each bred child, kept in a tracked integer, and saved under "Variant".
 * Each update on the side where field_9236 is false, the code copies age into DATA_SYNCED_AGE,
 * rescales max health between baby and adult values, and runs a random countdown that plays the
 * mouth animation and call sound. The client side smooths a tail sway value from the body turn,
 * which renderers read through getTailSwayOffset(partialTick).
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.CarcharodontosaurusVariant;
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

public class CarcharodontosaurusEntity extends DinoEntityBase implements GeoEntity {
    /**
     * Holds GeckoLib animation state for this one instance and is handed out by
     * getAnimatableInstanceCache.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Variant id kept in the 0 to 255 range by setVariant, with 0 as its registered default.
     */
    private static final class_2940<Integer> VARIANT = class_2945.method_12791(CarcharodontosaurusEntity.class, class_2943.field_13327);
    /**
     * Mirror of method_5618() written every update on the server branch, so clients can read it
     * through getSyncedAge.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE = class_2945.method_12791(CarcharodontosaurusEntity.class, class_2943.field_13327);

    /**
     * Smoothed sway value, changed only on the client branch and clamped to plus or minus 1.5.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    /**
     * Value of tailSwayOffset before the latest update, used as the start point of the
     * interpolation.
     */
    private float tailSwayPrev;

    public CarcharodontosaurusEntity(class_1299<? extends class_1429> entityType, class_1937 level) {
        super(entityType, level);
        // Hunger and thirst limits come from getAIConfig(), which builds a new config with the
        // same fixed numbers on every call.
        this.dinoData = new DinoData(getAIConfig().maxHunger(), getAIConfig().maxThirst(), IDinoData.Mood.NEUTRAL, IDinoData.Aggression.TERRITORIAL, 0.75F, IDinoData.DietaryClassification.CARNIVORE, IDinoData.Type.TERRESTRIAL, IDinoData.Group.THEROPOD, IDinoData.BirthType.EGG_LAYING, IDinoData.ActivityPattern.CATHEMERAL);
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.CARCHARODONTOSAURUS_SPAWN_EGG.get());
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
        return ModBlocks.INCUBATED_CARCHARODONTOSAURUS_EGG.get();
    }

    @Override
    public DinoEntityBase.DinoAIConfig getAIConfig() {
        return new DinoEntityBase.DinoAIConfig(0.3, 1.1, 1.5, 100.0F, 100.0F, 0.05F, 0.1F, 20.0F);
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
            .method_26868(class_5134.field_23716, 80.0D)
            .method_26868(class_5134.field_23719, 0.3D)
            .method_26868(class_5134.field_23724, 0.0D)
            .method_26868(class_5134.field_23717, 32.0D)
            .method_26868(class_5134.field_23718, 0.0D)
            .method_26868(class_5134.field_23722, 0.0D)
            .method_26868(class_5134.field_23721, 20.0D);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The child's variant is drawn at random from all values and does not depend on either
        // parent; a child of another class is returned unchanged.
        class_1296 child = ModEntities.CARCHARODONTOSAURUS.get().method_5883(pLevel);
        if (child instanceof CarcharodontosaurusEntity baby) {
            CarcharodontosaurusVariant variant = class_156.method_27173(CarcharodontosaurusVariant.values(), this.field_5974);
            baby.setVariant(variant);
        }
        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // The attack animation and sound only play when the parent call reports a hit, the target
        // is a class_1309, and the level is a class_3218.
        boolean hit = super.method_6121(target);
        if (!method_37908().field_9236 && hit && target instanceof class_1309 && method_37908() instanceof class_3218 serverLevel) {
            this.triggerAnim("attackController", "attack");
            this.method_5783(ModSounds.LARGE_THEROPOD_ATTACK.get(), 1.0F, 1.0F);
        }
        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // While moving, the run loop plays if method_5624() is true and the walk loop plays
        // otherwise; standing still plays idle, with a 5-tick blend between them.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(this.method_5624() ? RawAnimation.begin().then("anim.carcharodontosaurus.run", Animation.LoopType.LOOP) : RawAnimation.begin().then("anim.carcharodontosaurus.walk", Animation.LoopType.LOOP));
            }
            return state.setAndContinue(RawAnimation.begin().then("anim.carcharodontosaurus.idle", Animation.LoopType.LOOP));
        }));
        
        // Both controllers return STOP from their state handler, so they only play when
        // triggerAnim names them; the controller and animation names must match the strings used
        // in method_6121 and method_5773.
        controllers.add(new AnimationController<CarcharodontosaurusEntity>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.carcharodontosaurus.attack", Animation.LoopType.PLAY_ONCE)));
        controllers.add(new AnimationController<CarcharodontosaurusEntity>(this, "mouthController", 5, state -> PlayState.STOP)
            .triggerableAnim("mouth", RawAnimation.begin().then("anim.carcharodontosaurus.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    private float getSignedTurnDelta() {
        // Wraps the difference into the range -180 to 180 degrees, so 350 minus 10 gives -20
        // instead of 340.
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Starts at 0, so the first server update fires the call right away; the value is not saved,
     * so it also resets after loading.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();
        if (!this.method_37908().field_9236) {
            // keep synced age updated for client visuals
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());
            // Scale max health by age: baby = 10% of adult max
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // Reads the default value for the entity type rather than the current attribute,
                // so earlier rescaling never feeds back into the adult base.
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.10D : baseAdult;
                // Rescaling only runs when the target changes, for example at the switch from baby
                // to adult, and not on every update.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // Keeps the health fraction: an adult at 40 of 80 that becomes a baby gets a
                    // max of 8 and health 0.5 × 8 = 4; clamping the ratio stops health going past
                    // the new max.
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0D, 1.0D)));
                }
            }
        }
        if (!this.method_37908().field_9236) {
            // Once the countdown reaches zero, the call fires and a new delay of 600 to 1200
            // updates is drawn.
            if (this.mouthAnimCooldown > 0) {
                this.mouthAnimCooldown--;
            } else {
                this.triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.CARCHARODONTOSAURUS_CALL.get(), 1.0F, 1.0F);
                this.mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        if (this.method_37908().field_9236) {
            // Saving the old value before updating lets the partial-tick interpolation cover
            // exactly one update step.
            this.tailSwayPrev = this.tailSwayOffset;
            this.updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        float turnDegrees = this.getSignedTurnDelta();
        float deadzoneDeg = 0.6F;
        float turnInput = 0.0F;
        // Turns below 0.6 degrees give no input; larger ones are scaled by 15 and clamped, so 7.5
        // degrees gives 0.5 and 30 degrees gives 1.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15.0F, -1.0F, 1.0F);
        }

        float target = turnInput;
        float alpha = 0.24F;
        // Moves 24% of the remaining gap toward the target each update: starting at 0 with a
        // target of 1, it goes to 0.24 and then 0.4224.
        this.tailSwayOffset += (target - this.tailSwayOffset) * alpha;
        // Snapping tiny values to zero lets the tail settle fully rather than creep toward zero
        // forever.
        if (Math.abs(this.tailSwayOffset) < 0.003F) {
            this.tailSwayOffset = 0.0F;
        }
        this.tailSwayVelocity = 0.0F;
        this.tailSwayOffset = class_3532.method_15363(this.tailSwayOffset, -1.5F, 1.5F);
    }

    /**
     * Raw value from the latest update, with no interpolation.
     */
    public float getTailSwayOffset() {
        return this.tailSwayOffset;
    }

    public float getTailSwayOffset(float partialTick) {
        // With partialTick clamped to 0..1, prev 0.2, current 0.4 and partialTick 0.5 give 0.3.
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0F, 1.0F), this.tailSwayPrev, this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(VARIANT, 0);
        builder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public CarcharodontosaurusVariant getVariant() {
        // The id is masked to 0 to 255 before lookup, matching the mask in setVariant.
        return CarcharodontosaurusVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(CarcharodontosaurusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 other) {
        // Breeding needs the parent check to pass and the two variants to differ; same-variant
        // pairs and other classes are refused.
        if (!super.method_6474(other)) {
            return false;
        }
        if (other instanceof CarcharodontosaurusEntity) {
            CarcharodontosaurusEntity that = (CarcharodontosaurusEntity) other;
            return this.getVariant() != that.getVariant();
        } else {
            return false;
        }
    }

    @Override
    public void method_5652(class_2487 compound) {
        super.method_5652(compound);
        // Writes the raw tracked integer, which method_5749 reads back without masking.
        compound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 compound) {
        super.method_5749(compound);
        // A compound without the "Variant" key reads as 0, the same as the registered default.
        this.field_6011.method_12778(VARIANT, compound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 worldIn, class_1266 difficultyIn, class_3730 reason, @Nullable class_1315 spawnDataIn) {
        // The random variant is set before the parent call runs.
        CarcharodontosaurusVariant variant = class_156.method_27173(CarcharodontosaurusVariant.values(), this.field_5974);
        this.setVariant(variant);
        return super.method_5943(worldIn, difficultyIn, reason, spawnDataIn);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Nullable
    @Override
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.CARCHARODONTOSAURUS_HURT.get();
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 blockState) {
        // Every step plays the same STOMP sound at half volume, whatever the block.
        this.method_5783(ModSounds.STOMP.get(), 0.5F, 1.0F);
    }

    @Nullable
    @Override
    protected class_3414 method_6002() {
        return ModSounds.CARCHARODONTOSAURUS_DEATH.get();
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        return ModSounds.CARCHARODONTOSAURUS_CALL.get();
    }

    @Override
    public double method_29241() {
        return this.method_5751();
    }
}

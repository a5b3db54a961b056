/*
 * Defines an amphibious piscivore theropod mob built on DinoEntityBase, with GeckoLib animations
 * and a random per-entity variant. Variant and age are kept in two synced integer entries.
 * method_5943 and method_5613 choose the variant, method_5652 and method_5749 persist it under
 * "Variant", and method_6474 refuses mates that share it. Each method_5773 pass splits on the
 * level's field_9236 flag: one side mirrors age, rescales max health for young entities and plays
 * a periodic call, while the other smooths a tail-sway value from the turn rate.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.BaryonyxVariant;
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

public class BaryonyxEntity extends DinoEntityBase implements GeoEntity {
    /**
     * GeckoLib cache returned by getAnimatableInstanceCache and used by triggerAnim.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Variant id in synced data, masked to 0..255 on write and read; it is 0 until method_5943 or
     * method_5749 sets it.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(BaryonyxEntity.class, class_2943.field_13327);

    /**
     * Age copy written on each method_5773 pass where field_9236 is false, and read back by
     * getSyncedAge.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(BaryonyxEntity.class, class_2943.field_13327);

    /**
     * tailSwayPrev holds the offset from before the latest update, so callers can blend between
     * the last two values.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;

    public BaryonyxEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);

        // The first two arguments are getAIConfig's maxHunger and maxThirst, 100 each; the
        // AMPHIBIOUS type agrees with isAmphibious returning true.
        this.dinoData = new DinoData(
                getAIConfig().maxHunger(),
                getAIConfig().maxThirst(),
                IDinoData.Mood.NEUTRAL,
                IDinoData.Aggression.TERRITORIAL,
                0.75f,
                IDinoData.DietaryClassification.PISCIVORE,
                IDinoData.Type.AMPHIBIOUS,
                IDinoData.Group.THEROPOD,
                IDinoData.BirthType.EGG_LAYING,
                IDinoData.ActivityPattern.CATHEMERAL
        );
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.BARYONYX_SPAWN_EGG.get());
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
        return true;
    }

    @Override
    public class_2248 getEggBlock() {
        return ModBlocks.INCUBATED_BARYONYX_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
        // A fresh config is built per call; the constructor calls it twice, once for hunger and
        // once for thirst.
        return new DinoAIConfig(
                0.30D,
                1.1D,
                1.5D,
                100f,
                100f,
                0.05f,
                0.1f,
                20f
        );
    }

    /**
     * If registered for this type, the field_23716 base of 55 is the adult target that method_5773
     * reduces to 5.5 for young entities.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 55)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23724, 0.0f)
                .method_26868(class_5134.field_23717, 32.0)
                .method_26868(class_5134.field_23718, 0.0)
                .method_26868(class_5134.field_23722, 0.0)
                .method_26868(class_5134.field_23721, 15);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The offspring's variant ignores both parents and is picked at random; a null or
        // non-BaryonyxEntity result passes through untouched.
        class_1296 child = ModEntities.BARYONYX.get().method_5883(pLevel);
        if (child instanceof BaryonyxEntity baby) {
            BaryonyxVariant randomVariant = class_156.method_27173(BaryonyxVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // The parent decides success. The effects below run only on a confirmed hit against a
        // class_1309 where field_9236 is false, and the return value is passed through.
        boolean hit = super.method_6121(target);

        if (!this.method_37908().field_9236 && hit && target instanceof class_1309 && this.method_37908() instanceof class_3218 serverLevel) {
            triggerAnim("attackController", "attack");
            this.method_5783(ModSounds.BARYONYX_ATTACK.get(), 1.0F, 1.0F);
        }

        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // While moving, method_5624 chooses the run loop over the walk loop; otherwise idle plays.
        // Transitions take 5 ticks.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5,
                state -> {
                    if (state.isMoving()) {return state.setAndContinue(method_5624()
                            ? RawAnimation.begin().then("anim.baryonyx.run", Animation.LoopType.LOOP)
                            : RawAnimation.begin().then("anim.baryonyx.walk", Animation.LoopType.LOOP));
                    }
                    return state.setAndContinue(RawAnimation.begin().then("anim.baryonyx.idle", Animation.LoopType.LOOP));
                }));

        // Trigger-only controllers stop by default. "attack" and "mouth" play once when
        // method_6121 or method_5773 call triggerAnim with these exact names.
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.baryonyx.attack", Animation.LoopType.PLAY_ONCE)));

        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.baryonyx.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    private float getSignedTurnDelta() {
        // Heading change this tick in degrees: field_6283 minus field_6220, normalised by
        // method_15393.
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Countdown for the periodic call; at 0, the next eligible pass fires at once.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();

        if (!this.method_37908().field_9236) {
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // The adult maximum is read from the type's default attribute table, so the target
                // stays fixed: 55 as an adult, and 5.5 when method_6109 is true.
                double baseAdult = net.minecraft.class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.10D : baseAdult;

                // Health keeps its fraction when the maximum changes: 33 of 55 (0.6) becomes 3.3
                // of 5.5, and returns to 33 on growing up. The clamp keeps health within the new
                // maximum.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    double healthRatio = this.method_6032() / (float)oldMax;
                    maxHealthAttr.method_6192(desired);
                    this.method_6033((float)(desired * net.minecraft.class_3532.method_15350(healthRatio, 0.0, 1.0)));
                }
            }
        }

        // Fires the mouth animation and call sound whenever the countdown reaches 0, then rearms
        // it with 600 plus method_43048(601).
        if(!this.method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.BARYONYX_CALL.get(), 1.0F, 1.0F);
                mouthAnimCooldown = 600 + this.field_5974.method_43048(601);
            }
        }

        // Sway runs only where field_9236 is true, and the previous value is stored first.
        if (this.method_37908().field_9236) {
            this.tailSwayPrev = this.tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();

        // Turns under 0.6 degrees give zero input, so the offset decays toward 0.
        float deadzoneDeg = 0.6f;
        float turnInput = 0.0f;

        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            // 15 degrees maps to full input: a 3 degree turn gives 0.2, and anything past 15
            // either way clamps to plus or minus 1.
            turnInput = class_3532.method_15363(turnDegrees / 15.0f, -1.0f, 1.0f);
        }

        float target = turnInput;

        // Smoothing with factor 0.24: with a target of 0, an offset of 1 falls to 0.76, then about
        // 0.578.
        float alpha = 0.24f;
        this.tailSwayOffset += (target - this.tailSwayOffset) * alpha;

        // Ends the decay cleanly: magnitudes under 0.003 are set to 0.
        if (Math.abs(this.tailSwayOffset) < 0.003f) {
            this.tailSwayOffset = 0f;
        }

        this.tailSwayVelocity = 0f;

        this.tailSwayOffset = class_3532.method_15363(this.tailSwayOffset, -1.5f, 1.5f);
    }

    public float getTailSwayOffset() {
        return this.tailSwayOffset;
    }

    /**
     * partialTick is clamped to 0..1 before method_16439 combines tailSwayPrev and tailSwayOffset.
     */
    public float getTailSwayOffset(float partialTick) {
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0f, 1.0f),this.tailSwayPrev, this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        // Registers both entries with default 0 after the parent's; every read of VARIANT or
        // DATA_SYNCED_AGE depends on this.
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

    public BaryonyxVariant getVariant() {
        // Only the low 8 bits of the stored int select the variant.
        return BaryonyxVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(BaryonyxVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 other) {
        // A mate must pass the parent check, be a BaryonyxEntity, and carry a different variant.
        if (!super.method_6474(other)) return false;
        if (other instanceof BaryonyxEntity that) return this.getVariant() != that.getVariant();
        return false;
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // Saves the raw synced int; method_5749 restores it unmasked under the same key.
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // Each call picks a random variant before delegating to the parent.
        BaryonyxVariant variant = class_156.method_27173(BaryonyxVariant.values(), this.field_5974);
        this.setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    /**
     * The sound hooks return fixed ModSounds entries; method_5994 shares BARYONYX_CALL with the
     * periodic call in method_5773.
     */
    @Nullable
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.BARYONYX_HURT.get();
    }

    @Nullable
    protected class_3414 method_6002() {
        return ModSounds.BARYONYX_DEATH.get();
    }

    @Nullable
    protected class_3414 method_5994() {
        return ModSounds.BARYONYX_CALL.get();
    }

    @Override
    public double method_29241() {
        return this.method_5751();
    }

}

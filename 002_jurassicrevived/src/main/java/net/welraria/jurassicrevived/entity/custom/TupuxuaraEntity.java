/*
 * Defines a flying, fish-eating pterosaur entity whose behaviour data, GeckoLib animations,
 * breeding rules and sounds sit on top of DinoEntityBase. Two tracked integers carry its colour
 * variant and its age. The variant is picked at random on spawn and for each bred child, written
 * to and read from the save compound, and compared in method_6474. Each tick, the side where
 * field_9236 is false publishes the age, rescales max health for babies and fires a call animation
 * with a sound on a random timer. The side where field_9236 is true advances a smoothed tail-sway
 * value for rendering.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.TupuxuaraVariant;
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

public class TupuxuaraEntity extends DinoEntityBase implements GeoEntity, class_1432 {

    // GeckoLib
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Both keys are registered with a default of 0 in method_5693. VARIANT holds a variant id cut
     * to its low byte, and DATA_SYNCED_AGE is rewritten from method_5618 on every tick where
     * field_9236 is false.
     */
    private static final class_2940<Integer> VARIANT = class_2945.method_12791(TupuxuaraEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> DATA_SYNCED_AGE = class_2945.method_12791(TupuxuaraEntity.class, class_2943.field_13327);

    /**
     * tailSwayPrev keeps the previous tick's offset so getTailSwayOffset(float) can interpolate
     * between ticks. tailSwayVelocity is reset to zero on each update and is not read in this
     * class.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;
    // Spawn Egg
    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.TUPUXUARA_SPAWN_EGG.get());
    }

    public TupuxuaraEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        // field_6207 is replaced before dinoData is built, so it is already in place when dinoData
        // first reads getAIConfig. getAIConfig builds a new config object on every call, which is
        // why maxHunger and maxThirst come from two separate instances with equal values.
        this.field_6207 = new class_1331(this, 20, true);
        this.dinoData = new DinoData(getAIConfig().maxHunger(), getAIConfig().maxThirst(), IDinoData.Mood.NEUTRAL, IDinoData.Aggression.TERRITORIAL, 0.75f, IDinoData.DietaryClassification.PISCIVORE, IDinoData.Type.AVIAN, IDinoData.Group.PTEROSAUR, IDinoData.BirthType.EGG_LAYING, IDinoData.ActivityPattern.CATHEMERAL);
    }

    @Override
    public boolean isCarnivore() {
        return true; /* Diet */
    }

    @Override
    public boolean isMarine() {
        return false; /* Marine */
    }

    @Override
    public boolean isAmphibious() {
        return false; /* Amphibious */
    }

    @Override
    public class_2248 getEggBlock() {
        return ModBlocks.INCUBATED_TUPUXUARA_EGG.get(); /* Egg Block */
    }

    @Override
    public DinoAIConfig getAIConfig() {
        return new DinoAIConfig (0.3, 1.1, 1.5, 100, 100, 0.05f, 0.1f, 20);
    }

    /**
     * Attributes
     */
    public static class_5132.class_5133 createAttributes() {
        // The max-health value of 50 set here is what method_5773 reads back through class_5135 as
        // the adult baseline. Babies are scaled to 10% of it, which is 5.
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 50D)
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
        // A class_1407 is returned in place of the parent's navigation, with its three flags set
        // before anything can use it.
        class_1407 navigation = new class_1407(this, pLevel);
        navigation.method_6332(false);
        navigation.method_6354(true);
        navigation.method_6331(true);
        return navigation;
    }

    @Override
    public boolean method_6581() {
        // This reports true exactly while method_24828 is false, so the state follows ground
        // contact on every call.
        return !this.method_24828();
    }

    @Override
    public boolean method_5747(float pFallDistance, float pMultiplier, class_1282 pSource) {
        // Returning false with no other work means a fall of any distance does nothing through
        // this hook.
        return false;
    }

    @Override
    protected void method_5623(double pY, boolean pOnGround, class_2680 pState, class_2338 pPos) {
    }

    /*
     * Breeding behaviour
     */
    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The child's variant is drawn at random from all TupuxuaraVariant values and is not taken
        // from either parent. If the created entity is not a TupuxuaraEntity, it is returned
        // unchanged.
        class_1296 child = ModEntities.TUPUXUARA.get().method_5883(pLevel);
        if (child instanceof TupuxuaraEntity baby) {
            TupuxuaraVariant randomVariant = class_156.method_27173(TupuxuaraVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);
        // The animation and beak sound play only when the parent's attack returned true, the
        // target is a class_1309 and the level is a class_3218. "attackController" and "attack"
        // must match the names registered in registerControllers, or the trigger plays nothing.
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309 && method_37908() instanceof class_3218 serverLevel) {
            this.triggerAnim("attackController", "attack");
            method_5783(ModSounds.BEAK_ATTACK.get(), 1.0f, 1.0f);
        }
        return hit;
    }

    /*
     * Animations
     */

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Locomotion
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            // The checks run in order: not touching the ground plays the fly loop even while
            // moving, then movement, then idle.
            if (!this.method_24828()) {
                return state.setAndContinue(RawAnimation.begin().then("anim.tupuxuara.fly", Animation.LoopType.LOOP));
            } else if (state.isMoving()) {
                // Both branches of the method_5624 check pick the same walk loop, so running and
                // walking look alike.
                return state.setAndContinue(this.method_5624()
                        ? RawAnimation.begin().then("anim.tupuxuara.walk", Animation.LoopType.LOOP)
                        : RawAnimation.begin().then("anim.tupuxuara.walk", Animation.LoopType.LOOP));
            } else {
                return state.setAndContinue(RawAnimation.begin().then("anim.tupuxuara.idle", Animation.LoopType.LOOP));
            }
        }));

        // Attack
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim(
                        "attack",
                        RawAnimation.begin().then("anim.tupuxuara.attack", Animation.LoopType.PLAY_ONCE)
                ));
        // Mouth opening/closing
        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim(
                        "mouth",
                        RawAnimation.begin().then("anim.tupuxuara.mouth", Animation.LoopType.PLAY_ONCE)
                ));
    }

    private float getSignedTurnDelta() {
        // The yaw difference is wrapped into a signed degree range, so a jump from 350 to 10 comes
        // out as -20 rather than 340.
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Starting at 0 makes the first tick where field_9236 is false play the call at once.
     */
    private int mouthAnimCooldown = 0;
    @Override
    public void method_5773() {
        super.method_5773();
        if (!this.method_37908().field_9236) {
            this.field_6011.method_12778(DATA_SYNCED_AGE, method_5618());

            class_1324 maxHealthAttr = this.method_5996(net.minecraft.class_5134.field_23716);
            if (maxHealthAttr != null) {
                double baseAdult = net.minecraft.class_5135.method_26873(this.method_5864()).method_26862(net.minecraft.class_5134.field_23716);
                double desired = this.method_6109() ? (baseAdult * 0.1D) : baseAdult;
                // The current health fraction is kept when the maximum changes. For example, a
                // baby whose max is still 50 with 40 health gets ratio 0.8, a new max of 5 and
                // health 4.0. The exact != test means this runs only on the tick when the desired
                // value first differs.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    // The ratio is clamped to [0, 1], so health can never be set above the new
                    // maximum.
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0D, 1.0D)));
                }
            }
        }

        // Trigger speaking animation repeatedly
        if (!this.method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                // "mouthController" and "mouth" must match the triggerable animation registered in
                // registerControllers.
                this.triggerAnim("mouthController", "mouth");
                method_5783(ModSounds.TUPUXUARA_CALL.get(), 1f, 1f);
                // The random value is 0 to 600 plus 600, so the next call comes after 600 to 1200
                // ticks.
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        // Make the tail pseudo sway
        if (method_37908().field_9236) {
            // The old offset is saved before updating so that interpolation spans exactly the most
            // recent tick.
            tailSwayPrev = tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();

        float deadzoneDeg = 0.6f;
        float turnInput = 0f;
        // Turns smaller than 0.6 degrees count as no turn. A turn of 15 degrees or more in either
        // direction gives full input of ±1, and 7.5 degrees gives 0.5.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15f, -1.0f, 1.0f);
        }

        float target = turnInput;
        float alpha = 0.24f;
        // Each tick the offset moves 24% of the way toward the target. From 0 with a target of
        // 0.5, it becomes 0.12, then about 0.211, and so on.
        tailSwayOffset += (target - tailSwayOffset) * alpha;

        // cleanup
        if (Math.abs(tailSwayOffset) < 0.003f) {
            // Tiny leftovers are snapped to zero so the tail settles fully instead of creeping
            // toward zero forever.
            tailSwayOffset = 0.0f;
        }

        tailSwayVelocity = 0.0f;
        tailSwayOffset = class_3532.method_15363(tailSwayOffset, -1.5f, 1.5f);
    }

    public float getTailSwayOffset() { return tailSwayOffset; }

    public float getTailSwayOffset(float partialTick) {
        // partialTick is clamped to [0, 1] and blends linearly from tailSwayPrev at 0 to
        // tailSwayOffset at 1.
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0f, 1.0f), tailSwayPrev, tailSwayOffset);
    }

    /*
     * Variants
     */
    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Both keys must be defined here, or the get and set calls on field_6011 elsewhere in this
        // class would have no entry to act on.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() { return this.field_6011.method_12789(DATA_SYNCED_AGE); }

    public TupuxuaraVariant getVariant() {
        // The stored int is masked to its low byte before lookup, so a value such as 256 read from
        // a save maps to id 0.
        return TupuxuaraVariant.byId(this.getTypeVariant() & 0xFF);
    }
    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }
    private void setVariant(TupuxuaraVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 0xFF);
    }

    public boolean method_6474(class_1429 other) {
        if (!super.method_6474(other)) {
            return false;
        }
        if (other instanceof TupuxuaraEntity that) {
            // Two Tupuxuara pass this check only if their variants differ. Same-variant pairs and
            // any other entity class are refused even when the parent check succeeds.
            return this.getVariant() != that.getVariant();
        }
        return false;
    }

    @Override
    public class_1315 method_5943(
            class_5425 level, class_1266 difficulty, class_3730 spawnType,
            @Nullable class_1315 spawnGroupData
    ) {
        // The variant is set before the parent's method_5943 runs, so that code already sees a
        // chosen variant.
        TupuxuaraVariant variant = class_156.method_27173(TupuxuaraVariant.values(), this.field_5974);
        setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // The saved int goes into VARIANT without the 0xFF mask. A compound with no "Variant"
        // entry gives method_10550's default.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }
    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // The raw tracked int is written, which is the same value method_5749 reads back.
        pCompound.method_10569("Variant", getTypeVariant());
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    @Nullable
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.TUPUXUARA_HURT.get();
    }
    @Nullable
    protected class_3414 method_6002() {
        return ModSounds.TUPUXUARA_DEATH.get();
    }
    @Nullable
    protected class_3414 method_5994() {
        return ModSounds.TUPUXUARA_CALL.get();
    }

    @Override
    public double method_29241() {
        // This returns the value of method_5751 instead of the parent's result.
        return method_5751();
    }

}

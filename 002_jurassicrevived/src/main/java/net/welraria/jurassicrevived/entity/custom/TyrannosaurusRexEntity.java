/*
 * Defines a ground-walking carnivorous theropod entity built on DinoEntityBase with GeckoLib
 * animations. Two tracked integers hold the colour variant and age. The variant is rolled on spawn
 * and for each bred child, saved and loaded under "Variant", and used in method_6474, which lets
 * only different variants pair. The per-tick override publishes age, shrinks baby max health to a
 * tenth while keeping the health fraction, and plays a call on a random 600 to 1200 tick timer on
 * the side where field_9236 is false. It also smooths a tail-sway value for the side where
 * field_9236 is true.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.TyrannosaurusRexVariant;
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

public class TyrannosaurusRexEntity extends DinoEntityBase implements GeoEntity {

    // Cache and Variants
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Both keys get a default of 0 in method_5693. VARIANT stores an id masked to one byte, and
     * DATA_SYNCED_AGE mirrors method_5618 every tick where field_9236 is false, so getSyncedAge
     * returns that value on the other side.
     */
    private static final class_2940<Integer> VARIANT = class_2945.method_12791(TyrannosaurusRexEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> DATA_SYNCED_AGE = class_2945.method_12791(TyrannosaurusRexEntity.class, class_2943.field_13327);
    /**
     * tailSwayOffset is the smoothed sway and tailSwayPrev is its value one tick earlier, used for
     * interpolation. tailSwayVelocity is zeroed each update and is not read in this class.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;

    public TyrannosaurusRexEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        // getAIConfig is evaluated twice, and each call returns a fresh object carrying the same
        // hunger and thirst maxima.
        this.dinoData = new DinoData(getAIConfig().maxHunger(), getAIConfig().maxThirst(), IDinoData.Mood.NEUTRAL, IDinoData.Aggression.TERRITORIAL, 0.75f, IDinoData.DietaryClassification.CARNIVORE, IDinoData.Type.TERRESTRIAL, IDinoData.Group.THEROPOD, IDinoData.BirthType.EGG_LAYING, IDinoData.ActivityPattern.CATHEMERAL);
    }


    // Spawn Egg
    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.TYRANNOSAURUS_REX_SPAWN_EGG.get());
    }

    @Override
    public boolean isCarnivore() { return true; }

    @Override
    public boolean isMarine() {
        return false;
    }

    @Override
    public boolean isAmphibious() {
        return false;
    }

    @Override
    public class_2248 getEggBlock() { return ModBlocks.INCUBATED_TYRANNOSAURUS_REX_EGG.get(); }

    @Override
    public DinoAIConfig getAIConfig() {
        return new DinoAIConfig (0.3, 1.1, 1.5, 100, 100, 0.05f, 0.1f, 20);
    }

    /**
     * Attributes
     */
    public static class_5132.class_5133 createAttributes() {
        // A max health of 80 is the adult baseline read back in method_5773, so a baby's max
        // becomes 8.
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 80D)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23724, 0.0)
                .method_26868(class_5134.field_23717, 32.0)
                .method_26868(class_5134.field_23718, 0.0)
                .method_26868(class_5134.field_23722, 0.0)
                .method_26868(class_5134.field_23721, 20.0);
    }


    /*
     * Breeding behaviour
     */
    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The offspring's variant is a random pick from all TyrannosaurusRexVariant values,
        // independent of both parents.
        class_1296 child = ModEntities.TYRANNOSAURUS_REX.get().method_5883(pLevel);
        if (child instanceof TyrannosaurusRexEntity baby) {
            TyrannosaurusRexVariant randomVariant = class_156.method_27173(TyrannosaurusRexVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);
        // The attack animation and sound follow only a hit that succeeded on a class_1309 inside a
        // class_3218. The trigger names must match "attackController" and "attack" as registered
        // below.
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309 && method_37908() instanceof class_3218 serverLevel) {
            this.triggerAnim("attackController", "attack");
            method_5783(ModSounds.TYRANNOSAURUS_REX_ATTACK.get(), 1.0f, 1.0f);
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
            // While moving, method_5624 chooses run over walk. Otherwise the idle loop plays.
            if (state.isMoving()) {
                return state.setAndContinue(this.method_5624()
                        ? RawAnimation.begin().then("anim.tyrannosaurus_rex.run", Animation.LoopType.LOOP)
                        : RawAnimation.begin().then("anim.tyrannosaurus_rex.walk", Animation.LoopType.LOOP));
            } else {
                return state.setAndContinue(RawAnimation.begin().then("anim.tyrannosaurus_rex.idle", Animation.LoopType.LOOP));
            }
        }));

        // Attack
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim(
                        "attack",
                        RawAnimation.begin().then("anim.tyrannosaurus_rex.attack", Animation.LoopType.PLAY_ONCE)
                ));
        // Mouth opening/closing
        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim(
                        "mouth",
                        RawAnimation.begin().then("anim.tyrannosaurus_rex.mouth", Animation.LoopType.PLAY_ONCE)
                ));
    }


    private float getSignedTurnDelta() {
        // The wrapped yaw change is signed, so turning one way gives a positive value and the
        // other way a negative one. For example, 5 minus 355 wraps to 10 rather than -350.
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Zero at creation means the first eligible tick fires the call straight away.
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
                // For a baby at 60 of 80 health, the ratio is 0.75, so the max becomes 8 and
                // health becomes 6.0. When the entity grows up, the same path scales it back to 80
                // with the fraction kept.
                double desired = this.method_6109() ? (baseAdult * 0.1D) : baseAdult;
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    // Clamping the ratio to [0, 1] keeps the new health between 0 and the new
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
                this.triggerAnim("mouthController", "mouth");
                method_5783(ModSounds.TYRANNOSAURUS_REX_CALL.get(), 1f, 1f);
                // Each reset waits 600 plus a random 0 to 600 ticks before the next call.
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        // Make the tail pseudo sway
        if (method_37908().field_9236) {
            // The offset is copied before it changes so that getTailSwayOffset(float) blends
            // across one tick.
            tailSwayPrev = tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();

        float deadzoneDeg = 0.6f;
        float turnInput = 0f;
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            // Below 0.6 degrees the input stays 0. Beyond that, the turn is divided by 15 and
            // clamped, so 3 degrees gives 0.2 and 30 degrees gives 1.0.
            turnInput = class_3532.method_15363(turnDegrees / 15f, -1.0f, 1.0f);
        }

        float target = turnInput;
        float alpha = 0.24f;
        // The offset closes 24% of its gap to the target each tick. With a steady target of 1 from
        // 0, it reaches 0.24, then about 0.42.
        tailSwayOffset += (target - tailSwayOffset) * alpha;

        // cleanup
        if (Math.abs(tailSwayOffset) < 0.003f) {
            // Values under 0.003 in size are forced to zero so a straight-walking tail comes to
            // rest.
            tailSwayOffset = 0.0f;
        }

        tailSwayVelocity = 0.0f;
        tailSwayOffset = class_3532.method_15363(tailSwayOffset, -1.5f, 1.5f);
    }

    public float getTailSwayOffset() { return tailSwayOffset; }

    public float getTailSwayOffset(float partialTick) {
        // With partialTick clamped to [0, 1], 0.5 returns the midpoint between the previous and
        // current offset.
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0f, 1.0f), tailSwayPrev, tailSwayOffset);
    }


    /*
     * Variants
     */
    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // These defaults must be defined here for the field_6011 reads and writes in this class to
        // find their keys.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() { return this.field_6011.method_12789(DATA_SYNCED_AGE); }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public TyrannosaurusRexVariant getVariant() {
        // Only the low byte of the stored int is used as the lookup id.
        return TyrannosaurusRexVariant.byId(this.getTypeVariant() & 0xFF);
    }

    private void setVariant(TyrannosaurusRexVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 0xFF);
    }

    public boolean method_6474(class_1429 other) {
        if (!super.method_6474(other)) {
            return false;
        }
        if (other instanceof TyrannosaurusRexEntity that) {
            // The pair is accepted only when the parent allows it and both are
            // TyrannosaurusRexEntity with different variants.
            return this.getVariant() != that.getVariant();
        }
        return false;
    }

    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // The unmasked tracked int is stored under "Variant", which is the key method_5749 reads.
        pCompound.method_10569("Variant", getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // The loaded value is written to VARIANT as is. Masking happens later in getVariant.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(
            class_5425 level, class_1266 difficulty, class_3730 spawnType,
            @Nullable class_1315 spawnGroupData
    ) {
        // The variant is assigned before the parent's method_5943, so code there sees it already
        // set.
        TyrannosaurusRexVariant variant = class_156.method_27173(TyrannosaurusRexVariant.values(), this.field_5974);
        setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    /*
     * Getters and setters
     */

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    @Nullable
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.TYRANNOSAURUS_REX_HURT.get();
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 blockIn) {
        // The same stomp sound plays at 0.5 volume for every block, ignoring pos and blockIn.
        this.method_5783(ModSounds.STOMP.get(), 0.5f, 1.0f);
    }
    @Nullable
    protected class_3414 method_6002() {
        return ModSounds.TYRANNOSAURUS_REX_DEATH.get();
    }
    @Nullable
    protected class_3414 method_5994() {
        return ModSounds.TYRANNOSAURUS_REX_CALL.get();
    }

    @Override
    public double method_29241() {
        // This delegates to method_5751 rather than using the parent's value.
        return method_5751();
    }

}

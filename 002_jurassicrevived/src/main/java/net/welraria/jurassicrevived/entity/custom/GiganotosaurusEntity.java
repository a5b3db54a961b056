/*
 * Giganotosaurus creature built on DinoEntityBase and animated through GeckoLib. Its variant lives
 * in the tracked integer VARIANT. That value is rolled in method_5943 and for each bred child,
 * saved under "Variant", and compared in method_6474, which refuses pairs with the same variant.
 * Each tick, the side where field_9236 is false mirrors method_5618() into DATA_SYNCED_AGE, sets
 * the attribute in maxHealthAttr to a tenth of the type default while method_6109 holds and to the
 * full default otherwise, keeping the health fraction, and plays a call on a random cooldown. On
 * the field_9236 side, the body turn drives a smoothed tail sway, read either raw or blended by
 * partial tick.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.GiganotosaurusVariant;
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

public class GiganotosaurusEntity extends DinoEntityBase implements GeoEntity {
    /**
     * One GeckoLib instance cache per entity, returned by getAnimatableInstanceCache.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Tracked variant id, defaulting to 0 in method_5693 until a spawn, a birth or a load sets it.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(GiganotosaurusEntity.class, class_2943.field_13327);

    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.GIGANOTOSAURUS_SPAWN_EGG.get());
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
        return ModBlocks.INCUBATED_GIGANOTOSAURUS_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
        // A new config is built on every call; the constructor reads maxHunger and maxThirst from
        // it.
        return new DinoAIConfig(0.3, 1.1, 1.5, 100f, 100f, 0.05f, 0.1f, 20f);
    }

    /**
     * The first value, 80, is the default that method_5773 reads back, if the registry holds this
     * builder for the type; a young one is then held at 8.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 80.0D)
                .method_26868(class_5134.field_23719, 0.3D)
                .method_26868(class_5134.field_23724, 0.0D)
                .method_26868(class_5134.field_23717, 32.0D)
                .method_26868(class_5134.field_23718, 0)
                .method_26868(class_5134.field_23722, 0.0D)
                .method_26868(class_5134.field_23721,20.0);

    }

    public GiganotosaurusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);

        // The hunger and thirst maxima come from getAIConfig, so changing that config also changes
        // what DinoData starts with.
        this.dinoData = new DinoData(
                getAIConfig().maxHunger(), getAIConfig().maxThirst(),
                IDinoData.Mood.NEUTRAL,
                IDinoData.Aggression.TERRITORIAL,
                0.75f, IDinoData.DietaryClassification.CARNIVORE,
                IDinoData.Type.TERRESTRIAL,
                IDinoData.Group.THEROPOD,
                IDinoData.BirthType.EGG_LAYING,
                IDinoData.ActivityPattern.CATHEMERAL
        );
    }

    @Override
    public @Nullable class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // A null result from method_5883 fails the instanceof test and is returned as null.
        class_1296 child = ModEntities.GIGANOTOSAURUS.get().method_5883(pLevel);

        if (child instanceof GiganotosaurusEntity baby) {
            // The child gets a variant drawn from all GiganotosaurusVariant values with this
            // parent's field_5974; it is not inherited from either parent.
            GiganotosaurusVariant randomVariant = class_156.method_27173(GiganotosaurusVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }

        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);

        // The attack clip and sound follow only a hit that super reports as landed, on the side
        // where field_9236 is false, against a class_1309 target.
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309 && this.method_37908() instanceof class_3218 serverLevel) {
            triggerAnim("attackController", "attack");
            this.method_5783(ModSounds.GIGANOTOSAURUS_ATTACK.get(), 1.0F, 1.0F);
        }

        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            // While moving, the run loop plays if method_5624 is true and the walk loop otherwise;
            // when still, the idle loop plays. Each change blends over 5 ticks.
            if (state.isMoving()) {
                return state.setAndContinue(this.method_5624() ?
                        RawAnimation.begin().then("anim.giganotosaurus.run", Animation.LoopType.LOOP) :
                        RawAnimation.begin().then("anim.giganotosaurus.walk", Animation.LoopType.LOOP));
            } else {
                return state.setAndContinue(RawAnimation.begin().then("anim.giganotosaurus.idle", Animation.LoopType.LOOP));
            }
        }));

        // Returns STOP unless triggered; "attack" and "mouth" must match the names passed to
        // triggerAnim in method_6121 and method_5773.
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.giganotosaurus.attack", Animation.LoopType.PLAY_ONCE)));

        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.giganotosaurus.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    private float getSignedTurnDelta() {
        // Signed difference of field_6283 and field_6220 in degrees, passed through method_15393;
        // its sign sets the sway direction.
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Ticks until the next call. It is not saved to the compound, so a new or reloaded entity
     * calls on its first tick.
     */
    private int mouthAnimCooldown = 0;
    /**
     * Refreshed every tick from method_5618(), so getSyncedAge reads the same value on either
     * side.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(GiganotosaurusEntity.class, class_2943.field_13327);
    private float tailSwayOffset;
    private float tailSwayVelocity;
    /**
     * Offset before the latest update, used as the blend start.
     */
    private float tailSwayPrev;

    @Override
    public void method_5773() {
        super.method_5773();

        if (!method_37908().field_9236) {
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // The default is read from the type rather than the instance, so rescaling never
                // compounds; while method_6109 is true the target is a tenth, e.g. 80 gives 8.
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.1 : baseAdult;

                // Runs only when the target changes, keeping the health fraction: 4 of 8 (0.5)
                // becomes 40 of 80.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    // The ratio is clamped to 0..1, so health never exceeds the new maximum.
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0, 1)));
                }
            }
        }

        if (!this.method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.GIGANOTOSAURUS_CALL.get(), 1.0f, 1.0f);
                // The next call waits 600 ticks plus a draw from field_5974 with bound 601.
                mouthAnimCooldown = 600 + this.field_5974.method_43048(601);
            }
        }

        if (this.method_37908().field_9236) {
            // Captured before the update, so the partial-tick getter blends from last tick's
            // offset to the new one.
            this.tailSwayPrev = this.tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();
        float deadzoneDeg = 0.60f;
        float turnInput = 0.0f;

        // Turns under 0.6 degrees count as zero; larger ones are divided by 15 and bounded to
        // -1..1, e.g. -9 degrees gives -0.6.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15.0f, -1.0f, 1.0f);
        }

        float target = turnInput;
        // Slow, soft follow. No overshoot.
        float alpha = 0.24f;

        // Starting at 0 with a target of -0.6, successive ticks give -0.144, then about -0.253.
        this.tailSwayOffset += (target - this.tailSwayOffset) * alpha;

        // Tiny deadzone near center.
        if (Math.abs(this.tailSwayOffset) < 0.003f) {
            // Ends the decay toward a zero target instead of letting it shrink forever.
            this.tailSwayOffset = 0.0f;
        }

        this.tailSwayVelocity = 0.0f;

        // Clamp the sway range.
        this.tailSwayOffset = class_3532.method_15363(this.tailSwayOffset, -1.50f, 1.50f);
    }

    public float getTailSwayOffset() {
        return this.tailSwayOffset;
    }

    public float getTailSwayOffset(float partialTick) {
        // Blends tailSwayPrev toward tailSwayOffset by partialTick bounded to 0..1, e.g. 0.2 and
        // 0.4 at 0.25 give 0.25.
        return class_3532.method_16439(
                class_3532.method_15363(partialTick, 0.0f, 1.0f),
                this.tailSwayPrev,
                this.tailSwayOffset
        );
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Both tracked keys must get defaults here before field_6011 reads or writes them.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public GiganotosaurusVariant getVariant() {
        // Only the low 8 bits select the variant, so a stored 300 reads as id 44.
        return GiganotosaurusVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(GiganotosaurusVariant variant) {
        // Stored masked to 0..255, matching getVariant.
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 other) {
        // Both super's rule and a differing variant must hold; equal variants, or a mate of
        // another class, are refused.
        if (!super.method_6474(other)) {
            return false;
        }

        if (other instanceof GiganotosaurusEntity) {
            GiganotosaurusEntity mate = (GiganotosaurusEntity) other;

            return this.getVariant() != mate.getVariant();
        }

        return false;
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // Saves the unmasked tracked value under "Variant", the key method_5749 reads back.
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // Reads the saved int without a mask; getVariant masks it when used.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // Rolls a variant before the base initialisation, replacing the default of 0.
        GiganotosaurusVariant variant = class_156.method_27173(GiganotosaurusVariant.values(), this.field_5974);
        setVariant(variant);

        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    protected @Nullable class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.GIGANOTOSAURUS_HURT.get();
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 blockIn) {
        // Plays STOMP at half volume on every call, whatever position and block are passed in.
        method_5783(ModSounds.STOMP.get(), 0.5F, 1.0F);
    }

    @Override
    protected @Nullable class_3414 method_6002() {
        return ModSounds.GIGANOTOSAURUS_DEATH.get();
    }

    @Override
    protected @Nullable class_3414 method_5994() {
        return ModSounds.GIGANOTOSAURUS_CALL.get();
    }

    @Override
    public double method_29241() {
        return this.method_5751();
    }
}

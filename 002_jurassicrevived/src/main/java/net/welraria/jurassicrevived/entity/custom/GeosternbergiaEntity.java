/*
 * Geosternbergia creature built on DinoEntityBase and animated through GeckoLib. Its variant lives
 * in the tracked integer VARIANT. That value is rolled in method_5943 and for each bred child,
 * saved under "Variant", and compared in method_6474, so only pairs with different variants pass.
 * Each tick, the side where field_9236 is false copies method_5618() into DATA_SYNCED_AGE,
 * rescales the attribute held in maxHealthAttr while keeping the health fraction, and counts down
 * to a call animation and sound. The field_9236 side instead smooths a tail sway value from the
 * body turn, which getTailSwayOffset(partialTick) returns blended between ticks. The names passed
 * to triggerAnim in method_6121 and method_5773 must match the controllers and animations
 * registered in registerControllers.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.GeosternbergiaVariant;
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

public class GeosternbergiaEntity extends DinoEntityBase implements GeoEntity, class_1432 {
    /**
     * One GeckoLib instance cache per entity, handed back by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Tracked integer holding the variant id; method_5693 gives it a default of 0, so the entity
     * shows variant 0 until method_5943, method_5613 or method_5749 sets it.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(GeosternbergiaEntity.class, class_2943.field_13327);

    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.GEOSTERNBERGIA_SPAWN_EGG.get());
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
        return ModBlocks.INCUBATED_GEOSTERNBERGIA_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
        // A new config object is built on every call; the constructor reads maxHunger and
        // maxThirst from it to seed dinoData.
        return new DinoAIConfig(0.3, 1.1, 1.5, 100f, 100f, 0.05f, 0.1f, 20f);
    }

    /**
     * The first value, 50, is the default that method_5773 reads back as baseAdult, if this
     * builder is what class_5135 holds for the type; a young one is then held at 5.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 50.0D)
                .method_26868(class_5134.field_23719, 0.3D)
                .method_26868(class_5134.field_23720, 0.6D)
                .method_26868(class_5134.field_23724, 0.0D)
                .method_26868(class_5134.field_23717, 32.0D)
                .method_26868(class_5134.field_23718, 0.0D)
                .method_26868(class_5134.field_23722, 0.0D)
                .method_26868(class_5134.field_23721,8.0);

    }

    public GeosternbergiaEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        this.field_6207 = new class_1331(this, 20, true);

        this.dinoData = new DinoData(
                getAIConfig().maxHunger(), getAIConfig().maxThirst(),
                IDinoData.Mood.NEUTRAL,
                IDinoData.Aggression.TERRITORIAL,
                0.75f, IDinoData.DietaryClassification.CARNIVORE,
                IDinoData.Type.AVIAN,
                IDinoData.Group.PTEROSAUR,
                IDinoData.BirthType.EGG_LAYING,
                IDinoData.ActivityPattern.CATHEMERAL
        );
    }

    @Override
    protected class_1408 method_5965(class_1937 pLevel) {
        class_1407 navigation = new class_1407(this, pLevel);
        navigation.method_6332(false);
        navigation.method_6354(true);
        navigation.method_6331(true);
        return navigation;
    }

    @Override
    public boolean method_6581() {
        return !this.method_24828();
    }

    @Override
    public boolean method_5747(float pFallDistance, float pMultiplier, class_1282 pSource) {
        return false;
    }

    @Override
    protected void method_5623(double pY, boolean pOnGround, class_2680 pState, class_2338 pPos) {
    }

    @Override
    public @Nullable class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // If method_5883 returns null, the instanceof test is false and null is passed on, which
        // the @Nullable return allows.
        class_1296 child = ModEntities.GEOSTERNBERGIA.get().method_5883(pLevel);

        if (child instanceof GeosternbergiaEntity baby) {
            // The child's variant is drawn from all GeosternbergiaVariant values using this
            // parent's field_5974; it is not inherited from either parent.
            GeosternbergiaVariant randomVariant = class_156.method_27173(GeosternbergiaVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }

        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // The attack clip and sound follow only a hit that super reports as landed, on the side
        // where field_9236 is false, against a class_1309 target.
        boolean hit = super.method_6121(target);

        if (!this.method_37908().field_9236 && hit && target instanceof class_1309 && this.method_37908() instanceof class_3218 serverLevel) {
            // "attackController" and "attack" must match the names registered in
            // registerControllers, or nothing plays.
            triggerAnim("attackController", "attack");
            this.method_5783(ModSounds.BEAK_ATTACK.get(), 1.0f, 1.0f);
        }

        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // When method_24828 is false, the fly loop wins before movement is checked; on the ground
        // both outcomes of method_5624 pick the same walk loop; otherwise the idle loop plays. The
        // 5 is the transition length in ticks.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            if (!this.method_24828()) {
                return state.setAndContinue(RawAnimation.begin().then("anim.geosternbergia.fly", Animation.LoopType.LOOP));
            } else if (state.isMoving()) {
                return state.setAndContinue(this.method_5624() ?
                        RawAnimation.begin().then("anim.geosternbergia.walk", Animation.LoopType.LOOP) :
                        RawAnimation.begin().then("anim.geosternbergia.walk", Animation.LoopType.LOOP));
            } else {
                return state.setAndContinue(RawAnimation.begin().then("anim.geosternbergia.idle", Animation.LoopType.LOOP));
            }
        }));

        // Returns STOP unless a trigger is active, so the attack clip plays once only when
        // method_6121 fires it.
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.geosternbergia.attack", Animation.LoopType.PLAY_ONCE)));

        // Same pattern for the call clip, which is fired by the cooldown in method_5773.
        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.geosternbergia.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    private float getSignedTurnDelta() {
        // Signed difference of field_6283 and field_6220 in degrees, passed through method_15393;
        // its sign sets which way the tail swings.
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Ticks left until the next call. It starts at 0 and is not written to the compound, so a new
     * or reloaded entity calls on its first tick.
     */
    private int mouthAnimCooldown = 0;
    /**
     * Refreshed every tick from method_5618(), so getSyncedAge reads the same value on either
     * side.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(GeosternbergiaEntity.class, class_2943.field_13327);

    /**
     * Smoothed sway; the turn input keeps it within -1..1, and the update also bounds it to ±1.5.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    /**
     * Value of tailSwayOffset before the latest update, kept as the start point for interpolation.
     */
    private float tailSwayPrev;

    @Override
    public void method_5773() {
        super.method_5773();

        if (!method_37908().field_9236) {
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // baseAdult comes from the type's default attributes rather than this instance, so
                // earlier rescaling does not compound; while method_6109 is true the target is a
                // tenth, e.g. 50 gives 5.
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.1 : baseAdult;

                // Rescales only when the target changes, keeping the health fraction: 3 of 5 (0.6)
                // becomes 30 of 50.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    // The fraction is clamped to 0..1, so the set health cannot exceed the new
                    // maximum.
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0, 1)));
                }
            }
        }

        if (!this.method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.GEOSTERNBERGIA_CALL.get(), 1.0f, 1.0f);

                // The next call waits 600 ticks plus a draw from field_5974 with bound 601.
                mouthAnimCooldown = 600 + this.field_5974.method_43048(601);
            }
        }

        if (this.method_37908().field_9236) {
            // The previous value must be captured before the update, so that the partial-tick
            // getter blends from last tick to this one.
            this.tailSwayPrev = this.tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();

        float deadzoneDeg = 0.60f;
        float turnInput = 0.0f;

        // Turns under 0.6 degrees count as zero; larger ones are divided by 15 and bounded to
        // -1..1, e.g. 6 degrees gives 0.4 and 30 degrees gives 1.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15.0f, -1.0f, 1.0f);
        }

        float target = turnInput;

        float alpha = 0.24f;
        // Moves 24% of the remaining gap each tick: starting at 0 with a target of 0.4, the offset
        // goes to 0.096, then about 0.169.
        this.tailSwayOffset += (target - this.tailSwayOffset) * alpha;

        // Snapping to zero ends the decay toward a zero target instead of letting it shrink
        // forever.
        if (Math.abs(this.tailSwayOffset) < 0.003f) {
            this.tailSwayOffset = 0.0f;
        }

        this.tailSwayVelocity = 0.0f;
        this.tailSwayOffset = class_3532.method_15363(this.tailSwayOffset, -1.5f, 1.5f);
    }

    public float getTailSwayOffset() {
        return this.tailSwayOffset;
    }

    public float getTailSwayOffset(float partialTick) {
        // Blends tailSwayPrev toward tailSwayOffset by partialTick bounded to 0..1, e.g. 0.1 and
        // 0.2 at 0.5 give 0.15.
        return class_3532.method_16439(
                class_3532.method_15363(partialTick, 0.0f, 1.0f),
                this.tailSwayPrev,
                this.tailSwayOffset
        );
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Both tracked keys need defaults here, because every other method reads and writes them
        // through field_6011.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public GeosternbergiaVariant getVariant() {
        // Only the low 8 bits select the variant, so a stored 257 reads as id 1.
        return GeosternbergiaVariant.byId(this.getTypeVariant() & 255);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    private void setVariant(GeosternbergiaVariant variant) {
        // Stored masked to 0..255, matching the mask in getVariant.
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 other) {
        // Both super's rule and a differing variant must hold; a same-class pair with equal
        // variants, or any other class, is refused.
        if (!super.method_6474(other)) {
            return false;
        }

        if (other instanceof GeosternbergiaEntity) {
            GeosternbergiaEntity mate = (GeosternbergiaEntity) other;

            return this.getVariant() != mate.getVariant();
        }

        return false;
    }

    @Override
    public @Nullable class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // Rolls a variant before the base initialisation runs, overwriting the default of 0.
        GeosternbergiaVariant variant = class_156.method_27173(GeosternbergiaVariant.values(), this.field_5974);
        setVariant(variant);

        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // Reads the saved int without masking; getVariant applies the mask when it is used.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // Saves the unmasked tracked value under "Variant", the key method_5749 reads back.
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    protected @Nullable class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.GEOSTERNBERGIA_HURT.get();
    }

    @Override
    protected @Nullable class_3414 method_6002() {
        return ModSounds.GEOSTERNBERGIA_DEATH.get();
    }

    @Override
    protected @Nullable class_3414 method_5994() {
        return ModSounds.GEOSTERNBERGIA_CALL.get();
    }

    @Override
    public double method_29241() {
        return this.method_5751();
    }
}

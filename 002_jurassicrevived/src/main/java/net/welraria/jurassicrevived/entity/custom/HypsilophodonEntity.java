/*
 * Defines a plant-eating dinosaur mob built on DinoEntityBase and animated with GeckoLib. A
 * variant is picked at random at spawn and for each bred child. It is kept in a synced int,
 * written to and read from saved data, and mating is allowed only between different variants. Each
 * tick where field_9236 is false, the entity copies method_5618 into a synced age, rescales max
 * health between baby and adult, and counts down a random call that plays the mouth animation and
 * sound. Where field_9236 is true, it instead smooths a tail-sway value from the body turn and
 * exposes it interpolated by partial tick.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.HypsilophodonVariant;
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

public class HypsilophodonEntity extends DinoEntityBase implements GeoEntity {
    /**
     * getAnimatableInstanceCache returns this same instance every time, so GeckoLib keeps this
     * entity's controller state in one place.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Synced variant id. It defaults to 0 in method_5693, is chosen at random in method_5943 and
     * method_5613, and is saved under the "Variant" key.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(HypsilophodonEntity.class, class_2943.field_13327);

    /**
     * Copy of method_5618 rewritten every tick where field_9236 is false, so getSyncedAge can read
     * it on the other side. It defaults to 0.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(HypsilophodonEntity.class, class_2943.field_13327);

    private float tailSwayOffset;      // smoothed value [-1.5..1.5]
    private float tailSwayVelocity;    // smoothing velocity, keep 0 for this model
    /**
     * Offset from the previous tick, saved just before each update so getTailSwayOffset(float) can
     * blend between two ticks.
     */
    private float tailSwayPrev;

    public HypsilophodonEntity(class_1299<? extends class_1429> pEntityType,
                              class_1937 pLevel) {
        super(pEntityType, pLevel);
        // Hunger and thirst limits come from getAIConfig, which builds a new config on each call.
        // Both calls here see the same constants.
        this.dinoData = new DinoData(
                getAIConfig().maxHunger(),
                getAIConfig().maxThirst(),
                IDinoData.Mood.NEUTRAL,
                IDinoData.Aggression.TERRITORIAL,
                0.75F,
                IDinoData.DietaryClassification.HERBIVORE,
                IDinoData.Type.TERRESTRIAL,
                IDinoData.Group.ORNITHOPOD,
                IDinoData.BirthType.EGG_LAYING,
                IDinoData.ActivityPattern.CATHEMERAL
        );
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.HYPSILOPHODON_SPAWN_EGG.get());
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
        return ModBlocks.INCUBATED_HYPSILOPHODON_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
    return new DinoAIConfig(0.3, 1.1, 1.5, 100.0F, 100.0F, 0.05F, 0.10F, 20.0F);
    }

    /**
     * Static attribute builder with a first value of 20. The tick method reads the adult max
     * health back through class_5135 for this entity's type rather than from this builder.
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
        // The child's variant is drawn at random with this parent's field_5974 and is not
        // inherited from either parent. A result that is not a HypsilophodonEntity, null included,
        // is returned as is.
        class_1296 child = ModEntities.HYPSILOPHODON.get().method_5883(pLevel);
        if (child instanceof HypsilophodonEntity baby) {
            HypsilophodonVariant randomVariant = class_156.method_27173(HypsilophodonVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // The attack animation plays only when super reports a hit, field_9236 is false, the
        // target is a class_1309 and the level is a class_3218. A miss returns false with no
        // animation.
        boolean hit = super.method_6121(target);
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309) {
            if (this.method_37908() instanceof class_3218) {
                this.triggerAnim("attackController", "attack");
            }
        }
        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Every controller blends over 5 ticks. While moving, method_5624 picks the run loop over
        // the walk loop; standing still loops idle.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(
                        this.method_5624()
                                ? RawAnimation.begin().then("anim.hypsilophodon.run", Animation.LoopType.LOOP)
                                : RawAnimation.begin().then("anim.hypsilophodon.walk", Animation.LoopType.LOOP)
                );
            }
            return state.setAndContinue(RawAnimation.begin().then("anim.hypsilophodon.idle", Animation.LoopType.LOOP));
        }));

        // This controller returns STOP unless triggered, so the attack clip plays only through
        // triggerAnim. The controller and animation names must match the strings used in
        // method_6121.
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.hypsilophodon.attack", Animation.LoopType.PLAY_ONCE)));

        // Like the attack controller, the mouth clip plays only when method_5773 triggers "mouth"
        // on "mouthController".
        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.hypsilophodon.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    /**
     * Signed difference between field_6283 and field_6220, passed through method_15393.
     * updateProceduralTailSway reads it once per tick.
     */
    private float getSignedTurnDelta() {
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Starts at 0, so the first tick where field_9236 is false plays the call at once and then
     * draws a fresh wait.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();

        if (!this.method_37908().field_9236) {
            // Written unconditionally on every such tick, whether or not the age changed.
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            // Babies get a tenth of the adult max health; current health keeps its ratio
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                double baseAdult = class_5135.method_26873(this.method_5864())
                        .method_26862(class_5134.field_23716);
                // For an adult base of 20, a baby gets 2.0 and an adult gets 20.0.
                double desired = this.method_6109() ? (baseAdult * 0.10D) : baseAdult;

                // The attribute is rewritten only when it differs from the desired value. Example:
                // a baby at 1.5 of 2.0 (ratio 0.75) that grows up ends at 15.0 of 20.0.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // The ratio is taken from the old max before the base changes. In the next
                    // step it is bounded to 0..1 by method_15350.
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0D, 1.0D)));
                }
            }
        }

        if (!this.method_37908().field_9236) {
            // Counts down one per tick. At zero it fires the mouth animation and call sound, then
            // sets a new wait of 600 to 1200 ticks.
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                this.triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.HYPSILOPHODON_CALL.get(), 1.0F, 1.0F);
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600; // 30-60 seconds at 20 TPS
            }
        }

        if (this.method_37908().field_9236) {
            // The previous value must be saved before updating. Otherwise both ends of the
            // interpolation would be equal and the sway would jump once per tick.
            this.tailSwayPrev = this.tailSwayOffset;
            this.updateProceduralTailSway();
        }
    }

    /**
     * Turns under 0.6 degrees give a target of 0. Larger turns give turn/15, bounded to -1..1. The
     * offset then moves 24% of the way to the target each tick. Example: from 0 with a steady
     * 6-degree turn, the target is 0.4 and the offset goes to 0.096, then about 0.169.
     */
    private void updateProceduralTailSway() {
        float turnDegrees = this.getSignedTurnDelta();
        float deadzoneDeg = 0.6F;

        float turnInput = 0.0F;
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15.0F, -1.0F, 1.0F);
        }

        float target = turnInput;
        float alpha = 0.24F;
        this.tailSwayOffset += (target - this.tailSwayOffset) * alpha;

        // Snapping tiny residues to zero lets the tail come fully to rest instead of creeping
        // toward 0 forever.
        if (Math.abs(this.tailSwayOffset) < 0.003F) {
            this.tailSwayOffset = 0.0F;
        }

        this.tailSwayVelocity = 0.0F;
        this.tailSwayOffset = class_3532.method_15363(this.tailSwayOffset, -1.5F, 1.5F);
    }

    /**
     * Latest tick value, without interpolation.
     */
    public float getTailSwayOffset() {
        return this.tailSwayOffset;
    }

    /**
     * Blends tailSwayPrev toward tailSwayOffset by partialTick, first bounded to 0..1. Example:
     * 0.096 and 0.169 at 0.5 give about 0.132.
     */
    public float getTailSwayOffset(float partialTick) {
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0F, 1.0F), this.tailSwayPrev, this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        // Super runs first so inherited tracked values are registered. Both values here start at 0
        // until a variant is set.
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

    public HypsilophodonVariant getVariant() {
        // Only the low 8 bits are used, so a stored 257 reads as id 1.
        return HypsilophodonVariant.byId(this.getTypeVariant() & 0xFF);
    }

    private void setVariant(HypsilophodonVariant variant) {
        // Masked to the low 8 bits on write as well.
        this.field_6011.method_12778(VARIANT, variant.getId() & 0xFF);
    }

    @Override
    public boolean method_6474(class_1429 pOtherAnimal) {
        // The base-class rules are checked first. Beyond them, only another HypsilophodonEntity of
        // a different variant qualifies; the same variant or any other species returns false.
        if (!super.method_6474(pOtherAnimal)) return false;
        if (pOtherAnimal instanceof HypsilophodonEntity that) {
            return this.getVariant() != that.getVariant();
        }
        return false;
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // Stores the raw tracker int, which method_5749 reads back from the same key.
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // Read without the 0xFF mask; getVariant applies the mask when the value is used.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Nullable
    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty,
                                        class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // The variant is set before delegating, and super's return value is passed through
        // unchanged.
        HypsilophodonVariant variant = class_156.method_27173(HypsilophodonVariant.values(), this.field_5974);
        this.setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Nullable
    @Override
    protected class_3414 method_6011(class_1282 damageSource) {
        // The same hurt sound plays for every damage source.
        return ModSounds.HYPSILOPHODON_HURT.get();
    }

    @Nullable
    @Override
    protected class_3414 method_6002() {
        return ModSounds.HYPSILOPHODON_DEATH.get();
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        // The same call sound that method_5773 plays on its countdown.
        return ModSounds.HYPSILOPHODON_CALL.get();
    }

    @Override
    public double method_29241() {
        // Returns method_5751 unchanged.
        return this.method_5751();
    }

}

/*
 * Builds the Achillobator dinosaur: fixed diet and AI settings, base attributes, egg block, sounds
 * and GeckoLib animations. A variant number and a copy of the age sit in synced data slots so the
 * client can read them. The variant is drawn at random on spawn and for every bred child, saved
 * under the "Variant" key, and only partners of a different variant may breed. Each server tick
 * copies the age, sets maximum health to a tenth of the adult base for babies while keeping the
 * health fraction, and plays the mouth animation and call on a random countdown. Client ticks
 * instead smooth a tail sway value from the body's turn rate.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.AchillobatorVariant;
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

public class AchillobatorEntity extends DinoEntityBase implements GeoEntity {
    /**
     * One cache per entity instance; GeckoLib reads it back through getAnimatableInstanceCache to
     * hold this entity's animation state.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /** Synced to clients so {@link #getVariant()} is available there. */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(AchillobatorEntity.class, class_2943.field_13327);

    /** Server-synced entity age (ticks). */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(AchillobatorEntity.class, class_2943.field_13327);

    public AchillobatorEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        // getAIConfig builds a new config with constant values on every call, so calling it twice
        // here reads the same hunger and thirst limits, and calling it from the constructor is
        // harmless because it touches no instance state.
        this.dinoData = new DinoData(getAIConfig().maxHunger(), getAIConfig().maxThirst(),
                IDinoData.Mood.NEUTRAL, IDinoData.Aggression.TERRITORIAL, 0.75f,
                IDinoData.DietaryClassification.CARNIVORE, IDinoData.Type.TERRESTRIAL, IDinoData.Group.THEROPOD,
                IDinoData.BirthType.EGG_LAYING, IDinoData.ActivityPattern.CATHEMERAL);
    }

    public class_1799 method_31480() {
        return new class_1799(ModItems.ACHILLOBATOR_SPAWN_EGG.get());
    }

    @Override public boolean isCarnivore() { return true; }
    @Override public boolean isMarine() { return false; }
    @Override public boolean isAmphibious() { return false; }

    // Egg Block Handler
    @Override
    public class_2248 getEggBlock() {
        return ModBlocks.INCUBATED_ACHILLOBATOR_EGG.get();
    }

    @Override
    public DinoEntityBase.DinoAIConfig getAIConfig() {
        // The two 100 values and the other constants are fixed per species. This block is
        // identical in the Albertosaurus class, so a change here does not carry over.
        return new DinoEntityBase.DinoAIConfig(
                0.3d,
                1.1d,
                1.5d,
                100,
                100,
                0.05f,
                0.1f,
                20.0f
        );
    }

    // Set Attributes
    public static class_5132.class_5133 createAttributes() {
        // These are base values. The tick method reads the base max-health value registered here
        // (30) back through the default attribute table, so changing it also changes the baby size
        // (30 × 0.1 = 3).
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 30.0D)
                .method_26868(class_5134.field_23719, 0.3D)
                .method_26868(class_5134.field_23724, 0.0D)
                .method_26868(class_5134.field_23717, 32.0D)
                .method_26868(class_5134.field_23721, 8.0D)
                .method_26868(class_5134.field_23718, 0.3D)
                .method_26868(class_5134.field_23722, 0.0D);
    }

    @Nullable
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The child's variant is a fresh random pick. Neither parent's variant is read, so
        // offspring do not inherit colouring. If the created entity is null or of another class,
        // it is returned without a variant.
        class_1296 child = ModEntities.ACHILLOBATOR.get().method_5883(pLevel);
        if (child instanceof AchillobatorEntity baby) {
            AchillobatorVariant randomVariant = class_156.method_27173(AchillobatorVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);
        // Extra effects only when the base attack reports a hit on a class_1309 target, and only
        // on the server-side level. A missed swing stays silent and plays no animation.
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309 && this.method_37908() instanceof class_3218) {
            // The controller and animation names must match those registered in
            // registerControllers, or the trigger finds nothing to play.
            this.triggerAnim("attackController", "attack");
            this.method_5783(ModSounds.ACHILLOBATOR_ATTACK.get(), 1.0F, 1.0F);
        }
        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // The 5 is the transition length in ticks when switching clips. While moving, method_5624
        // selects run over walk; otherwise idle loops.
        controllerRegistrar.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(this.method_5624() ?
                        RawAnimation.begin().then("anim.achillobator.run", Animation.LoopType.LOOP) :
                        RawAnimation.begin().then("anim.achillobator.walk", Animation.LoopType.LOOP));
            }
            return state.setAndContinue(RawAnimation.begin().then("anim.achillobator.idle", Animation.LoopType.LOOP));
        }));
        // This controller's handler always returns STOP, so the attack clip plays only when
        // triggerAnim fires it and then ends after one pass. The mouth controller below works the
        // same way.
        controllerRegistrar.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.achillobator.attack", Animation.LoopType.PLAY_ONCE)));
        controllerRegistrar.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.achillobator.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    /** Signed body-turn step (degrees), wrapped to [-180, 180). */
    private float getSignedTurnDelta() {
        // Example: 179 minus −179 is 358, which wraps to −2. A small right-to-left turn across the
        // seam then reads as a small step instead of a near full circle.
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Counts down once per server tick. Starting at 0 means the first server tick already plays a
     * call.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();
        if (!this.method_37908().field_9236) {
            // Copied every server tick so getSyncedAge on the client follows method_5618.
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // Uses the species default from createAttributes, not the current value, so
                // repeated resizing never compounds.
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.1 : baseAdult;
                // Exact comparison works because desired is computed the same way each tick. The
                // resize therefore runs only when the baby/adult state flips, such as on growing
                // up.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // Keeps the health fraction across the resize. Example: 1.5 of 3 as a baby
                    // gives ratio 0.5, so the adult gets 15 of 30. The clamp below stops the new
                    // health from exceeding the new maximum.
                    double healthRatio = this.method_6032() / (float)oldMax;
                    maxHealthAttr.method_6192(desired);
                    this.method_6033((float)(desired * class_3532.method_15350(healthRatio, 0.0, 1.0)));
                }
            }
        }
        if (!this.method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                this.triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.ACHILLOBATOR_CALL.get(), 1.0F, 1.0F);
                // A bound of 601 gives draws of 0 to 600, so the next call comes after 600 to 1200
                // ticks.
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600; // 30–60 seconds
            }
        }

        if (this.method_37908().field_9236) {
            // Saved before updating so the partial-tick getter can blend between the last two
            // client ticks.
            tailSwayPrev = tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    /**
     * Procedural tail sway from turn-rate.
     * {@link #tailSwayVelocity} is unused; offset itself is smoothed toward target.
     */
    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();

        // Wrapped angular delta keeps input signed so left/right turns preserve opposite swing directions.
        float deadzoneDeg = 0.6F;
        float turnInput = 0.0F;
        // Turns under 0.6° count as zero so tiny jitter does not sway the tail. 15° or more per
        // tick saturates the input at ±1. Example: 6° gives 0.4.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15.0F, -1.0F, 1.0F);
        }

        // First-order chase: tailSwayOffset -> turnInput (smooth handoff between continuous and zero input).
        float target = turnInput;
        float alpha = 0.24F;
        // Moves 24% of the remaining gap each tick. Example: from 0 toward 0.4 the offset becomes
        // 0.096, then about 0.169.
        tailSwayOffset += (target - tailSwayOffset) * alpha;
        // Snaps near-zero values to exactly 0 so the exponential decay settles instead of
        // shrinking forever.
        if (Math.abs(tailSwayOffset) < 0.003F) {
            tailSwayOffset = 0.0F;
        }
        tailSwayVelocity = 0.0F;
        tailSwayOffset = class_3532.method_15363(tailSwayOffset, -1.5F, 1.5F);
    }

    /** Current procedural tail sway offset. */
    public float getTailSwayOffset() {
        return tailSwayOffset;
    }

    /** Procedural tail sway blended with partial ticks (client). */
    public float getTailSwayOffset(float partialTick) {
        // Partial tick is clamped to 0..1. Example: prev 0.2, current 0.4, partial 0.5 gives 0.3.
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0F, 1.0F), tailSwayPrev, tailSwayOffset);
    }

    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Both slots must be registered here with default 0 before any get or set on them. Until a
        // variant is set, slot 0 applies.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    /** Same as {@link #method_5618()} but available on the client (synced). */
    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public AchillobatorVariant getVariant() {
        // Masks to the low 8 bits on read, which matters because the save-data load stores the raw
        // integer. Example: 257 reads as id 1.
        return AchillobatorVariant.byId(this.getTypeVariant() & 0xFF);
    }

    private void setVariant(AchillobatorVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 0xFF);
    }

    @Override
    public boolean method_6474(class_1429 otherAnimal) {
        // The base check must pass first. Then only another Achillobator of a different variant
        // qualifies. Same-variant pairs and other species return false.
        if (!super.method_6474(otherAnimal)) return false;
        if (otherAnimal instanceof AchillobatorEntity that) {
            return this.getVariant() != that.getVariant();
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
        // Reads the same "Variant" key that method_5652 writes. The value is stored unmasked and
        // masked later in getVariant.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficultyInstance,
                                  class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // Runs before the superclass call, so the variant is already set for whatever that call
        // does.
        AchillobatorVariant variant = class_156.method_27173(AchillobatorVariant.values(), this.field_5974);
        setVariant(variant);
        return super.method_5943(level, difficultyInstance, spawnType, spawnGroupData);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    // Sound resources
    @Nullable @Override
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.ACHILLOBATOR_HURT.get();
    }

    @Nullable @Override
    protected class_3414 method_6002() {
        return ModSounds.ACHILLOBATOR_DEATH.get();
    }

    @Nullable @Override
    protected class_3414 method_5994() {
        // The ambient sound is the same call sound that the timed mouth animation plays in the
        // tick method.
        return ModSounds.ACHILLOBATOR_CALL.get();
    }

    @Override
    public double method_29241() {
        return method_5751();
    }
}

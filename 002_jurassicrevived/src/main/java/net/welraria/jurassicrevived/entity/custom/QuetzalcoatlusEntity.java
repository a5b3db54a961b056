/*
 * Defines a flying pterosaur mob on top of DinoEntityBase, with GeckoLib animations, a synced
 * variant and a synced age. The constructor swaps in a flight move control and method_5965 builds
 * an air navigator, while the fall overrides keep landings harmless. Each server tick mirrors the
 * breeding age into tracked data, rescales max health between baby and adult while keeping the
 * health fraction, and fires a periodic call; each client tick advances a smoothed tail-sway value
 * that the renderer can interpolate. Variants are rolled at random on spawn and for each bred
 * child, saved under "Variant", and two mates must differ in variant.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.QuetzalcoatlusVariant;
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

public class QuetzalcoatlusEntity extends DinoEntityBase implements GeoEntity, class_1432 {
    /**
     * Cache handed to GeckoLib through getAnimatableInstanceCache; it is created once per instance
     * and never replaced.
     */
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Tracked integer holding the variant id; setVariant writes only its low 8 bits and getVariant
     * masks again on read, with the default 0 registered in method_5693.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(QuetzalcoatlusEntity.class, class_2943.field_13327);

    /**
     * Tracked copy of the breeding age, written by the server every tick so client code can read
     * it through getSyncedAge.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(QuetzalcoatlusEntity.class, class_2943.field_13327);

    // Tail sway (client-only, derived from turning)
    private float tailSwayOffset;
    private float tailSwayVelocity; // unused
    /**
     * Offset from the previous client tick, paired with tailSwayOffset for per-frame blending in
     * getTailSwayOffset(float).
     */
    private float tailSwayPrev;

    public QuetzalcoatlusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        // Replaces the default move control with a flight controller, pairing with the air
        // navigator built in method_5965.
        this.field_6207 =
                new class_1331(this, 20, true);
        // Fixed profile for the shared AI: the hunger and thirst caps are read from getAIConfig,
        // followed by the mood, territorial aggression, a 0.75 value passed through as given, and
        // the diet, type, group, birth and activity classifications.
        this.dinoData = new DinoData(
                this.getAIConfig().maxHunger(),
                this.getAIConfig().maxThirst(),
                IDinoData.Mood.NEUTRAL,
                IDinoData.Aggression.TERRITORIAL,
                0.75f,
                IDinoData.DietaryClassification.CARNIVORE,
                IDinoData.Type.AVIAN,
                IDinoData.Group.PTEROSAUR,
                IDinoData.BirthType.EGG_LAYING,
                IDinoData.ActivityPattern.CATHEMERAL
        );
    }

    public class_1799 method_31480() {return new class_1799(ModItems.QUETZALCOATLUS_SPAWN_EGG.get());}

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
        return ModBlocks.INCUBATED_QUETZALCOATLUS_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
        // A new record is built on every call, so each read in the constructor gets an equal but
        // separate config.
        return new DinoAIConfig(
                0.3,
                1.1,
                1.5,
                100.0f,
                100.0f,
                0.05f,
                0.1f,
                20.0f
        );
    }

    public static class_5132.class_5133 createAttributes () {
        // Base attributes: 100 max health, 0.3 ground and 0.6 flying speed, 32 follow range and 20
        // attack damage, with armor and the knockback values at 0. When this builder is the one
        // registered for the type, its 100 is the adult value the tick scales from, giving a baby
        // 100 × 0.10 = 10.
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 100.0f)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23720, 0.6)
                .method_26868(class_5134.field_23724, 0.0f)
                .method_26868(class_5134.field_23717, 32.0f)
                .method_26868(class_5134.field_23718, 0.0f)
                .method_26868(class_5134.field_23722, 0.0f)
                .method_26868(class_5134.field_23721, 20.0f);
    }

    @Override
    protected class_1408 method_5965(class_1937 pLevel) {
        // Navigation for airborne pathing, configured with one flag off and two on before it is
        // handed back.
        class_1407 navigation = new class_1407(this, pLevel);
        navigation.method_6332(false);
        navigation.method_6354(true);
        navigation.method_6331(true);

        return navigation;
    }

    @Override
    public boolean method_6581() {
        // Counts as airborne whenever not on the ground, the same test that selects the fly clip
        // in registerControllers.
        return !this.method_24828();
    }

    @Override
    public boolean method_5747(float pFallDistance, float pMultiplier, class_1282 pSource) {
        // Returning false means a landing never registers as a damaging fall, whatever the
        // distance.
        return false;
    }

    @Override
    protected void method_5623(double pY, boolean pOnGround, class_2680 pState, class_2338 pPos) {
        // No fall damage
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // Creates the child from the registered entity type; if that yields null or another class
        // it is returned untouched, as the @Nullable return allows.
        class_1296 child = ModEntities.QUETZALCOATLUS.get().method_5883(pLevel);

        if (child instanceof QuetzalcoatlusEntity) {
            // The child's variant is drawn uniformly from all enum values with this parent's
            // random source, so it does not depend on either parent's variant.
            QuetzalcoatlusVariant randomVariant = class_156.method_27173(
                    QuetzalcoatlusVariant.values(), this.field_5974
            );
            ((QuetzalcoatlusEntity) child).setVariant(randomVariant);
        }

        return child;
    }

    // Bite attack
    @Override
    public boolean method_6121(class_1297 target) {
        // The base attack decides whether the hit landed; the clip and sound follow only on the
        // server, for a landed hit on a living target. The two names must match the controller and
        // triggerable registered in registerControllers.
        boolean hit = super.method_6121(target);
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309 living && this.method_37908() instanceof net.minecraft.class_3218 serverLevel) {
            this.triggerAnim("attackController", "attack");
            this.method_5783(ModSounds.BEAK_ATTACK.get(), 1.0F, 1.0F);
        }
        return hit;
    }

    @Override
    public void registerControllers(software.bernie.geckolib.animation.AnimatableManager.ControllerRegistrar controllers) {
        // Locomotion controller with a 5-tick blend: being airborne wins over everything and loops
        // the fly clip, movement on the ground loops the walk clip, and otherwise idle loops.
        controllers.add(new software.bernie.geckolib.animation.AnimationController<QuetzalcoatlusEntity>(this, "Walk/Run/Idle", 5, state -> {

            if (!this.method_24828()) {
                // Flying animation
                return state.setAndContinue(software.bernie.geckolib.animation.RawAnimation.begin().then("anim.quetzalcoatlus.fly", software.bernie.geckolib.animation.Animation.LoopType.LOOP));
            }

            if (state.isMoving()) {
                return state.setAndContinue(this.method_5624()
                        ? software.bernie.geckolib.animation.RawAnimation.begin().then("anim.quetzalcoatlus.walk", software.bernie.geckolib.animation.Animation.LoopType.LOOP)
                        : software.bernie.geckolib.animation.RawAnimation.begin().then("anim.quetzalcoatlus.walk", software.bernie.geckolib.animation.Animation.LoopType.LOOP));
            }

            return state.setAndContinue(software.bernie.geckolib.animation.RawAnimation.begin().then("anim.quetzalcoatlus.idle", software.bernie.geckolib.animation.Animation.LoopType.LOOP));
        }));

        // One-shot bite controller
        controllers.add(new software.bernie.geckolib.animation.AnimationController<QuetzalcoatlusEntity>(this, "attackController", 5, state -> {
                    // The predicate always stops, so this controller plays nothing by itself and
                    // runs its one-shot clip only when method_6121 triggers "attack" by name.
                    return software.bernie.geckolib.animation.PlayState.STOP;
                })
                .triggerableAnim("attack", software.bernie.geckolib.animation.RawAnimation.begin()
                        .then("anim.quetzalcoatlus.attack", software.bernie.geckolib.animation.Animation.LoopType.PLAY_ONCE)));

        // Mouth controller
        controllers.add(new software.bernie.geckolib.animation.AnimationController<QuetzalcoatlusEntity>(this, "mouthController", 5, state -> {
                    // Same stopped-until-triggered pattern for the mouth clip, which the call
                    // timer in method_5773 fires.
                    return software.bernie.geckolib.animation.PlayState.STOP;
                })
                .triggerableAnim("mouth", software.bernie.geckolib.animation.RawAnimation.begin()
                        .then("anim.quetzalcoatlus.mouth", software.bernie.geckolib.animation.Animation.LoopType.PLAY_ONCE)));
    }

    /**
     * Wrapping matters at the ±180 seam: yaw going from 179 to -179 is -358 raw but 2 after
     * wrapping, so the tail does not swing the wrong way.
     */
    private float getSignedTurnDelta() {
        // Body yaw change since the last tick, wrapped to [-180, 180]
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Ticks until the next call; it starts at 0 and is not saved, so a call fires on the first
     * server tick after spawning or loading.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();

        if (!this.method_37908().field_9236) {
            // Pushes the breeding age into tracked data on every server tick so clients see it
            // through getSyncedAge.
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);

            if (maxHealthAttr != null) {
                // The adult value comes from the type's registered defaults rather than the live
                // attribute, so it stays fixed after the live base has been cut to the baby value.
                double baseAdult = class_5135.method_26873(this.method_5864())
                        .method_26862(class_5134.field_23716);

                // Babies target 10% of the adult maximum: 100 becomes 10.
                double desired = this.method_6109() ? baseAdult * 0.10D : baseAdult;

                // Acts only when the live base differs from the target, for example when a baby
                // grows up; on other ticks nothing changes.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // The health fraction is carried across the change: a grown baby at 5 of 10
                    // has a ratio of 0.5 and ends at 50 of 100.
                    double healthRatio = this.method_6032() / (float)oldMax;

                    maxHealthAttr.method_6192(desired);
                    // Clamping the ratio to [0, 1] keeps the new health within the new maximum
                    // even if it exceeded the old one.
                    this.method_6033((float)(desired * class_3532.method_15350(healthRatio, 0.0D, 1.0D)));
                }
            }
        }

        if (!this.method_37908().field_9236) {
            // Server-only timer: it counts down once per tick and, at zero, plays the mouth clip
            // and call sound, then waits 600 plus a random 0 to 600 ticks.
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                this.triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.QUETZALCOATLUS_CALL.get(), 1.0F, 1.0F);
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        // Client-side procedural tail sway
        if (this.method_37908().field_9236) {
            // The previous offset is saved before the update so the renderer can blend from last
            // tick's value to this one.
            this.tailSwayPrev = this.tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    /**
     * Maps this tick's body turn to a smoothed value: turns under 0.6 degrees count as none,
     * larger ones are divided by 15 and clamped to [-1, 1], and the offset moves 24% of the way
     * toward that value each tick. Turning 7.5 degrees from rest gives an input of 0.5 and an
     * offset of 0.12; once turning stops, 0.12 decays to about 0.091.
     */
    private void updateProceduralTailSway() {
        // Input: per-tick body turn, with a small deadzone to ignore jitter
        float turnDegrees = this.getSignedTurnDelta();

        float deadzoneDeg = 0.6f;
        float turnInput = 0.0f;

        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            // Normalize turn to [-1..1] using a tunable "max" turn rate.
            // Lower maxTurnDeg = more tail movement. Higher = calmer.
            float maxTurnDeg = 15.0f;
            // A 30-degree turn gives 2, which is clamped to 1, so faster turns saturate.
            turnInput = class_3532.method_15363(turnDegrees / maxTurnDeg, -1.0f, 1.0f);
        }

        // Direct response: offset follows turnInput with light smoothing (EMA).
        float target = turnInput;
        float alpha = 0.24f; // Lower = smoother, higher = faster
        this.tailSwayOffset += (target - this.tailSwayOffset) * alpha;

        // Keep quiet when not turning
        if (Math.abs(this.tailSwayOffset) < 0.003f) {
            // Snaps tiny residues to zero; without this step the smoothing would only approach
            // zero and never reach it.
            this.tailSwayOffset = 0.0f;
        }

        this.tailSwayVelocity = 0.0f;

        // The final clamp to [-1.5, 1.5] bounds the value the renderer reads.
        this.tailSwayOffset = class_3532.method_15363(this.tailSwayOffset, -1.5f, 1.5f);
    }

    public float getTailSwayOffset() {
        // Raw value from the latest client tick, without interpolation.
        return tailSwayOffset;
    }

    public float getTailSwayOffset(float partialTick) {
        // Blends last tick's and this tick's offsets by the frame's partial tick, clamped to [0,
        // 1]: a previous value of 0.1, a current value of 0.2 and a partial tick of 0.5 give 0.15.
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0f, 1.0f), tailSwayPrev, tailSwayOffset);
    }

    @Override protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Both tracked keys must be registered here with their defaults before any get or set, so
        // a fresh entity reads variant 0 until spawning or loading assigns one.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public QuetzalcoatlusVariant getVariant() {
        // Masks to the low 8 bits before the lookup, so a stored 257 resolves the same as 1.
        return QuetzalcoatlusVariant.byId(this.getTypeVariant() & 255);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    private void setVariant(QuetzalcoatlusVariant variant) {
        // Masked the same way as in getVariant, so stored and decoded ids agree.
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 other) {
        // The base breeding rules gate first; after that, only another QuetzalcoatlusEntity with a
        // different variant qualifies, so same-variant pairs and other classes are refused.
        if (!super.method_6474(other)) {
            return false;
        }

        if (other instanceof QuetzalcoatlusEntity otherQuetzal) {
            return this.getVariant() != otherQuetzal.getVariant();
        }

        return false;
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // A variant is rolled on every spawn before the base initialisation runs.
        QuetzalcoatlusVariant variant = class_156.method_27173(QuetzalcoatlusVariant.values(), this.field_5974);
        setVariant(variant);

        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // Writes the stored id into tracked data without masking; getVariant masks it on read.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // Saves the raw tracked id under the same "Variant" key that method_5749 reads back.
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public software.bernie.geckolib.animatable.instance.AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Nullable
    @Override
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.QUETZALCOATLUS_HURT.get();
    }

    @Nullable
    @Override
    protected class_3414 method_6002() {
        return ModSounds.QUETZALCOATLUS_DEATH.get();
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        // The ambient sound is the same call that the periodic mouth timer plays.
        return ModSounds.QUETZALCOATLUS_CALL.get();
    }

    @Override
    public double method_29241() {
        return this.method_5751();
    }
}

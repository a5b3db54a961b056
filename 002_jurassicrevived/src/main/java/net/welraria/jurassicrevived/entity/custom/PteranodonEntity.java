/*
 * Defines an animated flying creature built on DinoEntityBase and GeckoLib that also implements
 * class_1432. The constructor installs a class_1331 in field_6207 and fills dinoData from
 * getAIConfig, and method_5965 supplies a class_1407 navigator. Two tracked int keys hold shared
 * state. VARIANT is chosen at spawn or birth, saved under "Variant" and compared in method_6474.
 * DATA_SYNCED_AGE is copied from method_5618 on each method_5773 call where field_9236 is false.
 * The same method_5773 rescales field_23716 by method_6109, plays the mouth animation and call
 * sound on a random cooldown, and where field_9236 is true updates a smoothed tail-sway offset.
 * method_6121 adds an attack animation and sound to successful hits.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.PteranodonVariant;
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

public class PteranodonEntity extends DinoEntityBase implements GeoEntity, class_1432 {
    /**
     * Holds this instance's animation state; getAnimatableInstanceCache returns it.
     */
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    private static final class_2940<Integer> VARIANT = class_2945.method_12791(PteranodonEntity.class, class_2943.field_13327);
    /**
     * Both keys are created in declaration order, VARIANT first. Each starts at 0 from
     * method_5693.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE = class_2945.method_12791(PteranodonEntity.class, class_2943.field_13327);

    public PteranodonEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);

        // Assigned right after super and before dinoData, so the rest of this constructor and all
        // later use see the class_1331 built with 20 and true.
        this.field_6207 = new class_1331(this, 20, true);

        // The diet is PISCIVORE and the type AVIAN, while isCarnivore returns true. Hunger and
        // thirst come from two separate records, because getAIConfig builds a new one per call.
        this.dinoData = new DinoData(
            getAIConfig().maxHunger(),
            getAIConfig().maxThirst(),
            IDinoData.Mood.NEUTRAL,
            IDinoData.Aggression.TERRITORIAL,
            0.75f,
            IDinoData.DietaryClassification.PISCIVORE,
            IDinoData.Type.AVIAN,
            IDinoData.Group.PTEROSAUR,
            IDinoData.BirthType.EGG_LAYING,
            IDinoData.ActivityPattern.CATHEMERAL
        );
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.PTERANODON_SPAWN_EGG.get());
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
        return ModBlocks.INCUBATED_PTERANODON_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
        return new DinoAIConfig(0.3, 1.1, 1.5, 100f, 100f, 0.05f, 0.1f, 20.0f);
    }

    /**
     * Eight entries, including field_23720 at 0.6. If the class_5135 lookup in method_5773 returns
     * the 50.0 set here for field_23716, a baby's target there is 5.0.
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
                .method_26868(class_5134.field_23721, 8.0D);
    }

    protected class_1408 method_5965(class_1937 pLevel) {
        // Builds a fresh class_1407 for the given level and sets three flags on it (false, true,
        // true), so the superclass's navigator is not used.
        class_1407 navigation = new class_1407(this, pLevel);
        navigation.method_6332(false);
        navigation.method_6354(true);
        navigation.method_6331(true);
        return navigation;
    }

    public boolean method_6581() {
        // True exactly when method_24828 is false, the same test registerControllers uses to
        // choose the fly loop.
        return !this.method_24828();
    }

    public boolean method_5747(float pFallDistance, float pMultiplier, class_1282 pSource) {
        // Always returns false, ignoring the distance, multiplier and source passed in.
        return false;
    }

    /**
     * Empty body, so whatever the superclass does with these arguments is skipped for this entity.
     */
    protected void method_5623(double pY, boolean pOnGround, class_2680 pState, class_2338 pPos) {}

    @Nullable
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // Only a PteranodonEntity child gets a variant; any other result, including null, is
        // returned as is.
        class_1296 child = ModEntities.PTERANODON.get().method_5883(pLevel);
        if (child instanceof PteranodonEntity baby) {
            // The variant is drawn from all PteranodonVariant values with this parent's
            // field_5974, independent of either parent's variant.
            PteranodonVariant randomVariant = class_156.method_27173(PteranodonVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);
        // The animation and the BEAK_ATTACK sound share one condition: super reported a hit,
        // field_9236 is false and the target is a class_1309.
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309) {
            if (this.method_37908() instanceof class_3218 serverLevel) {
                // Must match the "attackController" controller and its "attack" trigger in
                // registerControllers.
                this.triggerAnim("attackController", "attack");
                this.method_5783(ModSounds.BEAK_ATTACK.get(), 1.0f, 1.0f);
            }
        }
        return hit;
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController(this, "Walk/Run/Idle", 5, state -> {
            // While method_24828 is false the fly loop plays whether or not the entity moves;
            // movement is checked only on the ground.
            if (!this.method_24828()) {
                return state.setAndContinue(RawAnimation.begin().then("anim.pteranodon.fly", Animation.LoopType.LOOP));
            } else if (state.isMoving()) {
                return state.setAndContinue(this.method_5624()
                        ? RawAnimation.begin().then("anim.pteranodon.walk", Animation.LoopType.LOOP)
                        : RawAnimation.begin().then("anim.pteranodon.walk", Animation.LoopType.LOOP));
            } else {
                return state.setAndContinue(RawAnimation.begin().then("anim.pteranodon.idle", Animation.LoopType.LOOP));
            }
        }));

        // The handler returns STOP, so attack plays once only when method_6121 triggers it.
        controllers.add(new AnimationController(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.pteranodon.attack", Animation.LoopType.PLAY_ONCE)));

        // Stays stopped until method_5773 triggers "mouth" when the cooldown runs out.
        controllers.add(new AnimationController(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.pteranodon.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    private float getSignedTurnDelta() {
        // Wraps the body yaw change into -180..180, so going from 179 to -179 gives -358, which
        // wraps to 2 degrees rather than a full spin.
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Starts at 0, so the first server-side call plays the mouth animation and call immediately.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();

        if (!this.method_37908().field_9236) {
            // Refreshed on every server-side call, so getSyncedAge tracks method_5618.
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            // ensure max health is reduced while this entity is a baby
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // Read from the type's registered defaults, not from the live attribute, so the
                // 0.10 factor is never applied twice.
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired   = this.method_6109() ? baseAdult * 0.10 : baseAdult;
                if (maxHealthAttr.method_6201() != desired) {
                    // preserve % health
                    double oldMax = maxHealthAttr.method_6201();
                    // Example: an old max of 50 and method_6032 at 40 give a ratio of 0.8, so a
                    // baby target of 5.0 sets method_6033 to 4.0.
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    // apply the clamped ratio to the new max
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0, 1.0)));
                }
            }
        }

        if (!this.method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                this.triggerAnim("mouthController", "mouth");
                method_5783(ModSounds.PTERANODON_CALL.get(), 1.0f, 1.0f);
                // The next trigger waits 600 decrements plus a random draw bounded by 601, which
                // spreads calls between entities.
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        if (this.method_37908().field_9236) {
            // The previous value is saved before updating, so the partial-tick getter always
            // blends one step's worth of change.
            tailSwayPrev = tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;

    /**
     * Each call moves the offset 24% of the way toward the clamped turn target. Example: a 30
     * degree delta gives 30/15 = 2, clamped to 1; from 0 the offset becomes 0.24, then 0.4224.
     * Deltas under 0.6 degrees set the target to 0, and the offset decays by 0.76 per call until
     * it snaps to 0 under 0.003.
     */
    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();

        // normalized turning input
        float deadzoneDeg = 0.6f; // turns below this are ignored
        float turnInput = 0.0f;
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15.0f, -1.0f, 1.0f);
        }

        // target follows the turning input
        float target = turnInput;

        // exponential smoothing (makes it heavy but responsive)
        float alpha = 0.24f; // lower = heavier, higher = snappier
        tailSwayOffset += (target - tailSwayOffset) * alpha;

        // snap tiny offsets to zero
        if (Math.abs(tailSwayOffset) < 0.003f) tailSwayOffset = 0f;

        tailSwayVelocity = 0.0f; // smoothing is used instead of a spring here

        // final safety clamp (prevents runaway)
        tailSwayOffset = class_3532.method_15363(tailSwayOffset, -1.5f, 1.5f);
    }

    /**
     * The last stored offset, without the partial-tick blend.
     */
    public float getTailSwayOffset() {
        return tailSwayOffset;
    }

    public float getTailSwayOffset(float partialTick) {
        // partialTick is clamped to 0..1 before method_16439 blends tailSwayPrev and
        // tailSwayOffset.
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0f, 1.0f), this.tailSwayPrev, this.tailSwayOffset);
    }


    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // With these defaults, an unset variant reads as id 0.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public PteranodonVariant getVariant() {
        // Masks with 255, matching setVariant, so an unmasked value loaded by method_5749 still
        // maps to an id in 0..255.
        return PteranodonVariant.byId(this.getTypeVariant() & 255);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    private void setVariant(PteranodonVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    public boolean method_6474(class_1429 other) {
        // Pairs only with another PteranodonEntity of a different variant, and only after super
        // agrees; anything else returns false.
        if (!super.method_6474(other)) return false;
        if (other instanceof PteranodonEntity that) {
            return this.getVariant() != that.getVariant();
        }
        return false;
    }

    @Nullable
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // Set before super so the superclass's spawn handling sees the chosen variant.
        PteranodonVariant variant = class_156.method_27173(PteranodonVariant.values(), this.field_5974);
        this.setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // Loads the int as saved, without masking; getVariant masks it on read.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // Writes the raw tracked int under the same key that method_5749 reads.
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Nullable
    protected class_3414 method_6011(class_1282 damageSource) { return ModSounds.PTERANODON_HURT.get(); }
    @Nullable
    protected class_3414 method_6002() { return ModSounds.PTERANODON_DEATH.get(); }
    /**
     * PTERANODON_CALL is also played directly by method_5773 whenever the mouth cooldown reaches
     * 0.
     */
    @Nullable
    protected class_3414 method_5994() { return ModSounds.PTERANODON_CALL.get(); }

    @Override
    public double method_29241() {
        return this.method_5751();
    }
}

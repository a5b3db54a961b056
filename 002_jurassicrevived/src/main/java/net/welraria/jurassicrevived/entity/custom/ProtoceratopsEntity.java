/*
 * Defines an animated ground creature built on DinoEntityBase and GeckoLib. The constructor fills
 * dinoData from getAIConfig, createAttributes supplies the attribute builder, and overrides pick
 * the spawn egg, egg block, sounds and offspring. Two tracked int keys carry shared state. VARIANT
 * is chosen at spawn or birth, saved under "Variant" and compared in method_6474. DATA_SYNCED_AGE
 * is copied from method_5618 on each method_5773 call where field_9236 is false. method_5773 also
 * rescales the field_23716 attribute by method_6109, fires the mouth animation and call sound on a
 * random cooldown, and, where field_9236 is true, updates the smoothed tail-sway value that
 * getTailSwayOffset reads.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.ProtoceratopsVariant;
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

public class ProtoceratopsEntity extends DinoEntityBase implements GeoEntity {
    /**
     * Holds animation state for this one instance; getAnimatableInstanceCache hands back this same
     * object.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Holds the id written by setVariant, already masked to 0..255, or the raw int loaded by
     * method_5749; it starts at 0 from method_5693.
     */
    private static final class_2940<Integer> VARIANT = class_2945.method_12791(ProtoceratopsEntity.class,
            class_2943.field_13327);
    /**
     * Assigned in the static block at the end of the class, after the VARIANT initializer has run,
     * so VARIANT's key is created first.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE;

    public ProtoceratopsEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);

        // getAIConfig builds a new DinoAIConfig on every call, so hunger and thirst are read from
        // two separate but equal records.
        this.dinoData = new DinoData(
            getAIConfig().maxHunger(),
            getAIConfig().maxThirst(),
            IDinoData.Mood.NEUTRAL,
            IDinoData.Aggression.TERRITORIAL,
            0.75f,
            IDinoData.DietaryClassification.HERBIVORE,
            IDinoData.Type.TERRESTRIAL,
            IDinoData.Group.CERAPOD,
            IDinoData.BirthType.EGG_LAYING,
            IDinoData.ActivityPattern.CATHEMERAL
        );
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.PROTOCERATOPS_SPAWN_EGG.get());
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
        return ModBlocks.INCUBATED_PROTOCERATOPS_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
        return new DinoAIConfig(0.3, 1.1, 1.5, 100f, 100f, 0.05f, 0.1f, 20.0f);
    }

    /**
     * Seven entries on top of class_1429.method_26827. If the class_5135 lookup in method_5773
     * returns the 20.0 set here for field_23716, a baby's target there is 2.0.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 20.0D)
                .method_26868(class_5134.field_23719, 0.3D)
                .method_26868(class_5134.field_23724, 0.0D)
                .method_26868(class_5134.field_23717, 32.0D)
                .method_26868(class_5134.field_23718, 0.0D)
                .method_26868(class_5134.field_23722, 0.0D)
                .method_26868(class_5134.field_23721, 6.0D);
    }

    @Nullable
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // Only a ProtoceratopsEntity child gets a variant; a null or differently typed result is
        // returned unchanged.
        class_1296 child = ModEntities.PROTOCERATOPS.get().method_5883(pLevel);
        if (child instanceof ProtoceratopsEntity baby) {
            // The variant is drawn from all ProtoceratopsVariant values with this parent's
            // field_5974, so neither parent's variant is inherited.
            ProtoceratopsVariant randomVariant = class_156.method_27173(ProtoceratopsVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);
        // Triggers only when super reports a hit, field_9236 is false and the target is a
        // class_1309; any other case returns super's result with no animation.
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309) {
            if (this.method_37908() instanceof class_3218 serverLevel) {
                // Both names must match the "attackController" controller and its "attack" trigger
                // in registerControllers, or nothing plays.
                this.triggerAnim("attackController", "attack");
            }
        }
        return hit;
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Each controller uses a transition length of 5. This one re-decides on every evaluation:
        // moving with method_5624 true loops run, moving otherwise loops walk, and standing loops
        // idle.
        controllers.add(new AnimationController(this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(this.method_5624()
                        ? RawAnimation.begin().then("anim.protoceratops.run", Animation.LoopType.LOOP)
                        : RawAnimation.begin().then("anim.protoceratops.walk", Animation.LoopType.LOOP));
            } else {
                return state.setAndContinue(RawAnimation.begin().then("anim.protoceratops.idle", Animation.LoopType.LOOP));
            }
        }));

        // The handler always returns STOP, so this controller does nothing until triggerAnim names
        // it, then plays attack once.
        controllers.add(new AnimationController(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.protoceratops.attack", Animation.LoopType.PLAY_ONCE)));

        // Mouth animation, triggered periodically from the tick
        controllers.add(new AnimationController(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.protoceratops.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    // Convert body yaw difference to a signed degrees value (-180..180)
    private float getSignedTurnDelta() {
        // current body yaw minus previous body yaw; wrapDegrees normalizes to -180..180
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    // Mouth cycle
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();

        if (!this.method_37908().field_9236) {
            // Written on every such call, so getSyncedAge follows method_5618 wherever the tracker
            // is read.
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            // ensure max health is reduced while this entity is a baby
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // The adult value comes from the type's registered defaults, not from the current
                // attribute, so repeated calls never compound the 0.10 factor.
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.10 : baseAdult;
                // After the first adjustment the values compare equal, so this branch runs again
                // only when method_6109 flips or something else changes the attribute.
                if (maxHealthAttr.method_6201() != desired) {
                    // preserve % health
                    double oldMax = maxHealthAttr.method_6201();
                    // Example: old max 20 and method_6032 at 15 give a ratio of 0.75, so a baby
                    // target of 2.0 sets method_6033 to 1.5. Growing up later turns 1.5 of 2.0
                    // back into 15 of 20.
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    // apply the clamped ratio to the new max
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0, 1.0)));
                }
            }
        }

        // server-side logic
        if (!this.method_37908().field_9236) {
            // The counter starts at 0, so the first server-side call plays the mouth animation and
            // call sound at once; after that it drops by one per call.
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                this.triggerAnim("mouthController", "mouth");
                method_5783(ModSounds.PROTOCERATOPS_CALL.get(), 1.0f, 1.0f);
                // Reloads to 600 plus a draw bounded by 601, so the next call waits at least 600
                // decrements; the random part keeps entities from calling in step.
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        // tailSwayPrev is saved before the update, so the two fields hold consecutive values for
        // getTailSwayOffset(partialTick) to blend.
        if (this.method_37908().field_9236) {
            tailSwayPrev = tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    /**
     * The target is clamped to -1..1 and the offset only moves part of the way toward it, so in
     * practice the offset stays within that range.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;

    /**
     * Each call moves the offset 24% of the way toward a target in -1..1. Example: a steady 7.5
     * degree turn gives a target of 0.5, and from 0 the offset goes to 0.12, then 0.2112. With no
     * turn it shrinks by a factor of 0.76 per call until it drops under 0.003 and snaps to 0.
     */
    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();

        // normalized turning input
        float deadzoneDeg = 0.6f; // turns below this are ignored
        float turnInput = 0.0f;
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            // Dividing by 15 makes any delta of 15 degrees or more saturate at ±1; the smallest
            // delta that counts, 0.6 degrees, gives 0.04.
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
     * Returns the value from the last update, without blending in tailSwayPrev.
     */
    public float getTailSwayOffset() {
        return tailSwayOffset;
    }

    /**
     * partialTick is clamped to 0..1 before it is passed with tailSwayPrev and tailSwayOffset to
     * method_16439, so out-of-range fractions are cut to the ends.
     */
    public float getTailSwayOffset(float partialTick) {
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0f, 1.0f), this.tailSwayPrev, this.tailSwayOffset);
    }

    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Both keys start at 0, so an entity whose variant was never set by method_5943,
        // method_5613 or method_5749 reports id 0.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public ProtoceratopsVariant getVariant() {
        // Masks to the low 8 bits, as setVariant does, so a larger int loaded by method_5749 still
        // reaches byId as an id in 0..255.
        return ProtoceratopsVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(ProtoceratopsVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    public boolean method_6474(class_1429 other) {
        // Returns true only when super agrees and the other is also a ProtoceratopsEntity of a
        // different variant; same variants or other types give false.
        if (!super.method_6474(other)) return false;
        if (other instanceof ProtoceratopsEntity that) {
            return this.getVariant() != that.getVariant();
        }
        return false;
    }

    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // Saves the raw tracked int; method_5749 reads the same "Variant" key back.
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // The loaded int is stored without masking; getVariant applies the 0..255 mask when the
        // value is read.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Nullable
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // The variant is set before super runs, so whatever super does already sees it; super's
        // return value is passed through.
        ProtoceratopsVariant variant = class_156.method_27173(ProtoceratopsVariant.values(), this.field_5974);
        this.setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Nullable
    protected class_3414 method_6011(class_1282 damageSource) { return ModSounds.PROTOCERATOPS_HURT.get(); }
    @Nullable
    protected class_3414 method_6002() { return ModSounds.PROTOCERATOPS_DEATH.get(); }
    /**
     * The same PROTOCERATOPS_CALL sound also plays directly from method_5773 on the mouth
     * cooldown.
     */
    @Nullable
    protected class_3414 method_5994() { return ModSounds.PROTOCERATOPS_CALL.get(); }

    @Override
    public double method_29241() {
        return this.method_5751();
    }

    static {
        DATA_SYNCED_AGE = class_2945.method_12791(ProtoceratopsEntity.class, class_2943.field_13327);
    }
}

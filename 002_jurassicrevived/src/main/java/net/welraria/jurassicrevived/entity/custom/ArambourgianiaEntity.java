/*
 * Defines a pterosaur-classed carnivore mob built on DinoEntityBase, with GeckoLib animations and
 * a per-entity variant. Variant and age live in two synced integer entries that method_5693
 * registers. method_5943 and method_5613 pick the variant at random. method_5652 and method_5749
 * keep it under the "Variant" tag, and method_6474 only allows mates whose variant differs. Each
 * method_5773 pass branches on the level's field_9236 flag: one side mirrors age, rescales max
 * health for young entities and fires a timed call, while the other side updates a smoothed
 * tail-sway value that getTailSwayOffset exposes.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.ArambourgianiaVariant;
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

public class ArambourgianiaEntity extends DinoEntityBase implements GeoEntity, class_1432 {
    /**
     * Single GeckoLib cache for this entity; getAnimatableInstanceCache returns it and triggerAnim
     * calls go through it.
     */
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Synced variant id, kept in 0..255 by the masks in setVariant and getVariant; it starts at 0
     * until method_5943 or method_5749 sets it.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(ArambourgianiaEntity.class, class_2943.field_13327);

    /**
     * Synced copy of method_5618, rewritten on every method_5773 pass where field_9236 is false so
     * that the other side can read it through getSyncedAge.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(ArambourgianiaEntity.class, class_2943.field_13327);

    /**
     * tailSwayOffset is the current smoothed value and tailSwayPrev its value before the latest
     * update; getTailSwayOffset(partialTick) reads the pair.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;

    public ArambourgianiaEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        // Replaces field_6207 with a class_1331 built with 20 and true, before the data below is
        // set up.
        this.field_6207 = new class_1331(this, 20, true);

        // Hunger and thirst maxima come from getAIConfig, which builds a fresh config on each
        // call; both are 100 here.
        this.dinoData = new DinoData(
                getAIConfig().maxHunger(),
                getAIConfig().maxThirst(),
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

    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.ARAMBOURGIANIA_SPAWN_EGG.get());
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
        return ModBlocks.INCUBATED_ARAMBOURGIANIA_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
        // A new config is built on every call; the two 100f values are what the constructor reads
        // through maxHunger and maxThirst.
        return new DinoAIConfig(0.30D, 1.1D, 1.5D, 100f, 100f, 0.05f, 0.1f, 20f);
    }

    /**
     * If these attributes are registered for this type, the field_23716 value of 100 is the adult
     * base that method_5773 cuts to a tenth for young entities.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 100)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23720, 0.6)
                .method_26868(class_5134.field_23724, 0.0f)
                .method_26868(class_5134.field_23717, 32.0)
                .method_26868(class_5134.field_23718, 0.0)
                .method_26868(class_5134.field_23722, 0.0)
                .method_26868(class_5134.field_23721, 20);
    }

    @Override
    protected class_1408 method_5965(class_1937 pLevel) {
        // Navigation is a class_1407 with method_6332 off and method_6354 and method_6331 on,
        // replacing whatever the parent would build.
        class_1407 navigation = new class_1407(this, pLevel);
        navigation.method_6332(false);
        navigation.method_6354(true);
        navigation.method_6331(true);
        return navigation;
    }

    /**
     * method_6581 is true whenever method_24828 is false, the same test the animation controller
     * uses to pick the fly loop; method_5747 always returns false and method_5623 does nothing.
     */
    @Override public boolean method_6581() { return !this.method_24828(); }
    @Override public boolean method_5747(float pFallDistance, float pMultiplier, class_1282 pSource) { return false; }
    @Override protected void method_5623(double pY, boolean pOnGround, class_2680 pState, class_2338 pPos) {}

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The child's variant is drawn at random from all ArambourgianiaVariant values,
        // independent of either parent; a null or non-ArambourgianiaEntity result is returned as
        // is.
        class_1296 child = ModEntities.ARAMBOURGIANIA.get().method_5883(pLevel);
        if (child instanceof ArambourgianiaEntity baby) {
            ArambourgianiaVariant randomVariant = class_156.method_27173(ArambourgianiaVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // The parent decides whether the hit landed; this override only adds effects and returns
        // the same result.
        boolean hit = super.method_6121(target);

        // Effects need four conditions: field_9236 false, a successful hit, a class_1309 target
        // and a class_3218 level. The "attack" name must match the triggerable registered on
        // "attackController".
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309 && this.method_37908() instanceof class_3218 serverLevel) {
            triggerAnim("attackController", "attack");
            this.method_5783(ModSounds.BEAK_ATTACK.get(), 1.0F, 1.0F);
        }

        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Base controller with 5-tick transitions. When method_24828 is false the fly loop takes
        // priority; otherwise moving plays the walk loop and standing still plays idle.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5,
                state -> {
                    if(!method_24828()) { return state.setAndContinue(RawAnimation.begin().then("anim.arambourgiania.fly", Animation.LoopType.LOOP));}
                    if (state.isMoving()) {return state.setAndContinue(method_5624()
                                ? RawAnimation.begin().then("anim.arambourgiania.walk", Animation.LoopType.LOOP)
                                : RawAnimation.begin().then("anim.arambourgiania.walk", Animation.LoopType.LOOP));
                    }
                    return state.setAndContinue(RawAnimation.begin().then("anim.arambourgiania.idle", Animation.LoopType.LOOP));
                }));

        // These two controllers stop by default and only play when triggerAnim names them. The
        // controller and animation strings must match those used in method_6121 and method_5773.
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.arambourgiania.attack", Animation.LoopType.PLAY_ONCE)));

        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.arambourgiania.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    /**
     * Signed heading change for this tick: field_6283 minus field_6220, passed through
     * method_15393; updateProceduralTailSway reads the result as degrees.
     */
    private float getSignedTurnDelta() {
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Passes left before the next call; starting at 0 means the first pass where field_9236 is
     * false triggers a call at once.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();

        if (!this.method_37908().field_9236) {
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // The adult base comes from class_5135's table for this entity's type, not from
                // the live attribute, so repeated passes compare against a fixed target instead of
                // compounding.
                double baseAdult = net.minecraft.class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                // Entities where method_6109 is true get a tenth of the base: with a base of 100,
                // desired is 10.
                double desired = this.method_6109() ? baseAdult * 0.10D : baseAdult;

                // Acts only when the maximum changes, so health is not rewritten every tick. The
                // ratio keeps health at the same fraction: 50 of 100 becomes 5 of 10, and later 5
                // of 10 becomes 50 of 100.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    // The ratio is clamped to 0..1, so the new health never exceeds the new
                    // maximum or drops below 0.
                    this.method_6033((float)(desired * net.minecraft.class_3532.method_15350(healthRatio, 0.0, 1.0)));
                }
            }
        }

        // While the cooldown is above 0 it counts down by one per pass; at 0 it plays the "mouth"
        // animation and the call sound, then rearms.
        if(!this.method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.ARAMBOURGIANIA_CALL.get(), 1.0F, 1.0F);
                // The next wait is 600 plus a draw from method_43048(601).
                mouthAnimCooldown = 600 + this.field_5974.method_43048(601);
            }
        }

        // Only the side where field_9236 is true runs the sway; tailSwayPrev is saved before the
        // update so the pair spans exactly one step.
        if (this.method_37908().field_9236) {
            this.tailSwayPrev = this.tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();
        // Turns below 0.6 degrees count as no turn, so small jitters leave the target at 0.
        float deadzoneDeg = 0.6f;
        float turnInput = 0.0f;

        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            // 15 degrees maps to full input, clamped to -1..1: a 6 degree turn gives 0.4, and a 30
            // degree turn gives 1.
            turnInput = class_3532.method_15363(turnDegrees / 15.0f, -1.0f, 1.0f);
        }

        float target = turnInput;

        // Moves the offset 24 percent of the way to the target each pass: from 0 toward 0.4 it
        // becomes 0.096, then about 0.169.
        float alpha = 0.24f;
        this.tailSwayOffset += (target - this.tailSwayOffset) * alpha;

        // Snaps magnitudes under 0.003 to exactly 0, so the decay ends instead of creeping toward
        // zero.
        if (Math.abs(this.tailSwayOffset) < 0.003f) this.tailSwayOffset = 0f;

        this.tailSwayVelocity = 0f;
        this.tailSwayOffset = class_3532.method_15363(this.tailSwayOffset, -1.5f, 1.5f);
    }

    public float getTailSwayOffset() { return this.tailSwayOffset; }
    /**
     * partialTick is clamped to 0..1 before method_16439 combines it with tailSwayPrev and
     * tailSwayOffset.
     */
    public float getTailSwayOffset(float partialTick) {
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0f, 1.0f),
                this.tailSwayPrev, this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        // Both entries must be defined here, after the parent's, for the reads in getVariant,
        // getSyncedAge and method_5773; both start at 0.
        super.method_5693(pBuilder);
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public ArambourgianiaVariant getVariant() {
        // Only the low 8 bits of the stored int are looked up, so a raw value restored from the
        // "Variant" tag outside 0..255 still maps into that range.
        return ArambourgianiaVariant.byId(this.getTypeVariant() & 255);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    private void setVariant(ArambourgianiaVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 other) {
        // Pairing needs three things: the parent's checks pass, the other entity is an
        // ArambourgianiaEntity, and its variant differs. Two entities that share a variant never
        // pair.
        if (!super.method_6474(other)) return false;
        if (other instanceof ArambourgianiaEntity that) {
            return getVariant() != that.getVariant();
        }
        return false;
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // The variant is picked before the parent's method_5943 runs, on every call.
        ArambourgianiaVariant variant = class_156.method_27173(ArambourgianiaVariant.values(), this.field_5974);
        this.setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // Restores the raw "Variant" int into synced data; getVariant applies the mask when
        // reading it.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // Writes the raw synced int, which method_5749 reads back under the same key.
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return this.cache; }

    /**
     * Each sound hook returns a fixed ModSounds entry; method_5994 reuses the same call sound as
     * the timed call in method_5773.
     */
    @Nullable protected class_3414 method_6011(class_1282 damageSource) { return ModSounds.ARAMBOURGIANIA_HURT.get(); }
    @Nullable protected class_3414 method_6002() { return ModSounds.ARAMBOURGIANIA_DEATH.get(); }
    @Nullable protected class_3414 method_5994() { return ModSounds.ARAMBOURGIANIA_CALL.get(); }

    @Override public double method_29241() { return this.method_5751(); }
}

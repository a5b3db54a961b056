/*
 * Defines a herbivorous, egg-laying ground dinosaur on DinoEntityBase. It is animated by three
 * GeckoLib controllers: one loops a clip chosen from movement, and two play one-shot clips only
 * when triggered. The variant and a copy of the age live in tracked integer keys registered in
 * method_5693. The variant is picked at random in method_5943 and for each child in method_5613,
 * stored in the compound as "Variant", and compared in method_6474. Each method_5773 call rescales
 * max health and runs a call timer where field_9236 is false, and eases a tail sway value where it
 * is true.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.LambeosaurusVariant;
import net.welraria.jurassicrevived.item.ModItems;
import net.welraria.jurassicrevived.sound.ModSounds;
import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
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

public class LambeosaurusEntity extends DinoEntityBase implements GeoEntity {
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Holds the variant id; setVariant masks it to 0–255 before storing, while method_5749 stores
     * the raw compound integer and getVariant masks on read.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(LambeosaurusEntity.class, class_2943.field_13327);

    /**
     * Written each tick from method_5618 where field_9236 is false, and read back through
     * getSyncedAge.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(LambeosaurusEntity.class, class_2943.field_13327);

    // Procedural tail follow values (client-side only; driven on the client tick)
    private float tailSwayOffset;
    private float tailSwayVelocity;
    /**
     * Offset from the previous client tick, kept so getTailSwayOffset(float) can blend two
     * consecutive values; method_5773 copies it before the update overwrites tailSwayOffset.
     */
    private float tailSwayPrev;

    public LambeosaurusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        // getAIConfig builds a new record on each call; the other arguments fix this species as a
        // neutral, territorial, egg-laying herbivore.
        this.dinoData = new DinoData(this.getAIConfig().maxHunger(), this.getAIConfig().maxThirst(), IDinoData.Mood.NEUTRAL, IDinoData.Aggression.TERRITORIAL,
                0.75f, IDinoData.DietaryClassification.HERBIVORE,
                IDinoData.Type.TERRESTRIAL, IDinoData.Group.ORNITHOPOD, IDinoData.BirthType.EGG_LAYING, IDinoData.ActivityPattern.CATHEMERAL);
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.LAMBEOSAURUS_SPAWN_EGG.get());
    }

    @Override
    public boolean isCarnivore(){
        return false;
    }
    @Override
    public boolean isMarine(){
        return false;
    }
    @Override
    public boolean isAmphibious(){
        return false;
    }
    @Override
    public class_2248 getEggBlock() {
        return ModBlocks.INCUBATED_LAMBEOSAURUS_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
        return new DinoAIConfig(
                0.3,
                1.1,
                1.5,
                100f,
                100f,
                0.05f,
                0.1f,
                20.0f
        );
    }

    /**
     * Starts from class_1429.method_26827 and overrides seven attributes; method_5773 takes the
     * type's default for field_23716 as the adult base, 55 if this is the registered builder.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 55.0D)
                .method_26868(class_5134.field_23719, 0.3D)
                .method_26868(class_5134.field_23724, 0.0D)
                .method_26868(class_5134.field_23717, 32.0D)
                .method_26868(class_5134.field_23718, 0.0D)
                .method_26868(class_5134.field_23722, 0.0D)
                .method_26868(class_5134.field_23721, 12.0D);
    }
    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        class_1296 child = ModEntities.LAMBEOSAURUS.get().method_5883(pLevel);
        if (child instanceof LambeosaurusEntity baby) {
            // The child's variant is picked from all LambeosaurusVariant values with this parent's
            // field_5974, independent of either parent's own variant.
            LambeosaurusVariant randomVariant = class_156.method_27173(LambeosaurusVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);
        // The attack clip is triggered only on a reported hit, where field_9236 is false, against
        // a class_1309, in a class_3218 level; otherwise the result passes back with no animation.
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309 && this.method_37908() instanceof class_3218) {
            this.triggerAnim("attackController", "attack");
        }
        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Locomotion controller
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            // Movement selects run when method_5624 is true and walk otherwise; anything not
            // moving loops idle, each switch blending over 5 ticks.
            if (state.isMoving()) {
                return method_5624() ?
                        // Run animation while sprinting
                        state.setAndContinue(RawAnimation.begin().then("anim.lambeosaurus.run", Animation.LoopType.LOOP)) :
                        // Walk animation otherwise
                        state.setAndContinue(RawAnimation.begin().then("anim.lambeosaurus.walk", Animation.LoopType.LOOP));
            }
            return state.setAndContinue(RawAnimation.begin().then("anim.lambeosaurus.idle", Animation.LoopType.LOOP));
        }));

        // Independent Attack controller (triggered when hitting an entity)
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.lambeosaurus.attack", Animation.LoopType.PLAY_ONCE)));

        // Independent Mouth animation controller (plays every so often while active)
        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.lambeosaurus.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    // How far the body has turned since the last tick (used as the sway input source)
    private float getSignedTurnDelta() {
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Starts at 0 and is not saved in the compound, so the first tick after creation or reload
     * where field_9236 is false plays the mouth clip and call sound at once.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();
        // Server: Sync actual age into synched data for client renderers
        if (!this.method_37908().field_9236) {
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            // Ensure MAX_HEALTH reflects growth stage: children should have 1/10th of adult base HP
            var maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // The base comes from the type's default set, not the live attribute, so rescaling
                // never compounds: 55 gives 5.5 while method_6109 is true and 55 again once it is
                // false.
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.1 : baseAdult;
                if (maxHealthAttr.method_6201() != desired) {
                    // preserve health percentage
                    double oldMax = maxHealthAttr.method_6201();
                    // Example: 44 health on a max of 55 is a ratio of 0.8; when the max becomes
                    // 5.5, health is set to 4.4.
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);

                    // Restore current health scaled to new max
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0D, 1.0D)));
                }
            }
        }
        if (!this.method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.LAMBEOSAURUS_CALL.get(), 1.0F, 1.0F);
                // The next wait is 600 plus a draw from method_43048 with bound 601, so calls stay
                // at least 600 ticks apart.
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        // Client: update procedural tail sway from the body turn
        if (this.method_37908().field_9236) {
            this.tailSwayPrev = this.tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    /**
     * Eases tailSwayOffset toward the scaled turn. Example: a 7.5° turn gives input 0.5; from rest
     * the offset becomes 0.12, then about 0.211, closing 24% of the gap per tick while the turn
     * lasts. Turns of 15° or more saturate at ±1.
     */
    private void updateProceduralTailSway() {
        float turnDegrees = this.getSignedTurnDelta();

        // Ignore tiny per-tick jitter so tail doesn't vibrate while walking/idling
        final float deadzoneDeg = 0.6f;
        float turnInput = 0f;
        // Turns under 0.6° leave the input at 0, so the offset decays toward rest while the
        // heading holds.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15f, -1f, 1f);
        }

        float target = turnInput;
        float alpha = 0.24f; // responsiveness

        // Ease toward target for heavier follow-through
        this.tailSwayOffset += (target - this.tailSwayOffset) * alpha;
        if (Math.abs(this.tailSwayOffset) < 0.003f) {
            this.tailSwayOffset = 0f;
        }

        this.tailSwayVelocity = 0f;
        // The target stays within ±1 and each step moves only part way, so from 0 this clamp does
        // not bind.
        this.tailSwayOffset = class_3532.method_15363(this.tailSwayOffset, -1.5f, 1.5f);
    }

    /**
     * Getter for rendering; exposes the current sway offset.
     * Positive = sway one way, negative = sway the other.
     */
    public float getTailSwayOffset() {
        return this.tailSwayOffset;
    }

    /**
     * API for rendering: interpolated sway for the given partial tick.
     */
    public float getTailSwayOffset(float partialTick) {
        float alpha = class_3532.method_15363(partialTick, 0f, 1f);
        return class_3532.method_16439(alpha, this.tailSwayPrev, this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Both start at 0, so an entity whose variant is never set by method_5943, method_5613 or
        // method_5749 shows variant id 0.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    /**
     * Renderer-friendly accessors for age synchronization.
     */
    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }
    public int getTypeVariant(){
        return this.field_6011.method_12789(VARIANT);
    }
    public LambeosaurusVariant getVariant() {
        // Masking with 255 keeps the low byte, so an out-of-range loaded value still reaches byId
        // as 0–255.
        return LambeosaurusVariant.byId(this.getTypeVariant() & 255);
    }
    private void setVariant(LambeosaurusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 other) {
        if (!super.method_6474(other)) {
            return false;
        }
        if (other instanceof LambeosaurusEntity that) {
            // Only a LambeosaurusEntity with a different variant qualifies; same-variant pairs and
            // other classes are rejected after super's checks pass.
            return getVariant() != that.getVariant();
        }
        return false;
    }
    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        LambeosaurusVariant variant = class_156.method_27173(LambeosaurusVariant.values(), this.field_5974);
        setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        pCompound.method_10569("Variant", getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // Stored with no mask; getVariant applies the 0–255 mask on read.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Nullable
    @Override
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.LAMBEOSAURUS_HURT.get();
    }

    @Nullable
    @Override
    protected class_3414 method_6002() {
        return ModSounds.LAMBEOSAURUS_DEATH.get();
    }
    @Nullable
    @Override
    protected class_3414 method_5994() {
        return ModSounds.LAMBEOSAURUS_CALL.get();
    }

    @Override
    public double method_29241() {
        return this.method_5751();
    }
}

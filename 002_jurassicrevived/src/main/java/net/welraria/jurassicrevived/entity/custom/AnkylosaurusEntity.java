/*
 * Defines a herbivorous, egg-laying dinosaur mob on top of DinoEntityBase, with GeckoLib
 * animations, a synced coat variant and a procedural tail sway. The constructor fills dinoData
 * from the entity's own AI config, and createAttributes supplies its base stats. Each pass of
 * method_5773 where field_9236 is false copies method_5618 into a tracked value, keeps max health
 * at the registered base or 10% of it, and fires a mouth animation with a call sound on a random
 * cooldown; where field_9236 is true it advances the tail sway. The variant is drawn at random on
 * spawn and for each bred child, is saved under "Variant", and gates breeding to unlike pairs.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.AnkylosaurusVariant;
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

public class AnkylosaurusEntity extends DinoEntityBase implements GeoEntity {
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Tracked variant id, kept within 0..255 by the masks in setVariant and getVariant, with a
     * default of 0 from method_5693.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(AnkylosaurusEntity.class, class_2943.field_13327);
    /**
     * Tracked copy of method_5618, refreshed in method_5773 and read back through getSyncedAge.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(AnkylosaurusEntity.class, class_2943.field_13327);
    /**
     * Current sway, eased 24% toward a turn-driven target on each update and snapped to 0 once
     * below 0.003.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    /**
     * Value of tailSwayOffset before the latest update, so getTailSwayOffset(float) has two points
     * to blend between.
     */
    private float tailSwayPrev;

    public AnkylosaurusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        // IDinoData: wire all required fields
        this.dinoData = new DinoData(
            getAIConfig().maxHunger(),
            getAIConfig().maxThirst(),
            IDinoData.Mood.NEUTRAL,
            IDinoData.Aggression.TERRITORIAL,
            0.75f,
            IDinoData.DietaryClassification.HERBIVORE,
            IDinoData.Type.TERRESTRIAL,
            IDinoData.Group.THYREOPHORAN, // Ankylosaurids are Thyreophorans (armored dinosaurs)
            IDinoData.BirthType.EGG_LAYING,
            IDinoData.ActivityPattern.CATHEMERAL
        );
    }

    public class_1799 method_31480() {
        return new class_1799(ModItems.ANKYLOSAURUS_SPAWN_EGG.get());
    }

    @Override
    public boolean isCarnivore() { return false; }
    @Override
    public boolean isMarine() { return false; }
    @Override
    public boolean isAmphibious() { return false; }
    @Override
    public class_2248 getEggBlock() {
        return ModBlocks.INCUBATED_ANKYLOSAURUS_EGG.get();
    }

    /**
     * Builds a new config on every call, so the constructor's hunger and thirst reads get two
     * separate objects holding the same numbers.
     */
    @Override
    public DinoAIConfig getAIConfig() {
        return new DinoAIConfig(
                0.3,    //Social
            1.1,    //SocialCooldown
            1.5,    //SocialStop
            100f,   //FlockRange
            100f,   //TempoRange
            0.05f,  //Eat
            0.1f,   //Drink
                20.0f   //SleepTime
        );
    }

    /**
     * The 75 given for field_23716 is the registered default that method_5773 reads back as the
     * adult health target, so changing it also moves the young target (7.5).
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 75D)
                .method_26868(class_5134.field_23719, 0.3D)
                .method_26868(class_5134.field_23724, 0.0D)
                .method_26868(class_5134.field_23717, 32.0D)
                .method_26868(class_5134.field_23718, 0.0D)
                .method_26868(class_5134.field_23722, 0.0D)
                .method_26868(class_5134.field_23721, 18.0D);
    }

    /**
     * The child's variant is drawn at random from this parent's field_5974 rather than inherited,
     * and a result that is not an AnkylosaurusEntity, null included, is returned without a
     * variant.
     */
    @Nullable
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        class_1296 child = ModEntities.ANKYLOSAURUS.get().method_5883(pLevel);
        if (child instanceof AnkylosaurusEntity baby) {
            AnkylosaurusVariant randomVariant = class_156.method_27173(AnkylosaurusVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    /**
     * Triggers the attack animation only if the base hit succeeded, the target is a class_1309,
     * field_9236 is false and the world is a class_3218; the base result is returned unchanged.
     */
    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);
        if (!method_37908().field_9236 && hit && target instanceof class_1309 && method_37908() instanceof class_3218) {
            this.triggerAnim("attackController", "attack"); // Animates on attack
        }
        return hit;
    }

    /**
     * Each controller uses a 5-tick transition; locomotion picks run or walk from method_5624
     * while moving and idle otherwise, and the other two return STOP so they play only when
     * triggerAnim names them.
     */
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Locomotion: run while sprinting, else walk
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, (state) -> {
            if (state.isMoving()) {
                final boolean fast = this.method_5624();
                return state.setAndContinue(
                        fast ? RawAnimation.begin()
                                .then("anim.ankylosaurus.run", Animation.LoopType.LOOP)
                                : RawAnimation.begin()
                                .then("anim.ankylosaurus.walk", Animation.LoopType.LOOP)
                );
            }
            return state.setAndContinue(
                    RawAnimation.begin().then("anim.ankylosaurus.idle",
                            Animation.LoopType.LOOP)
            );
        }));

        // The controller and animation names here must match the strings method_6121 passes to
        // triggerAnim.
        controllers.add(new AnimationController<>(this, "attackController", 5, (state) -> {
            return PlayState.STOP;
        }).triggerableAnim("attack", RawAnimation.begin().then("anim.ankylosaurus.attack",
                Animation.LoopType.PLAY_ONCE)));

        controllers.add(new AnimationController<>(this, "mouthController", 5, (state) -> {
            return PlayState.STOP;
        }).triggerableAnim("mouth", RawAnimation.begin().then("anim.ankylosaurus.mouth",
                Animation.LoopType.PLAY_ONCE)));
    }

    private float getSignedTurnDelta() {
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Counts passes down to the next mouth animation; starting at 0 makes the first eligible pass
     * of method_5773 fire at once.
     */
    private int mouthAnimCooldown = 0; // Ankylosaurus

    @Override
    public void method_5773() {
        super.method_5773();
        if (!this.method_37908().field_9236) {
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // Reads the registered default from createAttributes, not the live attribute, so
                // repeated rescaling cannot compound.
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                // With method_6109 true the target is 10% of the default, so 75 becomes 7.5.
                double desired = this.method_6109() ? baseAdult * 0.10D : baseAdult;
                // Acts only when the target changes, so health is rescaled once per switch rather
                // than on every pass.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // Keeps the health fraction: max 75 with health 60 gives 0.8, so after
                    // switching to 7.5 health becomes 6.0.
                    double healthRatio = this.method_6032() / (float)oldMax;
                    maxHealthAttr.method_6192(desired);
                    // The max is set before health, and the ratio goes through method_15350 with
                    // bounds 0 and 1 before it scales the new max.
                    this.method_6033((float)(desired * class_3532.method_15350(healthRatio, 0.0D, 1.0D)));
                }
            }
        }
        if (!this.method_37908().field_9236) {
            if (this.mouthAnimCooldown > 0) {
                this.mouthAnimCooldown--;
            } else {
                triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.ANKYLOSAURUS_CALL.get(), 1.0f, 1.0f);
                // Reloads with 600 plus a draw from method_43048(601), so calls come at randomized
                // intervals.
                this.mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        if (this.method_37908().field_9236) {
            // Saving the old value first lets the two-argument getter blend across exactly one
            // update.
            this.tailSwayPrev = this.tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    /**
     * Example: a turn delta of 7.5 gives an input of 7.5 / 15 = 0.5, and from rest the offset
     * moves to 0.12, then to 0.2112, approaching 0.5.
     */
    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();

        float deadzoneDeg = 0.6f;
        float turnInput = 0.0f;
        // Turns under 0.6 degrees leave the target at 0, so small jitter lets the sway decay
        // instead of moving it.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15.0f, -1.0f, 1.0f);
        }

        float target = turnInput;
        float alpha = 0.24f;
        this.tailSwayOffset += (target - this.tailSwayOffset) * alpha;
        // Without this snap, a decaying offset would keep shrinking by 24% steps and never settle
        // at rest.
        if (Math.abs(this.tailSwayOffset) < 0.003f) {
            this.tailSwayOffset = 0.0f;
        }

        this.tailSwayVelocity = 0.0f;
        this.tailSwayOffset = class_3532.method_15363(this.tailSwayOffset, -1.5f, 1.5f);
    }

    public float getTailSwayOffset() {
        return this.tailSwayOffset;
    }

    /**
     * Passes partialTick, held within 0..1 by method_15363, to method_16439 together with
     * tailSwayPrev and tailSwayOffset.
     */
    public float getTailSwayOffset(float partialTick) {
        float progress = class_3532.method_15363(partialTick, 0.0f, 1.0f);
        return class_3532.method_16439(progress, this.tailSwayPrev, this.tailSwayOffset);
    }

    /**
     * Calling super first keeps the base class's tracked values registered alongside these two.
     */
    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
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

    public AnkylosaurusVariant getVariant(){
        // Masking here also covers ids loaded by method_5749, which are stored without a mask.
        return AnkylosaurusVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(AnkylosaurusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    /**
     * Breeding needs the base check to pass, the partner to be an AnkylosaurusEntity, and the two
     * variants to differ.
     */
    @Override
    public boolean method_6474(class_1429 pOtherAnimal) {
        if (!super.method_6474(pOtherAnimal)) return false;
        if (pOtherAnimal instanceof AnkylosaurusEntity that) {
            return this.getVariant() != that.getVariant();
        }
        return false;
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // Stores the raw tracked id; method_5749 reads the same key back.
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    /**
     * The variant is chosen before the base call runs, and the base call's result is returned.
     */
    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty,
                                  class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        AnkylosaurusVariant variant = class_156.method_27173(AnkylosaurusVariant.values(), this.field_5974);
        setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    /**
     * Each sound hook returns a fixed ModSounds entry, and the damage source does not affect the
     * choice.
     */
    @Nullable protected class_3414 method_6011(class_1282 damageSource) { return ModSounds.ANKYLOSAURUS_HURT.get(); }
    @Nullable protected class_3414 method_6002() { return ModSounds.ANKYLOSAURUS_DEATH.get(); }
    @Nullable protected class_3414 method_5994() { return ModSounds.ANKYLOSAURUS_CALL.get(); }
    @Override public double method_29241() { return this.method_5751(); }
}

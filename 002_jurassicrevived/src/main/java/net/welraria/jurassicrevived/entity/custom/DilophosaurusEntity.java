/*
 * Defines a carnivorous, territorial dinosaur mob whose random colour variant and age are stored
 * in the entity's synced data and whose animations are driven through GeckoLib controllers.
 * Variants are drawn at random, both when the mob is first set up by method_5943 and for each bred
 * child. They gate breeding, since only partners with different variants can mate, and they
 * persist in saved data under "Variant". Each call of method_5773 does two things when
 * method_37908().field_9236 is false: it rescales maximum health for the young form and plays a
 * periodic call. When that flag is true, it instead advances a smoothed tail sway that renderers
 * read with partial-tick interpolation.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.DilophosaurusVariant;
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

public class DilophosaurusEntity extends DinoEntityBase implements GeoEntity {
    /**
     * Owns the GeckoLib animation state for this one entity; getAnimatableInstanceCache hands back
     * this same instance.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(DilophosaurusEntity.class, class_2943.field_13327);
    /**
     * Mirrors method_5618 into synced data every call of method_5773, so getSyncedAge can read the
     * age wherever the data tracker is shared.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(DilophosaurusEntity.class, class_2943.field_13327);

    /**
     * Stays in the range -1.5 to 1.5; tailSwayPrev keeps the value from the step before, so the
     * offset can be interpolated between steps.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;

    public DilophosaurusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        // getAIConfig builds a fresh DinoAIConfig on each call, so it runs twice here, once for
        // hunger and once for thirst; both start at 100.
        this.dinoData = new DinoData(
                getAIConfig().maxHunger(), 
                getAIConfig().maxThirst(),

                IDinoData.Mood.NEUTRAL,
                IDinoData.Aggression.TERRITORIAL,
                0.75f,
                IDinoData.DietaryClassification.CARNIVORE,
                IDinoData.Type.TERRESTRIAL,
                IDinoData.Group.THEROPOD,
                IDinoData.BirthType.EGG_LAYING,
                IDinoData.ActivityPattern.CATHEMERAL
        );
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.DILOPHOSAURUS_SPAWN_EGG.get());
    }

    @Override
    public boolean isCarnivore() { return true; }

    @Override
    public boolean isMarine() { return false; }

    @Override
    public boolean isAmphibious() { return false; }

    @Override
    public class_2248 getEggBlock() {
        return ModBlocks.INCUBATED_DILOPHOSAURUS_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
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

    /**
     * The value 30 given for field_23716 is the base that method_5773 reads back through
     * class_5135 when it scales maximum health.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 30.0D)
                .method_26868(class_5134.field_23719, 0.3D)
                .method_26868(class_5134.field_23724, 0.0D)
                .method_26868(class_5134.field_23717, 32D)
                .method_26868(class_5134.field_23718, 0.3 )
                .method_26868(class_5134.field_23722, 0.0)
                .method_26868(class_5134.field_23721, 5.0D);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The child's variant is drawn at random from all variants, not taken from either parent;
        // if the created entity is not a DilophosaurusEntity, it is returned unchanged.
        class_1296 child = ModEntities.DILOPHOSAURUS.get().method_5883(pLevel);
        if (child instanceof DilophosaurusEntity baby) {
            DilophosaurusVariant randomVariant = class_156.method_27173(DilophosaurusVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);
        // The animation and sound play only for a successful hit on a class_1309 target, when the
        // flag is false and the level is a class_3218; the superclass result is returned either
        // way.
        if (!method_37908().field_9236 && hit && target instanceof class_1309 && method_37908() instanceof class_3218 sl) {
            this.triggerAnim("attackController", "attack");
            this.method_5783(ModSounds.DILOPHOSAURUS_ATTACK.get(), 1.0f, 1.0f);
        }
        return hit;
    }

    /**
     * The triggerable names registered here, "attackController"/"attack" and
     * "mouthController"/"mouth", must match the strings passed to triggerAnim elsewhere in this
     * class, or those triggers do nothing.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving()) {
                // When moving, method_5624 chooses between the looping run and walk clips; every
                // controller blends changes over 5 ticks.
                return state.setAndContinue(this.method_5624()
                    ? RawAnimation.begin().then("anim.dilophosaurus.run", Animation.LoopType.LOOP)
                    : RawAnimation.begin().then("anim.dilophosaurus.walk", Animation.LoopType.LOOP));
            } else {
                return state.setAndContinue(RawAnimation.begin().then("anim.dilophosaurus.idle", Animation.LoopType.LOOP));
            }
        }));

        controllers.add(new AnimationController<>(this, "frillOverlayController", 5, state ->
            state.setAndContinue(RawAnimation.begin().then("anim.dilophosaurus.frill.overlay", Animation.LoopType.LOOP))
        ));

        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
            .triggerableAnim("attack", RawAnimation.begin().then("anim.dilophosaurus.attack", Animation.LoopType.PLAY_ONCE))
        );

        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
            .triggerableAnim("mouth", RawAnimation.begin().then("anim.dilophosaurus.mouth", Animation.LoopType.PLAY_ONCE))
        );
    }

    private float getSignedTurnDelta() {
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

/**
 * Counts down once per call of method_5773 while the flag is false; it starts at 0, so the first
 * such call plays the call right away.
 */
private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();
        
        if (!method_37908().field_9236) {
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            // Only when the current maximum differs from the target does it rescale, keeping the
            // same fraction of health. Example with base 30 and method_6109 true: the target is
            // 3.0, and health 15 of an old maximum of 30 gives a ratio of 0.5, so health becomes
            // 1.5.
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.10D : baseAdult;
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // The ratio is clamped to 0..1 below, so health above the old maximum cannot
                    // exceed the new one.
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0D, 1.0D)));
                }
            }
        }
        
        if (!method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                this.triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.DILOPHOSAURUS_CALL.get(), 1.0f, 1.0f);
                // method_43048(601) yields 0 to 600, so the next call comes after 600 to 1200 more
                // calls.
                mouthAnimCooldown = field_5974.method_43048(601) + 600;
            }
        }
        if (method_37908().field_9236) {
            // Saving the previous offset before updating gives getTailSwayOffset(partialTick) its
            // two endpoints.
            tailSwayPrev = tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    /**
     * An exponential approach toward the turn input. Example: a turn delta of 7.5 gives input
     * 7.5/15 = 0.5; from offset 0, one step gives 0.12, and the next gives 0.12 + 0.38*0.24 =
     * 0.2112.
     */
    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();
        float deadzoneDeg = 0.6f;
        float turnInput = 0.0f;
        // Deltas below 0.6 count as no turn, so the offset decays toward 0; it snaps to exactly 0
        // once it drops below 0.003.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15.0f, -1.0f, 1.0f);
        }
        float target = turnInput;
        float alpha = 0.24f;
        tailSwayOffset += (target - tailSwayOffset) * alpha;
        if (Math.abs(tailSwayOffset) < 0.003f) tailSwayOffset = 0.0f;
        tailSwayVelocity = 0.0f;
        tailSwayOffset = class_3532.method_15363(tailSwayOffset, -1.5f, 1.5f);
    }

    public float getTailSwayOffset() {
        return tailSwayOffset;
    }

    /**
     * partialTick is clamped to 0..1 before blending from tailSwayPrev toward tailSwayOffset, so
     * values outside that range cannot overshoot.
     */
    public float getTailSwayOffset(float partialTick) {
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0f, 1.0f), tailSwayPrev, tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Both synced values default to 0 until method_5943, breeding or loaded data sets the
        // variant.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);

    }
    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public int getTypeVariant(){
        return this.field_6011.method_12789(VARIANT);
    }

    public DilophosaurusVariant getVariant() {
        // Only the low 8 bits pick the variant, so a stored 257 resolves like 1.
        return DilophosaurusVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(DilophosaurusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 other) {
        // Beyond the superclass checks, only two DilophosaurusEntity partners of different
        // variants may breed; any other partner type is refused.
        if (!super.method_6474(other)) return false;
        if (other instanceof DilophosaurusEntity that) {
            return this.getVariant() != that.getVariant();
        }
        return false;
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // The stored integer goes into synced data as saved, without masking; getVariant applies
        // the 255 mask when it is read.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // The variant is chosen before the superclass call, so that call already sees the new
        // variant.
        DilophosaurusVariant variant = class_156.method_27173(DilophosaurusVariant.values(), this.field_5974);
        setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Nullable
    @Override
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.DILOPHOSAURUS_HURT.get();
    }

    @Nullable
    @Override
    protected class_3414 method_6002() {
        return ModSounds.DILOPHOSAURUS_DEATH.get();
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        return ModSounds.DILOPHOSAURUS_CALL.get();
    }

    @Override
    public double method_29241() {
        return method_5751();
    }

}

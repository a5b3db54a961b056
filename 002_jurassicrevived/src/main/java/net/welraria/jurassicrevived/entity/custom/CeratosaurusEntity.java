/*
 * Defines the Ceratosaurus creature: a carnivore that builds its dino data and AI config, declares
 * attributes, and animates through three GeckoLib controllers. Its method_5773 splits by
 * method_37908().field_9236. When that is false, it writes method_5618 into DATA_SYNCED_AGE,
 * resizes max health from the class_5135 adult value while keeping the health ratio, and fires the
 * mouth animation and call on a countdown. When it is true, it eases a tail-sway value toward the
 * latest turn. The synced VARIANT int is randomised in method_5943 and method_5613, kept in the
 * "Variant" tag, and must differ between partners for method_6474.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.CeratosaurusVariant;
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

/**
 * GeoEntity obliges registerControllers and getAnimatableInstanceCache; the shared dino behaviour
 * comes from DinoEntityBase.
 */
public class CeratosaurusEntity extends DinoEntityBase implements GeoEntity {
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * This is an int slot registered against this class; method_5693 gives it a default of 0.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(CeratosaurusEntity.class, class_2943.field_13327);

    /**
     * The server writes method_5618 here on each pass, and getSyncedAge reads it back.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(CeratosaurusEntity.class, class_2943.field_13327);

    /**
     * The two float fields used here change only where field_9236 is true, and tailSwayPrev trails
     * tailSwayOffset by one pass.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;

    public CeratosaurusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);

        // getAIConfig() is called twice, producing two equal fresh configs; only maxHunger and
        // maxThirst come from them. The rest fixes carnivore diet and theropod group, with 0.75 as
        // for the Brachiosaurus.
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
        // Returns a new Ceratosaurus spawn egg stack on each call.
        return new class_1799(ModItems.CERATOSAURUS_SPAWN_EGG.get());
    }

    @Override
    public boolean isCarnivore() {
        // Matches the CARNIVORE classification passed into dinoData.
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
        return ModBlocks.INCUBATED_CERATOSAURUS_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
        // These are the same eight values, in the same order, as the labelled Brachiosaurus
        // config: 0.3, 1.1, 1.5, 100, 100, 0.05, 0.1 and 20.
        return new DinoAIConfig(
                0.3,
                1.1,
                1.5,
                100,
                100,
                0.05f,
                0.1f,
                20.0f
        );
    }


    public static class_5132.class_5133 createAttributes() {
        // Compared with the Brachiosaurus, field_23716 is 65 rather than 150, field_23718 is 0
        // rather than 1 and field_23721 is 18 rather than 15.
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 65)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23724, 0.0)
                .method_26868(class_5134.field_23717, 32.0)
                .method_26868(class_5134.field_23718, 0.0)
                .method_26868(class_5134.field_23722, 0.0)
                .method_26868(class_5134.field_23721, 18);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // A null or foreign result from method_5883 fails the instanceof test and is returned
        // unchanged. Otherwise the baby gets a random variant, independent of both parents.
        class_1296 child = ModEntities.CERATOSAURUS.get().method_5883(pLevel);

        if (child instanceof CeratosaurusEntity baby) {
            CeratosaurusVariant randomVariant = class_156.method_27173(CeratosaurusVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }

        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);

        // Effects happen only after a successful hit on a class_1309, with field_9236 false and a
        // class_3218 level. The hit result is returned either way.
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309) {
            if (this.method_37908() instanceof class_3218 serverLevel) {
                this.triggerAnim("attackController", "attack");
                this.method_5783(ModSounds.MEDIUM_THEROPOD_ATTACK.get(), 1.0f, 1.0f);
            }
        }

        return hit;
    }


    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The locomotion controller loops run or walk while moving, chosen by method_5624(), and
        // idle otherwise, with a 5-tick GeckoLib transition.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(this.method_5624() ? RawAnimation.begin().then("anim.ceratosaurus.run", Animation.LoopType.LOOP) : RawAnimation.begin().then("anim.ceratosaurus.walk", Animation.LoopType.LOOP));
            }

            return state.setAndContinue(RawAnimation.begin().then("anim.ceratosaurus.idle", Animation.LoopType.LOOP));
        }));

        // Returning STOP leaves this controller idle until triggerAnim fires "attack"; these names
        // must match the ones in method_6121.
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.ceratosaurus.attack", Animation.LoopType.PLAY_ONCE)));

        // Only the triggerAnim call in method_5773 starts this controller.
        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.ceratosaurus.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    /**
     * The result is field_6283 minus field_6220, run through method_15393;
     * updateProceduralTailSway reads it as degrees.
     */
    private float getSignedTurnDelta() {
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }


    /**
     * A starting value of 0 makes the first server-side pass call at once, then the countdown runs
     * one step per pass.
     */
    private int mouthAnimCooldown = 0;
    @Override
    public void method_5773() {
        super.method_5773();

        if (!this.method_37908().field_9236) {
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            // Babies get a tenth of the adult max health; the current health ratio is kept
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                double baseAdult = class_5135.method_26873(this.method_5864())
                        .method_26862(class_5134.field_23716);

                // Example: an adult value of 65 gives 6.5 while method_6109 is true.
                double desired = this.method_6109() ? (baseAdult * 0.10) : baseAdult;

                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // Continuing the example, a creature at 52 of 65 has ratio 0.8 and becomes
                    // 5.2. The clamp to 0..1 keeps the new health within the new max.
                    double healthRatio = this.method_6032() / (float) oldMax;

                    maxHealthAttr.method_6192(desired);
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0, 1.0)));
                }
            }
        }

        if (!this.method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                this.triggerAnim("mouthController", "mouth");
                // The same sound is returned by method_5994, so timed calls and the ambient sound
                // match.
                this.method_5783(ModSounds.CERATOSAURUS_CALL.get(), 1.0f, 1.0f);

                // next call in 600 to 1200 ticks
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        if (this.method_37908().field_9236) {
            // The previous offset is saved before stepping so getTailSwayOffset(float) can blend
            // across one step.
            this.tailSwayPrev = this.tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();

        final float deadzoneDeg = 0.6f;

        float turnInput = 0.0f;
        // A turn under 0.6 counts as none. Past it, dividing by 15 means a turn of 3 gives 0.2
        // input, with the -1 and 1 arguments bounding anything past 15.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15.0f, -1.0f, 1.0f);
        }

        float target = turnInput;

        float alpha = 0.24f;
        // Each pass closes 24% of the gap: aiming at 0.2 from 0, the offset goes to 0.048, then
        // about 0.084.
        tailSwayOffset += (target - tailSwayOffset) * alpha;

        // Without this snap the offset would keep shrinking toward 0 without reaching it once
        // turning stops.
        if (Math.abs(tailSwayOffset) < 0.003f) {
            tailSwayOffset = 0.0f;
        }

        tailSwayVelocity = 0.0f;

        tailSwayOffset = class_3532.method_15363(tailSwayOffset, -1.5f, 1.5f);
    }

    public float getTailSwayOffset() {
        return tailSwayOffset;
    }

    public float getTailSwayOffset(float partialTick) {
        // partialTick is bounded to 0..1, then handed to method_16439 with the previous and
        // current offsets.
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0f, 1.0f), this.tailSwayPrev, this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Both slots default to 0 until a spawn, breeding or load path sets the variant.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public CeratosaurusVariant getVariant() {
        // The & 255 keeps the low 8 bits: 256 reads as 0 and 258 as 2. CeratosaurusVariant.byId
        // settles ids with no matching variant.
        return CeratosaurusVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(CeratosaurusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 other) {
        // A partner passes only if super.method_6474 agrees and it is a CeratosaurusEntity whose
        // variant differs. Same-variant pairs always fail.
        if (!super.method_6474(other)) return false;
        if (other instanceof CeratosaurusEntity that) {
            return this.getVariant() != that.getVariant();
        }
        return false;
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // The slot's raw int is saved under "Variant".
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // The stored int is put back as is; masking happens later, in getVariant.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty,
                                  class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // The random variant is assigned before super.method_5943, so it is in place for the rest
        // of spawn setup.
        CeratosaurusVariant variant = class_156.method_27173(CeratosaurusVariant.values(), this.field_5974);
        setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Nullable
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.CERATOSAURUS_HURT.get();
    }

    @Nullable
    protected class_3414 method_6002() {
        return ModSounds.CERATOSAURUS_DEATH.get();
    }

    @Nullable
    protected class_3414 method_5994() {
        return ModSounds.CERATOSAURUS_CALL.get();
    }

    @Override
    public double method_29241() {
        // Hands back method_5751() unchanged.
        return this.method_5751();
    }
}

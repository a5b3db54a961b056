/*
 * Defines a carnivorous, egg-laying dinosaur mob that adds variants, baby health scaling, periodic
 * calls and GeckoLib animations on top of DinoEntityBase. Two tracked data values carry state from
 * server to client: a variant id and a copy of the entity's age, both registered in method_5693
 * and written only on the server side. Each tick the server copies the age, rescales max health
 * for babies and counts down a call timer, while the client eases a tail-sway value toward the
 * body's turn rate. The variant is chosen at random on spawn and for each bred baby, saved to NBT
 * as "Variant" and must differ between two breeding partners.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.ProceratosaurusVariant;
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

public class ProceratosaurusEntity extends DinoEntityBase implements GeoEntity {
    /**
     * GeckoLib animation state for this entity; registerControllers adds its controllers and
     * getAnimatableInstanceCache hands it back.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Both keys are integer tracked values that start at 0 through method_5693; VARIANT is stored
     * masked to its low 8 bits.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(ProceratosaurusEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(ProceratosaurusEntity.class, class_2943.field_13327);

    /**
     * Client-only tail state: the offset eases toward the turn input each client tick, and
     * tailSwayPrev holds the previous tick's offset for interpolation.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;

    public ProceratosaurusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);

        // The hunger and thirst limits come from the config record that getAIConfig creates anew
        // on each call.
        this.dinoData = new DinoData(getAIConfig().maxHunger(), getAIConfig().maxThirst(),
                IDinoData.Mood.NEUTRAL, IDinoData.Aggression.TERRITORIAL, 0.75F,
                IDinoData.DietaryClassification.CARNIVORE, IDinoData.Type.TERRESTRIAL,
                IDinoData.Group.THEROPOD, IDinoData.BirthType.EGG_LAYING, IDinoData.ActivityPattern.CATHEMERAL);
    }

    public class_1799 method_31480() {
        return new class_1799(ModItems.PROCERATOSAURUS_SPAWN_EGG.get());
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
        return ModBlocks.INCUBATED_PROCERATOSAURUS_EGG.get();
    }

    @Override
    public DinoEntityBase.DinoAIConfig getAIConfig() {
        // Returns a new record on every call, so callers never share one instance.
        return new DinoEntityBase.DinoAIConfig(
                0.3,
                1.1,
                1.5,
                100.0F,
                100.0F,
                0.05F,
                0.1F,
                20.0F
        );
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 14.0)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23724, 0.0)
                .method_26868(class_5134.field_23717, 32.0)
                .method_26868(class_5134.field_23718, 0.3)
                .method_26868(class_5134.field_23722, 0.0)
                .method_26868(class_5134.field_23721, 4.0);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The baby's variant is drawn at random from all variants, not taken from either parent.
        class_1296 baby = ModEntities.PROCERATOSAURUS.get().method_5883(pLevel);

        if (baby instanceof ProceratosaurusEntity procBaby) {
            ProceratosaurusVariant variant = class_156.method_27173(ProceratosaurusVariant.values(), this.field_5974);

            procBaby.setVariant(variant);
        }

        return baby;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // The attack animation plays only on the server, after a hit that landed on a living
        // target; missed swings play nothing.
        boolean hit = super.method_6121(target);

        if (!this.method_37908().field_9236 && hit && target instanceof class_1309) {
            if (this.method_37908() instanceof class_3218 serverLevel) {
                this.triggerAnim("attackController", "attack");
            }
        }

        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The loop animation is re-chosen every frame: run while moving with method_5624 true,
        // walk while moving otherwise, and idle when standing still.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving()) {
                if (this.method_5624()) {
                    return state.setAndContinue(RawAnimation.begin().then("anim.proceratosaurus.run", Animation.LoopType.LOOP));
                } else {
                    return state.setAndContinue(RawAnimation.begin().then("anim.proceratosaurus.walk", Animation.LoopType.LOOP));
                }
            } else {
                return state.setAndContinue(RawAnimation.begin().then("anim.proceratosaurus.idle", Animation.LoopType.LOOP));
            }
        }));

        // These two controllers play nothing unless triggerAnim fires their named one-shot
        // animation.
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.proceratosaurus.attack", Animation.LoopType.PLAY_ONCE)));

        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.proceratosaurus.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    private float getSignedTurnDelta() {
        // The yaw difference is wrapped into -180..180 degrees, so a turn across the seam shows as
        // a small signed value rather than about 360.
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Server-side countdown in ticks until the next mouth animation and call; it starts at 0, so
     * the first call comes on the first server tick.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();

        if (!this.method_37908().field_9236) {
            // Keep DATA_SYNCED_AGE in sync with the entity's age
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            // Baby health scaling: babies get 10% of the adult max health.
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            // The target max health is taken from the entity type's default attribute, so a baby
            // gets 10% of the adult value.
            if (maxHealthAttr != null) {
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.1 : baseAdult;
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // Current health keeps its fraction of the old maximum: with old max 1.4 and
                    // health 0.7 the ratio is 0.5, so at a new max of 14 health becomes 7.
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
                this.method_5783(ModSounds.PROCERATOSAURUS_CALL.get(), 1.0F, 1.0F);
                // The next call waits 600 to 1200 ticks, since the random int spans 0..600.
                mouthAnimCooldown = field_5974.method_43048(601) + 600;
            }
        }

        if (this.method_37908().field_9236) {
            // The old offset is saved before the update so getTailSwayOffset(partialTick) can
            // blend between the last two ticks.
            this.tailSwayPrev = this.tailSwayOffset;
            this.updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        float turnDegrees = this.getSignedTurnDelta();
        float deadzoneDeg = 0.6F;
        float turnInput = 0.0F;
        // Turns smaller than 0.6 degrees per tick count as no turn; larger ones scale so that 15
        // degrees gives full input, e.g. 6 degrees gives 0.4.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15.0F, -1.0F, 1.0F);
        }

        float target = turnInput;
        float alpha = 0.24F;

        // The offset moves 24% of the way to the target each tick: from 0 toward 0.4 it reaches
        // 0.096 after one tick.
        this.tailSwayOffset += (target - this.tailSwayOffset) * alpha;

        // Tiny leftover values snap to zero so the tail settles fully once turning stops.
        if (Math.abs(this.tailSwayOffset) < 0.003F) {
            this.tailSwayOffset = 0.0F;
        }

        this.tailSwayVelocity = 0.0F;
        this.tailSwayOffset = class_3532.method_15363(this.tailSwayOffset, -1.5F, 1.5F);
    }

    public float getTailSwayOffset() {
        return this.tailSwayOffset;
    }

    public float getTailSwayOffset(float partialTick) {
        // partialTick is clamped to 0..1 before blending, so the result always lies between
        // tailSwayPrev and tailSwayOffset.
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0F, 1.0F), this.tailSwayPrev, this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        // Reads the age that the server copies into tracked data every tick, so clients see the
        // same value.
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public ProceratosaurusVariant getVariant() {
        // The stored id is masked to 8 bits before lookup; values read from NBT are stored
        // unmasked, so the mask is applied here as well.
        return ProceratosaurusVariant.byId(this.getTypeVariant() & 0xFF);
    }

    private void setVariant(ProceratosaurusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 0xFF);
    }

    @Override
    public boolean method_6474(class_1429 other) {
        // Breeding needs the base checks to pass, the partner to be a Proceratosaurus, and the two
        // variants to differ; two of the same variant can't breed.
        if (!super.method_6474(other)) {
            return false;
        }

        if (other instanceof ProceratosaurusEntity proceratosaurus) {
            return this.getVariant() != proceratosaurus.getVariant();
        }

        return false;
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // Saves the raw tracked variant id; method_5749 puts it back directly, and a missing key
        // reads as 0.
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty,
                                  class_3730 spawnType, @Nullable class_1315 spawnGroupData) {

        // The variant is set before the base spawn setup runs, so every freshly spawned entity
        // gets a random variant.
        ProceratosaurusVariant variant = class_156.method_27173(ProceratosaurusVariant.values(), this.field_5974);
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
        return ModSounds.PROCERATOSAURUS_HURT.get();
    }

    @Nullable
    @Override
    protected class_3414 method_6002() {
        return ModSounds.PROCERATOSAURUS_DEATH.get();
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        // The ambient sound is the same call the tick timer plays alongside the mouth animation.
        return ModSounds.PROCERATOSAURUS_CALL.get();
    }

    @Override
    public double method_29241() {
        return this.method_5751();
    }
}

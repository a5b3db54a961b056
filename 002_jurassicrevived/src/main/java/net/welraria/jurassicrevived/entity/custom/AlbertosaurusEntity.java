/*
 * Builds the Albertosaurus dinosaur: constant diet and AI settings, base attributes, egg block,
 * sounds and GeckoLib animations. A variant and an age copy live in synced data slots for the
 * client. The variant is drawn at random on spawn and for each bred child, stored under "Variant",
 * and breeding requires partners of a different variant. On each server tick the age is copied,
 * maximum health is held at a tenth of the adult base for babies with the health fraction
 * preserved, and a call with mouth animation fires on a random countdown. On the client, a tail
 * sway value chases the body's turn rate and is read with partial-tick blending.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.AlbertosaurusVariant;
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

public class AlbertosaurusEntity extends DinoEntityBase implements GeoEntity {
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Synced variant slot. getVariant masks it to 8 bits before the lookup.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(AlbertosaurusEntity.class, class_2943.field_13327);

    /**
     * Holds a copy of method_5618 written each server tick so the client can read the age through
     * getSyncedAge.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(AlbertosaurusEntity.class, class_2943.field_13327);

    public AlbertosaurusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        // getAIConfig returns a new object of constants each call, so both reads here see the same
        // limits.
        this.dinoData = new DinoData(getAIConfig().maxHunger(), getAIConfig().maxThirst(),
                IDinoData.Mood.NEUTRAL, IDinoData.Aggression.TERRITORIAL, 0.75f,
                IDinoData.DietaryClassification.CARNIVORE, IDinoData.Type.TERRESTRIAL, IDinoData.Group.THEROPOD,
                IDinoData.BirthType.EGG_LAYING, IDinoData.ActivityPattern.CATHEMERAL);
    }

    public class_1799 method_31480() {
        return new class_1799(ModItems.ALBERTOSAURUS_SPAWN_EGG.get());
    }

    @Override public boolean isCarnivore() { return true; }
    @Override public boolean isMarine() { return false; }
    @Override public boolean isAmphibious() { return false; }

    @Override
    public class_2248 getEggBlock() {
        return ModBlocks.INCUBATED_ALBERTOSAURUS_EGG.get();
    }

    @Override
    public DinoEntityBase.DinoAIConfig getAIConfig() {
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

    public static class_5132.class_5133 createAttributes() {
        // The max-health base of 55 is read back in the tick method, giving babies 55 × 0.1 = 5.5.
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 55.0D)
                .method_26868(class_5134.field_23719, 0.30D)
                .method_26868(class_5134.field_23724, 0.0D)
                .method_26868(class_5134.field_23717, 32.0D)
                .method_26868(class_5134.field_23718, 0.0D)
                .method_26868(class_5134.field_23722, 0.0D)
                .method_26868(class_5134.field_23721, 16.0D);
    }

    @Nullable
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // Child variant is picked at random, independent of both parents. A null or
        // different-class result passes through without a variant.
        class_1296 child = ModEntities.ALBERTOSAURUS.get().method_5883(pLevel);
        if (child instanceof AlbertosaurusEntity baby) {
            AlbertosaurusVariant randomVariant = class_156.method_27173(AlbertosaurusVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);
        // Sound and animation play only for a successful hit on a class_1309 target on the
        // server-side level. This species uses the shared medium theropod attack sound rather than
        // its own.
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309 && this.method_37908() instanceof class_3218) {
            this.triggerAnim("attackController", "attack");
            this.method_5783(ModSounds.MEDIUM_THEROPOD_ATTACK.get(), 1.0F, 1.0F);
        }
        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Moving selects run or walk by method_5624, otherwise idle. 5 is the blend time in ticks
        // between clips.
        controllerRegistrar.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(this.method_5624() ?
                        RawAnimation.begin().then("anim.albertosaurus.run", Animation.LoopType.LOOP) :
                        RawAnimation.begin().then("anim.albertosaurus.walk", Animation.LoopType.LOOP));
            }
            return state.setAndContinue(RawAnimation.begin().then("anim.albertosaurus.idle", Animation.LoopType.LOOP));
        }));
        // These handlers always return STOP, so the attack and mouth clips play once only when
        // triggered by name from triggerAnim.
        controllerRegistrar.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.albertosaurus.attack", Animation.LoopType.PLAY_ONCE)));
        controllerRegistrar.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.albertosaurus.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    /** Signed body-turn step (degrees), wrapped to [-180, 180). */
    private float getSignedTurnDelta() {
        // Wrapping turns a raw step like 350° into −10°, keeping small turns small and signed.
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Zero at creation, so the first server tick plays a call right away.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();
        if (!this.method_37908().field_9236) {
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.1 : baseAdult;
                // Exact equality holds once the value is set, so the resize happens only when baby
                // status changes.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // Example: 11 of 55 gives 0.2, so a baby resized to 5.5 gets 1.1. The clamp
                    // keeps health within 0..max.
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
                this.method_5783(ModSounds.ALBERTOSAURUS_CALL.get(), 1.0F, 1.0F);
                // 600 plus a draw below 601 spaces calls 600 to 1200 server ticks apart.
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        if (this.method_37908().field_9236) {
            // Previous value is kept for blending in getTailSwayOffset(partialTick).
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
        // Deadzone of 0.6° drops jitter. The input scales so 15° per tick reaches full ±1; 3°
        // gives 0.2.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15.0F, -1.0F, 1.0F);
        }

        // First-order chase: tailSwayOffset -> turnInput (smooth handoff between continuous and zero input).
        float target = turnInput;
        float alpha = 0.24F;
        // Each tick closes 24% of the gap. Example: from 0.2 toward 0 it drops to 0.152.
        tailSwayOffset += (target - tailSwayOffset) * alpha;
        // Clears tiny leftovers so the offset reaches a true zero.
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
        // Example: prev 0, current 0.3, partial 0.25 returns 0.075.
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0F, 1.0F), tailSwayPrev, tailSwayOffset);
    }

    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Both slots need registering with default 0 here before they are read or written.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public AlbertosaurusVariant getVariant() {
        // Low 8 bits only. A raw 258 from save data resolves as id 2.
        return AlbertosaurusVariant.byId(this.getTypeVariant() & 0xFF);
    }

    private void setVariant(AlbertosaurusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 0xFF);
    }

    @Override
    public boolean method_6474(class_1429 otherAnimal) {
        if (!super.method_6474(otherAnimal)) return false;
        if (otherAnimal instanceof AlbertosaurusEntity that) {
            // After the base check, only an Albertosaurus of a different variant can breed with
            // this one.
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
        // Pairs with the "Variant" write in method_5652. The raw int is stored and masked on read.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficultyInstance,
                                  class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // The variant is chosen before the superclass spawn setup runs.
        AlbertosaurusVariant variant = class_156.method_27173(AlbertosaurusVariant.values(), this.field_5974);
        setVariant(variant);
        return super.method_5943(level, difficultyInstance, spawnType, spawnGroupData);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    @Nullable @Override
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.ALBERTOSAURUS_HURT.get();
    }

    @Nullable @Override
    protected class_3414 method_6002() {
        return ModSounds.ALBERTOSAURUS_DEATH.get();
    }

    @Nullable @Override
    protected class_3414 method_5994() {
        // Same sound as the timed call in the tick method, so it is heard both as ambient noise
        // and with the mouth animation.
        return ModSounds.ALBERTOSAURUS_CALL.get();
    }

    @Override
    public double method_29241() {
        return method_5751();
    }
}

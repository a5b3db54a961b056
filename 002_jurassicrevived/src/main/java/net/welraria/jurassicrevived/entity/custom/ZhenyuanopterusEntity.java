/*
 * Defines a GeckoLib-animated entity on top of DinoEntityBase that keeps a variant and a copy of
 * its age in synced data, rescales its health attribute when method_6109 is true, and drives three
 * animation controllers. On the server, each tick writes the synced age, adjusts health and fires
 * the random mouth animation and call sound. On the client, each tick advances a smoothed
 * tail-sway value that a renderer can read with partial-tick blending. The variant is picked at
 * random on spawn and for each bred child, and is saved under the "Variant" key. Breeding only
 * succeeds between two of these entities whose variants differ.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.ZhenyuanopterusVariant;
import net.welraria.jurassicrevived.item.ModItems;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public class ZhenyuanopterusEntity extends DinoEntityBase implements GeoEntity, net.minecraft.class_1432 {
    private final AnimatableInstanceCache cache =
            new SingletonAnimatableInstanceCache(this);

        /**
         * Both keys are registered against this class with an integer handler, and both get a
         * default of 0 in method_5693. VARIANT holds a variant id masked to its low 8 bits when
         * written through setVariant.
         */
        private static final class_2940<Integer> VARIANT =
        class_2945.method_12791(ZhenyuanopterusEntity.class, class_2943.field_13327);
        /**
         * The server copies method_5618 into this key on every tick, so getSyncedAge on either
         * side returns the value from the latest sync.
         */
        private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(ZhenyuanopterusEntity.class, class_2943.field_13327);

        /**
         * tailSwayOffset is the current smoothed sway, kept within -1.5..1.5. tailSwayPrev is the
         * value from the tick before, used for blending between ticks. Both change only on the
         * client.
         */
        private float tailSwayOffset = 0.0F;
        private float tailSwayVelocity = 0.0F;
        private float tailSwayPrev = 0.0F;

    /**
     * The constructor calls getAIConfig twice, and each call builds a new config. Both calls
     * return the same numbers, so hunger and thirst both start at 100.
     */
    public ZhenyuanopterusEntity(class_1299<? extends net.minecraft.class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        this.field_6207 = new net.minecraft.class_1331(this, 20, true);

        // Initialize dinosaur stats for Zhenyuanopterus
        this.dinoData = new DinoData(getAIConfig().maxHunger(), getAIConfig().maxThirst(),
            IDinoData.Mood.NEUTRAL, IDinoData.Aggression.TERRITORIAL,
            0.75f, IDinoData.DietaryClassification.PISCIVORE,
            IDinoData.Type.AVIAN, IDinoData.Group.PTEROSAUR, IDinoData.BirthType.EGG_LAYING, IDinoData.ActivityPattern.CATHEMERAL);
    }

    public class_1799 method_31480() {
        return new class_1799(ModItems.ZHENYUANOPTERUS_SPAWN_EGG.get());
    }

    public boolean isCarnivore() {
        return true;
    }

        public boolean isMarine() {
            return false;
        }
        public boolean isAmphibious() {
            return false;
        }

    @Override
    public class_2248 getEggBlock() {
        return ModBlocks.INCUBATED_ZHENYUANOPTERUS_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
        // A new config is built on every call with fixed values, so changing a number here changes
        // every caller, including the constructor.
        return new DinoAIConfig(
            0.3,  // minLogHungerCarnivore
            1.1,  // minLogHungerHerbivore
            1.5,  // maxLogHungerHerbivore
            100f, // maxHunger
            100f, // maxThirst
            0.05f, // hungerRate
            0.1f, // thirstRate
            20f   // huntTimerCooldown
        );
    }

    public static net.minecraft.class_5132.class_5133 createAttributes() {
        return net.minecraft.class_1429.method_26827()
            .method_26868(net.minecraft.class_5134.field_23716, 50.0D)
            .method_26868(net.minecraft.class_5134.field_23719, 0.3D)
            .method_26868(net.minecraft.class_5134.field_23720, 0.6D)
            .method_26868(net.minecraft.class_5134.field_23724, 0.0D)
            .method_26868(net.minecraft.class_5134.field_23717, 32.0D)
            .method_26868(net.minecraft.class_5134.field_23718, 0.0D)
            .method_26868(net.minecraft.class_5134.field_23722, 0.0D)
            .method_26868(net.minecraft.class_5134.field_23721, 8.0F);
    }

    @Override
    protected net.minecraft.class_1408 method_5965(class_1937 pLevel) {
        net.minecraft.class_1407 navigation = new net.minecraft.class_1407(this, pLevel);
        // These three navigation flags are set before the navigation is returned, so each new
        // navigation starts with the same settings.
        navigation.method_6332(false);
        navigation.method_6354(true);
        navigation.method_6331(true);
        return navigation;
    }

    public boolean method_6581() {
        // This is true exactly when method_24828 is false, which is the same test the locomotion
        // controller uses to choose the fly animation.
        return !method_24828();
    }

    /**
     * This returns false for every input and never calls super.
     */
    public boolean method_5747(float pFallDistance, float pMultiplier, net.minecraft.class_1282 pSource) {
        return false;
    }

    /**
     * The body is empty and super is not called, so the base behaviour of this hook never runs for
     * this entity.
     */
    protected void method_5623(double pY, boolean pOnGround, net.minecraft.class_2680 pState, net.minecraft.class_2338 pPos) {
    }

    @Nullable
    public net.minecraft.class_1296 method_5613(class_3218 pLevel, net.minecraft.class_1296 pOtherParent) {
        // method_5883 may return null or another type. In that case the child is returned as is,
        // with no variant set.
        net.minecraft.class_1296 child = ModEntities.ZHENYUANOPTERUS.get().method_5883(pLevel);
        if (child instanceof ZhenyuanopterusEntity baby) {
            ZhenyuanopterusVariant randomVariant = net.minecraft.class_156.method_27173(ZhenyuanopterusVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    @Override
    public boolean method_6121(net.minecraft.class_1297 target) {
        // Super decides whether the hit lands. The extra animation and sound only fire on the
        // server, when the hit lands on a class_1309 target and the level is a class_3218.
        boolean hit = super.method_6121(target);
        if (!this.method_37908().field_9236 && hit && target instanceof net.minecraft.class_1309 && method_37908() instanceof class_3218 serverLevel) {
            // The controller and animation names must match the strings registered in
            // registerControllers. If they don't, the trigger plays nothing.
            triggerAnim("attackController", "attack");
            method_5783(net.welraria.jurassicrevived.sound.ModSounds.BEAK_ATTACK.get(), 1.0F, 1.0F);
        }
        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Locomotion: flying or walking
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            // Flight is checked first, so an entity in the air plays the fly loop even while
            // moving. On the ground it plays walk when state.isMoving() is true, and idle
            // otherwise.
            if (!method_24828()) { // Not on ground = flying
                return state.setAndContinue(RawAnimation.begin().then("anim.zhenyuanopterus.fly", Animation.LoopType.LOOP));
            }
            if (state.isMoving()) {
                return state.setAndContinue(method_5624() // Sprinting
                        ? RawAnimation.begin().then("anim.zhenyuanopterus.walk", Animation.LoopType.LOOP)
                        : RawAnimation.begin().then("anim.zhenyuanopterus.walk", Animation.LoopType.LOOP));
            }
            return state.setAndContinue(RawAnimation.begin().then("anim.zhenyuanopterus.idle", Animation.LoopType.LOOP));
        }));

        // Attack Controller (triggerable)
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
            .triggerableAnim("attack", RawAnimation.begin().then("anim.zhenyuanopterus.attack", Animation.LoopType.PLAY_ONCE)));

        // Random beak clapping
        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.zhenyuanopterus.mouth", Animation.LoopType.PLAY_ONCE)));
    }

        private float getSignedTurnDelta() {
            // This is method_15393 applied to the difference between the two angle fields.
            // updateProceduralTailSway reads it as the turn in degrees for this tick.
            return net.minecraft.class_3532.method_15393(this.field_6283 - this.field_6220);
        }

    /**
     * This counter lives only in memory and is not written by method_5652. It starts at 0, so the
     * first server tick after creation or loading plays the mouth animation and call at once.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_37908().field_9236) {
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            // Young-specific health adjustment
            net.minecraft.class_1324 maxHealthAttr = this.method_5996(net.minecraft.class_5134.field_23716);
            if (maxHealthAttr != null) {
                // The target comes from the default attribute base for this entity type, not from
                // the current value. Repeated ticks therefore never shrink it further.
                double baseAdult = net.minecraft.class_5135.method_26873(this.method_5864()).method_26862(net.minecraft.class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.1 : baseAdult;
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // Current health is kept as a fraction of the old maximum, limited to 0..1,
                    // and reapplied to the new one. For example, 25 of 50 gives 0.5, and with a
                    // new maximum of 5 health becomes 2.5. The != check means this only runs when
                    // the maximum actually changes.
                    double healthRatio = this.method_6032() / (float)oldMax;
                    maxHealthAttr.method_6192(desired);
                    this.method_6033((float)(desired * net.minecraft.class_3532.method_15350(healthRatio, 0.0, 1.0)));
                }
            }
        }

        // Random mouth clicking sound (use animation controller)
        if (!method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                triggerAnim("mouthController", "mouth");
                this.method_5783(net.welraria.jurassicrevived.sound.ModSounds.ZHENYUANOPTERUS_CALL.get(), 1.0F, 1.0F);
                // play the beak-clap animation and set next cooldown to a random 30–60 seconds
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        if (method_37908().field_9236) {
            // The previous offset is saved before the update, so getTailSwayOffset(partialTick)
            // can blend from last tick's value to this tick's.
            tailSwayPrev = tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();
        float deadzoneDeg = 0.6F;
        float turnInput = 0.0F;

        // Turns smaller than 0.6 degrees count as no turn, so small jitter leaves the target at 0.
        // Larger turns are divided by 15 and bounded to -1..1. For example, 7.5 degrees gives 0.5,
        // and 30 degrees gives 1.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            // Tail responds to body turning.
            turnInput = net.minecraft.class_3532.method_15363(turnDegrees / 15.0F, -1.0F, 1.0F);
        }

        float target = turnInput;

        // Smooth toward the target for natural follow-through.
        float alpha = 0.24F;
        // Each tick moves the offset 24% of the way toward the target. Starting at 0 with a target
        // of 0.5, it goes to 0.12 and then about 0.211.
        tailSwayOffset += (target - tailSwayOffset) * alpha;

        // When the offset has decayed below 0.003 in size, it is set to exactly 0. Without this it
        // would shrink toward zero forever without reaching it.
        if (Math.abs(tailSwayOffset) < 0.003F) {
            tailSwayOffset = 0.0F;
        }

        tailSwayVelocity = 0.0F;
        tailSwayOffset = net.minecraft.class_3532.method_15363(tailSwayOffset, -1.5F, 1.5F);
    }

    public float getTailSwayOffset() {
        return tailSwayOffset;
    }

    public float getTailSwayOffset(float partialTick) {
        // partialTick is limited to 0..1 before blending tailSwayPrev and tailSwayOffset. With
        // partialTick 0.5, prev 0.1 and current 0.3, the result is 0.2.
        return net.minecraft.class_3532.method_16439(net.minecraft.class_3532.method_15363(partialTick, 0.0F, 1.0F), tailSwayPrev, tailSwayOffset);
    }

        @Override
        protected void method_5693(net.minecraft.class_2945.class_9222 pBuilder) {
            super.method_5693(pBuilder);
            // Both keys need a default here before any get or set on field_6011. Otherwise reading
            // VARIANT or DATA_SYNCED_AGE would fail.
            pBuilder.method_56912(VARIANT, 0);
            pBuilder.method_56912(DATA_SYNCED_AGE, 0);
        }

    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

        public ZhenyuanopterusVariant getVariant() {
            // Only the low 8 bits are passed to byId, matching the mask in setVariant. A stored
            // 257 is therefore read as id 1.
            return ZhenyuanopterusVariant.byId(this.getTypeVariant() & 255);
        }

        public int getTypeVariant() {
            return this.field_6011.method_12789(VARIANT);
        }

        private void setVariant(ZhenyuanopterusVariant variant) {
            this.field_6011.method_12778(VARIANT, variant.getId() & 255);
        }

    @Override
    public boolean method_6474(net.minecraft.class_1429 other) {
        // Super is checked first. After that, mating needs a ZhenyuanopterusEntity partner with a
        // different variant, so two of the same variant never breed.
        if (!super.method_6474(other)) {
            return false;
        }
        if (other instanceof ZhenyuanopterusEntity that) {
            return this.getVariant() != that.getVariant();
        }
        return false;
    }

        @Override
        public net.minecraft.class_1315 method_5943(net.minecraft.class_5425 level, net.minecraft.class_1266 difficulty, net.minecraft.class_3730 spawnType, @Nullable net.minecraft.class_1315 spawnGroupData) {
            // A random value from ZhenyuanopterusVariant.values() is chosen with this entity's
            // random source. It is set before super runs, so it is already in place when super
            // returns.
            ZhenyuanopterusVariant variant = net.minecraft.class_156.method_27173(ZhenyuanopterusVariant.values(), this.field_5974);
            setVariant(variant);
            return super.method_5943(level, difficulty, spawnType, spawnGroupData);
        }

        @Override
        public void method_5749(net.minecraft.class_2487 pCompound) {
            super.method_5749(pCompound);
            // The stored integer goes straight into VARIANT without the 8-bit mask. getVariant
            // still masks it when read.
            this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
        }

        @Override
        public void method_5652(net.minecraft.class_2487 pCompound) {
            super.method_5652(pCompound);
            // The raw synced value is written under the same "Variant" key that method_5749 reads
            // back.
            pCompound.method_10569("Variant", this.getTypeVariant());
        }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Nullable
        @Override
    protected net.minecraft.class_3414 method_6011(net.minecraft.class_1282 damageSource) {
        return net.welraria.jurassicrevived.sound.ModSounds.ZHENYUANOPTERUS_HURT.get();
    }

    @Nullable
        @Override
    protected net.minecraft.class_3414 method_6002() {
        return net.welraria.jurassicrevived.sound.ModSounds.ZHENYUANOPTERUS_DEATH.get();
    }

        @Override
    @Nullable
    protected net.minecraft.class_3414 method_5994() {
        return net.welraria.jurassicrevived.sound.ModSounds.ZHENYUANOPTERUS_CALL.get();
    }

    @Override
    public double method_29241() {
        // This returns whatever method_5751 returns, with no change.
        return this.method_5751();
    }
}

/*
 * Defines an airborne, carnivorous dinosaur entity on top of DinoEntityBase, animated with
 * GeckoLib, whose variant and age live in synced entity data. On each tick the server copies the
 * age into synced data, moves max health between baby and adult values, and runs a randomized
 * countdown that fires a mouth animation with a call sound. The client instead updates a smoothed
 * tail-sway value, which renderers read through getTailSwayOffset. The variant is rolled at spawn
 * and for each bred child, saved under the "Variant" NBT key, and a pair can mate only when their
 * variants differ. The animation names that the server triggers must match the controller and
 * animation names registered in registerControllers.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.DimorphodonVariant;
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

/**
 * Dimorphodon entity animated through GeckoLib. Variant and age live in synced entity data so the
 * client can read them.
 */
public class DimorphodonEntity extends DinoEntityBase implements GeoEntity, class_1432 {

    /**
     * One GeckoLib cache per entity instance, handed out by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Holds the variant id. Writers mask it to 0..255 and getVariant masks it again on read, so a
     * raw NBT value such as 257 resolves to id 1.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(DimorphodonEntity.class, class_2943.field_13327);

    // Age synced to the client
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(DimorphodonEntity.class, class_2943.field_13327);

    /**
     * Only the client tick writes these. tailSwayPrev keeps the previous tick's offset so that
     * partial-tick reads can blend between two ticks.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;

    public DimorphodonEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        this.field_6207 = new class_1331(this, 20, true);
        // Hunger and thirst caps come from getAIConfig and the other traits are fixed. getAIConfig
        // builds a new config on each call, so both reads return the same constants.
        this.dinoData = new DinoData(
                this.getAIConfig().maxHunger(),
                this.getAIConfig().maxThirst(),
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

    @Override public class_1799 method_31480() {
        return new class_1799(ModItems.DIMORPHODON_SPAWN_EGG.get());
    }

    // --- Anatomy ---
    @Override public boolean isCarnivore() {return true;}
    @Override public boolean isMarine() {return false;}
    @Override public boolean isAmphibious() {return false;}

    // egg block
    @Override public class_2248 getEggBlock() { return ModBlocks.INCUBATED_DIMORPHODON_EGG.get(); }


    /**
     * Returns a fresh config on each call. The constructor reads its maxHunger and maxThirst.
     */
    @Override
    public DinoAIConfig getAIConfig() {
        return new DinoAIConfig(0.30, 1.10, 1.50, 100.0F, 100.0F, 0.05F, 0.10F, 20.0F);
    }

    // --- Attributes ---
    public static class_5132.class_5133 createAttributes() {
        // Builder for the entity type's base attributes. The tick's health scaling reads the max
        // health default through class_5135 for this type.
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 20.0)            // MAX_HEALTH
                .method_26868(class_5134.field_23719, 0.30)            // MOVEMENT_SPEED (walking)
                .method_26868(class_5134.field_23720, 0.60)            // FLYING_SPEED (in-air speed)
                .method_26868(class_5134.field_23724, 0.0)             // ARMOR
                .method_26868(class_5134.field_23717, 32.0)            // FOLLOW_RANGE
                .method_26868(class_5134.field_23718, 0.0)             // KNOCKBACK_RESISTANCE
                .method_26868(class_5134.field_23722, 0.0)
                .method_26868(class_5134.field_23721, 5.0);            // ATTACK_DAMAGE
    }

    @Override
    protected class_1408 method_5965(class_1937 pLevel) {
        // Replaces the default with a class_1407 navigation that has three flags set before it is
        // returned.
        class_1407 navigation = new class_1407(this, pLevel);
        navigation.method_6332(false);
        navigation.method_6354(true);
        navigation.method_6331(true);
        return navigation;
    }

    @Override
    public boolean method_6581() {
        // True whenever method_24828 is false. This is the same test the movement controller uses
        // to choose the fly loop.
        return !this.method_24828();
    }

    @Override
    public boolean method_5747(float pFallDistance, float pMultiplier, class_1282 pSource) {
        // Ignores all three arguments and returns false.
        return false;
    }

    /**
     * Left empty, so pY, pOnGround, pState and pPos have no effect here.
     */
    @Override
    protected void method_5623(double pY, boolean pOnGround, class_2680 pState, class_2338 pPos) {
    }

    // --- Breeding ---
    @Override
    public @Nullable class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The child is created from the registered type and given a variant drawn at random from
        // all DimorphodonVariant values, independent of both parents. If the created entity is not
        // a DimorphodonEntity it is returned without a variant.
        class_1296 child = ModEntities.DIMORPHODON.get().method_5883(pLevel);
        if (child instanceof DimorphodonEntity baby) {
            DimorphodonVariant randomVariant = class_156.method_27173(DimorphodonVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    // --- Attack (beak) ---
    @Override
    public boolean method_6121(class_1297 target) {
        // The superclass decides whether the hit lands. The attack animation and beak sound follow
        // only on the server, only for a class_1309 target, and only when the hit landed.
        boolean hit = super.method_6121(target);
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309 && this.method_37908() instanceof class_3218 serverLevel) {
            this.triggerAnim("attackController", "attack");
            this.method_5783(ModSounds.BEAK_ATTACK.get(), 1.0F, 1.0F);
        }
        return hit;
    }

    // --- Animations ---
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Being off the ground takes precedence over movement. Off the ground the fly loop plays;
        // on the ground a moving entity plays the walk loop and a still one plays idle. The 5 is
        // the transition length given to the controller.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            if (!this.method_24828()) {
                return state.setAndContinue(RawAnimation.begin().then("anim.dimorphodon.fly", Animation.LoopType.LOOP));
            }

            if (state.isMoving()) {
                return state.setAndContinue(this.method_5624()
                        ? RawAnimation.begin().then("anim.dimorphodon.walk", Animation.LoopType.LOOP)
                        : RawAnimation.begin().then("anim.dimorphodon.walk", Animation.LoopType.LOOP));
            } else {
                return state.setAndContinue(RawAnimation.begin().then("anim.dimorphodon.idle", Animation.LoopType.LOOP));
            }
        }));


        // Returns STOP by default, so nothing plays until triggerAnim names "attackController" and
        // "attack", as method_6121 does.
        controllers.add(new AnimationController<>(this, "attackController", 5, (state) -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.dimorphodon.attack", Animation.LoopType.PLAY_ONCE)));

        // Same pattern for the mouth animation, which the tick's call countdown triggers.
        controllers.add(new AnimationController<>(this, "mouthController", 5, (state) -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.dimorphodon.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    /**
     * Signed difference between field_6283 and field_6220, passed through method_15393. Its sign
     * decides which side the tail sways toward.
     */
    private float getSignedTurnDelta() {
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Server-side countdown in ticks. Because it starts at 0, the first server tick plays the
     * mouth animation and call at once.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        // The superclass tick runs first; after that the server and the client each take their own
        // branches.
        super.method_5773();

        if (!this.method_37908().field_9236) {
            // sync age to client
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            // Babies get a tenth of the adult max health; current health keeps its ratio
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            // Example with an adult base of 20: a baby targets 2. A baby at full health (ratio 2/2
            // = 1) that grows up gets max 20 and health 20, while one at 1 of 2 gets 10. The ratio
            // is clamped to 0..1 before scaling.
            if (maxHealthAttr != null) {
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? (baseAdult * 0.1) : baseAdult;

                // Rescaling runs only when the current base differs from the target, so in a
                // steady state each tick costs one comparison.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0, 1.0)));
                }
            }
        }

        // --- Mouth animation timing ---
        if (!this.method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                this.triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.DIMORPHODON_CALL.get(), 1.0F, 1.0F);
                // The countdown resets to 600 plus method_43048(601), and each later server tick
                // subtracts one until it reaches 0 again.
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        // --- Tail sway physics (client only) ---
        if (this.method_37908().field_9236) {
            // The old offset is saved before the update so getTailSwayOffset(partialTick) can
            // blend the two values.
            tailSwayPrev = tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    /**
     * Turns under 0.6 degrees give no input. Larger turns are divided by 15 and held within -1..1,
     * so a 7.5 degree turn gives 0.5. The offset then moves 24% of the way toward that input each
     * tick: from 0 it becomes 0.12, then 0.2112. Values under 0.003 snap to zero so the tail
     * settles exactly straight.
     */
    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();
        float deadzoneDeg = 0.6F;
        float turnInput = 0.0F;
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15.0F, -1.0F, 1.0F);
        }

        float target = turnInput;
        float alpha = 0.24F;

        tailSwayOffset = tailSwayOffset + (target - tailSwayOffset) * alpha;
        if (Math.abs(tailSwayOffset) < 0.003F) tailSwayOffset = 0.0F;

        tailSwayVelocity = 0.0F;
        tailSwayOffset = class_3532.method_15363(tailSwayOffset, -1.5F, 1.5F);
    }

    /**
     * Current-tick offset with no interpolation.
     */
    public float getTailSwayOffset() {
        return tailSwayOffset;
    }

    public float getTailSwayOffset(float partialTick) {
        // Blends tailSwayPrev toward tailSwayOffset by partialTick, held to 0..1. With 0.12 and
        // 0.2112 at a partialTick of 0.5 the result is 0.1656.
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0F, 1.0F), tailSwayPrev, tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Both keys start at 0, so the entity reads as variant 0 and age 0 until method_5943, an
        // NBT load or the first server tick sets them.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    /**
     * Reads the copy of method_5618 that the server tick writes.
     */
    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public DimorphodonVariant getVariant() {
        // Masks the stored int to its low byte before the lookup.
        return DimorphodonVariant.byId(this.getTypeVariant() & 255);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    private void setVariant(DimorphodonVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 other) {
        // Beyond the base rules, mating needs another Dimorphodon of a different variant. A
        // same-variant pair cannot breed.
        if (!super.method_6474(other)) return false;
        if (other instanceof DimorphodonEntity that) {
            return this.getVariant() != that.getVariant();
        }
        // A partner of any other class is refused even when the base rules pass.
        return false;
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // The variant is rolled before the superclass call. When the entity is later loaded from
        // NBT, method_5749 replaces it.
        DimorphodonVariant variant = class_156.method_27173(DimorphodonVariant.values(), this.field_5974);
        this.setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // Stores the NBT int unmasked; getVariant applies the mask when the value is used.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // Writes the raw synced int under the same "Variant" key that the loader reads.
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    // --- Sounds ---
    @Nullable
    protected class_3414 method_6011(class_1282 damageSource) {return ModSounds.DIMORPHODON_HURT.get();}
    @Nullable @Override protected class_3414 method_6002() {return ModSounds.DIMORPHODON_DEATH.get();}
    /**
     * The tick's mouth countdown also plays this same call sound.
     */
    @Nullable @Override protected class_3414 method_5994() {return ModSounds.DIMORPHODON_CALL.get();}
    @Override public double method_29241() {return this.method_5751();}
}

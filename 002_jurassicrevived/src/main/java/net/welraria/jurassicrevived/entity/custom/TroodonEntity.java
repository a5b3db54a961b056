/*
 * Defines a carnivorous, scavenging theropod mob on top of DinoEntityBase, with GeckoLib
 * animations, a random synced variant and a procedural tail sway. The server half of method_5773
 * mirrors the breeding age into a tracked value, scales the field_23716 attribute to a tenth for
 * babies while preserving the health fraction, and periodically fires a mouth animation with the
 * troodon call. The client half smooths body turning into a tail offset read by rendering code
 * with interpolation. Variant selection at spawn and birth, the different-variant breeding rule
 * and the "Variant" NBT key all go through the VARIANT tracked value.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.TroodonVariant;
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

public class TroodonEntity extends DinoEntityBase implements GeoEntity {
    /**
     * Per-entity GeckoLib animation state, returned unchanged by getAnimatableInstanceCache.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Variant id slot, defaulted to 0 in method_5693 and masked to 0–255 when read through
     * getVariant.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(TroodonEntity.class, class_2943.field_13327);
    /**
     * Refreshed from method_5618 on every server update so clients see the current age via
     * getSyncedAge.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(TroodonEntity.class, class_2943.field_13327);
    /**
     * Tail deflection computed only on the client, bounded to ±1.5.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    /**
     * The offset before the most recent update, used as the start of render interpolation.
     */
    private float tailSwayPrev;

    public TroodonEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        // getAIConfig builds a fresh config per call. Its hunger and thirst maxima become the
        // starting DinoData values, alongside the scavenger and carnivore settings.
        super(pEntityType, pLevel);

        // Set individual dino data.
        this.dinoData = new DinoData(
                getAIConfig().maxHunger(), getAIConfig().maxThirst(),
                IDinoData.Mood.NEUTRAL, IDinoData.Aggression.SCAVENGER,
                0.75f, IDinoData.DietaryClassification.CARNIVORE,
                IDinoData.Type.TERRESTRIAL, IDinoData.Group.THEROPOD,
                IDinoData.BirthType.EGG_LAYING, IDinoData.ActivityPattern.CATHEMERAL
        );
    }

    @Override
    public boolean isCarnivore() {
        // Unlike the triceratops this returns true, matching the CARNIVORE classification in the
        // constructor.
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
        return ModBlocks.INCUBATED_TROODON_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
        return new DinoAIConfig(0.3, 1.1, 1.5, 100.0F, 100.0F, 0.05F, 0.1F, 20.0F);
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.TROODON_SPAWN_EGG.get());
    }

    public static class_5132.class_5133 createAttributes() {
        // The 20 set for field_23716 is re-read in method_5773 as the adult target, so babies are
        // held at 2.
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 20.0D)
                .method_26868(class_5134.field_23719, 0.30D)
                .method_26868(class_5134.field_23724, 0.0D)
                .method_26868(class_5134.field_23717, 32.0D)
                .method_26868(class_5134.field_23721, 5.0D)
                .method_26868(class_5134.field_23718, 0.30D)
                .method_26868(class_5134.field_23722, 0.0D);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The child's variant is random from TroodonVariant.values() via this parent's random, not
        // inherited. A child of another class is returned untouched.
        class_1296 child = ModEntities.TROODON.get().method_5883(pLevel);
        if (child instanceof TroodonEntity baby) {
            TroodonVariant randomVariant = class_156.method_27173(TroodonVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }


    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);
        // The attack animation is triggered only for a successful hit on a class_1309, and only
        // when running on a class_3218 server level.
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309 && this.method_37908() instanceof class_3218 serverLevel) {
            this.triggerAnim("attackController", "attack");
        }
        return hit;
    }


    // --- ANIMATION ---
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Run or walk is chosen by method_5624 while moving, idle otherwise, each with a 5-tick
        // blend.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(
                        this.method_5624()
                                ? RawAnimation.begin().then("anim.troodon.run", Animation.LoopType.LOOP)
                                : RawAnimation.begin().then("anim.troodon.walk", Animation.LoopType.LOOP)
                );
            }
            return state.setAndContinue(RawAnimation.begin().then("anim.troodon.idle", Animation.LoopType.LOOP));
        }));

        // Both trigger-only controllers return STOP from their predicate. Their names and
        // animation keys must match the triggerAnim calls, or nothing plays.
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.troodon.attack", Animation.LoopType.PLAY_ONCE)));

        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.troodon.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    private float getSignedTurnDelta() {
        // The yaw difference is wrapped into -180..180, so 5 minus 355 reads as +10 rather than
        // -350.
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Zero at creation and after loading, since it is never saved, so the first server update
     * calls immediately.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();
        if (!this.method_37908().field_9236) {
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // The adult value comes from the type's default attributes. For example, a baby at
                // 10/20 health gets max 2 and health 1, and on growing up returns to 20 max and 10
                // health.
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.1D : baseAdult;
                // Only a mismatch triggers rescaling, so regular damage and healing are left
                // alone.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    // Clamping the ratio stops health from ending above the new maximum.
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0D, 1.0D)));
                }
            }
        }

        if (!this.method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                this.triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.TROODON_CALL.get(), 1.0f, 1.0f);
                // The next call fires after 600 to 1200 further server updates.
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        if (this.method_37908().field_9236) {
            // Saving the old offset first gives getTailSwayOffset(float) two distinct endpoints to
            // blend.
            tailSwayPrev = tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();
        float deadzoneDeg = 0.6F;
        float turnInput = 0.0F;
        // The 0.6-degree dead zone ignores tiny turns. Beyond it, degrees divided by 15 are
        // clamped to ±1, so -3 degrees gives -0.2.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15.0F, -1.0F, 1.0F);
        }
        float target = turnInput;
        float alpha = 0.24F;
        // Each update closes 24% of the gap: starting at 0 with target -0.2, the offset goes to
        // -0.048.
        tailSwayOffset += (target - tailSwayOffset) * alpha;
        if (Math.abs(tailSwayOffset) < 0.003F) {
            // Values below 0.003 in magnitude are forced to 0 so the tail comes fully to rest.
            tailSwayOffset = 0.0F;
        }
        tailSwayVelocity = 0.0F;
        tailSwayOffset = class_3532.method_15363(tailSwayOffset, -1.5F, 1.5F);
    }

    public float getTailSwayOffset() {
        return tailSwayOffset;
    }

    public float getTailSwayOffset(float partialTick) {
        // Linear blend from tailSwayPrev to tailSwayOffset, with partialTick clamped to 0..1.
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0F, 1.0F), tailSwayPrev, tailSwayOffset);
    }

    @Override
    public double method_29241() {
        return this.method_5751();
    }

    // --- Data Synchronization ---
    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        // The parent's tracked values are registered first. Reading or writing VARIANT or
        // DATA_SYNCED_AGE needs these defaults.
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

    public TroodonVariant getVariant() {
        // The & 255 keeps the id passed to byId within 0–255 even if NBT held a larger number.
        return TroodonVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(TroodonVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 pOtherAnimal) {
        // Base breeding checks must pass first. After that, the partner must be a TroodonEntity
        // with a different variant.
        if (!super.method_6474(pOtherAnimal)) {
            return false;
        }
        if (pOtherAnimal instanceof TroodonEntity that) {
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
        // A missing key reads as 0, the same as the default variant slot.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // Runs on initial spawn only. Loaded entities keep the variant read in method_5749.
        TroodonVariant variant = class_156.method_27173(TroodonVariant.values(), this.field_5974);
        this.setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    // --- SOUNDS ---
    @Nullable
    @Override
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.TROODON_HURT.get();
    }

    @Nullable
    @Override
    protected class_3414 method_6002() {
        return ModSounds.TROODON_DEATH.get();
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        // This ambient sound is the same one method_5773 plays on its mouth timer.
        return ModSounds.TROODON_CALL.get();
    }
}

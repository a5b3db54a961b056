/*
 * Defines a small carnivorous, egg-laying dinosaur that joins DinoEntityBase's needs and AI
 * settings with GeckoLib animations. Two synced integers carry its variant and its age to clients.
 * The variant is rolled at spawn and for each bred child, saved under "Variant", and breeding
 * requires the variants to differ. Each server tick publishes the age, resizes max health for
 * juveniles and plays a call with a mouth animation on a random cooldown, while each client tick
 * eases a tail-sway value that renderers read through getTailSwayOffset.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.ProcompsognathusVariant;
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

public class ProcompsognathusEntity extends DinoEntityBase implements GeoEntity {
    // ── Spawn age sync ────────────────────────────────────────────────────────
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Holds the variant id; setVariant and getVariant both mask it with & 255, so only the low
     * eight bits pick a variant.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.<Integer>method_12791(ProcompsognathusEntity.class, class_2943.field_13327);

    /**
     * Written from method_5618 on every server tick so client code can read the age through
     * getSyncedAge.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.<Integer>method_12791(ProcompsognathusEntity.class, class_2943.field_13327);

    public ProcompsognathusEntity(class_1299<? extends class_1429> entityType, class_1937 level) {
        super(entityType, level);
        // getAIConfig builds a fresh config on each call, so these two arguments come from two
        // separate instances holding the same fixed values.
        this.dinoData = new DinoData(
                getAIConfig().maxHunger(), getAIConfig().maxThirst(),
                IDinoData.Mood.NEUTRAL,
                IDinoData.Aggression.SCAVENGER,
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
        // Returns a new stack holding this species' spawn egg item.
        return new class_1799(ModItems.PROCOMPSOGNATHUS_SPAWN_EGG.get());
    }

    // ── DinoEntityBase identity overrides ────────────────────────────────────
    @Override public boolean isCarnivore()   { return true;  }
    @Override public boolean isMarine()      { return false; }
    @Override public boolean isAmphibious()  { return false; }
    @Override public class_2248 getEggBlock() { return ModBlocks.INCUBATED_PROCOMPSOGNATHUS_EGG.get(); }

    @Override
    public DinoAIConfig getAIConfig() {
        // A new DinoAIConfig with fixed constants is built on every call; nothing here caches it.
        return new DinoAIConfig(
                0.3d,
                1.1d,
                1.5d,
                100f,
                100f,
                0.05f,
                0.1f,
                20f
        );
    }
    // ── Attributes ────────────────────────────────────────────────────────────
    public static class_5132.class_5133 createAttributes() {
        // Starts from the base animal builder and sets seven attributes; the 5 for field_23716 is
        // the adult max health that method_5773 reads back from the default container and scales
        // for juveniles.
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 5)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23724, 0)
                .method_26868(class_5134.field_23717, 32)
                .method_26868(class_5134.field_23721, 2)
                .method_26868(class_5134.field_23718, 0.3)
                .method_26868(class_5134.field_23722, 0);
    }

    // ── Breeding ──────────────────────────────────────────────────────────────
    @Nullable
    @Override
    public class_1296 method_5613(class_3218 level, class_1296 otherParent) {
        // If the factory returns anything other than a ProcompsognathusEntity, the child is returned
        // with the default variant.
        class_1296 child = ModEntities.PROCOMPSOGNATHUS.get().method_5883(level);
        // Only a ProcompsognathusEntity child gets a variant, picked uniformly from all values
        // without regard to either parent's variant.
        if (child instanceof ProcompsognathusEntity baby) {
            ProcompsognathusVariant randomVariant = class_156.method_27173(
                    ProcompsognathusVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    // ── Combat ────────────────────────────────────────────────────────────────
    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);
        // Runs only on the server after a hit lands on a living target; triggerAnim names the
        // one-shot attack clip registered on attackController below.
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309 livingTarget) {
            if (this.method_37908() instanceof class_3218 serverLevel) {
                this.triggerAnim("attackController", "attack");
            }
        }
        return hit;
    }

    // ── GeoEntity registration ────────────────────────────────────────────────
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Plays run when method_5624 is true and walk otherwise while moving, and idle when still;
        // 5 is the transition length in ticks between clips.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(this.method_5624() ?
                        RawAnimation.begin().then("anim.procompsognathus.run", Animation.LoopType.LOOP) :
                        RawAnimation.begin().then("anim.procompsognathus.walk", Animation.LoopType.LOOP));
            }
            return state.setAndContinue(RawAnimation.begin().then("anim.procompsognathus.idle", Animation.LoopType.LOOP));
        }));

        // The state handler always returns STOP, so this controller plays only when its attack
        // animation is triggered by name.
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.procompsognathus.attack", Animation.LoopType.PLAY_ONCE)));

        // Like the attack controller, this one plays only when method_5773 triggers the mouth
        // clip.
        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.procompsognathus.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    private float getSignedTurnDelta() {
        // Wraps the difference into -180 to 180 degrees, so a turn across the wrap point reads as
        // small instead of near 360.
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }
    /**
     * Ticks left until the next call; it starts at 0, so the first server tick plays a call at
     * once.
     */
    private int mouthAnimCooldown = 0;
    @Override
    public void method_5773() {
        super.method_5773();
        if (!this.method_37908().field_9236) {
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            // Juveniles get 10% of the adult max health; current health is rescaled when the max changes
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // The adult value comes from the species' default attribute container, not the
                // live attribute, so repeated rescaling never compounds; with the 5 from
                // createAttributes a juvenile gets 0.5.
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.1 : baseAdult;
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // Health keeps its fraction of the max: a juvenile with 0.25 of 0.5 that grows
                    // to a max of 5 gets 5 × 0.5 = 2.5, and the clamp below keeps the fraction
                    // within 0 to 1.
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    this.method_6033((float)(desired * class_3532.method_15350(healthRatio, 0.0, 1.0)));
                }
            }
        }
        if (!this.method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.PROCOMPSOGNATHUS_CALL.get(), 1f, 1f);
                // method_43048(601) yields 0 to 600 inclusive, so both ends of the range can
                // occur.
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600; // 600–1200 ticks
            }
        }

        // Saving the previous offset before the update lets getTailSwayOffset(partialTick) blend
        // between the last two ticks.
        if (this.method_37908().field_9236) {
            tailSwayPrev = tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;
    private void updateProceduralTailSway() {
        float turnDegrees = this.getSignedTurnDelta();
        float deadzoneDeg = 0.6F;
        float turnInput = 0.0F;
        // Turns under 0.6 degrees per tick count as none, letting the tail ease back to centre; a
        // 7.5 degree turn gives 7.5 / 15 = 0.5.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            // Smaller divisor = stronger swing; clamp keeps motion controlled.
            turnInput = class_3532.method_15363(turnDegrees / 15.0F, -1.0F, 1.0F);
        }

        float target = turnInput;
        float alpha = 0.24F; // easing per client tick
        // Each tick moves the offset 24% of the way to the target: from 0 toward 1 it reaches
        // 0.24, then about 0.42.
        tailSwayOffset += (target - tailSwayOffset) * alpha;
        // Snapping tiny values to zero stops the easing from creeping toward zero forever.
        if (Math.abs(tailSwayOffset) < 0.003F) {
            tailSwayOffset = 0.0F;
        }
        tailSwayVelocity = 0.0F;
        tailSwayOffset = class_3532.method_15363(tailSwayOffset, -1.5F, 1.5F);
    }

    /**
     * The latest per-tick value, without interpolation.
     */
    public float getTailSwayOffset() {
        return tailSwayOffset;
    }

    public float getTailSwayOffset(float partialTick) {
        // Blends linearly from tailSwayPrev at partialTick 0 to tailSwayOffset at 1, after
        // clamping partialTick into that range.
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0F, 1.0F), tailSwayPrev, tailSwayOffset);
    }

    // ── Entity data ───────────────────────────────────────────────────────────
    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Both start at 0, so an entity whose variant is never set uses variant id 0.
        builder.method_56912(VARIANT, 0);
        builder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() { return this.field_6011.method_12789(DATA_SYNCED_AGE); }
    public int getTypeVariant() { return this.field_6011.method_12789(VARIANT); }
    /**
     * byId decides what a masked id with no matching variant turns into.
     */
    public ProcompsognathusVariant getVariant() { return ProcompsognathusVariant.byId(this.getTypeVariant() & 255); }
    private void setVariant(ProcompsognathusVariant variant) { this.field_6011.method_12778(VARIANT, variant.getId() & 255); }

    @Override
    public boolean method_6474(class_1429 otherAnimal) {
        // The base checks run first. Beyond them, a pair mates only if both are Procompsognathus and
        // their variants differ.
        if (!super.method_6474(otherAnimal)) return false;
        // Past the base checks, a pair mates only if the partner is of this class and the two
        // variants differ.
        if (otherAnimal instanceof ProcompsognathusEntity that) {
            return this.getVariant() != that.getVariant();
        }
        return false;
    }

    @Override
    public void method_5652(class_2487 compound) {
        super.method_5652(compound);
        // Saves the raw stored integer; method_5749 reads it back under the same key.
        compound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 compound) {
        super.method_5749(compound);
        // The saved number goes straight into VARIANT; a compound without the key reads as 0.
        this.field_6011.method_12778(VARIANT, compound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // Rolls a uniform random variant before delegating to the base spawn setup.
        ProcompsognathusVariant variant = class_156.method_27173(ProcompsognathusVariant.values(), this.field_5974);
        this.setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    /**
     * Returns the single cache created with this entity, where GeckoLib keeps its animation state.
     */
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return this.cache; }

    // ── Sounds ────────────────────────────────────────────────────────────────
    @Nullable @Override protected class_3414 method_6011(class_1282 source) { return ModSounds.PROCOMPSOGNATHUS_HURT.get(); }
    @Nullable @Override protected class_3414 method_6002()                  { return ModSounds.PROCOMPSOGNATHUS_DEATH.get(); }
    /**
     * The same call sound is also played from method_5773 whenever the mouth-animation cooldown
     * runs out.
     */
    @Nullable @Override protected class_3414 method_5994()                  { return ModSounds.PROCOMPSOGNATHUS_CALL.get(); }

    @Override
    public double method_29241() {
        return this.method_5751();
    }
}

/*
 * Defines a herbivorous, egg-laying dinosaur mob built on DinoEntityBase, with GeckoLib
 * animations, its own sounds and a colour-style variant. On each server tick it copies the age
 * into synced data, rescales maximum health between the adult value from createAttributes and a
 * tenth of it for babies, and plays a call sound on a random timer. On each client tick it
 * advances a smoothed tail-sway value from the body turn, which getTailSwayOffset exposes for
 * per-frame interpolation. The variant lives in synced data, is picked at spawn and for offspring,
 * is saved under "Variant", and must differ between mates.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.ThescelosaurusVariant;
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

public class ThescelosaurusEntity extends DinoEntityBase implements GeoEntity {
    /**
     * One cache per entity instance, returned by getAnimatableInstanceCache so GeckoLib keeps this
     * mob's controller state apart from others.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    // Data entries
    private static final class_2940<Integer> VARIANT = class_2945.method_12791(ThescelosaurusEntity.class,
            class_2943.field_13327);

    /**
     * Written from method_5618 on every server tick and read back by getSyncedAge, so the client
     * sees the same age value the server holds.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(ThescelosaurusEntity.class, class_2943.field_13327);


    // ── Tail-sway state ───────────────────────────────────────────────────────
    private float tailSwayOffset;   // current value  -1.5..1.5
    private float tailSwayVelocity; // unused, kept at zero
    private float tailSwayPrev;     // previous tick value  (for lerp interpolation)

    /**
     * The hunger and thirst limits passed to DinoData come from getAIConfig, so changing those two
     * config values also changes the starting stats built here.
     */
    public ThescelosaurusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        this.dinoData = new DinoData(getAIConfig().maxHunger(), getAIConfig().maxThirst(), IDinoData.Mood.NEUTRAL, IDinoData.Aggression.TERRITORIAL, 0.75f, IDinoData.DietaryClassification.HERBIVORE, IDinoData.Type.TERRESTRIAL, IDinoData.Group.ORNITHOPOD, IDinoData.BirthType.EGG_LAYING, IDinoData.ActivityPattern.CATHEMERAL);
    }

    @Override
    public boolean isCarnivore() {
        return false;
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
    public class_1799 method_31480() {
        return new class_1799(ModItems.THESCELOSAURUS_SPAWN_EGG.get());
    }

    @Override
    public class_2248 getEggBlock() { return ModBlocks.INCUBATED_THESCELOSAURUS_EGG.get(); }

    @Override
    public DinoAIConfig getAIConfig() {
        // Builds a new config on every call; the constructor calls it twice and gets equal values
        // both times because every argument is a constant.
        return new DinoAIConfig(0.3D, 1.1D, 1.5D, 100.0f, 100.0f, .05f, 0.1f, 20.0f);
    }

    /**
     * The field_23716 value set here (20) is also the adult base that method_5773 looks up through
     * class_5135 when it resizes health for babies and adults.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 20.0D)
                .method_26868(class_5134.field_23719, 0.3D)
                .method_26868(class_5134.field_23724, 0.0D)
                .method_26868(class_5134.field_23717, 32.0D)
                .method_26868(class_5134.field_23718, 0.0D)
                .method_26868(class_5134.field_23722, 0.0D)
                .method_26868(class_5134.field_23721, 0.0D);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The child's variant comes from a fresh random pick, not from either parent, so two
        // parents can produce any variant.
        class_1296 baby = ModEntities.THESCELOSAURUS.get().method_5883(pLevel);

        if (baby instanceof ThescelosaurusEntity) {
            ThescelosaurusVariant randomVariant =
                    class_156.method_27173(ThescelosaurusVariant.values(), this.field_5974);
            ((ThescelosaurusEntity) baby).setVariant(randomVariant);
        }

        return baby;
    }

    // ── Attack ──────────────────────────────────────────────────────────────────
    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);

        // Runs only when the hit landed, the target is a class_1309 and the world is not
        // client-side, so the attack animation is triggered once, from the server.
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309) {
            if (this.method_37908() instanceof class_3218 serverLevel) {
                this.triggerAnim("attackController", "attack");
            }
        }
        return hit;
    }



    /**
     * Two controllers, each with a 5-tick transition: a looping locomotion one that picks run when
     * method_5624 is true and walk otherwise while moving, and idle when still; and an attack one
     * that returns STOP until triggerAnim fires its "attack" clip once.
     */
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(
                        this.method_5624()
                                ? RawAnimation.begin().then("anim.thescelosaurus.run", Animation.LoopType.LOOP)
                                : RawAnimation.begin().then("anim.thescelosaurus.walk", Animation.LoopType.LOOP));
                }
            return state.setAndContinue(RawAnimation.begin().then("anim.thescelosaurus.idle", Animation.LoopType.LOOP));
        }));
        // Attack — triggerable
        controllers.add(new AnimationController<>(this, "attackController", 5,
                state -> PlayState.STOP)
                .triggerableAnim("attack",
                        RawAnimation.begin().then("anim.thescelosaurus.attack",
                                Animation.LoopType.PLAY_ONCE)));

    }
    /**
     * Difference between the two body-rotation fields, passed through method_15393;
     * updateProceduralTailSway treats the result as a signed turn in degrees.
     */
    private float getSignedTurnDelta() {
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Counts down server ticks until the next call sound; starting at 0 makes the first call play
     * on the first server tick.
     */
    private int mouthAnimCooldown = 0;


    /**
     * Order matters: super runs first, then the server-only age sync and health resize, then the
     * call timer, and only on the client the tail sway, which saves the old offset before updating
     * it.
     */
    @Override
    public void method_5773() {
        super.method_5773();
        if (!this.method_37908().field_9236) {
            // Let client know the age via synced entity data
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            // Adjust max health server-side
            var healthAttr = this.method_5996(class_5134.field_23716);
            if (healthAttr != null) {
                double baseAdult = class_5135.method_26873(this.method_5864())
                        .method_26862(class_5134.field_23716);
                // With the adult base of 20, a baby gets 2.0 maximum health; the resize only
                // happens when the current maximum differs, so it runs once per growth change
                // rather than every tick.
                double desired = this.method_6109() ? baseAdult * 0.1 : baseAdult; // 10% for babies
                if (healthAttr.method_6201() != desired) {
                    double oldMax = healthAttr.method_6201();
                    // Keeps the same fraction of health across the resize: a baby at 1 of 2 that
                    // grows up gets 0.5 × 20 = 10 health; the clamp to 0..1 keeps the new value
                    // within the new maximum.
                    double healthRatio = this.method_6032() / (float) oldMax; // proportion of current health
                    healthAttr.method_6192(desired);
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0, 1.0)));
                }
            }
        }
        if (!this.method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                this.method_5783(ModSounds.THESCELOSAURUS_CALL.get(), 1.0F, 1.0F);
                // method_43048(601) returns 0..600, so the next call comes 600 to 1200 ticks
                // later.
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }
        if (this.method_37908().field_9236) {
            this.tailSwayPrev = this.tailSwayOffset;
            this.updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {

        // Compute signed horizontal turn delta (degrees).
        float turnDegrees = getSignedTurnDelta();

        // Deadband threshold — smaller values = more sensitive to turns
        final float deadzoneDeg = 0.6F;

        float turnInput = 0.0F;
        // Turns smaller than 0.6 degrees count as no turn, so the target becomes 0 and the tail
        // drifts back to centre.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            final float maxTurnRate = 15.0F;
            // A 15-degree turn maps to full sway; for example 7.5 degrees gives 0.5, and 30
            // degrees is clamped to 1.0.
            turnInput = class_3532.method_15363(turnDegrees / maxTurnRate, -1.0F, 1.0F);
        }

        float target = turnInput;
        final float alpha = 0.24F;
        // Moves 24% of the remaining gap each tick: from 0 toward 0.5 the offset is 0.12 after one
        // tick and 0.2112 after two.
        this.tailSwayOffset += (target - this.tailSwayOffset) * alpha;

        // Snaps tiny leftovers to exactly zero so the repeated 24% decay does not leave the tail
        // sitting a hair off centre.
        if (Math.abs(this.tailSwayOffset) < 0.003F) {
            this.tailSwayOffset = 0.0F;
        }

        this.tailSwayVelocity = 0.0F;
        this.tailSwayOffset = class_3532.method_15363(this.tailSwayOffset, -1.5F, 1.5F);
    }

    public float getTailSwayOffset() {
        return this.tailSwayOffset;
    }

    /**
     * Blends last tick's offset toward the current one by partialTick; with prev 0.2, current 0.4
     * and partialTick 0.25 it returns 0.25, and partialTick outside 0..1 is clamped first.
     */
    public float getTailSwayOffset(float partialTick) {
        float t = class_3532.method_15363(partialTick, 0.0F, 1.0F);
        return class_3532.method_16439(t, this.tailSwayPrev, this.tailSwayOffset);
    }

    /**
     * Registers both synced entries with default 0; the getters and setters below read and write
     * these keys, so each key used must be defined here.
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

    public int getTypeVariant() {return this.field_6011.method_12789(VARIANT); }

    /**
     * Only the low 8 bits of the stored integer are used as the id, so a stored 300 would be
     * looked up as 44.
     */
    public ThescelosaurusVariant getVariant() {
        return ThescelosaurusVariant.byId(this.getTypeVariant() & 0xFF);
    }

    private void setVariant(ThescelosaurusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 0xFF);
    }

    /**
     * Mating needs the base checks to pass, the other animal to be this same class, and the two
     * variants to differ; same-variant pairs and other species are refused.
     */
    @Override
    public boolean method_6474(class_1429 pOtherAnimal) {
        if(!super.method_6474(pOtherAnimal)) return false;

        if(pOtherAnimal instanceof ThescelosaurusEntity otherThescelosaurus) {
            return this.getVariant() != otherThescelosaurus.getVariant();
        } else {
            return false;
        }
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    /**
     * Loads "Variant" straight into synced data without masking; getVariant applies the 0xFF mask
     * when the value is read.
     */
    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    /**
     * Picks a random variant on initial spawn before handing off to the base spawn logic; bred
     * babies get theirs in method_5613 instead.
     */
    @Override
    public class_1315 method_5943(class_5425 pLevel, class_1266 pDifficulty, class_3730 pReason, @Nullable class_1315 pSpawnData) {
        ThescelosaurusVariant variant = class_156.method_27173(ThescelosaurusVariant.values(), this.field_5974);
        setVariant(variant);
        return super.method_5943(pLevel, pDifficulty, pReason, pSpawnData);
    }

    @Override
    public double method_29241() {
        return this.method_5751();
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Nullable
    @Override
    protected class_3414 method_6011( class_1282 damageSource) {
        return ModSounds.THESCELOSAURUS_HURT.get();
    }

    @Nullable
    @Override
    protected class_3414 method_6002() {
        return ModSounds.THESCELOSAURUS_DEATH.get();
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        return ModSounds.THESCELOSAURUS_CALL.get();
    }

}

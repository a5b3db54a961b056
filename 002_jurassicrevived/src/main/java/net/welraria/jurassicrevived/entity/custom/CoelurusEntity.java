/*
 * Defines a carnivorous, egg-laying theropod mob with GeckoLib animation, a random colour variant
 * and an age copied into synced data. Each server tick publishes the age, sets max health to a
 * tenth of the default for babies and the full default for adults while keeping the health
 * fraction, and on a random countdown plays the mouth animation with a call sound. Hits that land
 * trigger the attack animation. Each client tick smooths the body's turn rate into a tail-sway
 * offset for rendering. The variant is rolled at spawn and for each baby, saved under "Variant",
 * and must differ between partners for breeding.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.CoelurusVariant;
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
 * As a GeoEntity it supplies a cache and its controllers. The "attackController"/"attack" and
 * "mouthController"/"mouth" names registered below are the strings passed to triggerAnim, so
 * renaming one side breaks the animation.
 */
public class CoelurusEntity extends DinoEntityBase implements GeoEntity {

    /* Animation */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /* Render Variants */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(CoelurusEntity.class, class_2943.field_13327);

    /**
     * Synced integer holding method_5618 as of the last server tick; clients read it through
     * getSyncedAge.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(CoelurusEntity.class, class_2943.field_13327);

    /* Procedural Tail Sway (client-side) */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    /**
     * Offset from the previous client tick, used as the start point of the interpolated getter.
     */
    private float tailSwayPrev;

    /* AI Static Attributes */
    @Override public boolean isCarnivore() { return true; }
    @Override public boolean isMarine() { return false; }
    @Override public boolean isAmphibious() { return false; }
    @Override public class_2248 getEggBlock() { return ModBlocks.INCUBATED_COELURUS_EGG.get(); }

    /**
     * The starting hunger and thirst are the maxima taken from getAIConfig.
     */
    public CoelurusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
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
    public DinoAIConfig getAIConfig() {
        // Returns a fresh config on each call; its constants fix movement and need values for this
        // species.
        return new DinoAIConfig(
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

    /**
     * Attribute builder on top of the parent's defaults. Its 14.0 for field_23716 is what the tick
     * later treats as adult max health.
     */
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

    public class_1799 method_31480() {
        return new class_1799(ModItems.COELURUS_SPAWN_EGG.get());
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The baby's variant is rolled at random, so it does not follow either parent.
        class_1296 child = ModEntities.COELURUS.get().method_5883(pLevel);

        // A null or foreign result from the factory skips the variant step and is returned
        // unchanged.
        if (child instanceof CoelurusEntity baby) {
            CoelurusVariant randomVariant = class_156.method_27173(
                    CoelurusVariant.values(), field_5974);
            baby.setVariant(randomVariant);
        }

        return child;
    }

    /**
     * The animation fires only on the server, when the parent reports a hit on a class_1309
     * target.
     */
    @Override
    public boolean method_6121(class_1297 target) {

        // runs the vanilla attack logic
        boolean hit = super.method_6121(target);

        // server only and hit confirmed
        if (!method_37908().field_9236 && hit && target instanceof class_1309
                && method_37908() instanceof class_3218 serverLevel) {

            // plays the attack animation once
            triggerAnim("attackController", "attack");
        }
        return hit;
    }

    /**
     * Each controller blends over 5 ticks. The two trigger-only controllers stop on their own and
     * play just the named one-shot animation when triggered.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

        // base controller for walk/run/idle Animation
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle",
                5,
                state -> {
                    if (state.isMoving()) {
                        // method_5624 decides run over walk while moving; otherwise the idle loop
                        // plays.
                        return state.setAndContinue(this.method_5624()
                                ? RawAnimation.begin().then("anim.coelurus.run", Animation.LoopType.LOOP)
                                : RawAnimation.begin().then("anim.coelurus.walk", Animation.LoopType.LOOP));
                    }
                    return state.setAndContinue(RawAnimation.begin().then("anim.coelurus.idle", Animation.LoopType.LOOP));
                }
        ));

        // attack animation
        controllers.add(new AnimationController<>(this,
                "attackController",
                5,
                state -> PlayState.STOP)
                .triggerableAnim("attack",
                        RawAnimation.begin().then("anim.coelurus.attack",
                                Animation.LoopType.PLAY_ONCE))
        );

        // mouth call controller
        controllers.add(new AnimationController<>(this,
                "mouthController",
                5,
                state -> PlayState.STOP)
                .triggerableAnim("mouth",
                        RawAnimation.begin().then("anim.coelurus.mouth",
                                Animation.LoopType.PLAY_ONCE))
        );
    }

    /**
     * Degrees between field_6283 and field_6220, passed through method_15393 so a wrap past the
     * full circle reads as a small signed turn.
     */
    private float getSignedTurnDelta() {
        return class_3532.method_15393(field_6283 - field_6220);
    }

    /**
     * Not written to saved data, so after a load it is 0 and the call fires on the first server
     * tick.
     */
    private int mouthAnimCooldown = 0;

    /**
     * Order matters: the parent tick first, then server sync, health and call logic, then the
     * client tail update.
     */
    @Override
    public void method_5773() {
        super.method_5773();

        // server updates synched data
        if(!this.method_37908().field_9236) {
            // sync age to clients
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            // babies get a tenth of the adult max health, keeping the current health ratio
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            // With no such attribute the health rescale is skipped.
            if(maxHealthAttr != null) {
                double baseAdult = class_5135.method_26873(this.method_5864())
                        .method_26862(class_5134.field_23716);

                // Example: a 14.0 default gives 1.4 while a baby and 14.0 as an adult.
                double desired = this.method_6109() ? baseAdult * 0.10 : baseAdult;
                // Runs only when baby status has changed the wanted value, so most ticks do
                // nothing here.
                if(maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // Example: an adult at 7 of 14 has ratio 0.5, so if it becomes a baby, health
                    // becomes 0.7 of 1.4. The clamp below keeps health from exceeding the new
                    // maximum.
                    double healthRatio = this.method_6032() / (float)oldMax;
                    maxHealthAttr.method_6192(desired);
                    this.method_6033((float)(desired * class_3532.method_15350(healthRatio, 0.0, 1.0)));
                }
            }
        }

        // call animation logic, server-side
        if (!method_37908().field_9236) {
            // The countdown runs once per server tick. With the 600 to 1200 delay set on firing,
            // calls come every 601 to 1201 ticks.
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                // trigger mouth animation
                triggerAnim("mouthController", "mouth");
                method_5783(ModSounds.COELURUS_CALL.get(), 1.0F, 1.0F);

                // set next random delay between 30s-1min
                mouthAnimCooldown = 600 + field_5974.method_43048(601);
            }
        }

        // =======================
        // Client Procedural Tail Sway
        // =======================

        if (method_37908().field_9236) {
            // The previous offset must be captured before updating, or interpolation would have
            // nothing to blend from.
            tailSwayPrev = tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    /**
     * Example: a steady turn of 3 degrees gives a target of 0.2; the offset then rises 0.048, then
     * about 0.084, toward 0.2. When the turn stops, the offset shrinks by 24% a tick until it
     * snaps to 0.
     */
    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();

        // tuning values
        float deadzoneDeg = 0.6f;
        float turnInput = 0.0f;

        // Turns below 0.6 degrees count as none; dividing by 15 maps a 15 degree turn to full
        // input of 1.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15.0f, -1.0f, 1.0f);
        }

        // deterministic filter without physics storage
        float target = turnInput;

        // simple movement smoothing
        float alpha = 0.24f;
        tailSwayOffset += (target - tailSwayOffset) * alpha;

        // stops micro jitter
        if (Math.abs(tailSwayOffset) < 0.003f) {
            // Ends the decay once the offset falls below 0.003, so it rests at exactly 0.
            tailSwayOffset = 0.0f;
        }

        // keeps velocity cleared since this isn't physics-based
        tailSwayVelocity = 0.0f;

        // clamps
        tailSwayOffset = class_3532.method_15363(tailSwayOffset, -1.5f, 1.5f);
    }

    public float getTailSwayOffset() {
        return tailSwayOffset;
    }

    /**
     * Linear blend between the last two ticks' offsets; partialTick is clamped to 0..1 first.
     */
    public float getTailSwayOffset(float partialTick) {
        float alpha = class_3532.method_15363(partialTick, 0.0f, 1.0f);
        return class_3532.method_16439(alpha, tailSwayPrev, tailSwayOffset);
    }

    /**
     * The parent's synced entries are defined first, then both ints default to 0.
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

    public CoelurusVariant getVariant() {
        // Masks the stored id to its low 8 bits before looking it up with byId.
        return CoelurusVariant.byId(this.getTypeVariant() & 0xFF);
    }

    /**
     * Stores the id in synced data so clients can render the variant; only spawn setup and
     * offspring creation call it.
     */
    private void setVariant(CoelurusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 0xFF);
    }

    /**
     * Requires the parent check, a partner of this class and different variants; a matching
     * variant blocks breeding.
     */
    @Override
    public boolean method_6474(class_1429 other) {
        if (!super.method_6474(other)) {
            return false;
        } else {
            if(other instanceof CoelurusEntity that) {
                return this.getVariant() != that.getVariant();
            } else {
                return false;
            }
        }
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // Saves the unmasked stored id.
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // Restores the saved id into synced data; masking happens only in getVariant.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    /**
     * Sets a random variant, then hands off to the parent spawn setup and returns its result.
     */
    @Override
    public class_1315 method_5943(class_5425 pLevel, class_1266 pDifficulty, class_3730 pSpawnType, @Nullable class_1315 pSpawnGroupData) {

        CoelurusVariant variant = class_156.method_27173(
                CoelurusVariant.values(), field_5974
        );
        this.setVariant(variant);

        return super.method_5943(pLevel, pDifficulty, pSpawnType, pSpawnGroupData);
    }


    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Nullable
    @Override
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.COELURUS_HURT.get();
    }

    @Nullable
    @Override
    protected class_3414 method_6002() {
        return ModSounds.COELURUS_DEATH.get();
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        // Returns the same call sound that the tick plays on its countdown.
        return ModSounds.COELURUS_CALL.get();
    }

    @Override
    public double method_29241() {
        return method_5751();
    }
}

/*
 * Defines a carnivorous theropod mob on DinoEntityBase with three GeckoLib controllers: one
 * looping locomotion controller and two trigger-only one-shots for attack and mouth. The
 * field_6011 tracker holds a variant and an age. The variant is randomised at spawn and for each
 * bred child, saved under "Variant", and must differ between mates; the age is mirrored from
 * method_5618 each server tick. method_5773 keeps max health at a tenth of the type base while
 * method_6109() is true and schedules calls on the server. On the field_9236 side it runs the
 * tail-sway smoothing read through getTailSwayOffset.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.DistortusRexVariant;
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

public class DistortusRexEntity extends DinoEntityBase implements GeoEntity
{
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Variant id, default 0. setVariant stores it masked to 0..255, while method_5749 writes the
     * saved int as is.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(DistortusRexEntity.class, class_2943.field_13327);
    /**
     * Mirror of method_5618(), written every server tick and read by getSyncedAge.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(DistortusRexEntity.class, class_2943.field_13327);

    // Procedural tail sway, simulated on the client each tick.
    private float tailSwayOffset = 0.0f;   // smoothed sway value
    private float tailSwayVelocity = 0.0f; // unused, kept at 0
    /**
     * Last tick's tailSwayOffset, the start point that getTailSwayOffset(float) blends from.
     */
    private float tailSwayPrev = 0.0f;     // client smoothing (prev)

    public DistortusRexEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        // Hunger and thirst maxima (100 each) come from getAIConfig, which runs twice here since
        // each call builds a new record. The diet is CARNIVORE, matching isCarnivore.
        this.dinoData = new DinoData(getAIConfig().maxHunger(),getAIConfig().maxThirst(), IDinoData.Mood.NEUTRAL,IDinoData.Aggression.TERRITORIAL,0.75F,IDinoData.DietaryClassification.CARNIVORE, IDinoData.Type.TERRESTRIAL, IDinoData.Group.THEROPOD, IDinoData.BirthType.EGG_LAYING, IDinoData.ActivityPattern.CATHEMERAL);
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.DISTORTUS_REX_SPAWN_EGG.get());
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
        return ModBlocks.INCUBATED_DISTORTUS_REX_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
        // A fresh record is built per call, with the same values as the DiplodocusEntity record.
        return new DinoAIConfig(
                0.3D,                    // leash block range
                1.1D,  // speed multiplier
                1.5D, //follow range
                100F,  // hunger
                100F,  // thirst
                0.05F,  // hungerDecaySpeed
                0.1F, // thirstDecaySpeed
                20F   // attackDamage
        );
    }

    public static class_5132.class_5133 createAttributes() {
        // The field_23716 base is 120 here. method_5773 reads this type's field_23716 default back
        // through class_5135 as the adult maximum.
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716,120)
                .method_26868(class_5134.field_23719, 0.25)
                .method_26868(class_5134.field_23724, 0.0D)
                .method_26868(class_5134.field_23717, 32)
                .method_26868(class_5134.field_23718, 0.0D)
                .method_26868(class_5134.field_23722, 0.0D)
                .method_26868(class_5134.field_23721, 35.0D);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // Each bred child gets a variant drawn from all DistortusRexVariant values with this
        // parent's field_5974; the parents' variants play no part. A result from method_5883 that
        // is not a DistortusRexEntity is returned without a variant.
        var child = ModEntities.DISTORTUS_REX.get().method_5883(pLevel);
        if ((Object) child instanceof DistortusRexEntity baby){
            DistortusRexVariant randomVariant = class_156.method_27173(DistortusRexVariant.values(),this.field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    @Override
    public boolean method_6121(class_1297 target)
    {
        boolean hit = super.method_6121(target);
        // Only a confirmed hit on a class_1309 target, on the server with a class_3218 level,
        // plays the attack animation and DISTORTUS_REX_ATTACK. The hit flag is returned untouched.
        if(!this.method_37908().field_9236 && hit && target instanceof class_1309 && this.method_37908() instanceof class_3218 serverLevel)
        {
            this.triggerAnim("attackController","attack");
            this.method_5783(ModSounds.DISTORTUS_REX_ATTACK.get(), 1.0f, 1.0f);
        }
        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Blends over 5 ticks; moving selects the walk loop, standing still the idle loop.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state ->  {
            if(state.isMoving()) {
                return state.setAndContinue(this.method_5624() ?
                        RawAnimation.begin().then("anim.distortus_rex.walk", Animation.LoopType.LOOP) :
                        RawAnimation.begin().then("anim.distortus_rex.walk", Animation.LoopType.LOOP));
            }
            return state.setAndContinue(RawAnimation.begin().then("anim.distortus_rex.idle", Animation.LoopType.LOOP));

        }));

        // Trigger-only controllers: their STOP predicates leave them idle until triggerAnim names
        // them, from method_6121 for attack or method_5773 for mouth.
        controllers.add(new AnimationController<>(this, "attackController",5,state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.distortus_rex.attack",Animation.LoopType.PLAY_ONCE)));
        controllers.add(new AnimationController<>(this, "mouthController",5,state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.distortus_rex.mouth",Animation.LoopType.PLAY_ONCE)));


    }

    // signed body-yaw delta (deg) since the last tick
    private float getSignedTurnDelta() {
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Not saved and starts at 0, so the first server tick after creation or loading plays a call.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();


        // Server-side sync of the age
        if (!this.method_37908().field_9236) {
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());



            // adult attributes based on age
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // Example: with a type base of 120, desired is 12 while method_6109() is true and
                // 120 otherwise. The comparison against the live value means the rewrite happens
                // only on the tick this flips.
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? (baseAdult * 0.1D) : baseAdult;
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // Taken before method_6192 changes the max, so health keeps its share: 6 of 12
                    // is 0.5, becoming 60 of 120. method_15350 bounds the ratio to 0.0..1.0 first.
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0D, 1.0D)));
                }
            }
        }

        if (!this.method_37908().field_9236) {
            // Counts down each server tick. Reaching 0 plays the mouth one-shot with
            // DISTORTUS_REX_CALL and draws a new wait of 600 plus method_43048(601).
            if (mouthAnimCooldown > 0) mouthAnimCooldown--;
            else {
                triggerAnim("mouthController","mouth");
                this.method_5783(ModSounds.DISTORTUS_REX_CALL.get(), 1.0f, 1.0f);
                mouthAnimCooldown = 600 + this.field_5974.method_43048(601); // 600..1200 ticks
            }
        }

        if (this.method_37908().field_9236) {
            // Saved before the update; reversing these two lines would give prev and current the
            // same value and flatten the interpolation.
            this.tailSwayPrev = this.tailSwayOffset;
            updateProceduralTailSway(); // sim runs on client
        }


    }

    // Low-pass the turn rate into a sway value, with a deadzone for small wobbles
    private void updateProceduralTailSway() {
        // Example: a -30 degree turn divides to -2, held at -1 by the bounds, so from rest the
        // offset runs -0.24 then -0.4224. Turns under 0.6 degrees give a target of 0, and the
        // offset decays by a factor of 0.76 per tick until it snaps to 0 below 0.003.
        float turnDegrees = getSignedTurnDelta();
        final float deadzoneDeg = 0.6f;
        float turnInput = 0.0f;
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

    /**
     * Unblended latest value, changed only in the field_9236 branch of method_5773.
     */
    public float getTailSwayOffset()
    {
        return tailSwayOffset;
    }

    public float getTailSwayOffset(float partialTick)
    {
        // Bounding partialTick to 0..1 keeps the result between tailSwayPrev and tailSwayOffset;
        // e.g. 0.5 between -0.24 and -0.4224 gives -0.3312.
        float t = class_3532.method_15363(partialTick, 0.0f, 1.0f);

        return class_3532.method_16439(t, this.tailSwayPrev, this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        pBuilder.method_56912(VARIANT, 0);
        // These defaults of 0 apply until spawn, breeding or load sets the variant.
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public int getTypeVariant(){
        return this.field_6011.method_12789(VARIANT);
    }

    public DistortusRexVariant getVariant() {
        // Masking on read covers ints that method_5749 loads unmasked.
        return DistortusRexVariant.byId(this.getTypeVariant() & 0xFF);
    }

    private void setVariant(DistortusRexVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 0xFF);
    }

    @Override
    public boolean method_6474(class_1429 other) {
        // Requires the inherited check, a DistortusRexEntity partner and differing variants;
        // matching variants or a partner of another class give false.
        if (!super.method_6474(other)) return false;
        if (other instanceof DistortusRexEntity that) {
            return this.getVariant() != that.getVariant();
        }
        return false;
    }

    // ---- Save/Load ----
    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // Only the variant is persisted by this class. The age is rewritten each tick from
        // method_5618 and the call cooldown restarts at 0.
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // Bypasses setVariant's mask; getVariant masks on read.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData)
    {
        DistortusRexVariant variant = class_156.method_27173(DistortusRexVariant.values(), this.field_5974);
        // Set before the super call, drawn from all variants with field_5974.
        this.setVariant(variant);
        return super.method_5943(level,difficulty,spawnType,spawnGroupData);
    }

    // ---- GeckoLib ----
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    // ---- Sounds & geometry ----
    @Nullable
    protected class_3414 method_6011(class_1282 damageSource)
    {
        return ModSounds.DISTORTUS_REX_HURT.get();
    }

    protected void method_5712(class_2338 pos, class_2680 blockIn)
    {
        this.method_5783(ModSounds.STOMP.get(), 0.5f,1.0f);
    }

    @Nullable
    protected class_3414 method_6002()
    {
        return ModSounds.DISTORTUS_REX_DEATH.get();
    }


    @Nullable
    @Override
    protected class_3414 method_5994() {
        return ModSounds.DISTORTUS_REX_CALL.get();
    }


    @Override
    public double method_29241()
    {
        return this.method_5751();
    }
}

/*
 * Configures a DinoEntityBase subtype whose DinoData marks it as a territorial, egg-laying
 * CARNIVORE of the THEROPOD group, and drives its GeckoLib animations, sounds, variant and
 * max-health scaling. Two integer tracked keys, VARIANT and DATA_SYNCED_AGE, are given defaults in
 * method_5693 and written from method_5773, method_5943, method_5613 and method_5749, while
 * method_5652 saves the variant under "Variant". Each method_5773 call runs the parent logic
 * first. When method_37908().field_9236 is false, it then copies method_5618() into
 * DATA_SYNCED_AGE, rescales max health and counts down the call cooldown. When field_9236 is true,
 * it instead advances the tail sway read through getTailSwayOffset.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.MajungasaurusVariant;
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

public class MajungasaurusEntity extends DinoEntityBase implements GeoEntity {
    /**
     * Returned unchanged by getAnimatableInstanceCache, so GeckoLib keeps this entity's controller
     * state in this one cache.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Integer key for the variant id. setVariant stores only the low 8 bits of an id. method_5749
     * writes the saved value back without masking, and getVariant masks it when reading.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(MajungasaurusEntity.class, class_2943.field_13327);
    /**
     * Rewritten from method_5618() on every method_5773 call while field_9236 is false, so
     * getSyncedAge has a value to return where that copy is not made.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(MajungasaurusEntity.class, class_2943.field_13327);
    /**
     * tailSwayOffset is the current eased value and tailSwayPrev the value before the latest
     * update. Both change only while method_37908().field_9236 is true.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;

    public MajungasaurusEntity(class_1299<? extends class_1429> entityType, class_1937 level) {
        super(entityType, level);
        // getAIConfig() builds a new record per call, so the starting hunger and thirst passed to
        // DinoData here are its maxHunger and maxThirst, 100 each.
        this.dinoData = new DinoData(
                getAIConfig().maxHunger(), getAIConfig().maxThirst(), IDinoData.Mood.NEUTRAL, IDinoData.Aggression.TERRITORIAL,
                0.75f, IDinoData.DietaryClassification.CARNIVORE, IDinoData.Type.TERRESTRIAL, IDinoData.Group.THEROPOD,
                IDinoData.BirthType.EGG_LAYING, IDinoData.ActivityPattern.CATHEMERAL);
    }

    // Use the spawn egg for pick-block so middle-clicking returns the spawn egg
    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.MAJUNGASAURUS_SPAWN_EGG.get());
    }

    /**
     * These fixed flags agree with the CARNIVORE and TERRESTRIAL values handed to DinoData in the
     * constructor.
     */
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
    public class_2248 getEggBlock() { return ModBlocks.INCUBATED_MAJUNGASAURUS_EGG.get(); }

    @Override
    public DinoAIConfig getAIConfig() {
        // Returns a fresh record with constant values on every call. A caller reading two fields
        // through separate calls, as the constructor does, still gets matching numbers.
        return new DinoAIConfig(
                0.3,      //walkSpeed
                1.1,     //runSpeed
                1.5,     //attackSpeed
                100.0f,    //maxHunger
                100.0f,    //maxThirst
                0.05f,    //c: If a randomly generated float between 0 and 1 is below this value, resting is pushed to the front of the queue.
                0.1f,     //d: Determines how likely the dinosaur is to perform an action that isn't their current intent.
                20.0f     //triggerDistance: how close a player has to be before it engages them
        );
    }

    public static class_5132.class_5133 createAttributes() {
        // The field_23719 value of 0.3 matches walkSpeed in getAIConfig. Attributes not set here
        // keep what class_1429.method_26827() supplies.
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 55.0)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23724, 0.0D)
                .method_26868(class_5134.field_23717, 32.0)
                .method_26868(class_5134.field_23718, 0.0)
                .method_26868(class_5134.field_23722, 0.0)
                .method_26868(class_5134.field_23721, 16.0);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 level, class_1296 otherParent) {
        // The offspring comes from the registered MAJUNGASAURUS type. If method_5883 yields null
        // or another class, it is returned as is, with no variant set.
        class_1296 baby = ModEntities.MAJUNGASAURUS.get().method_5883(level);

        if (baby instanceof MajungasaurusEntity) {
            // The variant is drawn with this entity's own field_5974, and otherParent's variant
            // plays no part.
            MajungasaurusVariant variant = class_156.method_27173(MajungasaurusVariant.values(), this.field_5974);
            ((MajungasaurusEntity) baby).setVariant(variant);
        }

        return baby;

    }

    @Override
    public boolean method_6121(class_1297 pEntity) {
        boolean hit = super.method_6121(pEntity);

        // Effects happen only after super.method_6121 reports a hit on a class_1309 target, with
        // field_9236 false and a class_3218 level. A miss returns the parent's result with no
        // animation or sound.
        if (!this.method_37908().field_9236 && hit && pEntity instanceof class_1309) {
            if (this.method_37908() instanceof class_3218) {

                // These names must match the controller and triggerable animation registered in
                // registerControllers, or GeckoLib has nothing to play.
                triggerAnim("attackController", "attack");

                this.method_5783(ModSounds.MEDIUM_THEROPOD_ATTACK.get(), 1.0F, 1.0F);

            }
        }

        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // While the state reports movement, the controller picks run or walk by method_5624();
        // otherwise it falls back to the looping idle. The 5 is GeckoLib's transition length in
        // ticks.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(this.method_5624()
                        ? RawAnimation.begin().then("anim.majungasaurus.run", Animation.LoopType.LOOP)
                        : RawAnimation.begin().then("anim.majungasaurus.walk", Animation.LoopType.LOOP));
            }
            return state.setAndContinue(RawAnimation.begin().then("anim.majungasaurus.idle", Animation.LoopType.LOOP));
        }));

        // Returning PlayState.STOP keeps this controller idle except while a triggered animation
        // plays. "attack" is started only from method_6121.
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.majungasaurus.attack", Animation.LoopType.PLAY_ONCE)));

        // "mouth" is started from method_5773 each time mouthAnimCooldown runs out.
        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.majungasaurus.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    private float getSignedTurnDelta() {
        // The difference field_6283 minus field_6220 goes through class_3532.method_15393, and
        // updateProceduralTailSway reads the result as degrees of turn.
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Starting at 0 makes the first eligible method_5773 call fire the mouth animation and call at
     * once. method_5652 does not save this field, so a new instance built from saved data starts
     * at 0 again.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();

        // Keep synced age updated
        if (!this.method_37908().field_9236) {
            this.field_6011.method_12778(DATA_SYNCED_AGE, method_5618());

            // --- Baby health system: babies get a tenth of the adult max health ---
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // baseAdult comes from class_5135.method_26873 for this type, not from the live
                // attribute, so repeated rescaling never compounds.
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.1 : baseAdult;
                // This is an exact comparison, so the rescale only runs while
                // maxHealthAttr.method_6201() differs from desired, as when method_6109() flips.
                // Example with a baseAdult of 55.0: desired is 5.5, and an entity at 27.5 of 55.0
                // has healthRatio 0.5, so method_6033 receives 5.5 times method_15350(0.5, 0.0,
                // 1.0).
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // This is measured against oldMax before method_6192 changes the attribute, so
                    // the same fraction carries over to the new maximum.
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
                // The animation and MAJUNGASAURUS_CALL fire together on the same call, only where
                // field_9236 is false.
                triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.MAJUNGASAURUS_CALL.get(), 1.0F, 1.0F);
                // After a gap of N, the next N calls only decrement, and the one after fires. For
                // example, a gap of 600 fires on the 601st following call. N is method_43048(601)
                // plus 600.
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        if (this.method_37908().field_9236) {
            // tailSwayPrev is saved before the update, so getTailSwayOffset(float) sees this
            // call's previous and new values.
            tailSwayPrev = tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        final float turnDegrees = getSignedTurnDelta();
        // Turns under 0.6 in magnitude give no input, so a turn of 0.5 yields 0.0. Larger turns
        // are divided by 15, so 7.5 passes 0.5 to method_15363 with -1 and 1.
        final float deadzoneDeg = 0.6f;
        final float turnInput = (Math.abs(turnDegrees) < deadzoneDeg)
                ? 0.0f
                : class_3532.method_15363(turnDegrees / 15.0f, -1.0f, 1.0f);

        // Ease the tail toward the turn input.
        final float target = turnInput;
        final float alpha = 0.24f;
        // Each call closes 24% of the gap. Moving from 0 toward a target of 0.5, the offset goes
        // 0.12, then 0.2112, then about 0.2805.
        tailSwayOffset += (target - tailSwayOffset) * alpha;

        // When the target returns to 0, each step only multiplies the offset by 0.76. Snapping
        // tiny leftovers to 0 lets it settle exactly.
        if (Math.abs(tailSwayOffset) < 0.003f) {
            tailSwayOffset = 0.0f;
        }

        // Velocity is unused; keep it zeroed.
        tailSwayVelocity = 0.0f;
        // The final -1.5 to 1.5 bound goes through method_15363 after easing and snapping.
        tailSwayOffset = class_3532.method_15363(tailSwayOffset, -1.5f, 1.5f);
    }

    public float getTailSwayOffset() {
        // This is the raw latest value, without the method_16439 step of the overload below.
        return tailSwayOffset;
    }

    public float getTailSwayOffset(float partialTick) {
        // partialTick is first passed to method_15363 with 0 and 1, then class_3532.method_16439
        // combines it with tailSwayPrev and tailSwayOffset. Both stay fixed between method_5773
        // calls.
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0f, 1.0f), tailSwayPrev, tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        // The parent registers its keys first. Both keys here start at 0, so getVariant looks up
        // id 0 until setVariant or method_5749 writes another.
        super.method_5693(builder);
        builder.method_56912(VARIANT, 0);
        builder.method_56912(DATA_SYNCED_AGE, 0);

    }

    public int getSyncedAge() {
        // Returns the value last written by method_5773, or the 0 from method_5693 before any
        // write.
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public MajungasaurusVariant getVariant() {
        // Masks to the low 8 bits before byId, so a stored 257 is looked up as 1.
        return MajungasaurusVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(MajungasaurusVariant variant) {
        // Called only from method_5613 and method_5943, and stores getId() & 255.
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 other) {
        // Returns false when super.method_6474 does, or when other is not a MajungasaurusEntity.
        // Otherwise it is true only for two different variants.
        if (!super.method_6474(other)) return false;
        if (other instanceof MajungasaurusEntity otherEntity) {
            return this.getVariant() != otherEntity.getVariant();
        }
        return false;
    }

    @Override
    public void method_5652(class_2487 compound) {
        super.method_5652(compound);
        // Saves the raw tracked int, unmasked; method_5749 reads the same key back.
        compound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 compound) {
        super.method_5749(compound);
        // The saved int goes straight into VARIANT after the parent load, with no masking;
        // getVariant masks it on read.
        this.field_6011.method_12778(VARIANT, compound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(
            class_5425 level,
            class_1266 difficulty,
            class_3730 spawnType,
            @Nullable class_1315 spawnGroupData
    ) {
        // Picks a variant from field_5974 before the parent call, ignoring spawnType and
        // spawnGroupData, then returns the parent's result.
        MajungasaurusVariant variant = class_156.method_27173(MajungasaurusVariant.values(), this.field_5974);
        setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Nullable
    @Override
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.MAJUNGASAURUS_HURT.get();
    }


    @Nullable
    @Override
    protected class_3414 method_6002() {
        return ModSounds.MAJUNGASAURUS_DEATH.get();
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        // MAJUNGASAURUS_CALL is also played directly from method_5773 each time the mouth cooldown
        // runs out.
        return ModSounds.MAJUNGASAURUS_CALL.get();
    }

    @Override
    public double method_29241() {
        return this.method_5751();
    }

}

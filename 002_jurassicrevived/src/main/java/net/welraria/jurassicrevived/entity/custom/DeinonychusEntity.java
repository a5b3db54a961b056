/*
 * Builds a carnivorous, egg-laying theropod entity on DinoEntityBase, animated through three
 * GeckoLib controllers. In method_5773, calls where field_9236 is false mirror method_5618 into
 * DATA_SYNCED_AGE, shrink the field_23716 base to a tenth of its default while method_6109 is
 * true, and play a mouth animation with DEINONYCHUS_CALL on a randomized countdown. Calls where
 * field_9236 is true smooth a tail offset from the turn delta for getTailSwayOffset. The variant
 * is random at spawn and at birth, persists under "Variant", and only pairs of different variants
 * pass method_6474.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.DeinonychusVariant;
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
 * Implements GeoEntity so GeckoLib can query getAnimatableInstanceCache and registerControllers.
 */
public class DeinonychusEntity extends DinoEntityBase implements GeoEntity {

    /**
     * Per-instance cache tied to this entity; getAnimatableInstanceCache hands out this same
     * object.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Variant id. setVariant masks it to 0–255, while method_5749 stores the loaded int unmasked,
     * which is why getVariant masks again.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(DeinonychusEntity.class, class_2943.field_13327);
    /**
     * Overwritten with method_5618 on each method_5773 call where field_9236 is false;
     * getSyncedAge reads it back.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(DeinonychusEntity.class, class_2943.field_13327);

    public DeinonychusEntity(class_1299<? extends class_1429> entityType, class_1937 level) {
        super(entityType, level);
        // Hunger and thirst ceilings are taken from a freshly built getAIConfig record, so the two
        // stay in step with it.
        this.dinoData = new DinoData(
                getAIConfig().maxHunger(), getAIConfig().maxThirst(), IDinoData.Mood.NEUTRAL,
                IDinoData.Aggression.TERRITORIAL,
                0.75f,
                IDinoData.DietaryClassification.CARNIVORE,
                IDinoData.Type.TERRESTRIAL,
                IDinoData.Group.THEROPOD,
                IDinoData.BirthType.EGG_LAYING,
                IDinoData.ActivityPattern.CATHEMERAL
        );
    }

    @Override public class_1799 method_31480() { return new class_1799(ModItems.DEINONYCHUS_SPAWN_EGG.get()); }
    @Override public boolean isCarnivore() { return true; }
    @Override public boolean isMarine() { return false; }
    @Override public boolean isAmphibious() { return false; }
    @Override public class_2248 getEggBlock() { return ModBlocks.INCUBATED_DEINONYCHUS_EGG.get(); }

    @Override
    public DinoAIConfig getAIConfig() {
        // Returns a new record per call; the constructor calls this twice.
        return new DinoAIConfig(
                0.3,
                1.1,
                1.5,
                100.0f,
                100.0f,
                0.05f,
                0.10f,
                20.0f
        );
    }

    /**
     * field_23716 is 30 here. method_5773 takes the field_23716 default for method_5864 from
     * class_5135 as the adult value, so 30 becomes 3 while method_6109 is true.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 30D)
                .method_26868(class_5134.field_23719, 0.3D)
                .method_26868(class_5134.field_23724, 0.0D)
                .method_26868(class_5134.field_23717, 32D)
                .method_26868(class_5134.field_23721, 8D)
                .method_26868(class_5134.field_23718, 0.3D)
                .method_26868(class_5134.field_23722, 0D);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pServerLevel, class_1296 pOtherParent) {
        // The child gets a random DeinonychusVariant drawn with field_5974, independent of both
        // parents. If method_5883 returns null, so does this method.
        DeinonychusEntity baby = ModEntities.DEINONYCHUS.get().method_5883(pServerLevel);

        if (baby != null) {
            DeinonychusVariant randomVariant = class_156.method_27173(DeinonychusVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }

        return baby;
    }

    @Override
    public boolean method_6121(class_1297 pEntity) {
        // Only a true superclass result, with field_9236 false, a class_1309 target and a
        // class_3218 level, triggers the attack animation. The flag itself is returned unchanged.
        boolean flag = super.method_6121(pEntity);

        if(!method_37908().field_9236 && flag && pEntity instanceof class_1309 && this.method_37908() instanceof class_3218 serverLevel) {
            triggerAnim("attackController", "attack");
        }

        return flag;
    }

    /**
     * Three controllers with a transition length of 5. triggerAnim in method_6121 and method_5773
     * addresses them by these exact controller and animation names.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

        // Movement controller
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            // Moving picks a looping run when method_5624 is true, else a looping walk; standing
            // still loops idle.
            if (state.isMoving()) {
                return state.setAndContinue(this.method_5624()
                        ? RawAnimation.begin().then("anim.deinonychus.run", Animation.LoopType.LOOP)
                        : RawAnimation.begin().then("anim.deinonychus.walk", Animation.LoopType.LOOP)
                );
            } else {
                return state.setAndContinue(RawAnimation.begin().then("anim.deinonychus.idle", Animation.LoopType.LOOP));
            }
        }));

        // Attack controller
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.deinonychus.attack", Animation.LoopType.PLAY_ONCE)));

        // The STOP handler means this controller plays only on a trigger, as the attack controller
        // does.
        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.deinonychus.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    /**
     * Current tail offset, moved only when field_9236 is true and bounded to ±1.5.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    /**
     * Copy of the offset from before the latest update, the start value for
     * getTailSwayOffset(float).
     */
    private float tailSwayPrev;

    /**
     * method_15393 applied to the gap between field_6283 and field_6220; its sign sets the sway
     * direction.
     */
    private float getSignedTurnDelta() {
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Zero at creation, so the first qualifying method_5773 call plays the call immediately.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();

        if (!this.method_37908().field_9236) {
            // Written every call, not only on change.
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.1 : baseAdult;

                // Skips all work once the base already equals the wanted value.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // Keeps the health fraction: 15 of 30 is 0.5, which becomes 1.5 of 3 after
                    // shrinking. The ratio is held to 0..1 before use.
                    double healthRatio = this.method_6032() / (float) oldMax;

                    maxHealthAttr.method_6192(desired);
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0, 1.0)));
                }
            }
        }

        if (!this.method_37908().field_9236) {
            // Decremented once per call until 0, when the else branch runs.
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                // After playing, the counter resets to 600 plus method_43048(601). A reset of 600
                // means the next call comes on the 601st method_5773 call.
                this.triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.DEINONYCHUS_CALL.get(), 1.0f, 1.0f);

                // 30–60 seconds
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        // Saving tailSwayPrev first keeps the two blend ends one update apart.
        if (this.method_37908().field_9236) {
            this.tailSwayPrev = this.tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();

        float deadzoneDeg = 0.60f; // ignore tiny yaw changes
        float turnInput = 0.0f;

        // Turns under 0.6 degrees give zero input. Otherwise the turn is divided by 15 and held to
        // ±1, so 3 degrees gives 0.2 and 45 degrees gives 1.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15.0F, -1.0f, 1.0f);
        }

        float target = turnInput;

        // Closes 24% of the gap per call: toward 0.2 from 0, the offset goes to 0.048, then
        // 0.08448.
        float alpha = 0.24f;
        this.tailSwayOffset += (target - this.tailSwayOffset) * alpha;
        // Values under 0.003 become exactly 0, letting the tail come to rest.
        if (Math.abs(this.tailSwayOffset) < 0.003f) {
            this.tailSwayOffset = 0.0f;
        }

        // Keep velocity unused in this model-style approach.
        this.tailSwayVelocity = 0.0f;
        this.tailSwayOffset = class_3532.method_15363(this.tailSwayOffset, -1.50f, 1.50f);
    }

    /**
     * Newest offset, without blending.
     */
    public float getTailSwayOffset() {
        return this.tailSwayOffset;
    }

    /**
     * partialTick is held to 0..1 first, then given to method_16439 with tailSwayPrev and
     * tailSwayOffset.
     */
    public float getTailSwayOffset(float partialTick) {
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0f, 1.0f), this.tailSwayPrev, this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Both default to 0, so getVariant yields id 0 until method_5943, method_5613 or
        // method_5749 sets a value.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public DeinonychusVariant getVariant() {
        // Masking here covers unmasked loaded values: 300 reads as id 44.
        return DeinonychusVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(DeinonychusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 pOtherAnimal) {
        // Requires the superclass check, a DeinonychusEntity partner and differing variants. A
        // same-variant pair or any other class gives false.
        if(!super.method_6474(pOtherAnimal))
            return false;

        if(pOtherAnimal instanceof DeinonychusEntity that) {
            return this.getVariant() != that.getVariant();
        }

        return false;
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // Key must match the one read in method_5749.
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // Put in VARIANT as loaded; the mask is applied in getVariant.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 pLevel, class_1266 pDifficulty, class_3730 pReason, @Nullable class_1315 pSpawnData) {
        // The variant is set before delegating, so the superclass call already sees it.
        DeinonychusVariant variant = class_156.method_27173(DeinonychusVariant.values(), this.field_5974);
        this.setVariant(variant);
        return super.method_5943(pLevel, pDifficulty, pReason, pSpawnData);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Nullable
    @Override
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.DEINONYCHUS_HURT.get();
    }

    @Nullable
    @Override
    protected class_3414 method_6002() {
        return ModSounds.DEINONYCHUS_DEATH.get();
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        // DEINONYCHUS_CALL also plays on the timed call in method_5773.
        return ModSounds.DEINONYCHUS_CALL.get();
    }

    @Override
    public double method_29241() {
        return method_5751();
    }
}

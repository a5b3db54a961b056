/*
 * Defines a ground-bound herbivore dinosaur entity on DinoEntityBase, animated with GeckoLib, with
 * a variant and an age held in synced entity data. On the server tick the age is copied into
 * synced data, max health is moved between the baby and adult targets while keeping the health
 * ratio, and a countdown periodically fires a mouth animation with a call sound. On the client
 * tick a smoothed tail-sway value is advanced for renderers to read. The variant is randomized at
 * spawn and for each child, persisted under "Variant", and breeding requires two different
 * variants.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.OuranosaurusVariant;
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

public class OuranosaurusEntity extends DinoEntityBase implements GeoEntity {
    /**
     * Each entity has its own GeckoLib cache, returned by getAnimatableInstanceCache.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Variant id key. setVariant masks with 0xFF before writing, and getVariant masks the stored
     * value again before the lookup.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(OuranosaurusEntity.class, class_2943.field_13327);

    // Age mirrored to clients through synced data.
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(OuranosaurusEntity.class, class_2943.field_13327);

    /**
     * The client tick updates these. tailSwayPrev holds the last tick's value so that the
     * partial-tick getter can interpolate.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;

    public OuranosaurusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        // Hunger and thirst caps are taken from getAIConfig, which is called twice here and
        // returns a new config with the same constants each time; the remaining traits are fixed.
        this.dinoData = new DinoData(getAIConfig().maxHunger(), getAIConfig().maxThirst(), IDinoData.Mood.NEUTRAL, IDinoData.Aggression.TERRITORIAL,
                0.75F, IDinoData.DietaryClassification.HERBIVORE, IDinoData.Type.TERRESTRIAL, IDinoData.Group.ORNITHOPOD, IDinoData.BirthType.EGG_LAYING,
                IDinoData.ActivityPattern.CATHEMERAL);
    }

    //Egg
    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.OURANOSAURUS_SPAWN_EGG.get());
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
    public class_2248 getEggBlock() {
        return ModBlocks.INCUBATED_OURANOSAURUS_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
        // Builds a new config on every call.
        return new DinoAIConfig(0.3, 1.1, 1.5, 100f, 100f, 0.05f,
                0.1f, 20);
    }

    public static class_5132.class_5133 createAttributes() {
        // Base attributes for the entity type. With 55 max health here, a baby's health target in
        // the tick is 5.5.
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 55)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23724, 0)
                .method_26868(class_5134.field_23717, 32)
                .method_26868(class_5134.field_23718, 0)
                .method_26868(class_5134.field_23722, 0)
                .method_26868(class_5134.field_23721, 12);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // Creates the child from the registered type. Only an OuranosaurusEntity result gets a
        // variant, chosen from all OuranosaurusVariant values regardless of either parent.
        class_1296 child = ModEntities.OURANOSAURUS.get().method_5883(pLevel);

        // Randomize the variant
        if(child instanceof OuranosaurusEntity) {
            OuranosaurusVariant randomVariant = class_156.method_27173(OuranosaurusVariant.values(), field_5974);
            ((OuranosaurusEntity) child).setVariant(randomVariant);
        }

        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // The attack animation fires only on the server, after a landed hit on a class_1309
        // target.
        boolean hit = super.method_6121(target);
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309 && this.method_37908() instanceof class_3218) {
            this.triggerAnim("attackController", "attack");
        }
        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A moving entity plays run when method_5624 is true and walk otherwise. A still entity
        // plays idle.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(
                        this.method_5624()
                                ? RawAnimation.begin().then("anim.ouranosaurus.run", Animation.LoopType.LOOP)
                                : RawAnimation.begin().then("anim.ouranosaurus.walk", Animation.LoopType.LOOP)
                );
            }
            return state.setAndContinue(RawAnimation.begin().then("anim.ouranosaurus.idle", Animation.LoopType.LOOP));
        }));

        // Plays nothing until triggered. The controller and animation names must match the strings
        // passed to triggerAnim in method_6121.
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.ouranosaurus.attack", Animation.LoopType.PLAY_ONCE)));

        // Triggered only by the call countdown in method_5773.
        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.ouranosaurus.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    /**
     * Signed difference between field_6283 and field_6220 after method_15393. Its sign decides the
     * sway side.
     */
    private float getSignedTurnDelta() {
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Starts at 0, so the first server tick plays the mouth animation and call right away.
     */
    private int mouthAnimCooldown = 0;
    @Override
    public void method_5773() {
        super.method_5773();

        // Server: sync the age value to clients.
        if (!this.method_37908().field_9236) {
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            // Babies get 10% of the adult max health. If the age state just switched
            // (e.g. baby grew up), adjust max HP and scale current HP to keep the
            // same ratio.
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                double baseAdult = class_5135
                        .method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.1 : baseAdult;
                // With a base of 55, a baby targets 5.5. A baby at 2.75 of 5.5 has ratio 0.5;
                // after growing up its max becomes 55 and its health 27.5.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0, 1)));
                }
            }
        }

        // Counts down by one on each server tick. At 0 it triggers the mouth animation and call,
        // then reloads the countdown.
        if (!this.method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                this.triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.OURANOSAURUS_CALL.get(), 1.0F, 1.0F);
                // 30-60 seconds between mouth animations
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }
        // The current offset is stored before it is updated so the two ticks can be blended.
        if (this.method_37908().field_9236) {
            this.tailSwayPrev = this.tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    /**
     * Turns under 0.6 degrees count as none. Larger turns divided by 15 are held within -1..1, so
     * 15 degrees or more gives full input. From 0 with full input the offset goes to 0.24, then
     * 0.4224.
     */
    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();
        float deadzoneDeg = 0.6f;
        float turnInput = 0f;
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15f, -1.0f, 1.0f);
        }

        // Exponential smoothing toward the turn target
        float target = turnInput;
        float alpha = 0.24f; // lower = slower blend, higher = snappier
        this.tailSwayOffset += (target - this.tailSwayOffset) * alpha;
        if (Math.abs(this.tailSwayOffset) < 0.003f) {
            this.tailSwayOffset = 0f;
        }

        // Kill spring velocity each frame (not used in EMA approach)
        this.tailSwayVelocity = 0f;

        // Clamp for safety
        this.tailSwayOffset = class_3532.method_15363(this.tailSwayOffset, -1.5f, 1.5f);
    }

    /**
     * Unblended value from the latest client tick.
     */
    public float getTailSwayOffset() {
        return this.tailSwayOffset;
    }

    public float getTailSwayOffset(float partialTick) {
        // Interpolates from tailSwayPrev to tailSwayOffset by partialTick held to 0..1. With 0.24
        // and 0.4224 at 0.25 the result is 0.2856.
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0F, 1.0F), this.tailSwayPrev, this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Both keys default to 0 until spawn setup, an NBT load or the server tick writes them.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    /**
     * Returns the age that the server tick copies from method_5618.
     */
    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public OuranosaurusVariant getVariant() {
        // Only the low byte of the stored int picks the variant.
        return OuranosaurusVariant.byId(getTypeVariant() & 0xFF);
    }

    private void setVariant(OuranosaurusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 0xFF);
    }

    @Override
    public boolean method_6474(class_1429 other) {
        if (!super.method_6474(other)) {
            return false;
        }
        if (other instanceof OuranosaurusEntity o) {
            // Prevent reproduction if the variants are the same
            return this.getVariant() != o.getVariant();
        }
        // A partner of another class is refused even after the base checks pass.
        return false;
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // Saves the raw synced variant int.
        pCompound.method_10569("Variant", getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // Loads the int without masking; getVariant masks it when read.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // Picked before the superclass call. A later NBT load overwrites it through method_5749.
        OuranosaurusVariant variant = class_156.method_27173(OuranosaurusVariant.values(), this.field_5974);
        setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Nullable
    @Override
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.OURANOSAURUS_HURT.get();
    }

    @Nullable
    @Override
    protected class_3414 method_6002() {
        return ModSounds.OURANOSAURUS_DEATH.get();
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        // The periodic mouth countdown in method_5773 plays this same call sound.
        return ModSounds.OURANOSAURUS_CALL.get();
    }

    @Override
    public double method_29241() {
        return this.method_5751();
    }
}

/*
 * Defines a breedable, GeckoLib-animated chickenosaurus on top of DinoEntityBase. On every server
 * tick it copies the breeding age into tracked data and rescales max health so that a baby gets a
 * tenth of the registered adult value. The same tick counts down a random 600 to 1200 tick timer
 * that plays the call sound and the mouth animation. On every client tick a tail sway value eases
 * toward the body's turn rate for the renderer to read. A variant id is picked at random on spawn
 * and for each offspring, kept in tracked data and saved under the NBT key "Variant", and only
 * pairs with different variants may breed.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.ChickenosaurusVariant;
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

public class ChickenosaurusEntity extends DinoEntityBase implements GeoEntity {
    /**
     * One GeckoLib cache bound to this entity, handed out by getAnimatableInstanceCache.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Tracked int holding the variant id. setVariant writes it masked to the low 8 bits, and it
     * defaults to 0.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(ChickenosaurusEntity.class, class_2943.field_13327);
    /**
     * Tracked copy of the breeding age, refreshed by the server every tick so the client can read
     * it through getSyncedAge.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(ChickenosaurusEntity.class, class_2943.field_13327);
    /**
     * Tail sway state changes only in the client branch of the tick. The offset is the eased turn
     * signal, tailSwayPrev is last tick's offset kept for interpolation, and the velocity is set
     * to zero on each update.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;

    public ChickenosaurusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        // The hunger and thirst limits come from getAIConfig, which builds a new config on each
        // call.
        this.dinoData = new DinoData(getAIConfig().maxHunger(), getAIConfig().maxThirst(),
                IDinoData.Mood.NEUTRAL,
                IDinoData.Aggression.NEUTRAL,
                0.75f,
                IDinoData.DietaryClassification.OMNIVORE,
                IDinoData.Type.TERRESTRIAL,
                IDinoData.Group.THEROPOD,
                IDinoData.BirthType.EGG_LAYING,
                IDinoData.ActivityPattern.DIURNAL);
    }

    @Override
    public class_1799 method_31480() {
        // Resolves this entity to a stack of its spawn egg item.
        return new class_1799(ModItems.CHICKENOSAURUS_SPAWN_EGG.get());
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
        return null;
    }

    @Override
    public DinoAIConfig getAIConfig() {
        return new DinoAIConfig(0.3, 1.1, 1.5, 100, 100, 0.05f, 0.1f, 20f);
    }

    /**
     * Default attributes for the entity type. The max health base of 30 set here is what
     * method_5773 reads back from the default registry, so a baby ends up with 30 × 0.10 = 3.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 30D)
                .method_26868(class_5134.field_23719, 0.3D)
                .method_26868(class_5134.field_23724, 0D)
                .method_26868(class_5134.field_23717, 32D)
                .method_26868(class_5134.field_23718, 0.3D)
                .method_26868(class_5134.field_23722, 0D)
                .method_26868(class_5134.field_23721, 8D);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The child's variant is drawn at random from all ChickenosaurusVariant values using this
        // parent's random source, so it is not inherited from either parent. If the created entity
        // is not a ChickenosaurusEntity, it is returned unchanged.
        var baby = (class_1296) ModEntities.CHICKENOSAURUS.get().method_5883(pLevel);
        if (baby instanceof ChickenosaurusEntity chickenosaurus) {
            ChickenosaurusVariant variant = class_156.method_27173(ChickenosaurusVariant.values(), this.field_5974);
            chickenosaurus.setVariant(variant);
        }
        return baby;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // The attack animation is triggered only on the server, and only after the superclass
        // reports a hit on a living target.
        boolean hit = super.method_6121(target);

        if (!this.method_37908().field_9236 && hit && target instanceof class_1309 && this.method_37908() instanceof class_3218 sl) {
            this.triggerAnim("attackController", "attack");
        }
        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Locomotion loop with 5-tick blends. While moving it plays run when method_5624 is true
        // and walk otherwise, and it falls back to idle when standing still.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(this.method_5624()
                        ? RawAnimation.begin().then("anim.chickenosaurus.run", Animation.LoopType.LOOP)
                        : RawAnimation.begin().then("anim.chickenosaurus.walk", Animation.LoopType.LOOP));
            } else {
                return state.setAndContinue(RawAnimation.begin().then("anim.chickenosaurus.idle", Animation.LoopType.LOOP));
            }
        }));

        // The attack and mouth controllers return STOP by default, so their one-shot clips play
        // only when triggerAnim names them: from method_6121 for the attack and from the call
        // timer in method_5773 for the mouth.
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.chickenosaurus.attack", Animation.LoopType.PLAY_ONCE)));

        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.chickenosaurus.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    /**
     * Change in body yaw since the previous tick, wrapped into -180 to 180 degrees so that a turn
     * across the wrap point stays small and keeps its sign.
     */
    private float getSignedTurnDelta() {
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Ticks left until the next call. Starting at 0 makes the first server tick play the call at
     * once.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();
        if(!this.method_37908().field_9236){
            // Mirrors the breeding age into tracked data so that clients see it.
            this.field_6011.method_12778(DATA_SYNCED_AGE, method_5618());
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // Adult health is read from the type's default attribute base rather than from the
                // live attribute, so the 10% baby scaling does not compound from one tick to the
                // next.
                double baseAdult = class_5135.method_26873(this.method_5864())
                        .method_26862(class_5134.field_23716);

                // If this mob is a baby, compute 10% of the adult base
                double desired = method_6109() ? baseAdult * 0.10 : baseAdult;

                // Rescales only when the base differs, for example when a baby of 3 grows up. A
                // baby at 1.5 of 3 has a ratio of 0.5 and is set to 15 of 30, and the clamp keeps
                // the new health between 0 and the new maximum.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    double healthRatio = this.method_6032() / (float) oldMax; // preserve relative health
                    maxHealthAttr.method_6192(desired);

                    // scale current health to preserve roughly the same % of health
                    float newHealth = (float) (desired * class_3532.method_15350(healthRatio, 0.0, 1.0));
                    this.method_6033(newHealth);
                }
            }
        }

        if (!this.method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                this.triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.CHICKENOSAURUS_CALL.get(), 1.0F, 1.0F);
                // Schedules the next call 600 to 1200 ticks ahead, since method_43048(601) yields
                // 0 to 600.
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }
        if (this.method_37908().field_9236) {
            // The previous offset is saved before the update so that
            // getTailSwayOffset(partialTick) can blend the last two client ticks.
            this.tailSwayPrev = this.tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        // Turns under 0.6 degrees per tick count as no turn, and turns of 15 degrees per tick or
        // more saturate the input at ±1.
        final float maxAmp = 1.5F;
        final float deadzoneDeg = 0.6F;
        final float turnDegsPerTickForMax = 15.0F;

        float turnDegrees = getSignedTurnDelta();
        float turnInput = 0.0F;
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / turnDegsPerTickForMax, -1.0F, 1.0F);
        }

        float target = turnInput;
        float alpha = 0.24F;
        // Exponential easing closes 24% of the gap each tick. For example, a 7.5 degree turn gives
        // an input of 0.5 and moves an offset of 0 to 0.12. Values under 0.003 snap to 0 so the
        // tail comes fully to rest.
        this.tailSwayOffset += (target - this.tailSwayOffset) * alpha;
        if (Math.abs(this.tailSwayOffset) < 0.003F) {
            this.tailSwayOffset = 0.0F;
        }

        this.tailSwayVelocity = 0.0F;
        this.tailSwayOffset = class_3532.method_15363(this.tailSwayOffset, -maxAmp, maxAmp);
    }

    public float getTailSwayOffset() {
        return this.tailSwayOffset;
    }

    public float getTailSwayOffset(float partialTick) {
        float pt = class_3532.method_15363(partialTick, 0.0F, 1.0F);
        // The partial tick is clamped to 0 to 1 and then used to blend linearly from tailSwayPrev
        // to tailSwayOffset.
        return class_3532.method_16439(pt, this.tailSwayPrev, this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        // Registers both tracked values with a default of 0 after the superclass's entries.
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

    public ChickenosaurusVariant getVariant() {
        // Only the low 8 bits select the variant, so a raw value loaded from NBT outside 0 to 255
        // is folded into that range before byId.
        return ChickenosaurusVariant.byId(getTypeVariant() & 0xFF);
    }

    private void setVariant(ChickenosaurusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 0xFF);
    }

    @Override
    public boolean method_6474(class_1429 otherAnimal) {
        if (!super.method_6474(otherAnimal)) {
            return false;
        }
        if (otherAnimal instanceof ChickenosaurusEntity chickenosaurus) {
            // Breeding needs the superclass checks to pass and a partner of this class with a
            // different variant. Same-variant pairs and any other animal are refused.
            return this.getVariant() != chickenosaurus.getVariant();
        }
        return false;
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        pCompound.method_10569("Variant", getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // A missing "Variant" key reads as 0, which is the same as the tracked default.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // A spawned entity gets a random variant before the superclass initialization runs.
        ChickenosaurusVariant variant = class_156.method_27173(ChickenosaurusVariant.values(), this.field_5974);
        this.setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @org.jetbrains.annotations.Nullable
    @Override
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.CHICKENOSAURUS_HURT.get();
    }

    @org.jetbrains.annotations.Nullable
    @Override
    protected class_3414 method_6002() {
        return ModSounds.CHICKENOSAURUS_DEATH.get();
    }

    @org.jetbrains.annotations.Nullable
    @Override
    protected class_3414 method_5994() {
        return ModSounds.CHICKENOSAURUS_CALL.get();
    }

    @Override
    public double method_29241() {
        return method_5751();
    }
}

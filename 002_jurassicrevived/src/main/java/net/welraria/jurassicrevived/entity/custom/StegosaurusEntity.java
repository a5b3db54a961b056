/*
 * Defines the Stegosaurus mob, a plant-eater on DinoEntityBase with GeckoLib animation and a
 * colour variant. The server tick publishes breeding age in synced data and resizes max health,
 * giving a baby a tenth of the adult base at the same health fraction. It also triggers a mouth
 * animation and call on a 600–1200 tick cooldown. The client tick eases a tail-sway value toward
 * how fast the body is turning. Variants are random at spawn and for offspring, stored in tracked
 * data and in the "Variant" save key, and mating needs two Stegosaurs of different variants.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.StegosaurusVariant;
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

public class StegosaurusEntity extends DinoEntityBase implements GeoEntity {

    /**
     * GeckoLib asks for this per-entity cache through getAnimatableInstanceCache.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Tracked variant id, read by getVariant after masking to 0..255; its default of 0 is set in
     * method_5693.
     */
    private static final class_2940<Integer> VARIANT = class_2945.method_12791(StegosaurusEntity.class, class_2943.field_13327);

    /**
     * Mirrors method_5618 on the server each tick, because clients can only see values carried in
     * tracked data.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE = class_2945.method_12791(StegosaurusEntity.class, class_2943.field_13327);

    /**
     * Client-only sway state; tailSwayPrev lags one tick behind tailSwayOffset so the renderer can
     * interpolate.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;

    public StegosaurusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        // The same DinoData layout as other dinosaurs, but marked herbivore, terrestrial and
        // thyreophoran, matching isCarnivore and isAmphibious returning false.
        this.dinoData = new DinoData(getAIConfig().maxHunger(), getAIConfig().maxThirst(), IDinoData.Mood.NEUTRAL, IDinoData.Aggression.TERRITORIAL, 0.75f, IDinoData.DietaryClassification.HERBIVORE, IDinoData.Type.TERRESTRIAL, IDinoData.Group.THYREOPHORAN, IDinoData.BirthType.EGG_LAYING, IDinoData.ActivityPattern.CATHEMERAL);
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.STEGOSAURUS_SPAWN_EGG.get());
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
        return ModBlocks.INCUBATED_STEGOSAURUS_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
        // Built fresh on each call from constant values, so callers may read it freely but changes
        // to the returned record do not persist.
        return new DinoAIConfig(
                0.3,
                1.1,
                1.5,
                100.0f,
                100.0f,
                0.05f,
                0.1f,
                20.0f
        );
    }

    /**
     * Starts from the animal defaults. The field_23716 value of 65 is the adult base that
     * method_5773 looks up when resizing babies.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 65)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23724, 0)
                .method_26868(class_5134.field_23717, 32)
                .method_26868(class_5134.field_23718, 0)
                .method_26868(class_5134.field_23722, 0)
                .method_26868(class_5134.field_23721, 16);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // A null result from method_5883 skips the variant step and is returned as is.
        class_1296 child = ModEntities.STEGOSAURUS.get().method_5883(pLevel);
        if (child instanceof StegosaurusEntity baby) {
            // The offspring variant is random and uses only this parent's random source; neither
            // parent's variant is inherited.
            StegosaurusVariant randomVariant = class_156.method_27173(StegosaurusVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);
        // The sound and animation happen only for a landed hit on a class_1309 while running
        // server-side.
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309 && this.method_37908() instanceof class_3218 serverLevel) {
            this.triggerAnim("attackController", "attack");
            // This mob plays the tail-strike sound on a hit, not a species attack sound.
            this.method_5783(ModSounds.TAIL_STRIKE.get(), 1.0F, 1.0F);
        }
        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The run clip plays when moving with method_5624 true, walk when moving otherwise, and
        // idle when still; each change blends over 5 ticks.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving())
                return state.setAndContinue(this.method_5624()
                        ? RawAnimation.begin().then("anim.stegosaurus.run", Animation.LoopType.LOOP)
                        : RawAnimation.begin().then("anim.stegosaurus.walk", Animation.LoopType.LOOP));
            return state.setAndContinue(RawAnimation.begin().then("anim.stegosaurus.idle", Animation.LoopType.LOOP));
        }));

        // These two controllers stay stopped until triggerAnim is called with their exact
        // controller and animation names.
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.stegosaurus.attack", Animation.LoopType.PLAY_ONCE)));
        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.stegosaurus.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    /**
     * Wrapping keeps the delta between -180 and 180, so turning from 358° to 2° counts as +4.
     */
    private float getSignedTurnDelta() {
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Not saved, so a freshly spawned or reloaded Stegosaurus calls on its first server tick.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();

        if (!this.method_37908().field_9236) {
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // The reference is the type's default max health, so it stays fixed while the live
                // attribute changes. A base of 65 gives a baby 6.5.
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.1 : baseAdult;

                // The update only runs when the max health needs to change, for example on the
                // tick the baby becomes an adult.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // Health is kept as a fraction across the change. Example: 6.5 of 6.5 is 1.0,
                    // so after growing to 65 the adult has 65.
                    double healthRatio = this.method_6032() / (float) oldMax;

                    maxHealthAttr.method_6192(desired);

                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0, 1.0)));
                }
            }
        }
        // Runs on the server only; clients get the triggered animation and sound from there.
        if (!this.method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                this.triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.STEGOSAURUS_CALL.get(), 1.0F, 1.0F);
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600; // 600–1200 ticks = 30–60s
            }
        }
        // Skipped on the server, where the sway value is never read.
        if (this.method_37908().field_9236) {
            tailSwayPrev = tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();

        float deadzoneDeg = 0.60f;
        float turnInput = 0.0f;
        // A body turn below 0.6° per tick is treated as no turn.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            // A 7.5° turn gives an input of 0.5; any turn of 15° or more is capped at 1.
            turnInput = class_3532.method_15363(turnDegrees / 15.0f, -1.0f, 1.0f);
        }

        float target = turnInput;
        float alpha = 0.24f;

        // Exponential easing: each tick closes 24% of the gap, so the tail lags behind sharp turns
        // and settles smoothly.
        tailSwayOffset += (target - tailSwayOffset) * alpha;
        // The offset is zeroed near rest so it does not decay forever toward zero.
        if (Math.abs(tailSwayOffset) < 0.003f) tailSwayOffset = 0.0f;
        tailSwayVelocity = 0.0f;

        tailSwayOffset = class_3532.method_15363(tailSwayOffset, -1.5f, 1.5f);
    }

    public float getTailSwayOffset() {
        return tailSwayOffset;
    }

    /**
     * partialTick is clamped to 0..1, and the result blends linearly from last tick's offset to
     * this tick's.
     */
    public float getTailSwayOffset(float partialTick) {
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0f, 1.0f), tailSwayPrev, tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Defaults for both tracked keys; they must be registered before method_5749 or setVariant
        // write to them.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public StegosaurusVariant getVariant() {
        // The & 255 keeps lookups within 0..255 even when a loaded value is out of range.
        return StegosaurusVariant.byId(getTypeVariant() & 255);
    }

    private void setVariant(StegosaurusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 pOtherAnimal) {
        // A rejection by the base class is final; otherwise the partner must also be a Stegosaurus
        // of a different variant.
        if (!super.method_6474(pOtherAnimal)) {
            return false;
        } else {
            if (pOtherAnimal instanceof StegosaurusEntity that) {
                return this.getVariant() != that.getVariant();
            } else {
                return false;
            }
        }
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // The raw tracked int is saved; method_5749 reads it back under the same key.
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // An absent key restores 0; the value is not masked here, only when read back through
        // getVariant.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // Each natural or egg spawn rolls a variant uniformly from all StegosaurusVariant values
        // before the base setup runs.
        StegosaurusVariant variant = class_156.method_27173(StegosaurusVariant.values(), this.field_5974);
        setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Nullable
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.STEGOSAURUS_HURT.get();
    }

    @Nullable
    protected class_3414 method_6002() {
        return ModSounds.STEGOSAURUS_DEATH.get();
    }

    @Nullable
    protected class_3414 method_5994() {
        // The same sound used for the timed call in method_5773.
        return ModSounds.STEGOSAURUS_CALL.get();
    }

    @Override
    public double method_29241() {
        return this.method_5751();
    }
}

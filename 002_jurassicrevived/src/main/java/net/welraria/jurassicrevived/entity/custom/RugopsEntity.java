/*
 * Defines a carnivorous theropod mob built on DinoEntityBase and animated through GeckoLib. Its
 * variant and age live in synced entity data. The variant is rolled at spawn and for each
 * offspring, saved under "Variant", and two Rugops can breed only if their variants differ. Each
 * server tick copies the age into synced data, sets max health to a tenth of the registered value
 * for babies, and plays a call with a mouth animation at random intervals. Each client tick
 * smooths a tail sway value from the body's turn rate, and a renderer can interpolate that value.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.RugopsVariant;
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

public class RugopsEntity extends DinoEntityBase implements GeoEntity {

    /**
     * Holds the GeckoLib animation state for this one entity; getAnimatableInstanceCache hands it
     * back to GeckoLib.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    private static final class_2940<Integer> VARIANT = class_2945.method_12791(RugopsEntity.class, class_2943.field_13327);
    /**
     * Written from the age on every server tick and read back through getSyncedAge.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE = class_2945.method_12791(RugopsEntity.class, class_2943.field_13327);

    /**
     * Sway is updated only on the client and clamped to -1.5..1.5; tailSwayPrev keeps the previous
     * tick's value so a frame between ticks can be interpolated.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;

    public RugopsEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        this.dinoData = new DinoData(
                this.getAIConfig().maxHunger(), 
                this.getAIConfig().maxThirst(), 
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
    public class_1799 method_31480() {
        return new class_1799(ModItems.RUGOPS_SPAWN_EGG.get());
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
        return ModBlocks.INCUBATED_RUGOPS_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
        return new DinoAIConfig(
            0.30D,
            1.10D,
            1.50D,
            100.0F,
            100.0F,
            0.05f,
            0.10F,
            20.0F
        );
    }


    /**
     * The tick code reads max health back from the registered default attributes for this type, so
     * a baby's max health becomes a tenth of whatever is registered there, e.g. 45 gives 4.5.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 45.0)
                .method_26868(class_5134.field_23719, 0.30)
                .method_26868(class_5134.field_23724, 0.0)
                .method_26868(class_5134.field_23717, 32.0)
                .method_26868(class_5134.field_23718, 0.0)
                .method_26868(class_5134.field_23722, 0.0)
                .method_26868(class_5134.field_23721, 14.0);

    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The child is made straight from the entity type; if it is null or not a Rugops, it is
        // returned untouched, which is why the result is nullable.
        class_1296 child = ModEntities.RUGOPS.get().method_5883(pLevel);
        if (child instanceof RugopsEntity baby) {
            // The offspring's variant is picked at random from all variants and is not inherited
            // from either parent.
            RugopsVariant variant = class_156.method_27173(RugopsVariant.values(), this.field_5974);
            baby.setVariant(variant);
        }
        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        boolean success = super.method_6121(target);
        
        // Runs only on the server and only after a hit that landed on a living target, so misses
        // and client calls play neither the animation nor the sound.
        if (!this.method_37908().field_9236 && success && target instanceof class_1309) {
            if (this.method_37908() instanceof class_3218 serverLevel) {
                triggerAnim("attackController", "attack");
                this.method_5783(ModSounds.MEDIUM_THEROPOD_ATTACK.get(), 1.0F, 1.0F);
            }
        }
        
        return success;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Controller and animation names are looked up by string: triggerAnim relies on
        // "attackController"/"attack" and "mouthController"/"mouth" matching exactly. Each
        // controller blends over 5 ticks.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(
                        method_5624() ?
                                RawAnimation.begin().then("anim.rugops.run", Animation.LoopType.LOOP) :
                                RawAnimation.begin().then("anim.rugops.walk", Animation.LoopType.LOOP)
                );
            }

            return state.setAndContinue(RawAnimation.begin().then("anim.rugops.idle", Animation.LoopType.LOOP));
        }));

        // This controller returns STOP, so it stays idle unless its "attack" animation is
        // triggered.
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.rugops.attack", Animation.LoopType.PLAY_ONCE)));

        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.rugops.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    private float getSignedTurnDelta() {
        // Wraps the yaw change into -180..180 so crossing the 0/360 seam reads as a small turn,
        // e.g. previous 359 and current 1 gives -358, which wraps to 2.
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Ticks left until the next call; starting at 0 makes the first server tick play a call right
     * away.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();

        if (!this.method_37908().field_9236) {
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            // Babies get a tenth of the adult max health; current health keeps its ratio
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // The registered default serves as the adult value, so the target is independent
                // of the current attribute value.
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.1 : baseAdult;
                // The exact comparison makes the block run only when the target changes, such as
                // when a baby grows up. A baby at 3 of 4.5 health (ratio 0.667) becomes 30 of 45.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    // The ratio is clamped to 0..1, so health never ends above the new maximum.
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0, 1.0)));
                }
            }
        }

        if (!this.method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.RUGOPS_CALL.get(), 1.0F, 1.0F);
                // nextInt(601) + 600 gives a wait of 600 to 1200 ticks between calls.
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        if (this.method_37908().field_9236) {
            // The old value must be saved before the update, or the interpolation in
            // getTailSwayOffset(partialTick) would have nothing to blend from.
            this.tailSwayPrev = this.tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();
        float deadzoneDeg = 0.6F;
        float turnInput = 0.0F;
        // Turns under 0.6 degrees per tick are ignored. 15 degrees per tick maps to full input, so
        // a 6 degree turn gives 0.4 and a 30 degree turn is clamped to 1.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15.0F, -1.0F, 1.0F);
        }
        float target = turnInput;
        float alpha = 0.24f;
        // Moves 24% of the way toward the target each tick; a steady target of 1 from rest gives
        // 0.24, then about 0.42, then about 0.56.
        tailSwayOffset += (target - tailSwayOffset) * alpha;
        // Tiny leftovers of smoothing snap to zero so the tail settles exactly at rest.
        if (Math.abs(tailSwayOffset) < 0.003F) tailSwayOffset = 0.0F;
        tailSwayVelocity = 0.0F;
        tailSwayOffset = class_3532.method_15363(tailSwayOffset, -1.5F, 1.5F);
    }

    public float getTailSwayOffset() {
        return tailSwayOffset;
    }

    public float getTailSwayOffset(float partialTick) {
        // Clamps partialTick to 0..1 and then blends linearly from the previous tick's sway to the
        // current one.
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0F, 1.0F), tailSwayPrev, tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Both values default to 0 until spawn setup or loading sets the variant.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public RugopsVariant getVariant() {
        // Only the low 8 bits of the stored value are used for the lookup.
        return RugopsVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(RugopsVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 pOtherAnimal) {
        if (!super.method_6474(pOtherAnimal)) {
            return false;
        } else if (pOtherAnimal instanceof RugopsEntity other) {
            // Runs only after the base checks pass; it then allows mating only with a Rugops of a
            // different variant.
            return this.getVariant() != other.getVariant();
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
        // The saved integer goes into synced data unmasked; the mask is applied only when
        // getVariant reads it.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType,
                                  @Nullable class_1315 spawnGroupData) {
        // The variant is chosen before the base spawn setup runs, so that setup already sees it.
        RugopsVariant variant = class_156.method_27173(RugopsVariant.values(), this.field_5974);
        setVariant(variant);

        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

	@Nullable
	@Override
	protected class_3414 method_6011(class_1282 pDamageSource) {
		return ModSounds.RUGOPS_HURT.get();
	}

	@Nullable
	@Override
	protected class_3414 method_6002() {
		return ModSounds.RUGOPS_DEATH.get();
	}
    @Override
    @Nullable
    protected class_3414 method_5994() {
        return ModSounds.RUGOPS_CALL.get();
    }

    @Override
    public double method_29241() {
        return this.method_5751();
    }
}

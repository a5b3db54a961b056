/*
 * Defines an omnivorous, egg-laying dinosaur mob built on DinoEntityBase, with animations driven
 * by GeckoLib. The constructor fills dinoData using the hunger and thirst caps from getAIConfig. A
 * random OviraptorVariant is stored in a synced integer, both on spawn and when a baby is made; it
 * is saved under the "Variant" key and read back on load. In method_5773, the branch where
 * field_9236 is false copies the age into synced data, rescales max health for babies, and runs a
 * random timer that fires the mouth animation and a call sound. The other branch advances a
 * smoothed tail sway, which a renderer can read with partial-tick interpolation.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.OviraptorVariant;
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

public class OviraptorEntity extends DinoEntityBase implements GeoEntity {
	
	//Defining our animation cache for Geckolib Animation Library.
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    
    //Defining variant data accessor
	private static final class_2940<Integer> VARIANT = class_2945.method_12791(OviraptorEntity.class, class_2943.field_13327);
	
	//Entity's age as synced data, updated each tick
	private static final class_2940<Integer> DATA_SYNCED_AGE =
	        class_2945.method_12791(OviraptorEntity.class, class_2943.field_13327);

    
    //Spawn egg implementation
    public class_1799 method_31480() {
        return new class_1799(ModItems.OVIRAPTOR_SPAWN_EGG.get());
    }
    
    //Sets up the dino data for this entity
	public OviraptorEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
	    super(pEntityType, pLevel);
	    // The hunger and thirst caps come from a freshly built getAIConfig result, so changing the
	    // values in getAIConfig changes the starting caps given to dinoData.
	    this.dinoData = new DinoData(getAIConfig().maxHunger(), getAIConfig().maxThirst(), IDinoData.Mood.NEUTRAL, IDinoData.Aggression.SCAVENGER, 0.75f, IDinoData.DietaryClassification.OMNIVORE, IDinoData.Type.TERRESTRIAL, IDinoData.Group.THEROPOD, IDinoData.BirthType.EGG_LAYING, IDinoData.ActivityPattern.CATHEMERAL);
	}

	
	@Override public boolean isCarnivore() {
		return false;
	}
	
	@Override public boolean isMarine() {
		return false;
	}
	
	@Override public boolean isAmphibious() {
		return false;
	}

	@Override public class_2248 getEggBlock() {
	   return ModBlocks.INCUBATED_OVIRAPTOR_EGG.get();
	}
	
	//Defines AI preferences for this entity
	@Override public DinoAIConfig getAIConfig() {
	    // A new DinoAIConfig is allocated on every call, so each call to getAIConfig returns a
	    // separate instance.
	    return new DinoAIConfig(0.3D, 1.1D, 1.5D, 100, 100, 0.05f, 0.1f, 20);
	}
	
	
	//Defines and sets preferred attributes and their default values for the entity.
	public static class_5132.class_5133 createAttributes() {
	    // The 10 set for field_23716 is the value method_5773 reads back as baseAdult through
	    // class_5135, if this builder is the one registered for the type; babies get a tenth of
	    // it.
	    return class_1429.method_26827()
	            .method_26868(class_5134.field_23716, 10D)
	            .method_26868(class_5134.field_23719, 0.3D)
	            .method_26868(class_5134.field_23724, 0D)
	            .method_26868(class_5134.field_23717, 32D)
	            .method_26868(class_5134.field_23721, 2D)
	            .method_26868(class_5134.field_23718, 0.3D)
	            .method_26868(class_5134.field_23722, 0D);
	}
	
	//Allows babies to spawn
	@Nullable
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The baby's variant is drawn at random here and is not inherited from either parent.
        class_1296 child = ModEntities.OVIRAPTOR.get().method_5883(pLevel);
        // If method_5883 returns null or another type, the child is returned as it is, which is
        // why the method is marked @Nullable.
        if (child instanceof OviraptorEntity baby) {
            OviraptorVariant randomVariant = class_156.method_27173(OviraptorVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }
    
    //Displays attack animation
    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);
        // The attack animation is triggered only when field_9236 is false, the hit landed and the
        // target is a class_1309, so a miss plays nothing.
        if (!method_37908().field_9236 && hit && target instanceof class_1309 && method_37908() instanceof class_3218 serverLevel) {
            triggerAnim("attackController", "attack");
        }
        return hit;
    }
    
    
    //Registers animations for Geckolib
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Chooses run when method_5624 is true and walk otherwise while moving, and falls back to
        // the looping idle animation when not moving, with a 5-tick transition.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(this.method_5624() ?
                    RawAnimation.begin().then("anim.oviraptor.run", Animation.LoopType.LOOP) :
                    RawAnimation.begin().then("anim.oviraptor.walk", Animation.LoopType.LOOP)
                );
            }
            return state.setAndContinue(RawAnimation.begin().then("anim.oviraptor.idle", Animation.LoopType.LOOP));
        }));
        
        // This controller returns STOP on its own, so it plays only when triggerAnim names
        // "attackController" and "attack", as method_6121 does; renaming either string here breaks
        // that trigger.
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
            .triggerableAnim("attack", RawAnimation.begin().then("anim.oviraptor.attack", Animation.LoopType.PLAY_ONCE))
        );
        
        // Plays only when method_5773 triggers "mouthController" with "mouth", so these names must
        // stay in step with that call.
        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
        	    .triggerableAnim("mouth", RawAnimation.begin().then("anim.oviraptor.mouth", Animation.LoopType.PLAY_ONCE))
        	);
        
        }
    
    //Cooldown ticks for the mouth animation
    private int mouthAnimCooldown = 0;
    
    private float getSignedTurnDelta() {
        // The sign of this wrapped difference between field_6283 and field_6220 gives the turn
        // direction that the tail sway follows.
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    //-------------------------------
    //Procedural tail sway, updated on the client only.
    //-------------------------------
    private float tailSwayOffset;     // smoothed sway
    private float tailSwayVelocity;   // unused, kept at zero
    private float tailSwayPrev;       // for partialTick lerp

    /**
     * Returns the value from the latest update only; renderers wanting smooth frames use the
     * partialTick overload instead.
     */
    public float getTailSwayOffset() { return tailSwayOffset; }

    /**
     * Smoothly chase the body-turn delta; no allocations, no boxing.
     */
    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();

        // Deadzone to avoid jitter from tiny turns
        final float deadzoneDeg = 0.6f;
        float turnInput = 0.0f;
        // A turn smaller than 0.6 degrees leaves the input at zero, so the tail eases back to rest
        // instead of twitching.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            // Fifteen degrees maps to full deflection: a 7.5-degree turn gives 0.5, and a
            // 30-degree turn gives 2, which is clamped to 1.
            turnInput = class_3532.method_15363(turnDegrees / 15.0f, -1.0f, 1.0f); // normalise
        }

        // Simple exponential ease toward the target (no overshoot)
        final float target = turnInput;
        final float alpha = 0.24f; // responsiveness
        // Each call closes 24% of the remaining gap: easing from 0 toward 0.5 gives 0.12, then
        // about 0.211, then about 0.281.
        tailSwayOffset += (target - tailSwayOffset) * alpha;

        // If basically idle, settle toward 0
        if (Math.abs(tailSwayOffset) < 0.003f) tailSwayOffset = 0.0f;

        // Clamp safety
        tailSwayOffset = class_3532.method_15363(tailSwayOffset, -1.5f, 1.5f);

        // Velocity is not used by this model; keep it at zero
        tailSwayVelocity = 0.0f;
    }
    
    //Syncs age and scales baby health on the server each tick.
    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_37908().field_9236) {
        	// Copies method_5618 into DATA_SYNCED_AGE so that getSyncedAge reports the same value
        	// on the other side.
        	this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                // Babies use a tenth of the registered base: with a base of 10, the desired value
                // is 1.
                double desired = this.method_6109() ? baseAdult * 0.1 : baseAdult; // 10% health for babies
                // The rescale runs only when the stored value differs, so it fires once at birth
                // and once on growing up rather than every update.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // The ratio keeps current health in proportion across the change: a baby at
                    // 0.5 of max 1 has ratio 0.5, so after growing it gets 5 of max 10.
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0, 1.0)));
                }
            }
        }
        
        if (!method_37908().field_9236) {

            // mouthAnimCooldown starts at 0 and is not saved, so a freshly spawned or freshly
            // loaded entity calls on its first server update.
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.OVIRAPTOR_CALL.get(), 1.0F, 1.0F);
                // The next call waits 600 updates plus a random draw from method_43048(601), which
                // keeps separate animals from calling in unison.
                mouthAnimCooldown = 600 + this.field_5974.method_43048(601);
            }
        }
        // Client-only procedural tail sway
        if (method_37908().field_9236) {
            // The old value is kept before updating, so that getTailSwayOffset(float) can blend
            // between the last two values.
            tailSwayPrev = tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    
    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Both values start at 0, and VARIANT stays 0 until method_5943, method_5613 or
        // method_5749 writes it.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }
    
    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }
    
    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public OviraptorVariant getVariant() {
        // Only the low 8 bits are used: a stored 257 is looked up as 1.
        return OviraptorVariant.byId(this.getTypeVariant() & 0xFF);
    }
    
    private void setVariant(OviraptorVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 0xFF);
    }
    
    @Override
    public boolean method_6474(class_1429 other) {
        // Breeding needs both the superclass check and a partner of a different variant, so two
        // animals of the same variant never pair, and neither do partners of any other class.
        if (!super.method_6474(other)) return false;
        if (other instanceof OviraptorEntity that) {
            return this.getVariant() != that.getVariant();
        }
        return false;
    }

    
    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // The raw integer is saved, so the masking in getVariant also applies to values that come
        // back from a save.
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // The loaded value is written without masking; getVariant masks it when it is read.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }
    
    
    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // The variant is picked before super.method_5943 runs, so spawned animals get a random
        // variant instead of the default 0.
        OviraptorVariant variant = class_156.method_27173(OviraptorVariant.values(), this.field_5974);
        setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }
    
    //Obtains Geckolib animation cache for rendering
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
    
    //Hurt, death and ambient sounds
    @Nullable
    protected class_3414 method_6011(class_1282 source) {
        return ModSounds.OVIRAPTOR_HURT.get();
    }

    @Nullable
    protected class_3414 method_6002() {
        return ModSounds.OVIRAPTOR_DEATH.get();
    }

    @Nullable
    protected class_3414 method_5994() {
        return ModSounds.OVIRAPTOR_CALL.get();
    }
    
    @Override
    public double method_29241() {
        return this.method_5751();
    }


	public float getTailSwayOffset(float partialTick) {
		// The clamp keeps the blend between the two stored values: with prev 0.2, current 0.4 and
		// a partialTick of 0.5, the result is 0.3.
		return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0f, 1.0f), tailSwayPrev, tailSwayOffset);
	}
    
   
}

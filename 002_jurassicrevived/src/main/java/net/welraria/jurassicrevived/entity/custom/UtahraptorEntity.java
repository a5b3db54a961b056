/*
 * Defines the Utahraptor mob: a carnivorous, egg-laying land dinosaur built on the shared dino
 * base, with its stats, GeckoLib animations, sounds and a randomly picked variant. The variant and
 * the breeding age sit in synced entity data registered in method_5693, so the server writes them
 * and the client reads them. The variant is also saved and loaded under the "Variant" key, and it
 * is rolled anew on spawn and for each offspring. Each server tick rescales max health between
 * baby and adult, and on a random 600 to 1200 tick timer it plays the call sound and mouth
 * animation. Each client tick advances a smoothed tail-sway value that renderers read through
 * getTailSwayOffset.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.UtahraptorVariant;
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

public class UtahraptorEntity extends DinoEntityBase implements GeoEntity {
    /**
     * One cache per entity instance, returned by getAnimatableInstanceCache so GeckoLib can keep
     * the state of the controllers from registerControllers.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    // Synced entity data
    private static final class_2940<Integer> VARIANT
            = class_2945.method_12791(UtahraptorEntity.class, class_2943.field_13327);
    /**
     * Copy of method_5618, rewritten on every server tick so client code can read the age through
     * getSyncedAge; it is not saved, since the next tick recomputes it.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE
            = class_2945.method_12791(UtahraptorEntity.class, class_2943.field_13327);

    // Actual Construction of the class
    public UtahraptorEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        // Built after super so that getAIConfig can supply the hunger and thirst maxima; each call
        // builds a fresh record with the same constants, so the two reads agree.
        this.dinoData = new DinoData(
                getAIConfig().maxHunger(),
                getAIConfig().maxThirst(),
                IDinoData.Mood.NEUTRAL,
                IDinoData.Aggression.TERRITORIAL,
                0.75F,
                IDinoData.DietaryClassification.CARNIVORE,
                IDinoData.Type.TERRESTRIAL,
                IDinoData.Group.THEROPOD,
                IDinoData.BirthType.EGG_LAYING,
                IDinoData.ActivityPattern.CATHEMERAL);
    }

    // Methods based on the class properties
    public class_1799 method_31480() {
        return new class_1799(ModItems.UTAHRAPTOR_SPAWN_EGG.get());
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
        return ModBlocks.INCUBATED_UTAHRAPTOR_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
        // Returns a new record with fixed values on every call, so changing a number here changes
        // it for every Utahraptor.
        return new DinoAIConfig(
                0.3D,
                1.1D,
                1.5D,
                100.0F,
                100.0F,
                0.05F,
                0.1F,
                20.0F
        );
    }

    // Attributes
    public static class_5132.class_5133 createAttributes() {
        // The first value, 35, is the adult max health that method_5773 reads back from the type's
        // default attributes, so a baby is scaled to 3.5; compared with the Velociraptor this has
        // 35 rather than 30 health and 10 rather than 8 for field_23721.
        return class_1429.method_26827().method_26868(class_5134.field_23716, 35D)
                .method_26868(class_5134.field_23719, 0.3D).method_26868(class_5134.field_23724, 0D)
                .method_26868(class_5134.field_23717, 32D).method_26868(class_5134.field_23721, 10D)
                .method_26868(class_5134.field_23718, 0.3D).method_26868(class_5134.field_23722, 0D);
    }

    // Breeding offspring
    @Nullable
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The other parent is ignored: the baby's variant is drawn at random from all
        // UtahraptorVariant values using this parent's random source, so parents of any variants
        // can produce any variant.
        class_1296 baby = ModEntities.UTAHRAPTOR.get().method_5883(pLevel);

        // If the type's factory returns null or another class, it is returned unchanged with no
        // variant set.
        if (baby instanceof UtahraptorEntity utahraptor) {
            UtahraptorVariant variant = class_156.method_27173(UtahraptorVariant.values(), this.field_5974);
            utahraptor.setVariant(variant);
        }

        return baby;
    }

    // Misc Animations
    @Override
    public boolean method_6121(class_1297 pEntity) {
        boolean hit = super.method_6121(pEntity);

        // The attack animation plays only on the server, after super reports a landed hit on a
        // living entity; misses and non-living targets play nothing.
        if (!this.method_37908().field_9236 && hit && pEntity instanceof class_1309 target) {
            if (this.method_37908() instanceof class_3218 serverLevel) {
                this.triggerAnim("attackController", "attack");
            }
        }

        return hit;
    }

    // Animations
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving()) {
                // Moving with method_5624 true plays the run loop, moving otherwise plays walk,
                // and standing still plays idle; the 5 is the blend time in ticks.
                return state.setAndContinue(this.method_5624() ? RawAnimation.begin().then("anim.utahraptor.run", Animation.LoopType.LOOP) : RawAnimation.begin().then("anim.utahraptor.walk", Animation.LoopType.LOOP));
            } else {
                return state.setAndContinue(RawAnimation.begin().then("anim.utahraptor.idle", Animation.LoopType.LOOP));
            }
        }));
        // These two controllers always return STOP, so they play only when triggerAnim names them;
        // the controller and animation names must match the strings passed in method_6121 and
        // method_5773.
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.utahraptor.attack", Animation.LoopType.PLAY_ONCE)));
        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.utahraptor.mouth", Animation.LoopType.PLAY_ONCE)));

    }

    /**
     * Client-side tail state: the current smoothed sway, and last tick's value so renderers can
     * interpolate between ticks.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;

    private float getSignedTurnDelta() {
        // Wrapped into -180 to 180 so a difference across the 0/360 seam, such as 350 minus 10,
        // reads as -20 degrees rather than 340.
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }
    /**
     * Ticks left before the next call; starting at 0 makes the first call happen on the first
     * server tick.
     */
    private int mouthAnimCooldown = 0;
    @Override
    public void method_5773() {
        super.method_5773();
        if (!this.method_37908().field_9236) {
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());
            // If the entity has no such attribute, nothing is rescaled.
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // Babies get a tenth of the adult max health
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                // For example, an adult base of 35 gives a baby 3.5; the check below runs the
                // update only when the current base differs, such as on the tick the baby grows
                // up.
                double desired = this.method_6109() ? baseAdult * 0.1D : baseAdult;
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // Keeps the same fraction of health across the change: a baby at 2 of 3.5
                    // (0.571) that grows up gets 20 of 35; clamping the ratio to 0..1 keeps the
                    // new health within the new max.
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0D, 1.0D)));
                }
            }
        }
        if (!this.method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                this.triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.UTAHRAPTOR_CALL.get(), 1.0F, 1.0F);
                // The bound 601 gives 0 to 600, so the next call comes 600 to 1200 ticks later.
                mouthAnimCooldown = field_5974.method_43048(601) + 600;
            }
        }
        if (this.method_37908().field_9236) {
            // Saved before the update so getTailSwayOffset(partialTick) can blend last tick's
            // value into this one.
            this.tailSwayPrev = this.tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();
        float deadzoneDeg = 0.6F;
        float turnInput = 0.0F;
        // Turns under 0.6 degrees per tick count as straight; larger turns map 15 degrees to full
        // sway, so a 7.5 degree turn gives 0.5 and anything past 15 is clamped to 1 or -1.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15.0F, -1.0F, 1.0F);
        }

        float target = turnInput;
        float alpha = 0.24F;

        // Each tick closes 24% of the gap to the target: from rest, an input of 0.5 gives 0.12,
        // then about 0.211, easing toward 0.5.
        this.tailSwayOffset += (target - this.tailSwayOffset) * alpha;

        // Snaps tiny leftovers to zero so the tail settles exactly straight instead of approaching
        // it forever.
        if (Math.abs(this.tailSwayOffset) < 0.003F) this.tailSwayOffset = 0.0F;
        this.tailSwayVelocity = 0.0F;

        this.tailSwayOffset = class_3532.method_15363(this.tailSwayOffset, -1.5F, 1.5F);
    }

    public float getTailSwayOffset() {
        return this.tailSwayOffset;
    }

    public float getTailSwayOffset(float partialTick) {
        // Clamps partialTick to 0..1 and blends linearly from tailSwayPrev to tailSwayOffset; with
        // 0.1, 0.2 and a partialTick of 0.5 it returns 0.15.
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0F, 1.0F), this.tailSwayPrev, this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Both keys start at 0, so until spawn, breeding or loading sets it, the variant reads as
        // id 0.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    // Variants, Breedable, & Save-Load methods
    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }
    public UtahraptorVariant getVariant() {
        // Only the low 8 bits are passed to byId, matching the mask that setVariant applies when
        // it writes.
        return UtahraptorVariant.byId(getTypeVariant() & 255);
    }

    private void setVariant(UtahraptorVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }
    @Override
    public boolean method_6474(class_1429 pOtherAnimal) {
        if (!super.method_6474(pOtherAnimal)) {
            return false;
        } else {
            if (pOtherAnimal instanceof UtahraptorEntity animal) {
                // Beyond the base checks, only another Utahraptor of a different variant
                // qualifies, so two of the same variant never breed.
                return this.getVariant() != animal.getVariant();
            } else {
                return false;
            }
        }
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);

        // Only the variant is written here; the synced age is rebuilt from method_5618 on the next
        // server tick.
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);

        // Stored without the 255 mask that setVariant applies, which getVariant applies on read
        // instead; a missing key reads as 0.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    // Spawn data
    @Override
    public class_1315 method_5943(class_5425 pLevel, class_1266 pDifficulty, class_3730 pSpawnType, @Nullable class_1315 pSpawnGroupData) {
        // Rolled before super, so the variant is already set for the rest of the spawn setup.
        UtahraptorVariant variant = class_156.method_27173(UtahraptorVariant.values(), this.field_5974);
        this.setVariant(variant);
        return super.method_5943(pLevel, pDifficulty, pSpawnType, pSpawnGroupData);
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    // Sounds
    @Nullable
    protected class_3414 method_6011(class_1282 pDamageSource) {
        return ModSounds.UTAHRAPTOR_HURT.get();
    }

    @Nullable
    protected class_3414 method_6002() {
        return ModSounds.UTAHRAPTOR_DEATH.get();
    }

    /**
     * The same call sound that method_5773 plays on its timer with the mouth animation.
     */
    @Nullable
    protected class_3414 method_5994() {
        return ModSounds.UTAHRAPTOR_CALL.get();
    }

    @Override
    public double method_29241() {
        return this.method_5751();
    }
}

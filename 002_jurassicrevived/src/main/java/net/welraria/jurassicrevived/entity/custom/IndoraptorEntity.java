/*
 * Defines a carnivorous theropod dinosaur entity on top of DinoEntityBase, with GeckoLib
 * animations. On the server side, each update keeps a synced age current and holds a baby's
 * maximum health at a tenth of the adult value, restoring it at adulthood. It also fires a timed
 * mouth animation with a call sound. On the client side, it runs a smoothed tail sway driven by
 * body turning, which the renderer reads with interpolation. A variant id lives in synced data: it
 * is rolled at random on spawn and for each bred child, saved under "Variant", and two mates must
 * have different variants.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.IndoraptorVariant;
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

public class IndoraptorEntity extends DinoEntityBase implements GeoEntity {
    /**
     * Single animation state cache for this entity, handed to GeckoLib through
     * getAnimatableInstanceCache.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Synced int holding the variant id; setVariant and getVariant mask it to 0..255, while the
     * load method writes the saved int back unmasked.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(IndoraptorEntity.class, class_2943.field_13327);

    /**
     * Mirror of method_5618 written on every server update so that clients can read it through
     * getSyncedAge.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(IndoraptorEntity.class, class_2943.field_13327);

    /**
     * Client-only smoothed sway, clamped to -1.5..1.5; tailSwayPrev keeps the value from before
     * the latest update for interpolation.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;

    public IndoraptorEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        // Hunger and thirst maximums both come from getAIConfig, which builds a fresh config on
        // each call, so both are 100 here.
        this.dinoData = new DinoData(getAIConfig().maxHunger(), getAIConfig().maxThirst(),
                IDinoData.Mood.NEUTRAL, IDinoData.Aggression.TERRITORIAL, 0.75f,
                IDinoData.DietaryClassification.CARNIVORE, IDinoData.Type.TERRESTRIAL,
                IDinoData.Group.THEROPOD, IDinoData.BirthType.EGG_LAYING, IDinoData.ActivityPattern.CATHEMERAL);
    }

    public class_1799 method_31480() {
        return new class_1799(ModItems.INDORAPTOR_SPAWN_EGG.get());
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
        return ModBlocks.INCUBATED_INDORAPTOR_EGG.get();
    }

    /**
     * Returns a new object on every call; the two 100f values become the hunger and thirst limits
     * in the constructor.
     */
    @Override
    public DinoAIConfig getAIConfig() {
        return new DinoAIConfig(
                0.3, 1.1, 1.5,
                100f, 100f,
                0.05f, 0.1f,
                20f
        );
    }

    /**
     * field_23716 is the maximum health that the update loop rescales, so 55 here gives a baby
     * maximum of 5.5 when these are the type's defaults; this class never changes the other
     * values.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 55.0D)
                .method_26868(class_5134.field_23719, 0.3D)
                .method_26868(class_5134.field_23724, 0.0D)
                .method_26868(class_5134.field_23717, 32D)
                .method_26868(class_5134.field_23721, 16.0D)
                .method_26868(class_5134.field_23718, 0.3D)
                .method_26868(class_5134.field_23722, 0.0D);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The child's variant is rolled from all IndoraptorVariant values with this parent's
        // random source, not inherited; the instanceof check also skips a null or foreign result
        // from the factory.
        class_1296 child = ModEntities.INDORAPTOR.get().method_5883(pLevel);
        if (child instanceof IndoraptorEntity baby) {
            IndoraptorVariant randomVariant = class_156.method_27173(IndoraptorVariant.values(), field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // The attack animation and sound follow only a hit that super reports as landed, against a
        // class_1309 target, on the server side.
        boolean hit = super.method_6121(target);
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309) {
            if (this.method_37908() instanceof class_3218 serverLevel) {
                this.triggerAnim("attackController", "attack");
                this.method_5783(ModSounds.INDORAPTOR_ATTACK.get(), 1F, 1F);
            }
        }
        return hit;
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Locomotion controller with a 5-tick blend: while moving, it loops run when method_5624
        // is true and walk otherwise, and it loops idle when still.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, (event) -> {
            if (event.isMoving()) {
                if (method_5624()) {
                    return event.setAndContinue(RawAnimation.begin().then("anim.indoraptor.run", Animation.LoopType.LOOP));
                } else {
                    return event.setAndContinue(RawAnimation.begin().then("anim.indoraptor.walk", Animation.LoopType.LOOP));
                }
            }
            return event.setAndContinue(RawAnimation.begin().then("anim.indoraptor.idle", Animation.LoopType.LOOP));
        }));
        // Attack and mouth controllers stay stopped on their own and play once only when triggered
        // by name, so the triggerAnim strings must match these controller and animation names
        // exactly.
        controllers.add(new AnimationController<>(this, "attackController", 5, event -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.indoraptor.attack", Animation.LoopType.PLAY_ONCE)));
        controllers.add(new AnimationController<>(this, "mouthController", 5, event -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.indoraptor.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    /**
     * Wrapping the difference with method_15393 makes a turn across the 180/-180 seam read as a
     * small turn rather than nearly a full circle.
     */
    private float getSignedTurnDelta() {
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Server-only countdown to the next mouth call; starting at 0 makes the first one fire on the
     * first server update.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();
        if (!this.method_37908().field_9236) {
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                double baseAdult = class_5135.method_26873(this.method_5864())
                        .method_26862(class_5134.field_23716);
                // A baby's maximum is a tenth of the adult base, and current health keeps its
                // fraction across the change: a baby at 2.75 of 5.5 that grows up has ratio 0.5,
                // so it gets a maximum of 55 and health 27.5.
                double desired = this.method_6109() ? baseAdult * 0.1D : baseAdult;
                // The exact comparison keeps this a no-op unless the baby state and the current
                // base disagree.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    // Clamping the ratio to 0..1 keeps the new health between zero and the new
                    // maximum.
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0, 1)));
                }
            }
        }
        if (!this.method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                this.triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.INDORAPTOR_CALL.get(), 1F, 1F);
                // Rearms for 600 to 1200 updates, because the bound 601 passed to method_43048 is
                // exclusive.
                mouthAnimCooldown = 600 + this.field_5974.method_43048(601);
            }
        }
        // The previous value is saved before stepping so that getTailSwayOffset(partialTick) can
        // blend across exactly this update.
        if (this.method_37908().field_9236) {
            this.tailSwayPrev = this.tailSwayOffset;
            this.updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        float turnDegrees = this.getSignedTurnDelta();
        float deadzoneDeg = 0.6f;
        float turnInput = 0f;
        // Turns under 0.6 degrees count as no turn; larger turns scale by 1/15 and saturate at
        // plus or minus 1, so a 7.5 degree turn gives 0.5.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15.0f, -1f, 1f);
        }
        float target = turnInput;
        float alpha = 0.24f;
        // Exponential smoothing moves the offset 24% of the way toward the target per update: from
        // 0 toward 0.5 it reaches 0.12, then 0.2112.
        this.tailSwayOffset += (target - this.tailSwayOffset) * alpha;
        // Snaps tiny residues to exactly zero so that the sway settles instead of decaying
        // forever.
        if (Math.abs(this.tailSwayOffset) < 0.003f) {
            this.tailSwayOffset = 0f;
        }
        this.tailSwayVelocity = 0f;
        this.tailSwayOffset = class_3532.method_15363(this.tailSwayOffset, -1.5f, 1.5f);
    }

    public float getTailSwayOffset() {
        return this.tailSwayOffset;
    }

    /**
     * Linear blend from tailSwayPrev to tailSwayOffset with partialTick clamped to 0..1; with prev
     * 0.12 and current 0.2112, a partial of 0.5 gives 0.1656.
     */
    public float getTailSwayOffset(float partialTick) {
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0f, 1.0f), this.tailSwayPrev, this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        // Both keys default to 0 until spawn setup, breeding or loading sets the variant.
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

    public IndoraptorVariant getVariant() {
        // Only the low 8 bits select the variant, so any stored int maps into 0..255 before the
        // lookup.
        return IndoraptorVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(IndoraptorVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 other) {
        // Mating needs super's checks to pass and a partner of this class with a different
        // variant; same-variant pairs and other classes are refused.
        if (!super.method_6474(other)) {
            return false;
        }
        if (other instanceof IndoraptorEntity that) {
            return this.getVariant() != that.getVariant();
        }
        return false;
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // The raw synced int is saved, and on load it is written back without masking.
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // Picks a random variant before delegating, so it is already set while super runs.
        IndoraptorVariant variant = class_156.method_27173(IndoraptorVariant.values(), this.field_5974);
        this.setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Nullable
    @Override
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.INDORAPTOR_HURT.get();
    }

    @Nullable
    @Override
    protected class_3414 method_6002() {
        return ModSounds.INDORAPTOR_DEATH.get();
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        // The same call sound is also played by the timed mouth animation in the update.
        return ModSounds.INDORAPTOR_CALL.get();
    }

    @Override
    public double method_29241() {
        return this.method_5751();
    }
}

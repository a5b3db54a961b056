/*
 * Defines a carnivorous theropod dinosaur entity on top of DinoEntityBase, with GeckoLib
 * animations. On the server side, each update keeps a synced age current and holds a baby's
 * maximum health at a tenth of the adult value, restoring it at adulthood. It also triggers a
 * mouth animation and call sound at random intervals. On the client side, it smooths a tail sway
 * from body turning, which the renderer can interpolate. A variant id in synced data is randomized
 * on spawn and for each bred child, persisted under "Variant", and two mates must have different
 * variants.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.InostranceviaVariant;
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

public class InostranceviaEntity extends DinoEntityBase implements GeoEntity {
    /**
     * Single animation state cache for this entity, returned to GeckoLib through
     * getAnimatableInstanceCache.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Synced int holding the variant id; setVariant and getVariant mask it to 0..255, while the
     * load method stores the saved int unmasked.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(InostranceviaEntity.class, class_2943.field_13327);

    /**
     * Mirror of method_5618 rewritten on every server update so that clients can read it through
     * getSyncedAge.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(InostranceviaEntity.class, class_2943.field_13327);

    /**
     * Client-only smoothed sway, clamped to -1.5..1.5; tailSwayPrev holds the value before the
     * latest update for interpolation.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;

    public InostranceviaEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        // getAIConfig builds a fresh config on each call; both its hunger and thirst maximums are
        // 100.
        this.dinoData = new DinoData(getAIConfig().maxHunger(), getAIConfig().maxThirst(),
                IDinoData.Mood.NEUTRAL, IDinoData.Aggression.TERRITORIAL, 0.75f,
                IDinoData.DietaryClassification.CARNIVORE, IDinoData.Type.TERRESTRIAL,
                IDinoData.Group.THEROPOD, IDinoData.BirthType.EGG_LAYING, IDinoData.ActivityPattern.CATHEMERAL);
    }

    public class_1799 method_31480() {
        return new class_1799(ModItems.INOSTRANCEVIA_SPAWN_EGG.get());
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
        return ModBlocks.INCUBATED_INOSTRANCEVIA_EGG.get();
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
     * field_23716 is the maximum health that the update loop rescales, so 35 here yields a baby
     * maximum of 3.5 when these are the type's defaults; this class leaves the other values alone.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 35.0D)
                .method_26868(class_5134.field_23719, 0.3D)
                .method_26868(class_5134.field_23724, 0.0D)
                .method_26868(class_5134.field_23717, 32D)
                .method_26868(class_5134.field_23718, 0.3D)
                .method_26868(class_5134.field_23722, 0.0D)
                .method_26868(class_5134.field_23721, 10.0D);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The child's variant is drawn from all InostranceviaVariant values with this parent's
        // random source rather than inherited; the instanceof check also skips a null or foreign
        // result.
        class_1296 child = ModEntities.INOSTRANCEVIA.get().method_5883(pLevel);
        if (child instanceof InostranceviaEntity baby) {
            InostranceviaVariant randomVariant = class_156.method_27173(InostranceviaVariant.values(), field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // The attack animation and sound follow only a landed hit on a class_1309 target, and only
        // on the server side.
        boolean hit = super.method_6121(target);
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309) {
            if (this.method_37908() instanceof class_3218 serverLevel) {
                this.triggerAnim("attackController", "attack");
                this.method_5783(ModSounds.INOSTRANCEVIA_ATTACK.get(), 1F, 1F);
            }
        }
        return hit;
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Locomotion controller with a 5-tick blend: while moving, it loops run when method_5624
        // is true and walk otherwise, and it loops idle when standing.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, (event) -> {
            if (event.isMoving()) {
                if (method_5624()) {
                    return event.setAndContinue(RawAnimation.begin().then("anim.inostrancevia.run", Animation.LoopType.LOOP));
                } else {
                    return event.setAndContinue(RawAnimation.begin().then("anim.inostrancevia.walk", Animation.LoopType.LOOP));
                }
            }
            return event.setAndContinue(RawAnimation.begin().then("anim.inostrancevia.idle", Animation.LoopType.LOOP));
        }));
        // These controllers are stopped unless triggered, and then play once, so the strings
        // passed to triggerAnim must match these controller and animation names.
        controllers.add(new AnimationController<>(this, "attackController", 5, event -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.inostrancevia.attack", Animation.LoopType.PLAY_ONCE)));
        controllers.add(new AnimationController<>(this, "mouthController", 5, event -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.inostrancevia.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    /**
     * method_15393 wraps the difference so that a turn across the 180/-180 seam reads as small
     * rather than nearly a full circle.
     */
    private float getSignedTurnDelta() {
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Server-only countdown to the next mouth call; the initial 0 fires one on the first server
     * update.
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
                // A baby's maximum is a tenth of the adult base, and health keeps its fraction
                // across the switch: a baby at 1.75 of 3.5 that grows up has ratio 0.5, so it gets
                // a maximum of 35 and health 17.5.
                double desired = this.method_6109() ? baseAdult * 0.1D : baseAdult;
                // The exact comparison makes this a no-op unless the baby state and the current
                // base disagree.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    // The clamped ratio keeps the new health between zero and the new maximum.
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0, 1)));
                }
            }
        }
        if (!this.method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                this.triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.INOSTRANCEVIA_CALL.get(), 1F, 1F);
                // Rearms for 600 to 1200 updates, because the bound 601 is exclusive.
                mouthAnimCooldown = 600 + this.field_5974.method_43048(601);
            }
        }
        // Saving the previous value first lets getTailSwayOffset(partialTick) blend across exactly
        // this update.
        if (this.method_37908().field_9236) {
            this.tailSwayPrev = this.tailSwayOffset;
            this.updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        float turnDegrees = this.getSignedTurnDelta();
        float deadzoneDeg = 0.6f;
        float turnInput = 0f;
        // Turns below 0.6 degrees are ignored; larger ones scale by 1/15 and saturate at plus or
        // minus 1, so a 3 degree turn gives 0.2.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15.0f, -1f, 1f);
        }
        float target = turnInput;
        float alpha = 0.24f;
        // Moves the offset 24% of the remaining distance per update: toward 0.2 from 0 it reaches
        // 0.048, then 0.08448.
        this.tailSwayOffset += (target - this.tailSwayOffset) * alpha;
        // Zeroes tiny residues so that the sway comes fully to rest.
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
     * Linear blend from tailSwayPrev to tailSwayOffset with partialTick clamped to 0..1; with
     * 0.048 and 0.08448, a partial of 0.5 gives 0.06624.
     */
    public float getTailSwayOffset(float partialTick) {
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0f, 1.0f), this.tailSwayPrev, this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        // Both keys start at 0 until spawn setup, breeding or loading assigns a variant.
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

    public InostranceviaVariant getVariant() {
        // Masking to the low 8 bits maps any stored int into 0..255 before the lookup.
        return InostranceviaVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(InostranceviaVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 other) {
        // Mating requires super's checks plus a partner of this class with a different variant;
        // same-variant pairs and other classes fail.
        if (!super.method_6474(other)) {
            return false;
        }
        if (other instanceof InostranceviaEntity that) {
            return this.getVariant() != that.getVariant();
        }
        return false;
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // The raw synced int is saved, and on load it is restored without masking.
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // The variant is set before delegating, so it is already in place while super runs.
        InostranceviaVariant variant = class_156.method_27173(InostranceviaVariant.values(), this.field_5974);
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
        return ModSounds.INOSTRANCEVIA_HURT.get();
    }

    @Nullable
    @Override
    protected class_3414 method_6002() {
        return ModSounds.INOSTRANCEVIA_DEATH.get();
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        // The same call sound is also played by the timed mouth animation in the update.
        return ModSounds.INOSTRANCEVIA_CALL.get();
    }

    @Override
    public double method_29241() {
        return this.method_5751();
    }
}

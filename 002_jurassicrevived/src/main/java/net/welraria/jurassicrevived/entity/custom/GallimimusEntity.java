/*
 * Defines a territorial, herbivorous ornithopod dinosaur on DinoEntityBase, with a GeckoLib model,
 * a synced variant, an incubated egg block and turn-driven tail sway. When field_9236 is false,
 * method_5773 mirrors method_5618() into DATA_SYNCED_AGE, sets the field_23716 attribute to a
 * tenth of its adult value for babies while keeping the health ratio, and fires the mouth clip
 * with GALLIMIMUS_CALL on a random timer. When field_9236 is true, it eases tailSwayOffset toward
 * the turn delta for getTailSwayOffset(partialTick). Variants are picked at random on spawn and
 * for each child, stored under "Variant", and must differ for method_6474 to allow breeding.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.GallimimusVariant;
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

public class GallimimusEntity extends DinoEntityBase implements GeoEntity {
    /**
     * The GeckoLib cache returned by getAnimatableInstanceCache; it holds the three controllers
     * added in registerControllers.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Tracked variant id, written by setVariant masked to 0..255 and by method_5749 unmasked, then
     * read back by getVariant through a 255 mask.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(GallimimusEntity.class, class_2943.field_13327);
    /**
     * Tracked mirror of method_5618(), rewritten on each method_5773 call where field_9236 is
     * false and read by getSyncedAge.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(GallimimusEntity.class, class_2943.field_13327);

    /**
     * Eased tail lean, changed only where field_9236 is true; after each update it is passed
     * through method_15363 with bounds -1.5 and 1.5.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    /**
     * The offset before the last update, used as the starting point of the partial-tick blend.
     */
    private float tailSwayPrev;

    public GallimimusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);

        // Hunger and thirst limits are read from two separate getAIConfig calls; each call builds
        // a new DinoAIConfig from the same constants, so they match.
        this.dinoData = new DinoData(
                getAIConfig().maxHunger(),
                getAIConfig().maxThirst(),
                IDinoData.Mood.NEUTRAL,
                IDinoData.Aggression.TERRITORIAL,
                0.75f,
                IDinoData.DietaryClassification.HERBIVORE,
                IDinoData.Type.TERRESTRIAL,
                IDinoData.Group.ORNITHOPOD,
                IDinoData.BirthType.EGG_LAYING,
                IDinoData.ActivityPattern.CATHEMERAL
        );
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.GALLIMIMUS_SPAWN_EGG.get());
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
        // Unlike some other species, this one supplies a real egg block, INCUBATED_GALLIMIMUS_EGG.
        return ModBlocks.INCUBATED_GALLIMIMUS_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
        // Fixed tuning values, rebuilt on every call; editing them here also changes the limits
        // this constructor puts into DinoData.
        return new DinoAIConfig(0.3, 1.1, 1.5, 100, 100, 0.05f, 0.1f, 20);
    }

    public static class_5132.class_5133 createAttributes() {
        // Defaults start from class_1429.method_26827(). The field_23716 value of 30.0 is the
        // adult figure method_5773 reads back through class_5135, giving a baby a maximum of 3.0.
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 30.0)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23724, 0.0)
                .method_26868(class_5134.field_23717, 32.0)
                .method_26868(class_5134.field_23718, 0)
                .method_26868(class_5134.field_23722, 0)
                .method_26868(class_5134.field_23721, 0);
    }

    @Nullable
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // Each child gets a random GallimimusVariant from field_5974 rather than a parent's
        // variant; a result that is not a GallimimusEntity is returned without one.
        class_1296 child = ModEntities.GALLIMIMUS.get().method_5883(pLevel);
        if (child instanceof GallimimusEntity baby) {
            GallimimusVariant randomVariant = class_156.method_27173(GallimimusVariant.values(), field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // The attack clip is triggered only after a hit the superclass confirms, on a class_1309
        // target, with field_9236 false; the names match the attackController entry below.
        boolean hit = super.method_6121(target);
        if(!this.method_37908().field_9236 && hit && (target instanceof class_1309) && this.method_37908() instanceof class_3218 serverLevel) {
            this.triggerAnim("attackController", "attack");
        }
        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // With a five-tick transition, movement plays the run loop when method_5624 returns true
        // and the walk loop otherwise; standing still plays idle.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(this.method_5624() ? RawAnimation.begin().then("anim.gallimimus.run", Animation.LoopType.LOOP)
                : RawAnimation.begin().then("anim.gallimimus.walk", Animation.LoopType.LOOP));
            }
            return state.setAndContinue(RawAnimation.begin().then("anim.gallimimus.idle", Animation.LoopType.LOOP));
        }));

        // A predicate that always returns STOP keeps this controller silent until triggerAnim
        // calls its attack trigger.
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.gallimimus.attack", Animation.LoopType.PLAY_ONCE)));

        // Silent until method_5773's call timer triggers mouth alongside the GALLIMIMUS_CALL
        // sound.
        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> {
            return PlayState.STOP;
        }).triggerableAnim("mouth", RawAnimation.begin().then("anim.gallimimus.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    private float getSignedTurnDelta() {
        // Turn amount passed through method_15393 from field_6283 minus field_6220, read in
        // degrees by updateProceduralTailSway.
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Initial 0 makes the first method_5773 call where field_9236 is false trigger the call right
     * away.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();

        if (!this.method_37908().field_9236) {
            // Set on every call, whether or not the age changed.
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            // Babies get a tenth of the adult max health, keeping the current health ratio
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.1D : baseAdult;
                // The attribute is touched only when its value differs from the target, so
                // rescaling happens once per change. For example, an adult at 15.0 of 30.0 (ratio
                // 0.5) would drop to 1.5 of 3.0 on becoming a baby.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    // The ratio passes through method_15350 with bounds 0 and 1 before multiplying
                    // by the new maximum.
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0D, 1.0D)));
                }
            }
        }

        if (!this.method_37908().field_9236) {
            // Counts down once per call while positive; at zero it triggers the mouth clip, plays
            // GALLIMIMUS_CALL and resets the counter.
            if (this.mouthAnimCooldown > 0) {
                this.mouthAnimCooldown--;
            } else {
                this.triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.GALLIMIMUS_CALL.get(), 1.0F, 1.0F);

                // Resets to 600 plus method_43048(601) on field_5974, so there are always at least
                // 600 calls between calls.
                this.mouthAnimCooldown = 600 + this.field_5974.method_43048(601);
            }
        }
        if (this.method_37908().field_9236) {
            // Recorded before updating so the interpolating getter spans exactly the last step.
            this.tailSwayPrev = this.tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();

        // Deltas under 0.6 degrees give zero input, so the offset relaxes back toward rest.
        float deadzoneDeg = 0.6f;
        float turnInput = 0.0f;
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            // A 15-degree turn gives an input of 1, and 3 degrees gives 0.2; the input is passed
            // through method_15363 with bounds -1 and 1.
            turnInput = class_3532.method_15363(turnDegrees / 15.0f, -1.0f, 1.0f);
        }

        float target = turnInput;
        float alpha = 0.24f;
        // Moves 24% of the way to the target per update; toward a target of 1 from 0 it goes to
        // 0.24, then 0.4224.
        this.tailSwayOffset += (target - this.tailSwayOffset) * alpha;

        // Clears residue below 0.003 so the tail settles at exactly zero.
        if (Math.abs(this.tailSwayOffset) < 0.003f) {
            this.tailSwayOffset = 0.0f;
        }

        this.tailSwayVelocity = 0.0f;
        this.tailSwayOffset = class_3532.method_15363(this.tailSwayOffset, -1.5f, 1.5f);
    }

    public float getTailSwayOffset() {
        return this.tailSwayOffset;
    }

    public float getTailSwayOffset(float partialTick) {
        // Blends from tailSwayPrev to tailSwayOffset with method_16439, after partialTick is
        // passed through method_15363 with bounds 0 and 1.
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0f, 1.0f), this.tailSwayPrev, this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);

        // Registering both keys with default 0 here is what lets field_6011 get and set them
        // later.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public GallimimusVariant getVariant() {
        // The 255 mask means only the low 8 bits of the stored value pick the variant.
        return GallimimusVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(GallimimusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    // Only mates of a different variant can breed
    @Override
    public boolean method_6474(class_1429 other) {
        // The superclass rules must pass first; a partner of another class_1429 type is always
        // refused, and two Gallimimus with matching variants are refused too.
        if (!super.method_6474(other)) {
            return false;
        }
        if (other instanceof GallimimusEntity that) {
            return this.getVariant() != that.getVariant();
        }
        return false;
    }



    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // Stored under "Variant", the same key method_5749 reads back into the tracked value.
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 pLevel, class_1266 pDifficulty, class_3730 pSpawnType, @Nullable class_1315 pSpawnGroupData) {
        // The random variant is set before delegating, so the superclass spawn logic runs with it
        // in place.
        GallimimusVariant variant = class_156.method_27173(GallimimusVariant.values(), this.field_5974);
        setVariant(variant);
        return super.method_5943(pLevel, pDifficulty, pSpawnType, pSpawnGroupData);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Nullable
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.GALLIMIMUS_HURT.get();
    }

    @Nullable
    protected class_3414 method_6002() {
        return ModSounds.GALLIMIMUS_DEATH.get();
    }

    @Nullable
    protected class_3414 method_5994() {
        // Matches the sound played by the timed call in method_5773.
        return ModSounds.GALLIMIMUS_CALL.get();
    }

    @Override
    public double method_29241() {
        return method_5751();
    }
}

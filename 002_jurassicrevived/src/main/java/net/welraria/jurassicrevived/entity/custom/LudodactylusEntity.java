/*
 * Defines a carnivorous, egg-laying flying reptile on DinoEntityBase that also implements
 * class_1432. The constructor sets a class_1331, method_5965 supplies a class_1407 navigation, and
 * both fall overrides do nothing. Three GeckoLib controllers animate it: a looping one that plays
 * fly whenever method_24828 is false and walk or idle otherwise, plus triggerable attack and mouth
 * clips. A variant id and a copy of the age sit in tracked integer keys; the variant is randomized
 * on spawn and for each child, saved under "Variant", and must differ for method_6474 to pass.
 * Each method_5773 call handles growth-scaled max health and a random call timer where field_9236
 * is false, and tail sway where it is true.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.LudodactylusVariant;
import net.welraria.jurassicrevived.item.ModItems;
import net.welraria.jurassicrevived.sound.ModSounds;
import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1331;
import net.minecraft.class_1407;
import net.minecraft.class_1408;
import net.minecraft.class_1429;
import net.minecraft.class_1432;
import net.minecraft.class_156;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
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

public class LudodactylusEntity extends DinoEntityBase implements GeoEntity, class_1432 {
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Variant id; setVariant masks to 0–255, method_5749 stores the raw integer, and getVariant
     * masks on read.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(LudodactylusEntity.class, class_2943.field_13327);

    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(LudodactylusEntity.class, class_2943.field_13327);

    private float tailSwayOffset;
    private float tailSwayVelocity;
    /**
     * Previous tick's offset, copied in method_5773 before each update so getTailSwayOffset(float)
     * can blend from it.
     */
    private float tailSwayPrev;

    public LudodactylusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        // Assigned right after super, so this class_1331, built with 20 and true, replaces
        // whatever field_6207 held before the first tick.
        this.field_6207 = new class_1331(this, 20, true);
        // The limits come from a fresh getAIConfig record; the other arguments mark a neutral,
        // territorial, egg-laying carnivore of the AVIAN type.
        this.dinoData = new DinoData(this.getAIConfig().maxHunger(), this.getAIConfig().maxThirst(), IDinoData.Mood.NEUTRAL, IDinoData.Aggression.TERRITORIAL,
                0.75f, IDinoData.DietaryClassification.CARNIVORE,
                IDinoData.Type.AVIAN, IDinoData.Group.PTEROSAUR, IDinoData.BirthType.EGG_LAYING, IDinoData.ActivityPattern.CATHEMERAL);
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.LUDODACTYLUS_SPAWN_EGG.get());
    }

    @Override
    public boolean isCarnivore(){
        // Agrees with the CARNIVORE classification passed to DinoData, but the two are set
        // separately, so changing one leaves the other as is.
        return true;
    }
    @Override
    public boolean isMarine(){
        return false;
    }
    @Override
    public boolean isAmphibious(){
        return false;
    }
    @Override
    public class_2248 getEggBlock() {
        return ModBlocks.INCUBATED_LUDODACTYLUS_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
        return new DinoAIConfig(
                0.3,
                1.1,
                1.5,
                100f,
                100f,
                0.05f,
                0.1f,
                20.0f
        );
    }
    /**
     * Eight overrides, including field_23720 at 0.6; if this is the registered builder, the
     * field_23716 default of 50 is the adult base method_5773 scales, giving 5 while method_6109
     * is true.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 50.0D)
                .method_26868(class_5134.field_23719, 0.3D)
                .method_26868(class_5134.field_23720, 0.6D)
                .method_26868(class_5134.field_23724, 0.0D)
                .method_26868(class_5134.field_23717, 32.0D)
                .method_26868(class_5134.field_23718, 0.0D)
                .method_26868(class_5134.field_23722, 0.0D)
                .method_26868(class_5134.field_23721, 8.0D);
    }

    @Override
    protected class_1408 method_5965(class_1937 pLevel) {
        // Each call builds a new class_1407 and sets its three flags (false, true, true) before
        // returning it, so the caller gets it already configured.
        class_1407 navigation = new class_1407(this, pLevel);
        navigation.method_6332(false);
        navigation.method_6354(true);
        navigation.method_6331(true);
        return navigation;
    }

    @Override
    public boolean method_6581() {
        // True exactly when method_24828 is false, the same test the locomotion controller uses to
        // pick the fly clip.
        return !method_24828();
    }

    /**
     * Returns false for every distance, multiplier and source, so no damage comes from falling.
     */
    @Override
    public boolean method_5747(float pFallDistance, float pMultiplier, class_1282 pSource) {
        // Pterosaurs don't take fall damage
        return false;
    }

    /**
     * Empty body, so the inherited handling of this call never runs for this entity.
     */
    @Override
    protected void method_5623(double pY, boolean pOnGround, class_2680 pState, class_2338 pPos) {
        // No fall damage for flying creatures
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        class_1296 child = ModEntities.LUDODACTYLUS.get().method_5883(pLevel);
        if (child instanceof LudodactylusEntity baby) {
            // The child's variant is drawn from all LudodactylusVariant values with this parent's
            // field_5974, regardless of either parent's variant.
            LudodactylusVariant randomVariant = class_156.method_27173(LudodactylusVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);
        // Clip and beak sound play together, only on a reported hit, where field_9236 is false,
        // against a class_1309 in a class_3218 level.
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309 && this.method_37908() instanceof class_3218) {
            this.triggerAnim("attackController", "attack");
            this.method_5783(ModSounds.BEAK_ATTACK.get(), 1.0F, 1.0F);
        }
        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Locomotion controller
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            // Airborne is tested first, so fly wins over walk and idle whenever method_24828 is
            // false, even while moving.
            if (!this.method_24828()) {
                return state.setAndContinue(RawAnimation.begin().then("anim.ludodactylus.fly", Animation.LoopType.LOOP));
            }
            if (state.isMoving()) {
                return method_5624() ?
                        // Sprinting
                        state.setAndContinue(RawAnimation.begin().then("anim.ludodactylus.walk", Animation.LoopType.LOOP)) :
                        // Walking
                        state.setAndContinue(RawAnimation.begin().then("anim.ludodactylus.walk", Animation.LoopType.LOOP));
            }
            return state.setAndContinue(RawAnimation.begin().then("anim.ludodactylus.idle", Animation.LoopType.LOOP));
        }));

        // Independent Attack controller (triggered when hitting an entity)
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.ludodactylus.attack", Animation.LoopType.PLAY_ONCE)));

        // Independent Mouth animation controller (plays every so often while active)
        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.ludodactylus.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    // How far the body has turned since the last tick (used as the sway input source)
    private float getSignedTurnDelta() {
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Starts at 0 and is not saved, so the first tick after creation or reload where field_9236 is
     * false plays the call at once.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();
        // Server: Sync actual age into synched data for client renderers
        if (!this.method_37908().field_9236) {
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            var maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                // The base is the type's default, not the live value, so rescaling never
                // compounds: with 50 the max is 5 while method_6109 is true.
                double desired = this.method_6109() ? baseAdult * 0.1 : baseAdult;
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // Example: 40 of 50 is a ratio of 0.8, so a switch to a max of 5 leaves health
                    // at 4; clamping the ratio to 0..1 keeps it within the new max.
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
                triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.LUDODACTYLUS_CALL.get(), 1.0F, 1.0F);
                // Wait is 600 plus a draw from method_43048 with bound 601, keeping calls at least
                // 600 ticks apart.
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        // Client: update procedural tail sway from the body turn
        if (this.method_37908().field_9236) {
            // Saved before the update so a renderer interpolates from last tick's offset to this
            // tick's.
            this.tailSwayPrev = this.tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    /**
     * Example: a −3° turn passes the 0.6° dead zone and gives input −0.2; from rest the offset
     * goes to −0.048, then about −0.084, closing 24% of the gap per tick. A turn of 15° or more
     * saturates the input at ±1.
     */
    private void updateProceduralTailSway() {
        float turnDegrees = this.getSignedTurnDelta();

        // Ignore tiny per-tick jitter so tail doesn't vibrate while walking/idling
        final float deadzoneDeg = 0.6f;
        float turnInput = 0f;
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15f, -1f, 1f);
        }

        float target = turnInput;
        float alpha = 0.24f; // responsiveness

        // Ease toward target for heavier follow-through
        this.tailSwayOffset += (target - this.tailSwayOffset) * alpha;
        // Snaps to exactly 0 once under 0.003, so the decay ends instead of shrinking forever.
        if (Math.abs(this.tailSwayOffset) < 0.003f) {
            this.tailSwayOffset = 0f;
        }

        this.tailSwayVelocity = 0f;
        // With the target within ±1 and partial steps from 0, the offset stays inside ±1, so this
        // clamp does not bind.
        this.tailSwayOffset = class_3532.method_15363(this.tailSwayOffset, -1.5f, 1.5f);
    }

    public float getTailSwayOffset() {
        return this.tailSwayOffset;
    }

    public float getTailSwayOffset(float partialTick) {
        // Clamping partialTick to 0..1 keeps the result between tailSwayPrev and tailSwayOffset
        // instead of extrapolating.
        float alpha = class_3532.method_15363(partialTick, 0f, 1f);
        return class_3532.method_16439(alpha, this.tailSwayPrev, this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Both start at 0; an entity never given a variant by method_5943, method_5613 or
        // method_5749 shows id 0.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    /**
     * Renderer-friendly accessors for age synchronization.
     */
    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public LudodactylusVariant getVariant() {
        // The & 255 keeps only the low byte, so an unmasked loaded value still reaches byId as
        // 0–255.
        return LudodactylusVariant.byId(this.getTypeVariant() & 255);
    }

    public int getTypeVariant(){
        return this.field_6011.method_12789(VARIANT);
    }
    private void setVariant(LudodactylusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 other) {
        if (!super.method_6474(other)) {
            return false;
        }
        if (other instanceof LudodactylusEntity that) {
            // After super's checks pass, only a LudodactylusEntity with a different variant
            // qualifies.
            return getVariant() != that.getVariant();
        }
        return false;
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // Picked before super runs, for every spawn reason.
        LudodactylusVariant variant = class_156.method_27173(LudodactylusVariant.values(), this.field_5974);
        setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // Stored without a mask; getVariant masks it when read.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        pCompound.method_10569("Variant", getTypeVariant());
    }


    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }


    @Nullable
    @Override
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.LUDODACTYLUS_HURT.get();
    }

    @Nullable
    @Override
    protected class_3414 method_6002() {
        return ModSounds.LUDODACTYLUS_DEATH.get();
    }
    @Nullable
    @Override
    protected class_3414 method_5994() {
        return ModSounds.LUDODACTYLUS_CALL.get();
    }
    @Override
    public double method_29241() {
        return this.method_5751();
    }
}

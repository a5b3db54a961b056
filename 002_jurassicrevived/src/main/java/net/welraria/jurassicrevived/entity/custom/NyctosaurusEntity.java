/*
 * Nyctosaurus, a flying carnivore mob on DinoEntityBase with GeckoLib animation. The constructor
 * installs a flight move control, method_5965 supplies a flying navigator, the mob counts as
 * airborne whenever it is off the ground, and it takes no fall damage. On the server, each tick
 * syncs the age, rescales baby max health and fires a periodic call; on the client, each tick
 * advances a turn-driven tail sway. Variants are rolled on spawn and for offspring, saved under
 * "Variant" and must differ for mating, and a landed hit plays an attack animation and a beak
 * sound.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.NyctosaurusVariant;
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

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public class NyctosaurusEntity extends DinoEntityBase implements GeoEntity, class_1432 {
    /**
     * One cache per entity instance, returned to GeckoLib by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Both integer slots belong to this class and get defaults of 0 in method_5693.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(NyctosaurusEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(NyctosaurusEntity.class, class_2943.field_13327);

    /**
     * tailSwayPrev feeds the interpolating getter; tailSwayVelocity is only ever set to zero.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;

    public NyctosaurusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);


        // Assigned after super, so this flight move control (with 20 and true passed) is the one
        // in place once construction ends.
        this.field_6207 = new class_1331(this, 20, true);

        // The hunger and thirst caps come from a fresh getAIConfig object built for this call.
        this.dinoData = new DinoData(
                getAIConfig().maxHunger(), getAIConfig().maxThirst(),
                IDinoData.Mood.NEUTRAL, IDinoData.Aggression.TERRITORIAL,
                0.75F,
                IDinoData.DietaryClassification.CARNIVORE,
                IDinoData.Type.AVIAN,
                IDinoData.Group.PTEROSAUR,
                IDinoData.BirthType.EGG_LAYING,
                IDinoData.ActivityPattern.CATHEMERAL
        );
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.NYCTOSAURUS_SPAWN_EGG.get());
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
        return ModBlocks.INCUBATED_NYCTOSAURUS_EGG.get();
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
                20f
        );
    }

    /**
     * The 20 max health here is the adult figure that the tick code scales, so a baby ends up with
     * 2.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 20)                     // 20 HP (10 hearts)
                .method_26868(class_5134.field_23719, 0.3)               // ground speed
                .method_26868(class_5134.field_23720, 0.6)                 // air speed
                .method_26868(class_5134.field_23724, 0.0f)
                .method_26868(class_5134.field_23717, 32)
                .method_26868(class_5134.field_23718, 0.0)
                .method_26868(class_5134.field_23722, 0.0)
                .method_26868(class_5134.field_23721, 5.0);
    }



    @Override
    protected class_1408 method_5965(class_1937 pLevel) {
        // Replaces the default navigator with a flying one, which works together with the flight
        // move control set in the constructor.
        final class_1407 navigation = new class_1407(this, pLevel);

        navigation.method_6332(false);
        navigation.method_6354(true);
        navigation.method_6331(true);

        return navigation;
    }

    @Override
    public boolean method_6581() {
        // Counts as airborne whenever not on the ground; predicate uses the same test to choose
        // the fly loop.
        return !this.method_24828();
    }

    @Override
    protected void method_5623(double pY, boolean pOnGround, class_2680 pState, class_2338 pPos) {
        // Ignore fall damage to enable graceful or even flying landings
    }

    @Override
    public boolean method_5747(float pFallDistance, float pMultiplier, class_1282 pSource) {
        return false; // Prevent all fall damage
    }


    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The offspring's variant is rolled at random rather than inherited; a child of any other
        // type is returned as the factory made it.
        class_1296 child = ModEntities.NYCTOSAURUS.get().method_5883(pLevel);
        if (child instanceof NyctosaurusEntity baby) {
            NyctosaurusVariant randomVariant = class_156.method_27173(NyctosaurusVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }


    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);
        // Animation and beak sound need all three conditions: server side, a landed hit and a
        // living target; the hit result passes through unchanged.
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309
                && this.method_37908() instanceof class_3218 serverLevel) {
            triggerAnim("attackController", "attack");
            this.method_5783(ModSounds.BEAK_ATTACK.get(), 1.0F, 1.0F);
        }
        return hit;
    }


    private <T extends GeoAnimatable> PlayState predicate(AnimationState<T> state) {

        // Being off the ground wins over movement, so an airborne mob always loops fly; on the
        // ground, moving gives the walk loop and standing still gives idle.
        if (!this.method_24828())
            return state.setAndContinue(RawAnimation.begin().then("anim.nyctosaurus.fly", Animation.LoopType.LOOP));
        if (state.isMoving()) return state.setAndContinue(
                this.method_5624()
                        ? RawAnimation.begin().then("anim.nyctosaurus.walk", Animation.LoopType.LOOP)
                        : RawAnimation.begin().then("anim.nyctosaurus.walk", Animation.LoopType.LOOP)
        );
        return state.setAndContinue(RawAnimation.begin().then("anim.nyctosaurus.idle", Animation.LoopType.LOOP));
    }

    private <T extends GeoAnimatable> PlayState attackPredicate(software.bernie.geckolib.animation.AnimationState<T> state) {
        // Stays stopped unless triggerAnim starts "attack", which then plays once.
        return PlayState.STOP;
    }

    @Override
    public void registerControllers(software.bernie.geckolib.animation.AnimatableManager.ControllerRegistrar controllers) {
        // The strings "attackController"/"attack" and "mouthController"/"mouth" must match the
        // triggerAnim calls; 5 is the transition length in ticks.
        controllers.add(new AnimationController(this, "Walk/Run/Idle", 5, this::predicate));
        controllers.add(new AnimationController(this, "attackController", 5, this::attackPredicate)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.nyctosaurus.attack", Animation.LoopType.PLAY_ONCE)));
        controllers.add(new AnimationController(this, "mouthController", 5, st -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.nyctosaurus.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    // The tail is driven by turning only.

    private float getSignedTurnDelta() {
        // The wrapped delta stays within -180..180: previous -170 and current 170 give a raw 340,
        // which wraps to -20.
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Zero at start, so the call fires on the first server tick after creation or load.
     */
    private int mouthAnimCooldown = 0;
    @Override
    public void method_5773() {
        super.method_5773();

        // Server-authoritative growth data (Age/isBaby)
        if (!this.method_37908().field_9236) {
            // Refreshed on every server tick so clients can read it through getSyncedAge.
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618()); // negative=baby, ≥0 adult

            // Scale the max health base value for babies, keeping the current health ratio
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // Compared against the registered default rather than the live base, so the base
                // is rewritten only when the baby state flips or the two differ.
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);

                double desired = this.method_6109() ? baseAdult * 0.10 : baseAdult;

                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // Keeps the health fraction: a baby at 1.0 of 2.0 (ratio 0.5) that grows up
                    // ends at 10 of 20; the clamp holds the ratio within 0..1.
                    double ratio = this.method_6032() / (float) oldMax;

                    maxHealthAttr.method_6192(desired);
                    this.method_6033((float) (desired * class_3532.method_15350(ratio, 0.0, 1.0)));
                }
            }
        }

        // Mouth animation on server
        if (!this.method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.NYCTOSAURUS_CALL.get(), 1f, 1.0f);
                // 600 plus 0..600 gives a gap of 600 to 1200 ticks before the next call.
                mouthAnimCooldown = 600 + this.field_5974.method_43048(601);
            }
        }

        // Tail sway on client
        if (this.method_37908().field_9236) {
            // Copied before the update so the previous and current values both exist for
            // interpolation.
            this.tailSwayPrev = this.tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    /** Turn-driven, fully procedural tail sway with deadzone + smoothing. */
    private void updateProceduralTailSway() {
        final float turnDegrees = getSignedTurnDelta();

        // Ignore tiny head-tracking “jitters”
        final float deadzoneDeg = 0.6f;      // < 0.6° per tick → treat as no turn
        float turnInput = 0f;

        // Examples: a 3° turn gives 0.2, -45° clamps to -1, and anything under 0.6° leaves the
        // input at 0.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            // Scale then clamp so normal turns don’t slam the lag
            turnInput = class_3532.method_15363(turnDegrees / 15.0f, -1.0f, 1.0f);
        }

        // Exponential smoothing toward the turn input.
        float target = turnInput;             // [-1..1]
        float alpha  = 0.24f;                  // 0..1, higher = more responsive
        // Holding input 1 from rest gives 0.24, then 0.4224, approaching 1; an input of 0 shrinks
        // the offset by 24% per tick until it snaps to 0.
        this.tailSwayOffset += (target - this.tailSwayOffset) * alpha;
        // Snap near-zero values to rest
        if (Math.abs(this.tailSwayOffset) < 0.003f) this.tailSwayOffset = 0f;
        // Clear any residual spring velocity (not used in this smoothing path)
        this.tailSwayVelocity = 0f;

        // Final clamp to the range used by the renderer
        this.tailSwayOffset = class_3532.method_15363(this.tailSwayOffset, -1.5f, 1.5f);
    }

    /** Returns the raw, non-interpolated tail sway. */
    public float getTailSwayOffset() {
        return this.tailSwayOffset;
    }

    /** Interpolated tail sway for renderers/GeoModel. */
    public float getTailSwayOffset(float partialTick) {
        // Clamps the partial tick to 0..1 and blends from tailSwayPrev to tailSwayOffset: at 0.5
        // between 0.24 and 0.4224 it returns 0.3312.
        return class_3532.method_16439(class_3532.method_15363(partialTick,0f,1f), this.tailSwayPrev, this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Variant ids are masked to 0..255 when read as a variant
        pBuilder.method_56912(VARIANT, 0);
        // Clients read age 0 until the server's first tick writes the real value.
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public NyctosaurusVariant getVariant() {
        // Only the low eight bits select the variant, so a stored 257 reads as id 1.
        return NyctosaurusVariant.byId(getTypeVariant() & 0xFF);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    private void setVariant(NyctosaurusVariant variant) {
        // Spawn and breeding both go through this mask, so they store only 0..255.
        this.field_6011.method_12778(VARIANT, variant.getId() & 0xFF);
    }


    @Override
    public boolean method_6474(class_1429 otherAnimal) {
        // The base checks must pass first; then only another Nyctosaurus with a different variant
        // qualifies, and any other partner is refused.
        if (!super.method_6474(otherAnimal)) return false;
        if (otherAnimal instanceof NyctosaurusEntity that) {
            return this.getVariant() != that.getVariant();
        }
        return false;
    }

    @Override
    public class_1315 method_5943(
            class_5425 pLevel,
            class_1266 pDifficulty,
            class_3730 pReason,
            @Nullable class_1315 pSpawnData)
    {
        // The variant is rolled before the base spawn setup runs.
        NyctosaurusVariant variant = class_156.method_27173(NyctosaurusVariant.values(), this.field_5974);
        this.setVariant(variant);

        return super.method_5943(pLevel, pDifficulty, pReason, pSpawnData);
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // A missing tag yields 0; the value is stored as read and masked only when getVariant
        // reads it.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant")); // no 255 clamp
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // Saves the raw slot value, so a value loaded by method_5749 round-trips unchanged.
        pCompound.method_10569("Variant", getTypeVariant());
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Nullable
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.NYCTOSAURUS_HURT.get();
    }

    @Nullable
    @Override
    protected class_3414 method_6002() {
        return ModSounds.NYCTOSAURUS_DEATH.get();
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        return ModSounds.NYCTOSAURUS_CALL.get();
    }


    @Override
    public double method_29241() {
        return this.method_5751();
    }
}

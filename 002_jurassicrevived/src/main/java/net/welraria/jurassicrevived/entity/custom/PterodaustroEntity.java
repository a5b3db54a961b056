/*
 * Defines a flying, fish-eating dinosaur entity with GeckoLib animations and a colour variant. The
 * constructor swaps in its own move control and fills the shared dino data from getAIConfig. Each
 * server tick copies the age into tracked data, rescales max health for babies, and plays a
 * periodic mouth call. Each client tick smooths a tail-sway value that renderers read through
 * getTailSwayOffset. The variant lives in tracked data, is rolled at spawn and for each bred
 * child, is saved under "Variant", and must differ between two parents for breeding to be allowed.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.client.PterodaustroVariant;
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

public class PterodaustroEntity extends DinoEntityBase implements GeoEntity, class_1432 {
    /**
     * One cache per entity, handed to GeckoLib by getAnimatableInstanceCache; the triggerAnim
     * calls below play through it.
     */
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    // Synced data - variant + age
    private static final class_2940<Integer> VARIANT = class_2945.method_12791(PterodaustroEntity.class, class_2943.field_13327);
    /**
     * Written from method_5618 on every server tick, so clients can read the age through
     * getSyncedAge without their own copy.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE = class_2945.method_12791(PterodaustroEntity.class, class_2943.field_13327);

    /**
     * Client-side only, smoothed toward a turn input in the range -1 to 1 and then clamped to -1.5
     * to 1.5.
     */
    private float tailSwayOffset = 0.0F;
    private float tailSwayVelocity = 0.0F;
    /**
     * Value of tailSwayOffset from the previous client tick, kept so getTailSwayOffset(float) can
     * blend between ticks.
     */
    private float tailSwayPrev = 0.0F;

    public PterodaustroEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);

        this.field_6207 = new class_1331(this, 20, true);

        // Initialize dino-specific data
        this.dinoData = new net.welraria.jurassicrevived.entity.ai.DinoData(
                getAIConfig().maxHunger(),
                getAIConfig().maxThirst(),
                net.welraria.jurassicrevived.entity.ai.IDinoData.Mood.NEUTRAL,
                net.welraria.jurassicrevived.entity.ai.IDinoData.Aggression.TERRITORIAL,
                0.75f,                       // baseFertility (75% fertility)
                net.welraria.jurassicrevived.entity.ai.IDinoData.DietaryClassification.PISCIVORE,
                net.welraria.jurassicrevived.entity.ai.IDinoData.Type.AVIAN,
                net.welraria.jurassicrevived.entity.ai.IDinoData.Group.PTEROSAUR,
                net.welraria.jurassicrevived.entity.ai.IDinoData.BirthType.EGG_LAYING,
                net.welraria.jurassicrevived.entity.ai.IDinoData.ActivityPattern.CATHEMERAL
        );
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.PTERODAUSTRO_SPAWN_EGG.get());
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
        return ModBlocks.INCUBATED_PTERODAUSTRO_EGG.get();
    }   
    
    @Override
    public DinoAIConfig getAIConfig() {
        // Builds a new config on every call; the constructor calls it twice, once for hunger and
        // once for thirst, both 100.
        return new DinoAIConfig(
                0.30,    // speedTamed
                1.10,    // speedWild
                1.50,    // flySpeed

                100.0f,  // maxHunger
                100.0f,  // maxThirst
                0.05f,   // hungerRate
                0.10f,   // thirstRate
                20.0f    // attackRange
        );
    }

    public static class_5132.class_5133 createAttributes() {
        // The 50.0 base max health is the adult value that method_5773 reads back from the default
        // attribute table when it sizes babies.
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 50.0)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23720, 0.6)
                .method_26868(class_5134.field_23724, 0)
                .method_26868(class_5134.field_23717, 32.0)
                .method_26868(class_5134.field_23718, 0.0)
                .method_26868(class_5134.field_23722, 0.0)
                .method_26868(class_5134.field_23721, 8.0);
    }

    @Override
    protected class_1408 method_5965(class_1937 pLevel) {
        // The three flags are set on a fresh navigation each time the entity asks for one, so
        // later changes must be made here.
        class_1407 navigation = new class_1407(this, pLevel);

        navigation.method_6332(false);
        navigation.method_6354(true);
        navigation.method_6331(true);

        return navigation;
    }

    @Override
    public boolean method_6581() {
        // True whenever the entity is off the ground, using the same check the walk/fly animation
        // controller uses.
        return !this.method_24828();
    }

    @Override
    public boolean method_5747(float pFallDistance, float pMultiplier, class_1282 pSource) {
        // Always returns false without calling super, so the superclass fall handling never runs
        // for this entity.
        return false;
    }

    /**
     * Left empty so the superclass per-move fall tracking is skipped as well.
     */
    @Override
    protected void method_5623(double pY, boolean pOnGround, class_2680 pState, class_2338 pPos) {

    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The child's variant is drawn uniformly from all variants, not inherited from either
        // parent; if the entity type returns null, null is passed through.
        class_1296 child = ModEntities.PTERODAUSTRO.get().method_5883(pLevel);

        if (child instanceof PterodaustroEntity baby) {
            PterodaustroVariant randomVariant = class_156.method_27173(PterodaustroVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }

        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // Super performs the actual hit; the attack animation and beak sound follow only on the
        // server, only when the hit landed, and only when the target is a class_1309.
        boolean hit = super.method_6121(target);
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309) {
            if (this.method_37908() instanceof class_3218 serverLevel) {
                triggerAnim("attackController", "attack");
                this.method_5783(ModSounds.BEAK_ATTACK.get(), 1.0F, 1.0F);
            }
        }
        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Walk or Fly 
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            // If airborne -> choose fly
            if (!this.method_24828()) {
                // Fly is chosen whenever the entity is airborne, whether or not it is moving, so
                // this check must stay ahead of the isMoving test.
                return state.setAndContinue(RawAnimation.begin().then("anim.pterodaustro.fly", Animation.LoopType.LOOP));
            }

            // On ground and moving -> walk (sprinting uses the same animation)
            if (state.isMoving()) {
                // Both branches select the same walk loop, so sprinting looks identical to
                // walking.
                return state.setAndContinue(this.method_5624()
                        ? RawAnimation.begin().then("anim.pterodaustro.walk", Animation.LoopType.LOOP)
                        : RawAnimation.begin().then("anim.pterodaustro.walk", Animation.LoopType.LOOP));
            }

            // On ground and not moving -> idle
            return state.setAndContinue(RawAnimation.begin().then("anim.pterodaustro.idle", Animation.LoopType.LOOP));
        }));

        // Attack animation, triggered on a successful hit
            controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.pterodaustro.attack", Animation.LoopType.PLAY_ONCE)));

        // Mouth animation, triggered periodically from the server tick
        controllers.add(new AnimationController<>(
                this,
                "mouthController",
                5,
                state -> PlayState.STOP
        ).triggerableAnim(
                "mouth",
                RawAnimation.begin().then("anim.pterodaustro.mouth", Animation.LoopType.PLAY_ONCE)
        ));
    }

    /**
     * Takes field_6283 minus field_6220 and wraps it into -180..180 degrees, so a raw difference
     * of 350 becomes -10 and turn direction is preserved across the wrap.
     */
    private float getSignedTurnDelta() {
        float delta = field_6283 - field_6220;
        return class_3532.method_15393(delta);
    }

    /**
     * Starts at zero, so the first server tick plays the call at once; the save methods below do
     * not store it, so a reloaded entity also calls right away.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();

        if (!this.method_37908().field_9236) {
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            // Babies get 10% of the adult max health; current health keeps its ratio.
            var hpAttr = this.method_5996(class_5134.field_23716);
            // Guards against a missing max-health attribute instance before any rescaling.
            if (hpAttr != null) {
                // Reads the type's default max health rather than the current value, so repeated
                // rescaling never compounds; with the 50.0 from createAttributes a baby gets 5.0.
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.10 : baseAdult;
                // Rescales only when the value changes, such as on growing up; e.g. oldMax 5 with
                // health 4 gives ratio 0.8, so the new max 50 comes with health 40.
                if (hpAttr.method_6201() != desired) {
                    double oldMax = hpAttr.method_6201();
                    double healthRatio = this.method_6032() / (float) oldMax;
                    hpAttr.method_6192(desired);
                    // The ratio is clamped to 0..1 so health never exceeds the new maximum.
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0, 1.0)));
                }
            }
        }

        if (!this.method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.PTERODAUSTRO_CALL.get(), 1.0F, 1.0F);
                // 600 to 1200 ticks (30 to 60 seconds) between plays
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        if (this.method_37908().field_9236) {
            // The old offset must be saved before the update, otherwise interpolation would blend
            // a value with itself.
            tailSwayPrev = tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    /**
     * Turns under 0.6 degrees per tick count as no turn; larger ones are divided by 15 and
     * clamped, so 15 degrees or more gives full sway. For 7.5 degrees the input is 0.5, and from
     * rest the offset moves 0.24 of the way, to 0.12, on the first tick.
     */
    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();
        float deadzoneDeg = 0.6F;
        float turnInput = 0.0F;

        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15.0F, -1.0F, 1.0F);
        }

        float target = turnInput;
        float alpha = 0.24F; // 0 = frozen, 1 = instant snap
        tailSwayOffset += (target - tailSwayOffset) * alpha;

        // Snaps tiny leftovers to exactly zero so the smoothing settles instead of creeping toward
        // zero forever.
        if (Math.abs(tailSwayOffset) < 0.003F) {
            tailSwayOffset = 0.0F;
        }

        tailSwayVelocity = 0.0F;
        tailSwayOffset = class_3532.method_15363(tailSwayOffset, -1.5F, 1.5F);
    }

    public float getTailSwayOffset() {
        return tailSwayOffset;
    }

    /**
     * Clamps partialTick to 0..1 and lerps from tailSwayPrev to tailSwayOffset; with prev 0.1,
     * current 0.3 and partialTick 0.5 it returns 0.2.
     */
    public float getTailSwayOffset(float partialTick) {
        return class_3532.method_16439(
                class_3532.method_15363(partialTick, 0.0F, 1.0F),
                tailSwayPrev,
                tailSwayOffset
        );
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);

        // Both tracked values default to 0 until spawn, breeding or loading sets them.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public PterodaustroVariant getVariant() {
        // Only the low 8 bits of the stored int are used to look up the variant, matching the mask
        // applied in setVariant.
        return PterodaustroVariant.byId(this.getTypeVariant() & 255);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    private void setVariant(PterodaustroVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 other) {
        // Needs super's checks to pass, the other animal to be a PterodaustroEntity, and the two
        // variants to differ, so two parents of the same variant can never mate.
        if (!super.method_6474(other)) return false;
        if (other instanceof PterodaustroEntity that) {
            return this.getVariant() != that.getVariant();
        }
        return false;
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType,
            @Nullable class_1315 spawnGroupData) {

        // A fresh spawn always rolls a random variant before super finishes the setup.
        PterodaustroVariant variant = class_156.method_27173(PterodaustroVariant.values(), this.field_5974);
        this.setVariant(variant);

        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // Reads the raw int with no masking; getVariant applies the mask when it reads the value.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // Stores the raw tracked int so readAdditional can restore it unchanged.
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Nullable
    @Override
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.PTERODAUSTRO_HURT.get();
    }

    @Nullable
    @Override
    protected class_3414 method_6002() {
        return ModSounds.PTERODAUSTRO_DEATH.get();
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        // The same call sound is also played by the periodic mouth animation in method_5773.
        return ModSounds.PTERODAUSTRO_CALL.get();
    }

    @Override
    public double method_29241() {
        return this.method_5751();
    }
}

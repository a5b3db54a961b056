/*
 * Defines a herbivorous sauropod mob on DinoEntityBase, animated through GeckoLib controllers. The
 * field_6011 tracker holds two synced integers. One is a variant: it is picked at random in
 * method_5943 and method_5613, saved and restored under the "Variant" key, and compared in
 * method_6474. The other is an age, copied from method_5618 on every server tick. Each tick,
 * method_5773 rescales max health from the type's base and fires a timed call on the server. On
 * the field_9236 side it advances a smoothed tail-sway value that getTailSwayOffset(float) blends
 * between ticks.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.DiplodocusVariant;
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

public class DiplodocusEntity extends DinoEntityBase implements GeoEntity
{
    /**
     * One GeckoLib cache tied to this entity; getAnimatableInstanceCache returns this same
     * instance each time.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Variant id in the tracker, defaulting to 0 in method_5693. setVariant masks it to 0..255,
     * method_5749 stores the saved int as read, and getVariant masks again when reading.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(DiplodocusEntity.class, class_2943.field_13327);
    /**
     * Refreshed from method_5618() on every server tick in method_5773, so getSyncedAge reads the
     * latest server value through the tracker.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(DiplodocusEntity.class, class_2943.field_13327);

    // Procedural tail sway, simulated on the client each tick.
    private float tailSwayOffset = 0.0f;   // smoothed sway value
    private float tailSwayVelocity = 0.0f; // unused, kept at 0
    /**
     * Holds tailSwayOffset as it was before the latest client tick; the two fields are the ends
     * that getTailSwayOffset(float) blends.
     */
    private float tailSwayPrev = 0.0f;     // client smoothing (prev)

    public DiplodocusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        // The hunger and thirst maxima come from getAIConfig (100 each). Each getAIConfig call
        // builds a new record, so it runs twice here.
        this.dinoData = new DinoData(getAIConfig().maxHunger(),getAIConfig().maxThirst(), IDinoData.Mood.NEUTRAL,IDinoData.Aggression.TERRITORIAL,0.75F,IDinoData.DietaryClassification.HERBIVORE, IDinoData.Type.TERRESTRIAL, IDinoData.Group.SAUROPOD, IDinoData.BirthType.EGG_LAYING, IDinoData.ActivityPattern.CATHEMERAL);
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.DIPLODOCUS_SPAWN_EGG.get());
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
        return ModBlocks.INCUBATED_DIPLODOCUS_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
        // A fresh record with fixed tuning is built on every call; the constructor reads
        // maxHunger() and maxThirst() from it.
        return new DinoAIConfig(
                0.3D,                    // leash block range
                1.1D,  // speed multiplier
                1.5D, //follow range
                100F,  // hunger
                100F,  // thirst
                0.05F,  // hungerDecaySpeed
                0.1F, // thirstDecaySpeed
                20F   // attackDamage
        );
    }

    public static class_5132.class_5133 createAttributes() {
        // Static attribute set for the type. method_5773 reads this type's field_23716 default
        // back through class_5135 as the adult base for its max-health scaling.
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716,150)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23724, 0.0D)
                .method_26868(class_5134.field_23717, 32)
                .method_26868(class_5134.field_23718, 1.0D)
                .method_26868(class_5134.field_23722, 0.0D)
                .method_26868(class_5134.field_23721, 15.0D);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The child's variant is drawn at random from all DiplodocusVariant values using this
        // parent's field_5974, so neither parent's variant is inherited. If method_5883 yields
        // anything that is not a DiplodocusEntity, it is returned unchanged with no variant set.
        var child = ModEntities.DIPLODOCUS.get().method_5883(pLevel);
        if ((Object) child instanceof DiplodocusEntity baby){
            DiplodocusVariant randomVariant = class_156.method_27173(DiplodocusVariant.values(),this.field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    @Override
    public boolean method_6121(class_1297 target)
    {
        boolean hit = super.method_6121(target);
        // Animation and sound need all four conditions: a hit reported by the super call, the
        // server side, a class_1309 target and a class_3218 level. The super result is returned
        // unchanged either way.
        if(!this.method_37908().field_9236 && hit && target instanceof class_1309 && this.method_37908() instanceof class_3218 serverLevel)
        {
            this.triggerAnim("attackController","attack");
            this.method_5783(ModSounds.TAIL_WHIP.get(), 1.0f, 1.0f);
        }
        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Blends over 5 ticks. While moving, method_5624() chooses the looping run over the walk;
        // when still, the idle loops.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state ->  {
            if(state.isMoving()) {
                return state.setAndContinue(this.method_5624() ?
                        RawAnimation.begin().then("anim.diplodocus.run", Animation.LoopType.LOOP) :
                        RawAnimation.begin().then("anim.diplodocus.walk", Animation.LoopType.LOOP));
            }
            return state.setAndContinue(RawAnimation.begin().then("anim.diplodocus.idle", Animation.LoopType.LOOP));

        }));

        // The STOP predicates mean these two controllers play only when triggerAnim fires their
        // named one-shot: method_6121 fires attack and method_5773 fires mouth.
        controllers.add(new AnimationController<>(this, "attackController",5,state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.diplodocus.attack",Animation.LoopType.PLAY_ONCE)));
        controllers.add(new AnimationController<>(this, "mouthController",5,state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.diplodocus.call",Animation.LoopType.PLAY_ONCE)));


    }

// Helper: compute signed body-yaw delta (deg) since the last tick.
    private float getSignedTurnDelta() {
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Ticks left before the next call. It starts at 0 and is not saved, so a call fires on the
     * first server tick after the entity is created or loaded.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();


        // Server-side sync of the age
        if (!this.method_37908().field_9236) {
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());



            // adult attributes based on age
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // The base comes from the type's defaults rather than the live attribute, giving a
                // fixed target each tick. For example, a base of 150 gives a desired max of 15
                // while method_6109() is true and 150 otherwise.
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? (baseAdult * 0.1D) : baseAdult;
                // Skipping equal values means max and health are rewritten only on the tick the
                // target changes.
                if (maxHealthAttr.method_6201() != desired) {
                    // preserve health ratio
                    double oldMax = maxHealthAttr.method_6201();
                    // The ratio is taken before the max changes so health keeps its share: 12 of
                    // 15 gives 0.8, and once the max becomes 150 health is set to 120. The ratio
                    // is bounded by 0.0 and 1.0 through method_15350 before scaling.
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0D, 1.0D)));
                }
            }
        }

        // On server: randomized mouth/call animation
        if (!this.method_37908().field_9236) {
            // Counts down one per server tick. At 0 it fires the mouthController one-shot and the
            // call sound, then rearms.
            if (mouthAnimCooldown > 0) mouthAnimCooldown--;
            else {
                triggerAnim("mouthController","mouth");
                this.method_5783(ModSounds.DIPLODOCUS_CALL.get(), 1.0f, 1.0f);
                mouthAnimCooldown = 600 + this.field_5974.method_43048(601); // 600..1200 ticks
            }
        }

        // CLIENT: update procedural sim and store previous for interpolation
        if (this.method_37908().field_9236) {
            // Copied before the update so tailSwayPrev keeps last tick's value. Copying after the
            // update would make both ends equal and remove the interpolation.
            this.tailSwayPrev = this.tailSwayOffset;
            updateProceduralTailSway(); // sim runs on client
        }


    }

    /**
     * Worked case: a 7.5-degree turn gives a ratio of 0.5 within the -1..1 bounds. From rest the
     * offset then goes 0, 0.12, 0.2112 over two ticks, as each step closes 24% of the gap. When
     * turns stay under 0.6 degrees the target is 0, so the offset shrinks by a factor of 0.76 per
     * tick until it falls under 0.003 and is set to 0.
     */
    private void updateProceduralTailSway() {
        // signed body-yaw delta in degrees
        float turnDegrees = getSignedTurnDelta();

        // Deadzone: ignore small wobbles
        final float deadzoneDeg = 0.6f;

        // Convert to normalized [-1..1] target; scale divisor controls peak amplitude.
        // Use smaller divisor for larger peaks. 15 -> full range at ~15 deg change.
        float turnInput = 0.0f;
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15.0f, -1.0f, 1.0f); // [-1..1]
        }

        // Smooth with target-actual approach (simple low-pass)
        float target = turnInput;
        float alpha = 0.24f; // 0..1, higher = snappier
        // tailSwayOffset now represents normalized [-1..1] smoothed value
        tailSwayOffset += (target - tailSwayOffset) * alpha;

        // small threshold to snap to zero (prevents small oscillation)
        if (Math.abs(tailSwayOffset) < 0.003f) {
            tailSwayOffset = 0.0f;
        }

        // velocity field is unused in this approach; keep 0
        tailSwayVelocity = 0.0f;

        // clamp final normalized value
        tailSwayOffset = class_3532.method_15363(tailSwayOffset, -1.5f, 1.5f);
    }


    /**
     * Latest tick's value with no blending. It changes only in the field_9236 branch of
     * method_5773, so elsewhere it stays at 0.
     */
    public float getTailSwayOffset()
    {
        return tailSwayOffset;
    }

    // Client helper to interpolate between prev and current
    public float getTailSwayOffset(float partialTick)
    {
        // Clamp partialTick just in case
        float t = class_3532.method_15363(partialTick, 0.0f, 1.0f);
        // Linear interpolate between last tick's value and current tick's value

        return class_3532.method_16439(t, this.tailSwayPrev, this.tailSwayOffset);
    }

    // ---- Entity data (variant, age) ----
    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Both keys start at 0 for each new entity; VARIANT keeps 0 until method_5943, method_5613
        // or method_5749 writes it.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public int getTypeVariant(){
        return this.field_6011.method_12789(VARIANT);
    }

    public DiplodocusVariant getVariant() {
        // The mask keeps the id passed to byId within 0..255, including values that method_5749
        // restores from save data without masking.
        return DiplodocusVariant.byId(this.getTypeVariant() & 0xFF);
    }

    private void setVariant(DiplodocusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 0xFF);
    }


    // ---- Breeding ----




    @Override
    public boolean method_6474(class_1429 other) {
        // Mating needs the inherited check to pass and a DiplodocusEntity partner of a different
        // variant. Two parents sharing a variant, or a partner of any other class, give false.
        if (!super.method_6474(other)) return false;
        if (other instanceof DiplodocusEntity that) {
            return this.getVariant() != that.getVariant();
        }
        return false;
    }


    // ---- Save/Load ----
    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // Only the variant is written here; this class stores neither the synced age nor
        // mouthAnimCooldown.
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // The stored int goes straight into the tracker, bypassing setVariant's mask; getVariant
        // applies the mask when reading.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData)
    {
        DiplodocusVariant variant = class_156.method_27173(DiplodocusVariant.values(), this.field_5974);
        // A random variant from all values is set before the super call runs.
        this.setVariant(variant);
        return super.method_5943(level,difficulty,spawnType,spawnGroupData);
    }

    // ---- GeckoLib ----
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    // ---- Sounds & geometry ----
    @Nullable
    protected class_3414 method_6011(class_1282 damageSource)
    {
        return ModSounds.DIPLODOCUS_HURT.get();
    }

    protected void method_5712(class_2338 pos, class_2680 blockIn)
    {
        this.method_5783(ModSounds.STOMP.get(), 0.5f,1.0f);
    }

    @Nullable
    protected class_3414 method_6002()
    {
        return ModSounds.DIPLODOCUS_DEATH.get();
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        return ModSounds.DIPLODOCUS_CALL.get();
    }

    @Override
    public double method_29241()
    {
        return this.method_5751();
    }
}

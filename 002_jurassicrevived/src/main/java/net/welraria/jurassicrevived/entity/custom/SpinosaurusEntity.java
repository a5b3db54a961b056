/*
 * Defines the Spinosaurus mob on top of DinoEntityBase, with GeckoLib animation and a colour
 * variant. On the server, each tick copies the breeding age into synced data for clients to read.
 * The same tick rescales max health so a baby has a tenth of the adult base while keeping its
 * current health fraction, and plays a mouth animation and call on a random cooldown. On the
 * client, each tick eases a tail-sway value toward the body's turn rate, and renderers read it
 * interpolated by partial tick. A variant is picked at random on spawn and for each bred child,
 * saved under "Variant", and two Spinosaurs can only mate when their variants differ.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.SpinosaurusVariant;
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

public class SpinosaurusEntity extends DinoEntityBase implements GeoEntity {

    /**
     * One cache per entity instance, handed back to GeckoLib through getAnimatableInstanceCache.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Synced variant id, registered against this class so it gets its own slot in the tracked-data
     * table; the default value 0 is set in method_5693.
     */
    private static final class_2940<Integer> VARIANT = class_2945.method_12791(SpinosaurusEntity.class, class_2943.field_13327);
    /**
     * Server copy of method_5618, rewritten every server tick in method_5773 so client code can
     * read it through getSyncedAge.
     */
    private static final class_2940<Integer> DATA_SYNCED_AGE = class_2945.method_12791(SpinosaurusEntity.class, class_2943.field_13327);
    /**
     * Current tail sway, roughly in the -1..1 range, updated only on the client; tailSwayPrev
     * holds the value from the previous tick for interpolation.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;

    public SpinosaurusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        // The hunger and thirst limits come from getAIConfig, which builds a new config record on
        // each call, so the two calls here read the same constants.
        this.dinoData = new DinoData(getAIConfig().maxHunger(), getAIConfig().maxThirst(), IDinoData.Mood.NEUTRAL, IDinoData.Aggression.TERRITORIAL, 0.75f, IDinoData.DietaryClassification.PISCIVORE, IDinoData.Type.AMPHIBIOUS, IDinoData.Group.THEROPOD, IDinoData.BirthType.EGG_LAYING, IDinoData.ActivityPattern.CATHEMERAL);
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.SPINOSAURUS_SPAWN_EGG.get());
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
        return true;
    }

    @Override
    public class_2248 getEggBlock() {
        return ModBlocks.INCUBATED_SPINOSAURUS_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
        // The values are fixed constants, so every Spinosaurus shares one tuning; their meaning is
        // defined by DinoAIConfig.
        return new DinoAIConfig(
                0.3,
                1.1,
                1.5,
                100.0f,
                100.0f,
                0.05f,
                0.1f,
                20.0f
        );
    }

    /**
     * The builder starts from the animal defaults and overrides each listed attribute. field_23716
     * (80) is also the adult base that method_5773 reads back to size babies.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 80)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23724, 0)
                .method_26868(class_5134.field_23717, 32)
                .method_26868(class_5134.field_23718, 0)
                .method_26868(class_5134.field_23722, 0)
                .method_26868(class_5134.field_23721, 20);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // If method_5883 returns null, the instanceof test fails and null is returned without a
        // variant.
        class_1296 child = ModEntities.SPINOSAURUS.get().method_5883(pLevel);
        if(child instanceof SpinosaurusEntity baby){
            // The child's variant is drawn from this parent's random source and does not depend on
            // either parent's variant.
            SpinosaurusVariant randomVariant = class_156.method_27173(SpinosaurusVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);

        // The hit has to land, the target must be a class_1309 and the code must be running
        // server-side. This keeps a missed swing or a non-living target from playing the attack
        // animation or sound.
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309 && this.method_37908() instanceof class_3218 serverLevel) {
            // The controller and animation names must match those registered in
            // registerControllers, or the trigger does nothing.
            this.triggerAnim("attackController", "attack");
            this.method_5783(ModSounds.SPINOSAURUS_ATTACK.get(), 1.0F, 1.0F);
        }

        return hit;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Moving plays run when method_5624 is true and walk otherwise; standing still plays idle.
        // The 5 is the transition length in ticks between clips.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {

            if (state.isMoving())
                return state.setAndContinue(this.method_5624()
                        ? RawAnimation.begin().then("anim.spinosaurus.run", Animation.LoopType.LOOP)
                        : RawAnimation.begin().then("anim.spinosaurus.walk", Animation.LoopType.LOOP));
            return state.setAndContinue(RawAnimation.begin().then("anim.spinosaurus.idle", Animation.LoopType.LOOP));
        }));

        // This controller and the mouth controller stop on their own and only play when
        // triggerAnim names them from server code.
        controllers.add(new AnimationController<>(this, "attackController", 5, state -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.spinosaurus.attack", Animation.LoopType.PLAY_ONCE)));

        controllers.add(new AnimationController<>(this, "mouthController", 5, state -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.spinosaurus.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    /**
     * The yaw change since the last tick is wrapped into -180..180. Going from 359° to 1°
     * therefore reads as +2 rather than -358, so a turn across north gives no false spike.
     */
    private float getSignedTurnDelta() {
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Starts at 0 and is not written to save data, so the first server tick after creation or
     * loading plays the call at once.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();

        if (!this.method_37908().field_9236) {
            // Written every tick so that clients, which only see synced data, can follow growth
            // through getSyncedAge.
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                // The adult value is read from the type's default attributes, not from the live
                // attribute, which this method overwrites. With a base of 80, a baby is given 8.
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.1 : baseAdult;

                // The attribute is rewritten only when it differs, so health is rescaled once when
                // the entity grows up and not on every tick.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // The fraction is taken before the max changes. Example: 40 of 80 gives 0.5;
                    // when the max drops to 8, health becomes 4.
                    double healthRatio = this.method_6032() / (float) oldMax;

                    maxHealthAttr.method_6192(desired);

                    // Clamping the ratio to 0..1 keeps health at or below the new max if it was
                    // ever above the old one.
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0, 1.0)));
                }
            }
        }
        // The counter only runs on the server. The animation trigger and sound reach clients from
        // there, so each call is heard once and not once per client.
        if (!this.method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                this.triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.SPINOSAURUS_CALL.get(), 1.0F, 1.0F);
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600; // 600–1200 ticks = 30–60s
            }
        }
        // Tail sway exists only for rendering, so it is updated only on the client; tailSwayPrev
        // is saved before the update so the renderer can blend across the tick.
        if (this.method_37908().field_9236) {
            tailSwayPrev = tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    /**
     * The turn rate sets a target, and the offset moves 24% of the way toward it each tick.
     * Example: a 6° turn gives target 0.4, so an offset at 0 becomes 0.096, then 0.169, and so on.
     */
    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();

        float deadzoneDeg = 0.60f;
        float turnInput = 0.0f;
        // Turns under 0.6° a tick count as straight walking, so small yaw jitter does not make the
        // tail twitch.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            // Dividing by 15 means a turn of 15° or more a tick gives full sway; a 30° turn is
            // still capped at 1.
            turnInput = class_3532.method_15363(turnDegrees / 15.0f, -1.0f, 1.0f);
        }

        float target = turnInput;

        float alpha = 0.24f;
        tailSwayOffset += (target - tailSwayOffset) * alpha;

        // Snapping tiny values to zero lets the tail come fully to rest instead of creeping toward
        // zero forever.
        if (Math.abs(tailSwayOffset) < 0.003f) {
            tailSwayOffset = 0.0f;
        }

        tailSwayVelocity = 0.0f;

        tailSwayOffset = class_3532.method_15363(tailSwayOffset, -1.5f, 1.5f);
    }

    public float getTailSwayOffset() {
        return tailSwayOffset;
    }

    /**
     * partialTick is clamped to 0..1 before blending from the previous to the current offset.
     * Example: prev 0.2, now 0.4, partial 0.5 gives 0.3.
     */
    public float getTailSwayOffset(float partialTick) {
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0f, 1.0f), tailSwayPrev, tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Both keys must get defaults here, before any read or write; until a variant is set, the
        // id stays 0.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public int getTypeVariant(){
        return this.field_6011.method_12789(VARIANT);
    }

    public SpinosaurusVariant getVariant(){
        // Only the low 8 bits are used, so a value loaded from save data outside 0..255 is wrapped
        // before lookup.
        return SpinosaurusVariant.byId(getTypeVariant() & 255);
    }

    private void setVariant(SpinosaurusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 pOtherAnimal) {
        // The base class rules run first; the variant check can only turn a yes into a no.
        if(!super.method_6474(pOtherAnimal)){
            return false;
        } else {
            if(pOtherAnimal instanceof SpinosaurusEntity that){
                // Two Spinosaurs with the same variant cannot mate, and a non-Spinosaurus partner
                // is always refused.
                return this.getVariant() != that.getVariant();
            } else {
                return false;
            }
        }
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // The stored int is written back raw, without the 255 mask; a missing key reads as 0.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // The variant is set before the base initialisation runs.
        SpinosaurusVariant variant = class_156.method_27173(SpinosaurusVariant.values(), this.field_5974);
        setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Nullable
    protected class_3414 method_6011(class_1282 damageSource) {
        return ModSounds.SPINOSAURUS_HURT.get();
    }

    protected void method_5712(class_2338 pos, class_2680 blockIn) {
        // Every step plays the shared stomp sound at half volume.
        this.method_5783(ModSounds.STOMP.get(), 0.5F, 1.0F);
    }

    @Nullable
    protected class_3414 method_6002() {
        return ModSounds.SPINOSAURUS_DEATH.get();
    }

    @Nullable
    protected class_3414 method_5994() {
        return ModSounds.SPINOSAURUS_CALL.get();
    }

    @Override
    public double method_29241() {
        return this.method_5751();
    }
}

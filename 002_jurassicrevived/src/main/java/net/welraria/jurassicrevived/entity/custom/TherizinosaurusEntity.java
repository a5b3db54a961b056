/*
 * A ground-walking theropod mob with GeckoLib animations, a random variant, a periodic call and a
 * client-side tail sway. On the server, each tick pushes the entity's age into synced data, keeps
 * babies at a tenth of the default max health and counts down to the next call. On the client,
 * each tick eases the tail offset toward the body's turn rate, which the renderer then
 * interpolates by partial tick. The variant lives in synced data, is chosen at spawn or birth, is
 * saved as "Variant" and must differ for two of them to mate.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.TherizinosaurusVariant;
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

public class TherizinosaurusEntity extends DinoEntityBase implements GeoEntity {

    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Both keys belong to this class's synced data, and method_5693 gives each a default of 0
     * before use.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(TherizinosaurusEntity.class, class_2943.field_13327);

    // Age synced to the client
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(TherizinosaurusEntity.class, class_2943.field_13327);

    /**
     * tailSwayPrev keeps the prior tick's offset for interpolation; tailSwayVelocity is reset to
     * zero each update and never read.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;

    public TherizinosaurusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);

        this.dinoData = new DinoData(
                this.getAIConfig().maxHunger(),
                this.getAIConfig().maxThirst(),
                IDinoData.Mood.NEUTRAL,
                IDinoData.Aggression.TERRITORIAL,
                0.75f,
                IDinoData.DietaryClassification.HERBIVORE,
                IDinoData.Type.TERRESTRIAL,
                IDinoData.Group.THEROPOD,
                IDinoData.BirthType.EGG_LAYING,
                IDinoData.ActivityPattern.CATHEMERAL
        );
    }


    @Override public class_1799 method_31480() {
        return new class_1799(ModItems.THERIZINOSAURUS_SPAWN_EGG.get());
    }


    // --- Anatomy ---
    @Override public boolean isCarnivore() {return false;}
    @Override public boolean isMarine() {return false;}
    @Override public boolean isAmphibious() {return false;}

    // egg block
    @Override public class_2248 getEggBlock() { return ModBlocks.INCUBATED_THERIZINOSAURUS_EGG.get(); }

    @Override
    public DinoAIConfig getAIConfig() {
        return new DinoAIConfig(0.30, 1.10, 1.50, 100.0F, 100.0F, 0.05F, 0.10F, 20.0F);
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 70.0)            // MAX_HEALTH
                .method_26868(class_5134.field_23719, 0.30)            // MOVEMENT_SPEED
                .method_26868(class_5134.field_23724, 0.0)             // ARMOR
                .method_26868(class_5134.field_23717, 32.0)            // FOLLOW_RANGE
                .method_26868(class_5134.field_23718, 0.0)             // KNOCKBACK_RESISTANCE
                .method_26868(class_5134.field_23722, 0.0)
                .method_26868(class_5134.field_23721, 18.0);            // ATTACK_DAMAGE
    }


    @Override
    public @Nullable class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        class_1296 child = ModEntities.THERIZINOSAURUS.get().method_5883(pLevel);
        // The baby gets a freshly rolled variant from every TherizinosaurusVariant using this
        // parent's random, unrelated to the parents' own variants.
        if (child instanceof TherizinosaurusEntity baby) {
            TherizinosaurusVariant randomVariant = class_156.method_27173(TherizinosaurusVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    // --- Attack ---
    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);
        // The tail-strike sound and attack animation run server-side only, after a successful hit
        // on a class_1309 target.
        if (!this.method_37908().field_9236 && hit && target instanceof class_1309 && this.method_37908() instanceof class_3218 serverLevel) {
            this.triggerAnim("attackController", "attack");
            this.method_5783(ModSounds.TAIL_STRIKE.get(), 1.0F, 1.0F);
        }
        return hit;
    }

    // --- Animations ---
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Ground-only logic with a 5-tick blend: moving plays run while sprinting and walk
        // otherwise, and standing plays idle.
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(this.method_5624()
                        ? RawAnimation.begin().then("anim.therizinosaurus.run", Animation.LoopType.LOOP)
                        : RawAnimation.begin().then("anim.therizinosaurus.walk", Animation.LoopType.LOOP));
            } else {
                return state.setAndContinue(RawAnimation.begin().then("anim.therizinosaurus.idle", Animation.LoopType.LOOP));
            }
        }));


        // Returning STOP keeps these controllers idle until triggerAnim names "attack" or "mouth"
        // from the attack and tick code.
        controllers.add(new AnimationController<>(this, "attackController", 5, (state) -> PlayState.STOP)
                .triggerableAnim("attack", RawAnimation.begin().then("anim.therizinosaurus.attack", Animation.LoopType.PLAY_ONCE)));

        controllers.add(new AnimationController<>(this, "mouthController", 5, (state) -> PlayState.STOP)
                .triggerableAnim("mouth", RawAnimation.begin().then("anim.therizinosaurus.mouth", Animation.LoopType.PLAY_ONCE)));
    }

    /**
     * Signed body-yaw change since last tick, wrapped to -180..180 degrees.
     */
    private float getSignedTurnDelta() {
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * Begins at 0, so a call plays on the first server tick, including after a reload, because it
     * is not saved.
     */
    private int mouthAnimCooldown = 0;

    @Override
    public void method_5773() {
        super.method_5773();

        if (!this.method_37908().field_9236) {
            // sync age to client
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());

            // Babies get a tenth of the adult max health; current health keeps its ratio
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                // With a default adult max of 70.0, a baby's target max is 7.0.
                double desired = this.method_6109() ? (baseAdult * 0.1) : baseAdult;

                // Acts only on a mismatch and keeps the health fraction. For example, a baby at
                // 3.5 of 7.0 becomes 35.0 of 70.0 when it grows up.
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    double healthRatio = this.method_6032() / (float) oldMax;
                    maxHealthAttr.method_6192(desired);
                    this.method_6033((float) (desired * class_3532.method_15350(healthRatio, 0.0, 1.0)));
                }
            }
        }

        // --- Mouth animation timing ---
        if (!this.method_37908().field_9236) {
            if (mouthAnimCooldown > 0) {
                mouthAnimCooldown--;
            } else {
                this.triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.THERIZINOSAURUS_CALL.get(), 1.0F, 1.0F);
                // Picks the next delay from 600 to 1200 ticks.
                mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        // --- Tail sway physics (client only) ---
        if (this.method_37908().field_9236) {
            // Copying the offset before updating keeps the previous and current values one tick
            // apart for rendering.
            tailSwayPrev = tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();
        float deadzoneDeg = 0.6F;
        float turnInput = 0.0F;
        // A dead zone of 0.6° per tick; beyond it, 15° of turn maps to full input, clamped to ±1.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15.0F, -1.0F, 1.0F);
        }

        float target = turnInput;
        float alpha = 0.24F;

        // Each tick closes 24% of the gap to the target, then snaps values below 0.003 to zero so
        // the tail comes to rest.
        tailSwayOffset = tailSwayOffset + (target - tailSwayOffset) * alpha;
        if (Math.abs(tailSwayOffset) < 0.003F) tailSwayOffset = 0.0F;

        tailSwayVelocity = 0.0F;
        tailSwayOffset = class_3532.method_15363(tailSwayOffset, -1.5F, 1.5F);
    }

    public float getTailSwayOffset() {
        return tailSwayOffset;
    }

    public float getTailSwayOffset(float partialTick) {
        // Linear blend from tailSwayPrev to tailSwayOffset by the partial tick clamped to 0..1.
        return class_3532.method_16439(class_3532.method_15363(partialTick, 0.0F, 1.0F), tailSwayPrev, tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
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

    public TherizinosaurusVariant getVariant() {
        // Masks to 8 bits so the id always matches what setVariant writes.
        return TherizinosaurusVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(TherizinosaurusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 other) {
        // Refuses any partner that fails the base check, is not this class or shares this variant.
        if (!super.method_6474(other)) return false;

        if (other instanceof TherizinosaurusEntity that) {
            return this.getVariant() != that.getVariant();
        }
        return false;
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // Reads the int back without masking; if the tag is absent it reads 0.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }


    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // Wild spawns choose a variant before the base finalization runs.
        TherizinosaurusVariant variant = class_156.method_27173(TherizinosaurusVariant.values(), this.field_5974);
        this.setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Nullable
    protected class_3414 method_6011(class_1282 damageSource) {return ModSounds.THERIZINOSAURUS_HURT.get();}
    @Nullable @Override protected class_3414 method_6002() {return ModSounds.THERIZINOSAURUS_DEATH.get();}
    @Nullable @Override protected class_3414 method_5994() {return ModSounds.THERIZINOSAURUS_CALL.get();}
    @Override public double method_29241() {return this.method_5751();}

}

/*
 * Defines the Brachiosaurus creature. It fills the shared dino data and AI config, builds its
 * attribute set and drives GeckoLib animations through three controllers. On each method_5773 pass
 * where method_37908().field_9236 is false, it publishes method_5618 into DATA_SYNCED_AGE,
 * rescales max health according to method_6109, and plays the mouth animation and call sound on a
 * random cooldown. Where field_9236 is true, it advances a smoothed tail-sway value that
 * getTailSwayOffset exposes. The variant is an int in the synced VARIANT slot: it is picked at
 * random in method_5943 and method_5613, kept in the "Variant" tag, and must differ between
 * partners for method_6474 to pass.
 */
package net.welraria.jurassicrevived.entity.custom;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.entity.ModEntities;
import net.welraria.jurassicrevived.entity.ai.DinoData;
import net.welraria.jurassicrevived.entity.ai.DinoEntityBase;
import net.welraria.jurassicrevived.entity.ai.IDinoData;
import net.welraria.jurassicrevived.entity.client.BrachiosaurusVariant;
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

/**
 * DinoEntityBase supplies the shared dino behaviour, and GeoEntity is why registerControllers and
 * getAnimatableInstanceCache appear below.
 */
public class BrachiosaurusEntity extends DinoEntityBase implements GeoEntity {
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Both keys are int slots registered against this class, and method_5693 gives each a default
     * of 0.
     */
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(BrachiosaurusEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> DATA_SYNCED_AGE =
            class_2945.method_12791(BrachiosaurusEntity.class, class_2943.field_13327);
    /**
     * tailSwayOffset and tailSwayPrev change only on passes where field_9236 is true; tailSwayPrev
     * holds the previous pass's offset so getTailSwayOffset(float) can blend the two.
     */
    private float tailSwayOffset;
    private float tailSwayVelocity;
    private float tailSwayPrev;

    /**
     * getAIConfig() builds a new DinoAIConfig on every call, so maxHunger and maxThirst come from
     * two equal instances. The other arguments fix mood, aggression, 0.75, diet, type, group,
     * birth type and activity pattern the same way for every Brachiosaurus.
     */
    public BrachiosaurusEntity(class_1299<? extends class_1429> pEntityType, class_1937 pLevel) {
        super(pEntityType, pLevel);
        // IDinoData: wire all required fields
        this.dinoData = new DinoData(
            getAIConfig().maxHunger(),
            getAIConfig().maxThirst(),
            IDinoData.Mood.NEUTRAL,
            IDinoData.Aggression.TERRITORIAL,
            0.75f,
            IDinoData.DietaryClassification.HERBIVORE,
            IDinoData.Type.TERRESTRIAL,
            IDinoData.Group.SAUROPOD, // Brachiosaurus is a sauropod
            IDinoData.BirthType.EGG_LAYING,
            IDinoData.ActivityPattern.CATHEMERAL
        );
    }

    /**
     * Returns a new stack of the Brachiosaurus spawn egg on each call.
     */
    public class_1799 method_31480() {
        return new class_1799(ModItems.BRACHIOSAURUS_SPAWN_EGG.get());
    }

    @Override
    public boolean isCarnivore() { return false; }

    @Override
    public boolean isMarine() { return false; }

    @Override
    public boolean isAmphibious() { return false; }

    @Override
    public class_2248 getEggBlock() {
        return ModBlocks.INCUBATED_BRACHIOSAURUS_EGG.get();
    }

    @Override
    public DinoAIConfig getAIConfig() {
        // The same eight numbers appear in every config built here, because the method takes no
        // input.
        return new DinoAIConfig(
                0.3,    //Social
            1.1,    //SocialCooldown
            1.5,    //SocialStop
            100f,   //FlockRange
            100f,   //TempoRange
            0.05f,  //Eat
            0.1f,   //Drink
            20.0f   //SleepTime
        );
    }

    /**
     * When method_5773 reads field_23716 back from class_5135 as the adult value, that value is
     * this 150 only if this builder is the one registered for the type.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1429.method_26827()
                .method_26868(class_5134.field_23716, 150D)
                .method_26868(class_5134.field_23719, 0.3D)
                .method_26868(class_5134.field_23724, 0.0D)
                .method_26868(class_5134.field_23717, 32.0D)
                .method_26868(class_5134.field_23718, 1.0D)
                .method_26868(class_5134.field_23722, 0.0D)
                .method_26868(class_5134.field_23721, 15.0D);
    }

    @Nullable
    public class_1296 method_5613(class_3218 pLevel, class_1296 pOtherParent) {
        // The instanceof check skips variant setup if method_5883 returns null or another class.
        // The baby's variant is drawn from all values, so neither parent's variant carries over.
        class_1296 child = ModEntities.BRACHIOSAURUS.get().method_5883(pLevel);
        if (child instanceof BrachiosaurusEntity baby) {
            BrachiosaurusVariant randomVariant = class_156.method_27173(BrachiosaurusVariant.values(), this.field_5974);
            baby.setVariant(randomVariant);
        }
        return child;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        boolean hit = super.method_6121(target);
        // The animation and sound run only when the super call hit, field_9236 is false, the
        // target is a class_1309 and the level is a class_3218. A miss returns false with no
        // effect.
        if (!method_37908().field_9236 && hit && target instanceof class_1309 && method_37908() instanceof class_3218) {
            this.triggerAnim("attackController", "attack");
            this.method_5783(ModSounds.TAIL_WHIP.get(), 1.0f, 1.0f);
        }
        return hit;
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Locomotion: run while sprinting, else walk
        controllers.add(new AnimationController<>(this, "Walk/Run/Idle", 5, (state) -> {
            if (state.isMoving()) {
                final boolean fast = this.method_5624();
                return state.setAndContinue(
                        fast ? RawAnimation.begin()
                                .then("anim.brachiosaurus.run", Animation.LoopType.LOOP)
                                : RawAnimation.begin()
                                .then("anim.brachiosaurus.walk", Animation.LoopType.LOOP)
                );
            }
            return state.setAndContinue(
                    RawAnimation.begin().then("anim.brachiosaurus.idle",
                            Animation.LoopType.LOOP)
            );
        }));

        // The handler always returns STOP, so this controller plays only when triggerAnim names
        // it. "attackController" and "attack" must match the strings in method_6121.
        controllers.add(new AnimationController<>(this, "attackController", 5, (state) -> {
            return PlayState.STOP;
        }).triggerableAnim("attack", RawAnimation.begin().then("anim.brachiosaurus.attack",
                Animation.LoopType.PLAY_ONCE)));

        // This is driven only by the triggerAnim call in method_5773; the controller and animation
        // names must match that call.
        controllers.add(new AnimationController<>(this, "mouthController", 5, (state) -> {
            return PlayState.STOP;
        }).triggerableAnim("mouth", RawAnimation.begin().then("anim.brachiosaurus.mouth",
                Animation.LoopType.PLAY_ONCE)));
    }

    /**
     * The result is the difference between field_6283 and field_6220 after method_15393, which
     * updateProceduralTailSway treats as degrees.
     */
    private float getSignedTurnDelta() {
        return class_3532.method_15393(this.field_6283 - this.field_6220);
    }

    /**
     * The cooldown starts at 0, so the first server-side pass plays the call at once; after that
     * it drops by one on each pass.
     */
    private int mouthAnimCooldown = 0; // Brachiosaurus (30-60s)

    @Override
    public void method_5773() {
        super.method_5773();
        // Example: with baseAdult 150 and method_6109 true, desired is 15, so a creature at 120 of
        // 150 has ratio 0.8 and becomes 12. When method_6109 turns false, the same ratio scales it
        // back up. The exact != test rewrites the attribute only when the target changes.
        if (!this.method_37908().field_9236) {
            this.field_6011.method_12778(DATA_SYNCED_AGE, this.method_5618());
            class_1324 maxHealthAttr = this.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                double baseAdult = class_5135.method_26873(this.method_5864()).method_26862(class_5134.field_23716);
                double desired = this.method_6109() ? baseAdult * 0.10D : baseAdult;
                if (maxHealthAttr.method_6201() != desired) {
                    double oldMax = maxHealthAttr.method_6201();
                    // The ratio is bounded to 0..1 before use, so health above the old max never
                    // becomes more than the new max.
                    double healthRatio = this.method_6032() / (float)oldMax;
                    maxHealthAttr.method_6192(desired);
                    this.method_6033((float)(desired * class_3532.method_15350(healthRatio, 0.0D, 1.0D)));
                }
            }
        }
        if (!this.method_37908().field_9236) {
            if (this.mouthAnimCooldown > 0) {
                this.mouthAnimCooldown--;
            } else {
                triggerAnim("mouthController", "mouth");
                this.method_5783(ModSounds.BRACHIOSAURUS_CALL.get(), 1.0f, 1.0f);
                // The bound 601 plus 600 gives a delay of 600 to 1200 passes, provided
                // method_43048 returns values from 0 up to its bound minus one.
                this.mouthAnimCooldown = this.field_5974.method_43048(601) + 600;
            }
        }

        // tailSwayPrev is stored before the update so that the previous and current values bracket
        // exactly one step.
        if (this.method_37908().field_9236) {
            this.tailSwayPrev = this.tailSwayOffset;
            updateProceduralTailSway();
        }
    }

    private void updateProceduralTailSway() {
        float turnDegrees = getSignedTurnDelta();

        float deadzoneDeg = 0.6f;
        float turnInput = 0.0f;
        // Below 0.6, turnInput stays 0, so tiny jitter between the two angles leaves the tail
        // still. Above it, 15 maps to full input: a turn of 7.5 gives 0.5, and the -1 and 1
        // arguments bound larger turns.
        if (Math.abs(turnDegrees) >= deadzoneDeg) {
            turnInput = class_3532.method_15363(turnDegrees / 15.0f, -1.0f, 1.0f);
        }

        float target = turnInput;
        float alpha = 0.24f;
        // Each pass moves the offset 24% of the way to the target. From 0 toward 0.5 it goes to
        // 0.12, then about 0.211. The 0.003 snap lets it settle exactly at 0 instead of creeping.
        this.tailSwayOffset += (target - this.tailSwayOffset) * alpha;
        if (Math.abs(this.tailSwayOffset) < 0.003f) {
            this.tailSwayOffset = 0.0f;
        }

        this.tailSwayVelocity = 0.0f;
        this.tailSwayOffset = class_3532.method_15363(this.tailSwayOffset, -1.5f, 1.5f);
    }

    public float getTailSwayOffset() {
        return this.tailSwayOffset;
    }

    /**
     * partialTick is bounded to 0..1 first, then passed with tailSwayPrev and tailSwayOffset to
     * method_16439.
     */
    public float getTailSwayOffset(float partialTick) {
        float progress = class_3532.method_15363(partialTick, 0.0f, 1.0f);
        return class_3532.method_16439(progress, this.tailSwayPrev, this.tailSwayOffset);
    }

    @Override
    protected void method_5693(class_2945.class_9222 pBuilder) {
        super.method_5693(pBuilder);
        // Both slots start at 0, which getVariant reads as id 0 until method_5943, method_5613 or
        // method_5749 sets it.
        pBuilder.method_56912(VARIANT, 0);
        pBuilder.method_56912(DATA_SYNCED_AGE, 0);
    }

    /**
     * The server side rewrites this value on every method_5773 pass, so the client can read the
     * age from it.
     */
    public int getSyncedAge() {
        return this.field_6011.method_12789(DATA_SYNCED_AGE);
    }

    public int getTypeVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public BrachiosaurusVariant getVariant(){
        // Masking keeps only the low 8 bits: 257 becomes 1 and -1 becomes 255. What an id beyond
        // the defined variants maps to is decided by BrachiosaurusVariant.byId.
        return BrachiosaurusVariant.byId(this.getTypeVariant() & 255);
    }

    private void setVariant(BrachiosaurusVariant variant) {
        this.field_6011.method_12778(VARIANT, variant.getId() & 255);
    }

    @Override
    public boolean method_6474(class_1429 pOtherAnimal) {
        // The method returns true only when super.method_6474 passes and the partner is a
        // BrachiosaurusEntity of the other variant. The same variant or another class gives false.
        if (!super.method_6474(pOtherAnimal)) return false;
        if (pOtherAnimal instanceof BrachiosaurusEntity that) {
            return this.getVariant() != that.getVariant();
        }
        return false;
    }

    @Override
    public void method_5652(class_2487 pCompound) {
        super.method_5652(pCompound);
        // The raw, unmasked int is written here, so the tag keeps whatever was stored in the slot.
        pCompound.method_10569("Variant", this.getTypeVariant());
    }

    @Override
    public void method_5749(class_2487 pCompound) {
        super.method_5749(pCompound);
        // The stored int goes back into the slot without masking; getVariant applies the mask when
        // it reads.
        this.field_6011.method_12778(VARIANT, pCompound.method_10550("Variant"));
    }

    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty,
                                  class_3730 spawnType, @Nullable class_1315 spawnGroupData) {
        // The variant is set before super.method_5943 runs, so the parent's spawn setup already
        // sees it.
        BrachiosaurusVariant variant = class_156.method_27173(BrachiosaurusVariant.values(), this.field_5974);
        setVariant(variant);
        return super.method_5943(level, difficulty, spawnType, spawnGroupData);
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    @Nullable protected class_3414 method_6011(class_1282 damageSource) { return ModSounds.BRACHIOSAURUS_HURT.get(); }
    /**
     * Position and block are ignored; each step plays the stomp sound with 0.5 and 1.0.
     */
    protected void method_5712(class_2338 pPos, class_2680 pBlock) { this.method_5783(ModSounds.STOMP.get(), 0.5f, 1.0f); }
    @Nullable protected class_3414 method_6002() { return ModSounds.BRACHIOSAURUS_DEATH.get(); }
    @Nullable protected class_3414 method_5994() { return ModSounds.BRACHIOSAURUS_CALL.get(); }
    /**
     * Returns method_5751() unchanged.
     */
    @Override public double method_29241() { return this.method_5751(); }
}

/*
 * Supplies GeckoLib with the Baryonyx geometry and animation files and a texture chosen by the
 * entity's variant, then layers procedural motion on the pose each frame. setCustomAnimations runs
 * the superclass hook, removes the tail offsets it recorded last frame, sets six tail bones to a
 * sway driven by the entity's tail sway offset, and turns Neck1 toward the head yaw. The
 * appliedYaw and appliedRoll arrays carry offsets from one frame to the next and are shared by
 * every entity this model instance renders.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.BaryonyxEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;

/**
 * Model class for the Baryonyx.
 * Handles picking the appropriate geo model, animation file, and textures.
 * Textures are split by male/female variant.
 */
public class BaryonyxModel extends GeoModel<BaryonyxEntity> {

    /**
     * Filled once when the class loads; both variants get an entry, so the texture lookup finds a
     * location for either.
     */
    private static final Map<BaryonyxVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(Maps.newEnumMap(BaryonyxVariant.class), map -> {
        map.put(BaryonyxVariant.MALE, Constants.rl("textures/entity/baryonyx.png"));
        map.put(BaryonyxVariant.FEMALE, Constants.rl("textures/entity/baryonyx_female.png"));
    });

    /**
     * Offsets written in the previous frame, indexed like the tail bone list; null until the first
     * setCustomAnimations call allocates them.
     */
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(BaryonyxEntity animatable) {
        return Constants.rl("geo/baryonyx.geo.json");
    }

    @Override
    public class_2960 getTextureResource(BaryonyxEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(BaryonyxEntity animatable) {
        return Constants.rl("animations/baryonyx.animation.json");
    }

    @Override
    
    public void setCustomAnimations(
        BaryonyxEntity entity,
        long instanceId,
        AnimationState<BaryonyxEntity> animationState
    ) {
        super.setCustomAnimations(entity, instanceId, animationState);
        var tailNames = new String[] {"Tail1", "Tail2", "Tail3", "Tail4", "Tail5", "Tail6"};
        int count = tailNames.length;

        // Allocates on first use, and again if the bone list changes length, which also drops
        // every recorded offset.
        if (appliedYaw == null || appliedYaw.length != count) {
            appliedYaw = new float[count];
            appliedRoll = new float[count];
        }

        for (int i = 0; i < count; i++) {
            // Subtracting last frame's offsets returns a carried-over rotation to its value before
            // the sway; an entry is cleared only when its bone is found, so a missing bone keeps
            // its record.
            if (appliedYaw[i] != 0.0f || appliedRoll[i] != 0.0f) {
                GeoBone prev = this.getAnimationProcessor().getBone(tailNames[i]);
                if (prev != null) {
                    if (appliedYaw[i] != 0.0f) {
                        prev.setRotY(prev.getRotY() - appliedYaw[i]);
                    }

                    if (appliedRoll[i] != 0.0f) {
                        prev.setRotZ(prev.getRotZ() - appliedRoll[i]);
                    }

                    appliedYaw[i] = 0.0f;
                    appliedRoll[i] = 0.0f;
                }
            }
        }

        float partialTick = animationState.getPartialTick();
        float sway = entity.getTailSwayOffset(partialTick);
        float maxYawDegrees = 22.0f;
        float swayIntensity = 1.35f;
        float rollCompensation = 0.4f;
        float degToRad = 0.017453292f;

        // With sway 0.5 this gives 0.5 × 22° = 11°, about 0.192 rad of yaw, and −0.0768 rad of
        // roll leaning against it.
        float baseYawRad = sway * maxYawDegrees * degToRad;
        float baseRollRad = -baseYawRad * rollCompensation;
        // Weights fade from base to tip, so with sway 0.5 the last segment gets 0.192 × 0.22 ≈
        // 0.042 rad.
        float[] falloff = {1.0f, 0.78f, 0.58f, 0.42f, 0.30f, 0.22f};

        for (int i = 0; i < count; i++) {
            GeoBone bone = this.getAnimationProcessor().getBone(tailNames[i]);
            if (bone == null) {
                continue;
            }

            float factor = falloff[i];
            float yawRad = baseYawRad * factor;
            float rollRad = baseRollRad * factor;

            // These calls set rather than add, so each tail bone's Y and Z rotation becomes the
            // sway value alone; the values are recorded for the next frame's undo step.
            bone.setRotY(yawRad);
            bone.setRotZ(rollRad);
            appliedYaw[i] = yawRad;
            appliedRoll[i] = rollRad;
        }

        var headBone = this.getAnimationProcessor().getBone("Neck1");
        if (headBone != null) {
            var modelData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
            // The yaw is bounded to −20..20 degrees: a net head yaw of 35 becomes 20°, about 0.349
            // rad on Neck1.
            float clampedHeadYaw = class_3532.method_15363(modelData.netHeadYaw(), -20.0f, 20.0f);
            headBone.setRotY(clampedHeadYaw * degToRad);
        }
    }
}

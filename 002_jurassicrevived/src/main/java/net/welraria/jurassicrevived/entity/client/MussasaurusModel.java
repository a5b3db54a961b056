package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.MussasaurusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

/**
 * GeckoLib model for the Mussasaurus. It names the geometry, texture and animation files, then
 * writes a weighted eight-segment tail sway and a head turn each frame.
 */
public class MussasaurusModel extends GeoModel<MussasaurusEntity> {
    /**
     * Only MALE and FEMALE have entries, so any other variant makes getTextureResource return
     * null.
     */
    private static final Map<MussasaurusVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(Maps.newEnumMap(MussasaurusVariant.class), (map) -> {
        map.put(MussasaurusVariant.MALE, Constants.rl("textures/entity/mussasaurus.png"));
        map.put(MussasaurusVariant.FEMALE, Constants.rl("textures/entity/mussasaurus_female.png"));
    });

    // Keeps track of the previously applied delta so we can undo it before applying a new one
    // (prevents cumulative drift across frames). Size equals number of tail segments.
    private float[] appliedYaw = null;
    /**
     * These arrays belong to the model, and the renderer builds one model, so every entity it
     * draws shares them.
     */
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(MussasaurusEntity animatable) {
        return Constants.rl("geo/mussasaurus.geo.json");
    }

    @Override
    public class_2960 getTextureResource(MussasaurusEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(MussasaurusEntity animatable) {
        return Constants.rl("animations/mussasaurus.animation.json");
    }

    @Override
    public void setCustomAnimations(MussasaurusEntity entity, long instanceId, AnimationState<MussasaurusEntity> animationState) {
        // The super call runs before the tail and head writes below, so those writes are the last
        // ones to touch these bones in this method.
        super.setCustomAnimations(entity, instanceId, animationState);

        // Tail animation — ordered from base to tip.
        String[] tailBones = new String[]{"Tail1","Tail2","Tail3","Tail4","Tail5","Tail6","Tail7","Tail8"};

        // Ensure tracking arrays are sized correctly
        if (appliedYaw == null || appliedYaw.length != tailBones.length) {
            appliedYaw = new float[tailBones.length];
            appliedRoll = new float[tailBones.length];
        }

        // Undo previous frame's delta so the animation base is restored (prevents drift)
        for (int i = 0; i < tailBones.length; i++) {
            // Entries that are exactly zero are skipped. If a bone lookup returns null, its
            // entries are kept rather than cleared.
            if (appliedYaw[i] != 0f || appliedRoll[i] != 0f) {
                GeoBone bone = this.getAnimationProcessor().getBone(tailBones[i]);
                if (bone != null) {
                    if (appliedYaw[i] != 0f) bone.setRotY(bone.getRotY() - appliedYaw[i]);
                    if (appliedRoll[i] != 0f) bone.setRotZ(bone.getRotZ() - appliedRoll[i]);
                    appliedYaw[i] = 0f;
                    appliedRoll[i] = 0f;
                }
            }
        }

        // Smooth sway offset from the entity
        float sway = entity.getTailSwayOffset(animationState.getPartialTick());

        // Tunables
        final float maxYawDeg = 22.0f;
        final float swayGain = 1.35f;
        final float rollFraction = 0.40f;  // how much roll to include relative to yaw
        final float DEG2RAD = (float)Math.PI / 180f;

        // Base deltas (radians)
        float baseYaw = sway * maxYawDeg * DEG2RAD;
        // With sway 0.5, yaw is 11°, about 0.192 rad, and roll is about -0.077 rad with the
        // opposite sign.
        float baseRoll = -baseYaw * rollFraction;

        // Per-segment weights, decreasing toward the tip
        float[] weights = new float[]{1.0f, 0.78f, 0.58f, 0.42f, 0.30f, 0.22f, 0.16f, 0.10f};

        // Apply deltas & store them so we can undo next frame
        for (int i = 0; i < tailBones.length; i++) {
            GeoBone bone = this.getAnimationProcessor().getBone(tailBones[i]);
            if (bone != null) {
                float w = weights[i];
                float yaw = baseYaw * w;
                float roll = baseRoll * w;
                bone.setRotY(yaw);
                bone.setRotZ(roll);

                // Store for undo next frame
                appliedYaw[i] = yaw;
                appliedRoll[i] = roll;
            }
        }

        // Head follows the entity's head yaw, clamped
        GeoBone head = this.getAnimationProcessor().getBone("Neck1");
        if (head != null) {
            EntityModelData entityData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
            // netHeadYaw is in degrees, with the bounds -20 and 20 passed alongside. 20° converts
            // to about 0.349 rad.
            float clampedYawDeg = class_3532.method_15363(entityData.netHeadYaw(), -20.0f, 20.0f);
            head.setRotY(clampedYawDeg * DEG2RAD);
        }
    }

}

/*
 * Provides the Inostrancevia's geometry, animation and per-variant texture locations. Each frame,
 * after the inherited animation step, it moves a five-bone tail (tail1 to tail5) and the neck1
 * bone. Offsets set on the previous call are removed first. New yaw and counter-roll derived from
 * the entity's tail sway are then applied with decreasing weights and saved in two instance arrays
 * for the next revert.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.InostranceviaEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class InostranceviaModel extends GeoModel<InostranceviaEntity> {
    /**
     * Holds textures for MALE and FEMALE only; other keys return null.
     */
    private static final Map<InostranceviaVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(
            Maps.newEnumMap(InostranceviaVariant.class),
            map -> {
                map.put(InostranceviaVariant.MALE, Constants.rl("textures/entity/inostrancevia.png"));
                map.put(InostranceviaVariant.FEMALE, Constants.rl("textures/entity/inostrancevia_female.png"));
            }
    );

    /**
     * Previous call's tail yaw and roll in radians, aligned with the five tailBones entries.
     */
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(InostranceviaEntity animatable) {
        return Constants.rl("geo/inostrancevia.geo.json");
    }

    @Override
    public class_2960 getTextureResource(InostranceviaEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(InostranceviaEntity animatable) {
        return Constants.rl("animations/inostrancevia.animation.json");
    }

    @Override
    public void setCustomAnimations(InostranceviaEntity entity, long id, AnimationState<InostranceviaEntity> state) {
        super.setCustomAnimations(entity, id, state);

        // TAIL physics
        String[] tailBones = {"tail1", "tail2", "tail3", "tail4", "tail5"};
        int boneCount = tailBones.length;

        // Created on the first call and replaced only when the bone count differs.
        if (appliedYaw == null || appliedYaw.length != boneCount) {
            appliedYaw = new float[boneCount];
            appliedRoll = new float[boneCount];
        }

        // Revert last frame
        for (int i = 0; i < boneCount; i++) {
            // A missing bone keeps its stored offsets, since clearing happens inside the null
            // check.
            if (appliedYaw[i] != 0F || appliedRoll[i] != 0F) {
                GeoBone bone = getAnimationProcessor().getBone(tailBones[i]);
                if (bone != null) {
                    if (appliedYaw[i] != 0F) bone.setRotY(bone.getRotY() - appliedYaw[i]);
                    if (appliedRoll[i] != 0F) bone.setRotZ(bone.getRotZ() - appliedRoll[i]);
                    appliedYaw[i] = 0F;
                    appliedRoll[i] = 0F;
                }
            }
        }

        // Apply the tail swing
        float sway = entity.getTailSwayOffset(state.getPartialTick());
        final float maxYawDeg = 22.0f;
        final float swayGain = 1.35f;
        final float rollFraction = 0.40f;
        final float deg2rad = (float)Math.PI / 180.0f;

        // At sway 1, baseYaw ≈ 0.384 rad; at sway 0 both base values are 0, so every tail bone is
        // set to zero rotation.
        float baseYaw = sway * maxYawDeg * deg2rad; // radians
        float baseRoll = -baseYaw * rollFraction;   // radians

        // Five weights, one per bone; fewer than tailBones would make weights[i] throw.
        float[] weights = new float[]{1.00f, 0.78f, 0.58f, 0.42f, 0.30f};

        for (int i = 0; i < boneCount; i++) {
            GeoBone bone = getAnimationProcessor().getBone(tailBones[i]);
            if (bone == null) continue;

            float w = weights[i];
            // At sway 1, tail5 (0.30) gets ≈ 0.115 rad yaw and ≈ −0.046 rad roll.
            float yawRad = baseYaw * w;
            float rollRad = baseRoll * w;

            // Replaces the rotation outright and then records it, which the revert loop relies on
            // next frame.
            bone.setRotY(yawRad);
            bone.setRotZ(rollRad);

            appliedYaw[i] = yawRad;
            appliedRoll[i] = rollRad;
        }

        // Head rotation
        GeoBone head = getAnimationProcessor().getBone("neck1");
        if (head != null) {
            EntityModelData entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);
            // Bounds −30 and 30 are passed with netHeadYaw; the result is treated as degrees.
            float headYaw = class_3532.method_15363(entityData.netHeadYaw(), -30f, 30f);
            // Converted to radians for neck1's Y axis; −30 gives ≈ −0.524 rad.
            head.setRotY(headYaw * ((float)Math.PI / 180f));
        }
    }
}

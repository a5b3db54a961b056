/*
 * Maps the Indoraptor to its geometry, animation and variant texture. Each frame, after the
 * inherited animation step, it drives an eight-bone tail from TailMain to Tail7 and turns the
 * Neck1 bone. Tail offsets set on the previous call are subtracted and cleared first. Fresh yaw
 * and roll values are then computed from the entity's tail sway, weighted per bone and stored
 * again in the two arrays held by this instance.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.IndoraptorEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class IndoraptorModel extends GeoModel<IndoraptorEntity> {
    private static final Map<IndoraptorVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(
            Maps.newEnumMap(IndoraptorVariant.class),
            map -> {
                // Texture per variant
                map.put(IndoraptorVariant.MALE, Constants.rl("textures/entity/indoraptor.png"));
                // No other variants are listed, so a lookup for anything else returns null.
                map.put(IndoraptorVariant.FEMALE, Constants.rl("textures/entity/indoraptor_female.png"));
            }
    );

    // tail rotations applied last frame
    private float[] appliedYaw = null;
    /**
     * Both arrays share indices with tailBones and stay null until the first setCustomAnimations
     * call.
     */
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(IndoraptorEntity animatable) {
        return Constants.rl("geo/indoraptor.geo.json");
    }

    @Override
    public class_2960 getTextureResource(IndoraptorEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(IndoraptorEntity animatable) {
        return Constants.rl("animations/indoraptor.animation.json");
    }

    @Override
    public void setCustomAnimations(IndoraptorEntity entity, long id, AnimationState<IndoraptorEntity> state) {
        super.setCustomAnimations(entity, id, state);

        String[] tailBones = {"TailMain", "Tail1", "Tail2", "Tail3", "Tail4", "Tail5", "Tail6", "Tail7"};
        int boneCount = tailBones.length;

        // Reallocating on a length change keeps the arrays in step with tailBones but discards any
        // offsets still recorded.
        if (appliedYaw == null || appliedYaw.length != boneCount) {
            appliedYaw = new float[boneCount];
            appliedRoll = new float[boneCount];
        }

        // Revert last frame
        for (int i = 0; i < boneCount; i++) {
            // Nonzero entries only; if the bone cannot be found, its entry is kept for the next
            // call.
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

        // Swing mechanic
        float sway = entity.getTailSwayOffset(state.getPartialTick());

        final float maxYawDeg = 22.0f;
        final float swayGain = 1.35f;
        final float rollFraction = 0.40f;
        final float deg2rad = (float)Math.PI / 180.0f;

        // For sway 0.25, baseYaw is 0.25 × 22 × π/180 ≈ 0.096 rad and baseRoll ≈ −0.038 rad.
        float baseYaw = sway * maxYawDeg * deg2rad;
        float baseRoll = -baseYaw * rollFraction;

        // Falloff from TailMain (1.00) to Tail7 (0.12); its length must cover every tail bone
        // index.
        float[] weights = new float[]{1.00f, 0.78f, 0.58f, 0.42f, 0.30f, 0.22f, 0.16f, 0.12f};

        for (int i = 0; i < boneCount; i++) {
            GeoBone bone = getAnimationProcessor().getBone(tailBones[i]);
            if (bone == null) continue;

            float w = weights[i];

            // Continuing sway 0.25: Tail3 at index 3 (0.42) gets ≈ 0.040 rad yaw and ≈ −0.016 rad
            // roll.
            float yawRad = baseYaw * w;
            float rollRad = baseRoll * w;

            // These set calls replace the bone's Y and Z rotation; the values are then stored for
            // subtraction next frame.
            bone.setRotY(yawRad);
            bone.setRotZ(rollRad);

            appliedYaw[i] = yawRad;
            appliedRoll[i] = rollRad;
        }

        // Head rotation
        GeoBone head = getAnimationProcessor().getBone("Neck1");
        if (head != null) {
            EntityModelData entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);

            // netHeadYaw goes in with bounds −30 and 30; the result is read as degrees.
            float headYaw = class_3532.method_15363(
                    entityData.netHeadYaw(),
                    -30f,
                    30f
            );

            // Degrees to radians for the Neck1 Y axis, e.g. 30 gives ≈ 0.524 rad.
            head.setRotY(headYaw * ((float)Math.PI / 180f));
        }
    }
}

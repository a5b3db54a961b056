/*
 * Supplies the quetzalcoatlus model, animation and per-variant texture, and layers a procedural
 * sway on three tail bones and a neck turn over the keyframed pose. On every setCustomAnimations
 * call, the tail offsets left in appliedYaw and appliedRoll by the previous call are subtracted
 * first. New offsets are then built from getTailSwayOffset at the partial tick, written to the
 * bones and saved for the next call. The neck gets its Y rotation from the head yaw every call,
 * with nothing saved.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.QuetzalcoatlusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class QuetzalcoatlusModel extends GeoModel<QuetzalcoatlusEntity> {
    /**
     * Only MALE and FEMALE are mapped; getTextureResource returns null for any other variant
     * value.
     */
    private static final Map<QuetzalcoatlusVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(Maps.newEnumMap(QuetzalcoatlusVariant.class), map -> {
        map.put(QuetzalcoatlusVariant.MALE, Constants.rl("textures/entity/quetzalcoatlus.png"));
        map.put(QuetzalcoatlusVariant.FEMALE, Constants.rl("textures/entity/quetzalcoatlus_female.png"));
    });
    /**
     * Y rotation in radians most recently added to each tail bone, in tailBones order; zero means
     * that bone needs no undo.
     */
    private float[] appliedYaw = null;
    /**
     * Z offsets kept index for index with appliedYaw and allocated alongside it.
     */
    private float[] appliedRoll = null;
    @Override
    public class_2960 getModelResource(QuetzalcoatlusEntity animatable) {
        return Constants.rl("geo/quetzalcoatlus.geo.json");
    }

    @Override
    public class_2960 getTextureResource(QuetzalcoatlusEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(QuetzalcoatlusEntity animatable) {
        return Constants.rl("animations/quetzalcoatlus.animation.json");
    }

    @Override
    public void setCustomAnimations(
            QuetzalcoatlusEntity entity,
            long instanceId,
            AnimationState<QuetzalcoatlusEntity> animationState
    ) {
        super.setCustomAnimations(entity, instanceId, animationState);

        String[] tailBones = new String[]{"Tail1", "Tail2", "Tail3"};
        int boneCount = tailBones.length;
        // Allocated on the first call and reallocated if the tail list size changes, losing any
        // offsets still recorded.
        if (appliedYaw == null || appliedYaw.length != boneCount) {
            appliedYaw = new float[boneCount];
            appliedRoll = new float[boneCount];
        }

        // Undo the rotation offsets applied on the previous call.
        for (int i = 0; i < boneCount; i++) {
            // Nothing was recorded for this bone, so it is left alone and not looked up.
            if (appliedYaw[i] == 0.0F && appliedRoll[i] == 0.0F) {
                continue;
            }
            GeoBone bone = this.getAnimationProcessor().getBone(tailBones[i]);
            if (bone == null) {
                continue;
            }
            if (appliedYaw[i] != 0.0F) {
                // Only the recorded offset is taken off the bone's current rotation; the rest of
                // its rotation stays.
                bone.setRotY(bone.getRotY() - appliedYaw[i]);
            }
            if (appliedRoll[i] != 0.0F) {
                bone.setRotZ(bone.getRotZ() - appliedRoll[i]);
            }
            // Zeroed so that a bone absent from the apply loop keeps zero and is not undone a
            // second time.
            appliedYaw[i] = 0.0F;
            appliedRoll[i] = 0.0F;
        }

        // A sway of 1 corresponds to the full maxYawDeg below, and a negative value turns the tail
        // the other way.
        float sway = entity.getTailSwayOffset(animationState.getPartialTick());

        float maxYawDeg = 22.0F;
        float swayGain = 1.35F;
        float rollFraction = 0.4F;
        float deg2rad = ((float) Math.PI) / 180.0F;

        // Example: sway 1.0 gives 22 × π/180 ≈ 0.384 rad yaw, and baseRoll is about -0.154 rad.
        float baseYaw = sway * maxYawDeg * deg2rad;
        // Slight roll opposite to the yaw.
        float baseRoll = -baseYaw * rollFraction;

        // Each tailBones entry needs a weight here. With sway 1.0, Tail1 gets the full 0.384 rad
        // yaw, and Tail3 gets 0.384 × 0.58 ≈ 0.223 rad.
        float[] weights = new float[] {1.0F, 0.78F, 0.58F};
        for (int i = 0; i < boneCount; i++) {
            GeoBone bone = this.getAnimationProcessor().getBone(tailBones[i]);
            if (bone == null) {
                continue;
            }
            float weight = weights[i];
            float yaw = baseYaw * weight;
            float roll = baseRoll * weight;
            // The rotation is set absolutely and the same values are kept so the next call can
            // remove them.
            bone.setRotY(yaw);
            bone.setRotZ(roll);
            appliedYaw[i] = yaw;
            appliedRoll[i] = roll;
        }

        // The neck is not kept in the offset arrays; each call overwrites its Y rotation directly.
        GeoBone head = this.getAnimationProcessor().getBone("Neck1");
        if (head != null) {
            EntityModelData entityData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
            // netHeadYaw in degrees is passed to class_3532.method_15363 with bounds -20 and 20
            // and then converted; 20 gives about 0.349 rad.
            float clampedYawDeg = class_3532.method_15363(entityData.netHeadYaw(), -20.0F, 20.0F);
            head.setRotY(clampedYawDeg * deg2rad);
        }
    }
}

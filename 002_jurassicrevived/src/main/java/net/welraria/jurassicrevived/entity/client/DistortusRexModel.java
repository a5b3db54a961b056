/*
 * Supplies the GeckoLib geometry, texture and animation resources for the distortus rex, and after
 * each animation pass it overrides the yaw and roll of seven tail bones and the Y rotation of the
 * Chest bone. setCustomAnimations first subtracts the tail rotation it stored on the previous
 * call. It then computes a new weighted sway from the entity's tail sway offset, writes it and
 * records it, so the two arrays hold state between calls on this model instance.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.DistortusRexEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class DistortusRexModel extends GeoModel<DistortusRexEntity> {

    /**
     * Only MALE and FEMALE are mapped; getTextureResource returns null for any other variant
     * value.
     */
    private static final Map<DistortusRexVariant, class_2960> LOCATION_BY_VARIANT =
            class_156.method_654(Maps.newEnumMap(DistortusRexVariant.class), (map) -> {
                map.put(DistortusRexVariant.MALE, Constants.rl("textures/entity/distortus_rex.png"));
                map.put(DistortusRexVariant.FEMALE, Constants.rl("textures/entity/distortus_rex_female.png"));
            });

    /**
     * Radians written to each tail bone on the last call, indexed like tailBoneNames; the two
     * arrays are always created together with equal length.
     */
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(DistortusRexEntity animatable) {
        return Constants.rl("geo/distortus_rex.geo.json");
    }

    @Override
    public class_2960 getTextureResource(DistortusRexEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(DistortusRexEntity animatable) {
        return Constants.rl("animations/distortus_rex.animation.json");
    }

    @Override
    public void setCustomAnimations(DistortusRexEntity animatable, long instanceId, AnimationState<DistortusRexEntity> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);

        // Start from base pose each frame
        String[] tailBoneNames = { "Tail1", "Tail2", "Tail3", "Tail4", "Tail5", "Tail6", "Tail7" };
        int boneCount = tailBoneNames.length;

        // A change in the number of tail bones reallocates both arrays, and every entry starts at
        // zero.
        if (appliedYaw == null || appliedYaw.length != boneCount) {
            appliedYaw = new float[boneCount];
            appliedRoll = new float[boneCount];
        }

        for (int i = 0; i < boneCount; i++) {
            // The stored rotation is only cleared once its bone is found, so a missing bone keeps
            // its entry for the next call.
            if (appliedYaw[i] != 0 || appliedRoll[i] != 0) {
                GeoBone bone = this.getAnimationProcessor().getBone(tailBoneNames[i]);
                if (bone != null) {
                    if (appliedYaw[i] != 0) bone.setRotY(bone.getRotY() - appliedYaw[i]);
                    if (appliedRoll[i] != 0) bone.setRotZ(bone.getRotZ() - appliedRoll[i]);
                    appliedYaw[i] = 0;
                    appliedRoll[i] = 0;
                }
            }
        }

        // Get sway value - same as Diplodocus
        float swayPhase = animatable.getTailSwayOffset(animationState.getPartialTick());

        // Tail sway (same as Diplodocus, stronger at base, weaker at tip)
        float baseYawDeg = 22f;
        float swayAmp = 1.35f;
        float rollFraction = -0.40f;
        float rad = (float) (Math.PI / 180.0);

        // Example: a sway phase of 1 gives 22 degrees, about 0.384 rad of yaw, with roll at -0.4
        // times that, about -0.154 rad.
        float baseYaw = swayPhase * baseYawDeg * rad;
        float baseRoll = rollFraction * baseYaw;

        // 7 tail segments with decreasing influence toward tip
        float[] weights = { 1.0f, 0.78f, 0.58f, 0.42f, 0.30f, 0.22f, 0.16f };

        for (int i = 0; i < boneCount; i++) {
            GeoBone bone = this.getAnimationProcessor().getBone(tailBoneNames[i]);
            if (bone == null) continue;

            float w = weights[i];

            float yaw = baseYaw * w;
            float roll = baseRoll * w;

            // These calls set the rotation rather than add to it, replacing the animated values;
            // in the example above Tail7 at weight 0.16 gets about 0.061 rad of yaw and -0.025 rad
            // of roll.
            bone.setRotY(yaw);
            bone.setRotZ(roll);

            appliedYaw[i] = yaw;
            appliedRoll[i] = roll;
        }

        // Head/neck rotation, applied to the Chest bone
        GeoBone chest = this.getAnimationProcessor().getBone("Chest");
        if (chest != null) {

            EntityModelData data = animationState.getData(DataTickets.ENTITY_MODEL_DATA);

            // The bounds -20 and 20 passed to class_3532.method_15363 are in degrees; 20 degrees
            // becomes about 0.349 rad, and this overwrites the Chest bone's Y rotation.
            float headYaw = class_3532.method_15363(data.netHeadYaw(), -20.0f, 20.0f);
            chest.setRotY(headYaw * rad);
        }
    }
}

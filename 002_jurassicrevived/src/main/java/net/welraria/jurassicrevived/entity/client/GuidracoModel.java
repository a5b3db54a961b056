/*
 * Supplies the GeckoLib resources for the Guidraco entity and adds procedural motion on top of its
 * keyframed animation. The model and animation paths are fixed, while the texture depends on each
 * entity's variant. On each setCustomAnimations call, the base animation runs first. Then the
 * three tail bones get a sway rotation that shrinks toward the tip, and the Head bone turns with
 * the head yaw.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.GuidracoEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;

public class GuidracoModel extends GeoModel<GuidracoEntity> {
    /**
     * An EnumMap with one texture per listed variant; get returns null for a variant with no
     * entry.
     */
    private static final Map<GuidracoVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(Maps.newEnumMap(GuidracoVariant.class), map -> {
        map.put(GuidracoVariant.MALE, Constants.rl("textures/entity/guidraco.png"));
        map.put(GuidracoVariant.FEMALE, Constants.rl("textures/entity/guidraco_female.png"));
    });

    /**
     * Holds the per-bone sway from the previous call, aligned with tailBones, so that sway can be
     * taken off the bones before new values are written.
     */
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(GuidracoEntity animatable) {
        return Constants.rl("geo/guidraco.geo.json");
    }

    @Override
    public class_2960 getTextureResource(GuidracoEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(GuidracoEntity animatable) {
        return Constants.rl("animations/guidraco.animation.json");
    }

    @Override
    public void setCustomAnimations(GuidracoEntity entity, long id, AnimationState<GuidracoEntity> state) {
        // The keyframed animation runs before the custom rotations, which then write over its
        // result.
        super.setCustomAnimations(entity, id, state);

        String[] tailBones = new String []{"Tail1", "Tail2", "Tail3"};
        int boneCount = tailBones.length;

        // Fresh arrays are zero-filled, so on the first call the removal loop does nothing.
        if (appliedYaw == null || appliedYaw.length != boneCount) {
            appliedYaw = new float[boneCount];
            appliedRoll = new float[boneCount];
        }

        // Remove the sway offsets applied on the previous frame
        for(int i = 0; i < boneCount; ++i) {
            // The offset is subtracted only when the bone exists; otherwise the record is kept for
            // a later call rather than dropped.
            if (appliedYaw[i] != 0.0F || appliedRoll[i] != 0.0F) {
                GeoBone bone = this.getAnimationProcessor().getBone(tailBones[i]);
                if (bone != null) {
                    if (appliedYaw[i] != 0.0F) {
                        bone.setRotY(bone.getRotY() - appliedYaw[i]);
                    }
                    if (appliedRoll[i] != 0.0F) {
                        bone.setRotZ(bone.getRotZ() - appliedRoll[i]);
                    }
                    appliedYaw[i] = 0.0F;
                    appliedRoll[i] = 0.0F;
                }
            }
        }

        // Read at the render partial tick, so the sway moves smoothly between ticks.
        float t = entity.getTailSwayOffset(state.getPartialTick());
        float maxYawDeg = 22.0F;
        float swayGain = 1.35F;
        float rollFraction = 0.40F;
        float deg2rad = 0.017453292F;

        // The sway peaks at 22 degrees: t = 0.5 gives about 0.192 rad of yaw and -0.077 rad of
        // roll.
        float baseYaw = t * maxYawDeg * deg2rad;
        float baseRoll = -baseYaw * rollFraction;

        // One weight per tail bone, in the same order; with t = 1, Tail3 gets 0.384 * 0.58 ≈ 0.223
        // rad of yaw.
        float[] weights = new float[] {1.00F, 0.78F, 0.58F};

        for(int i = 0; i < boneCount; ++i) {
            GeoBone bone = this.getAnimationProcessor().getBone(tailBones[i]);
            if (bone != null) {
                float w = weights[i];
                float yaw = baseYaw * w;
                float roll = baseRoll * w;

                bone.setRotY(yaw);
                bone.setRotZ(roll);

                // These records let the next call remove exactly what this call added, and nothing
                // more.
                appliedYaw[i] = yaw;
                appliedRoll[i] = roll;
            }
        }

        GeoBone head = this.getAnimationProcessor().getBone("Head");
        if (head != null) {
            var modelData = state.getData(DataTickets.ENTITY_MODEL_DATA);
            // The yaw is passed to method_15363 with -20 and 20, then converted to radians; only
            // the Y rotation of Head is changed.
            float netYawDeg = class_3532.method_15363(modelData.netHeadYaw(), -20.0F, 20.0F);
            head.setRotY(netYawDeg * deg2rad);
        }
    }
}

package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.SegisaurusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

/**
 * Model for SegisaurusEntity. It sways a five-bone tail and turns body1, not a neck bone, toward
 * the head yaw.
 */
public class SegisaurusModel extends GeoModel<SegisaurusEntity> {

    /**
     * Only MALE and FEMALE have entries, so any other variant makes getTextureResource return
     * null.
     */
    private static final Map<SegisaurusVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(Maps.newEnumMap(SegisaurusVariant.class),
            (locationMap) -> {
                locationMap.put(SegisaurusVariant.MALE, Constants.rl("textures/entity/segisaurus.png"));
                locationMap.put(SegisaurusVariant.FEMALE, Constants.rl("textures/entity/segisaurus_female.png"));
            });

    /**
     * These hold the offsets written on the last call, indexed like tailBones. They are kept per
     * model instance, not per entity.
     */
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(SegisaurusEntity animatable) {
        return Constants.rl("geo/segisaurus.geo.json");
    }

    @Override
    public class_2960 getTextureResource(SegisaurusEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(SegisaurusEntity animatable) {
        return Constants.rl("animations/segisaurus.animation.json");
    }

    @Override
    public void setCustomAnimations(SegisaurusEntity entity, long id, AnimationState<SegisaurusEntity> state) {
        // This runs first so the keyframed pose is set before the overrides below.
        super.setCustomAnimations(entity, id, state);

        // This tail has five bones, so weights below has five entries to match.
        String[] tailBones = new String[] {"tail1", "tail2", "tail3", "tail4", "tail5"};
        int boneCount = tailBones.length;

        // Initialize per-bone arrays to hold applied offsets from last frame
        if (appliedYaw == null || appliedYaw.length != boneCount) {
            // Both arrays are replaced together, so they always share the length of tailBones.
            appliedYaw = new float[boneCount];
            appliedRoll = new float[boneCount];
        }

        // Remove any previously-applied offsets to avoid accumulation
        for (int i = 0; i < boneCount; i++) {
            if (appliedYaw[i] != 0.0f || appliedRoll[i] != 0.0f) {
                // A bone that isn't found keeps its recorded offsets until a later call finds it.
                var bone = this.getAnimationProcessor().getBone(tailBones[i]);
                if (bone != null) {
                    if (appliedYaw[i] != 0.0f) bone.setRotY(bone.getRotY() - appliedYaw[i]);
                    if (appliedRoll[i] != 0.0f) bone.setRotZ(bone.getRotZ() - appliedRoll[i]);
                    appliedYaw[i] = 0.0f;
                    appliedRoll[i] = 0.0f;
                }
            }
        }

        // Base sway from entity
        float sway = entity.getTailSwayOffset(state.getPartialTick());

        // Parameters controlling motion strength
        float baseMaxSwayDeg = 22.0f; // degrees max yaw for base (tail1)
        float tailMultiplier = 1.35f;
        float rollFactor = 0.4f; // how much roll progresses relative to yaw
        float deg2rad = (float) (Math.PI / 180.0);

        // With sway 1.0 this gives 22 degrees, about 0.384 rad, and baseRoll is about -0.154 rad.
        float baseYaw = sway * baseMaxSwayDeg * deg2rad;
        float baseRoll = -baseYaw * rollFactor;

        // Per-joint weighting: base gets most, distal joints taper off
        // Try to mimic a natural tail wave: strongest near base, decaying toward tip
        float[] weights = new float[] {1.0f, 0.78f, 0.58f, 0.42f, 0.3f};

        for (int i = 0; i < boneCount; i++) {
            var bone = this.getAnimationProcessor().getBone(tailBones[i]);
            if (bone == null) continue;

            float w = weights[i];
            float yawAdd = baseYaw * w;
            float rollAdd = baseRoll * w;

            bone.setRotY(yawAdd);
            bone.setRotZ(rollAdd);

            appliedYaw[i] = yawAdd;
            appliedRoll[i] = rollAdd;
        }

        // Head tracking: apply body rotation based on entity head yaw
        var head = this.getAnimationProcessor().getBone("body1");
        if (head != null) {
            EntityModelData entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);

            // Clamp how much the head can rotate left/right (relative to body)
            float maxHeadYawDeg = 30.0f;
            // The limit is 30 degrees here, so 50 clamps to 30, about 0.524 rad after conversion.
            float headYawDeg = class_3532.method_15363(entityData.netHeadYaw(), -maxHeadYawDeg, maxHeadYawDeg);

            head.setRotY(headYawDeg * deg2rad);
        }
    }
}

package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.RajasaurusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

/**
 * Model for RajasaurusEntity. It picks the texture by variant, then sets a tail sway and a clamped
 * neck yaw on top of the baked animation.
 */
public class RajasaurusModel extends GeoModel<RajasaurusEntity> {

    /**
     * Only MALE and FEMALE have entries, so any other variant makes getTextureResource return
     * null.
     */
    private static final Map<RajasaurusVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(Maps.newEnumMap(RajasaurusVariant.class),
            (locationMap) -> {
                locationMap.put(RajasaurusVariant.MALE, Constants.rl("textures/entity/rajasaurus.png"));
                locationMap.put(RajasaurusVariant.FEMALE, Constants.rl("textures/entity/rajasaurus_female.png"));
            });

    /**
     * These hold the offsets written on the last call, indexed like tailBones. They live on the
     * model instance, not on an entity, so they carry over between whichever entities this model
     * renders.
     */
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(RajasaurusEntity animatable) {
        return Constants.rl("geo/rajasaurus.geo.json");
    }

    @Override
    public class_2960 getTextureResource(RajasaurusEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(RajasaurusEntity animatable) {
        return Constants.rl("animations/rajasaurus.animation.json");
    }

    @Override
    public void setCustomAnimations(RajasaurusEntity entity, long id, AnimationState<RajasaurusEntity> state) {
        // This runs first so the keyframed pose is in place before the tail and neck rotations
        // below overwrite it.
        super.setCustomAnimations(entity, id, state);

        // Index 0 must be the base bone, because the entries line up with weights by position.
        String[] tailBones = new String[]{"TailBase", "Tail2", "Tail3", "Tail4", "Tail5", "Tail6"};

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
                // A bone that isn't found keeps its recorded offsets, and they are tried again on
                // the next call.
                var bone = this.getAnimationProcessor().getBone(tailBones[i]);
                if (bone != null) {
                    if (appliedYaw[i] != 0.0f) bone.setRotY(bone.getRotY() - appliedYaw[i]);
                    if (appliedRoll[i] != 0.0f) bone.setRotZ(bone.getRotZ() - appliedRoll[i]);
                    // reset applied registry for this frame (we'll reapply new values below)
                    appliedYaw[i] = 0.0f;
                    appliedRoll[i] = 0.0f;
                }
            }
        }

        // Base sway from entity
        float sway = entity.getTailSwayOffset(state.getPartialTick());

        // Parameters controlling motion strength
        float baseMaxSwayDeg = 22.0f; // degrees max yaw for base (TailBase)
        float tailMultiplier = 1.35f;
        float rollFactor = 0.4f; // how much roll progresses relative to yaw
        float deg2rad = (float) (Math.PI / 180.0);

        // With sway 1.0 this gives 22 degrees, about 0.384 rad, and baseRoll is then about -0.154
        // rad.
        float baseYaw = sway * baseMaxSwayDeg * deg2rad;
        float baseRoll = -baseYaw * rollFactor;

        // Per-joint weighting: base gets most, distal joints taper off
        // Try to mimic a natural tail wave: strongest near base, decaying toward tip
        float[] weights = new float[]{1.0f, 0.78f, 0.58f, 0.42f, 0.3f, 0.22f};

        for (int i = 0; i < boneCount; i++) {
            var bone = this.getAnimationProcessor().getBone(tailBones[i]);
            if (bone == null) continue;

            float w = weights[i];
            float yawAdd = baseYaw * w;
            float rollAdd = baseRoll * w;

            // Apply absolute rotation
            bone.setRotY(yawAdd);
            // setRot replaces any Y/Z rotation the animation gave this bone this frame.
            bone.setRotZ(rollAdd);

            // record applied offsets intended for subtraction next frame
            appliedYaw[i] = yawAdd;
            appliedRoll[i] = rollAdd;
        }

        // Head tracking: use the model's "NeckBASE" bone
        var head = this.getAnimationProcessor().getBone("NeckBASE");
        if (head != null) {
            EntityModelData entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);

            // Clamp how much the head can rotate left/right (relative to body)
            float maxHeadYawDeg = 20.0f;
            // netHeadYaw 35 clamps to 20 degrees. 0.017453292 is the same degree-to-radian factor
            // as deg2rad, and setRotY replaces the animated Y rotation of NeckBASE.
            float headYawDeg = class_3532.method_15363(entityData.netHeadYaw(), -maxHeadYawDeg, maxHeadYawDeg);

            // Apply as absolute
            head.setRotY(headYawDeg * deg2rad);
        }
    }
}

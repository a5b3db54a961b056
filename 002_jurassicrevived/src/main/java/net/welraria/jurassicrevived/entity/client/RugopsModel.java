package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.RugopsEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

/**
 * Model for RugopsEntity. It picks the texture by variant, then sets a tail sway and a clamped
 * neck yaw on top of the baked animation.
 */
public class RugopsModel extends GeoModel<RugopsEntity> {

    /**
     * Only MALE and FEMALE have entries, so any other variant makes getTextureResource return
     * null.
     */
    private static final Map<RugopsVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(Maps.newEnumMap(RugopsVariant.class),
            (locationMap) -> {
                locationMap.put(RugopsVariant.MALE, Constants.rl("textures/entity/rugops.png"));
                locationMap.put(RugopsVariant.FEMALE, Constants.rl("textures/entity/rugops_female.png"));
            });

    /**
     * These hold the offsets written on the last call, indexed like tailBones. They are kept per
     * model instance, not per entity.
     */
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(RugopsEntity animatable) {
        return Constants.rl("geo/rugops.geo.json");
    }

    @Override
    public class_2960 getTextureResource(RugopsEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(RugopsEntity animatable) {
        return Constants.rl("animations/rugops.animation.json");
    }

    @Override
    public void setCustomAnimations(RugopsEntity entity, long id, AnimationState<RugopsEntity> state) {
        // This runs first so the keyframed pose exists before the tail and neck rotations below
        // overwrite it.
        super.setCustomAnimations(entity, id, state);

        // Tail1 must stay at index 0, because each bone takes the weight at its position.
        String[] tailBones = new String[]{"Tail1", "Tail2", "Tail3", "Tail4", "Tail5", "Tail6"};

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
                // A bone that isn't found keeps its recorded offsets, and they are retried on the
                // next call.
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
        float baseMaxSwayDeg = 22.0f;// degrees max yaw for base (Tail1)
        float tailMultiplier = 1.35f;
        float rollFactor = 0.4f; // how much roll progresses relative to yaw
        float deg2rad = (float) (Math.PI / 180.0);

        // With sway 0.5 this gives 11 degrees, about 0.192 rad, and baseRoll is about -0.077 rad.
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
            // These setters replace the animated Y/Z rotation for this bone rather than adding to
            // it.
            bone.setRotZ(rollAdd);

            // record applied offsets intended for subtraction next frame
            appliedYaw[i] = yawAdd;
            appliedRoll[i] = rollAdd;
        }

        // Head tracking: use the model's "Neck1" bone
        var head = this.getAnimationProcessor().getBone("Neck1");
        if (head != null) {
            EntityModelData entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);

            // Clamp how much the head can rotate left/right (relative to body)
            float maxHeadYawDeg = 20.0f;
            // The clamp keeps netHeadYaw within plus or minus 20 degrees, so -45 becomes -20.
            // 0.017453292 converts that to radians, the same factor as deg2rad.
            float headYawDeg = class_3532.method_15363(entityData.netHeadYaw(), -maxHeadYawDeg, maxHeadYawDeg);

            // Apply as absolute
            head.setRotY(headYawDeg * deg2rad);
        }
    }
}

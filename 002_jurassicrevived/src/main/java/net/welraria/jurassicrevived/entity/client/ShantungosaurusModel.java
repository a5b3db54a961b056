/*
 * Supplies the Shantungosaurus geometry, the animation file and a texture chosen by variant. After
 * the superclass call each frame, it bends the six tail bones by the entity's sway offset and
 * turns the Neck bone by the clamped head yaw. The appliedYaw and appliedRoll arrays are the only
 * state kept between calls: each call first subtracts what the previous call recorded, then writes
 * and records fresh values.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.ShantungosaurusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class ShantungosaurusModel extends GeoModel<ShantungosaurusEntity> {

    /**
     * Each variant keys its own texture; an enum value without an entry here would make
     * getTextureResource return null.
     */
    private static final Map<ShantungosaurusVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(Maps.newEnumMap(ShantungosaurusVariant.class),
            (locationMap) -> {
                locationMap.put(ShantungosaurusVariant.MALE, Constants.rl("textures/entity/shantungosaurus.png"));
                locationMap.put(ShantungosaurusVariant.FEMALE, Constants.rl("textures/entity/shantungosaurus_female.png"));
            });

    /**
     * Radians last written to each tail bone, indexed like tailBones; these stay null until the
     * first setCustomAnimations call sizes them.
     */
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(ShantungosaurusEntity animatable) {
        return Constants.rl("geo/shantungosaurus.geo.json");
    }

    @Override
    public class_2960 getTextureResource(ShantungosaurusEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(ShantungosaurusEntity animatable) {
        return Constants.rl("animations/shantungosaurus.animation.json");
    }

    @Override
    public void setCustomAnimations(ShantungosaurusEntity entity, long id, AnimationState<ShantungosaurusEntity> state) {
        super.setCustomAnimations(entity, id, state);

        String[] tailBones = new String[] {"Tail1", "Tail2", "Tail3", "Tail4", "Tail5", "Tail6"};
        int boneCount = tailBones.length;

        // Per-bone offsets applied in the previous frame
        if (appliedYaw == null || appliedYaw.length != boneCount) {
            appliedYaw = new float[boneCount];
            appliedRoll = new float[boneCount];
        }

        // Undo last frame's offsets so they don't accumulate
        for (int i = 0; i < boneCount; i++) {
            // Slots still at zero are skipped, and slots whose bone is missing keep their value
            // for a later call.
            if (appliedYaw[i] != 0.0f || appliedRoll[i] != 0.0f) {
                var bone = this.getAnimationProcessor().getBone(tailBones[i]);
                if (bone != null) {
                    if (appliedYaw[i] != 0.0f) bone.setRotY(bone.getRotY() - appliedYaw[i]);
                    if (appliedRoll[i] != 0.0f) bone.setRotZ(bone.getRotZ() - appliedRoll[i]);
                    appliedYaw[i] = 0.0f;
                    appliedRoll[i] = 0.0f;
                }
            }
        }

        float sway = entity.getTailSwayOffset(state.getPartialTick());

        float baseMaxSwayDeg = 22.0f;
        float tailMultiplier = 1.35f;
        float rollFactor = 0.4f;
        float deg2rad = (float) (Math.PI / 180.0);

        // With a sway of 1.0 the base yaw is 22° (0.384 rad) and the roll is -0.4 of that, -0.154
        // rad; a negative sway mirrors both.
        float baseYaw = sway * baseMaxSwayDeg * deg2rad;
        float baseRoll = -baseYaw * rollFactor;

        // This must hold one weight per entry in tailBones, since the loop indexes both by i.
        // Tail6 at 0.22 gets 4.84° of yaw at full sway.
        float[] weights = new float[] {1.0f, 0.78f, 0.58f, 0.42f, 0.3f, 0.22f};

        for (int i = 0; i < boneCount; i++) {
            var bone = this.getAnimationProcessor().getBone(tailBones[i]);
            if (bone == null) continue;

            float w = weights[i];
            float yawAdd = baseYaw * w;
            float rollAdd = baseRoll * w;

            // These set the rotation outright rather than adding to it, so they replace any Y and
            // Z rotation these bones held before this point.
            bone.setRotY(yawAdd);
            bone.setRotZ(rollAdd);

            appliedYaw[i] = yawAdd;
            appliedRoll[i] = rollAdd;
        }

        // Head tracking turns the "Neck" bone
        var head = this.getAnimationProcessor().getBone("Neck");
        if (head != null) {
            EntityModelData entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);

            float maxHeadYawDeg = 20.0f;
            // A net head yaw of 35° clamps to 20°, turning the neck 0.349 rad; values inside ±20°
            // pass through unchanged.
            float headYawDeg = class_3532.method_15363(entityData.netHeadYaw(), -maxHeadYawDeg, maxHeadYawDeg);

            head.setRotY(headYawDeg * deg2rad);
        }
    }
}

/*
 * Supplies the GeckoLib geometry, texture and animation resources for the edmontosaurus, and after
 * each animation pass it overrides the yaw and roll of six tail bones and the Y rotation of the
 * Neck bone. setCustomAnimations first subtracts the tail rotation it stored on the previous call.
 * It then computes a new weighted sway from the entity's tail sway offset, applies it and stores
 * it, so the two arrays keep state between calls on this model instance.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.EdmontosaurusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class EdmontosaurusModel extends GeoModel<EdmontosaurusEntity> {

    /**
     * Only MALE and FEMALE have entries, so getTextureResource returns null for any other variant
     * value.
     */
    private static final Map<EdmontosaurusVariant, class_2960> LOCATION_BY_VARIANT =
            class_156.method_654(Maps.newEnumMap(EdmontosaurusVariant.class), (map) -> {
                map.put(EdmontosaurusVariant.MALE, Constants.rl("textures/entity/edmontosaurus.png"));
                map.put(EdmontosaurusVariant.FEMALE, Constants.rl("textures/entity/edmontosaurus_female.png"));
            });

    /**
     * Radians written to each tail bone on the last call, indexed like tailBoneNames; both arrays
     * are always the same length.
     */
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(EdmontosaurusEntity animatable) {
        return Constants.rl("geo/edmontosaurus.geo.json");
    }

    @Override
    public class_2960 getTextureResource(EdmontosaurusEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(EdmontosaurusEntity animatable) {
        return Constants.rl("animations/edmontosaurus.animation.json");
    }

    @Override
    public void setCustomAnimations(EdmontosaurusEntity animatable, long instanceId, AnimationState<EdmontosaurusEntity> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);

        // Start from base pose each frame
        String[] tailBoneNames = { "Tail1", "Tail2", "Tail3", "Tail4", "Tail5", "Tail6" };
        int boneCount = tailBoneNames.length;

        // Both arrays are rebuilt, with every entry at zero, when they are missing or sized for a
        // different bone count.
        if (appliedYaw == null || appliedYaw.length != boneCount) {
            appliedYaw = new float[boneCount];
            appliedRoll = new float[boneCount];
        }

        for (int i = 0; i < boneCount; i++) {
            // The stored rotation is only zeroed after its bone is found, so a missing bone keeps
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

        // Example: a sway phase of -1 gives -22 degrees, about -0.384 rad of yaw, and a roll of
        // -0.4 times that, about +0.154 rad.
        float baseYaw = swayPhase * baseYawDeg * rad;
        float baseRoll = rollFraction * baseYaw;

        // 6 tail segments with decreasing influence toward tip
        float[] weights = { 1.0f, 0.78f, 0.58f, 0.42f, 0.30f, 0.22f };

        for (int i = 0; i < boneCount; i++) {
            GeoBone bone = this.getAnimationProcessor().getBone(tailBoneNames[i]);
            if (bone == null) continue;

            float w = weights[i];

            float yaw = baseYaw * w;
            float roll = baseRoll * w;

            // These calls set the rotation rather than add to it, so they replace the animated yaw
            // and roll; in the example above Tail6 at weight 0.22 gets about -0.085 rad of yaw and
            // 0.034 rad of roll.
            bone.setRotY(yaw);
            bone.setRotZ(roll);

            appliedYaw[i] = yaw;
            appliedRoll[i] = roll;
        }

        // Head/neck rotation (same pattern as Diplodocus)
        GeoBone neck = this.getAnimationProcessor().getBone("Neck");
        if (neck != null) {

            EntityModelData data = animationState.getData(DataTickets.ENTITY_MODEL_DATA);

            // The bounds -20 and 20 given to class_3532.method_15363 are degrees, about 0.349 rad
            // at either end, and the Neck bone's Y rotation is overwritten, not offset.
            float headYaw = class_3532.method_15363(data.netHeadYaw(), -20.0f, 20.0f);
            neck.setRotY(headYaw * rad);
        }
    }
}

/*
 * Supplies the GeckoLib geometry, texture and animation resources for the dryosaurus, and after
 * each animation pass it overrides the yaw and roll of seven tail bones and the Y rotation of the
 * Body4 bone. setCustomAnimations first subtracts the tail rotation it recorded on the previous
 * call. It then derives a weighted sway from the entity's tail sway offset, writes it to the bones
 * and records it again, so the two arrays hold state between calls on this model instance.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.DryosaurusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class DryosaurusModel extends GeoModel<DryosaurusEntity> {

    /**
     * Only MALE and FEMALE are mapped, so getTextureResource returns null for any other variant
     * value.
     */
    private static final Map<DryosaurusVariant, class_2960> LOCATION_BY_VARIANT =
            class_156.method_654(Maps.newEnumMap(DryosaurusVariant.class), (map) -> {
                map.put(DryosaurusVariant.MALE, Constants.rl("textures/entity/dryosaurus.png"));
                map.put(DryosaurusVariant.FEMALE, Constants.rl("textures/entity/dryosaurus_female.png"));
            });

    /**
     * Radians last written to each tail bone, indexed like tailBoneNames; the two arrays are
     * always allocated together with equal length.
     */
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(DryosaurusEntity animatable) {
        return Constants.rl("geo/dryosaurus.geo.json");
    }

    @Override
    public class_2960 getTextureResource(DryosaurusEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(DryosaurusEntity animatable) {
        return Constants.rl("animations/dryosaurus.animation.json");
    }

    @Override
    public void setCustomAnimations(DryosaurusEntity animatable, long instanceId, AnimationState<DryosaurusEntity> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);

        // Start from base pose each frame
        String[] tailBoneNames = { "Tail1", "Tail2", "Tail3", "Tail4", "Tail5", "Tail6", "Tail7" };
        int boneCount = tailBoneNames.length;

        // If the bone list length changes, both arrays are rebuilt with every entry at zero.
        if (appliedYaw == null || appliedYaw.length != boneCount) {
            appliedYaw = new float[boneCount];
            appliedRoll = new float[boneCount];
        }

        for (int i = 0; i < boneCount; i++) {
            // An entry is only cleared once its bone is found, so a missing bone keeps its stored
            // rotation for a later call.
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

        // Get sway value - same as Diplodocus/Edmontosaurus
        float swayPhase = animatable.getTailSwayOffset(animationState.getPartialTick());

        // Tail sway, stronger at base, weaker at tip
        float baseYawDeg = 22f;
        float swayAmp = 1.35f;
        float rollFraction = -0.40f;
        float rad = (float) (Math.PI / 180.0);

        // Example: a sway phase of 0.25 gives 5.5 degrees, about 0.096 rad of yaw, and a roll of
        // -0.4 times that, about -0.038 rad.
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

            // These calls set the rotation rather than add to it, so the animated yaw and roll are
            // replaced; in the example above Tail2 at weight 0.78 gets about 0.075 rad of yaw.
            bone.setRotY(yaw);
            bone.setRotZ(roll);

            appliedYaw[i] = yaw;
            appliedRoll[i] = roll;
        }

        // Head/neck rotation
        GeoBone head = this.getAnimationProcessor().getBone("Body4");
        if (head != null) {
            EntityModelData data = animationState.getData(DataTickets.ENTITY_MODEL_DATA);

            // netHeadYaw goes through class_3532.method_15363 with bounds -30 and 30 degrees,
            // which is about 0.524 rad at either end, and this overwrites Body4's Y rotation.
            float headYaw = class_3532.method_15363(data.netHeadYaw(), -30.0f, 30.0f);
            head.setRotY(headYaw * rad);
        }
    }
}

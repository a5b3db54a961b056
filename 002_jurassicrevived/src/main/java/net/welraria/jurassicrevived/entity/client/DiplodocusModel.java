/*
 * Supplies the GeckoLib geometry, texture and animation resources for the diplodocus, and after
 * each animation pass it overrides the yaw and roll of six tail bones and the yaw of the neck
 * bone. setCustomAnimations first subtracts the tail rotation it stored on the previous call. It
 * then derives a new sway from the entity's tail sway offset, writes it to the bones and stores it
 * again, so the two float arrays carry state from one call on this model instance to the next.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.DiplodocusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class DiplodocusModel extends GeoModel<DiplodocusEntity> {

    /**
     * Only MALE and FEMALE have entries, so any other variant value makes getTextureResource
     * return null.
     */
    private static final Map<DiplodocusVariant, class_2960> LOCATION_BY_VARIANT =
            class_156.method_654(Maps.newEnumMap(DiplodocusVariant.class), (map) -> {
                map.put(DiplodocusVariant.MALE, Constants.rl("textures/entity/diplodocus.png"));
                map.put(DiplodocusVariant.FEMALE, Constants.rl("textures/entity/diplodocus_female.png"));
            });

    /**
     * Tail rotation in radians written on the last call; index i matches tailBoneNames[i], and
     * both arrays are always the same length.
     */
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(DiplodocusEntity animatable) {
        return Constants.rl("geo/diplodocus.geo.json");
    }

    @Override
    public class_2960 getTextureResource(DiplodocusEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(DiplodocusEntity animatable) {
        return Constants.rl("animations/diplodocus.animation.json");
    }

    @Override
    public void setCustomAnimations(DiplodocusEntity animatable, long instanceId, AnimationState<DiplodocusEntity> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);

        // Start from base pose each frame
        String[] tailBoneNames = { "tail1", "tail2", "tail3", "tail4", "tail5", "tail6" };
        int boneCount = tailBoneNames.length;

        if (appliedYaw == null || appliedYaw.length != boneCount) {
            appliedYaw = new float[boneCount];
            appliedRoll = new float[boneCount];
        }

        for (int i = 0; i < boneCount; i++) {
            // An entry whose bone could not be found stays non-zero, so the subtraction is tried
            // again on the next call.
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

        float swayPhase = animatable.getTailSwayOffset(animationState.getPartialTick());

        float baseYawDeg = 22f;
        float swayAmp = 1.35f;
        float rollFraction = -0.40f;
        float rad = (float) (Math.PI / 180.0);

        // Example: a sway phase of 0.5 gives 11 degrees, about 0.192 rad of yaw, and a roll of
        // -0.4 times that, about -0.077 rad.
        float baseYaw = swayPhase * baseYawDeg * rad;
        float baseRoll = rollFraction * baseYaw;

        // There is one weight per tail bone, so this array must be at least boneCount long or the
        // loop below throws.
        float[] weights = { 1.0f, 0.78f, 0.58f, 0.42f, 0.30f, 0.22f };

        for (int i = 0; i < boneCount; i++) {
            GeoBone bone = this.getAnimationProcessor().getBone(tailBoneNames[i]);
            if (bone == null) continue;

            float w = weights[i];

            float yaw = baseYaw * w;
            float roll = baseRoll * w;

            // These calls set the rotation rather than add to it, so they replace the animated yaw
            // and roll; tail2 at weight 0.78 gets about 0.150 rad of yaw in the example above.
            bone.setRotY(yaw);
            bone.setRotZ(roll);

            appliedYaw[i] = yaw;
            appliedRoll[i] = roll;
        }

        GeoBone neck = this.getAnimationProcessor().getBone("Neck1");
        if (neck != null) {

            EntityModelData data = animationState.getData(DataTickets.ENTITY_MODEL_DATA);

            // netHeadYaw goes through class_3532.method_15363 with bounds -10 and 10 before
            // conversion to radians, and the neck's Y rotation is overwritten, not offset.
            float headYaw = class_3532.method_15363(data.netHeadYaw(), -10.0f, 10.0f);
            neck.setRotY(headYaw * rad);
        }
    }
}

/*
 * Gives the Indominus rex its geometry, animation and male or female texture paths. Each frame,
 * after the inherited animation step, it swings eight tail bones and turns NeckBASE. The tail
 * offsets from the last call are subtracted first. A yaw and an opposite, smaller roll derived
 * from the entity's tail sway are then set on each bone with falloff toward the tip. They are
 * remembered in two arrays so the next call can take them back.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.IndominusRexEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class IndominusRexModel extends GeoModel<IndominusRexEntity> {
    /**
     * Filled with two entries; a variant without one yields null in getTextureResource.
     */
    private static final Map<IndominusRexVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(
            Maps.newEnumMap(IndominusRexVariant.class),
            map -> {
                map.put(IndominusRexVariant.MALE, Constants.rl("textures/entity/indominus_rex.png"));
                map.put(IndominusRexVariant.FEMALE, Constants.rl("textures/entity/indominus_rex_female.png"));
            }
    );

    /**
     * Last call's per-bone yaw and roll in radians, same order as tailBones, kept across frames.
     */
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(IndominusRexEntity animatable) {
        return Constants.rl("geo/indominus_rex.geo.json");
    }

    @Override
    public class_2960 getTextureResource(IndominusRexEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(IndominusRexEntity animatable) {
        return Constants.rl("animations/indominus_rex.animation.json");
    }

    @Override
    public void setCustomAnimations(IndominusRexEntity entity, long id, AnimationState<IndominusRexEntity> state) {
        super.setCustomAnimations(entity, id, state);

        String[] tailBones = {"TailBASE", "Tail2", "Tail3", "Tail4", "Tail5", "Tail6", "Tail7", "Tail8"};
        int boneCount = tailBones.length;

        // Lazily sized to the eight-bone list; a different list length reallocates both arrays,
        // dropping stored offsets.
        if (appliedYaw == null || appliedYaw.length != boneCount) {
            appliedYaw = new float[boneCount];
            appliedRoll = new float[boneCount];
        }

        // Revert last frame
        for (int i = 0; i < boneCount; i++) {
            // An entry is zeroed only after its bone is found and the stored value subtracted.
            if (appliedYaw[i] != 0F || appliedRoll[i] != 0F) {
                GeoBone bone = getAnimationProcessor().getBone(tailBones[i]);
                if (bone != null) {
                    if (appliedYaw[i] != 0F) bone.setRotY(bone.getRotY() - appliedYaw[i]);
                    if (appliedRoll[i] != 0F) bone.setRotZ(bone.getRotZ() - appliedRoll[i]);
                    appliedYaw[i] = 0F;
                    appliedRoll[i] = 0F;
                }
            }
        }

        // Tail physics (same values as Hypsilophodon)
        float sway = entity.getTailSwayOffset(state.getPartialTick());
        final float maxYawDeg = 22.0f;
        final float swayGain = 1.35f;
        final float rollFraction = 0.40f;
        final float deg2rad = (float)Math.PI / 180.0f;

        // Example: sway −0.5 gives baseYaw ≈ −0.192 rad and baseRoll ≈ +0.077 rad, since roll is
        // 0.4 of yaw with the sign flipped.
        float baseYaw = sway * maxYawDeg * deg2rad;
        float baseRoll = -baseYaw * rollFraction;

        // One weight per tail bone, and it must be at least as long as tailBones; Tail8 at 0.12
        // receives ≈ −0.023 rad yaw in the example above.
        float[] weights = new float[]{1.00f, 0.78f, 0.58f, 0.42f, 0.30f, 0.22f, 0.16f, 0.12f};

        for (int i = 0; i < boneCount; i++) {
            GeoBone bone = getAnimationProcessor().getBone(tailBones[i]);
            if (bone == null) continue;

            float w = weights[i];
            float yawRad = baseYaw * w;
            float rollRad = baseRoll * w;

            // Overwrites the bone's rotation rather than offsetting it, then records what was
            // written so the revert loop can subtract it.
            bone.setRotY(yawRad);
            bone.setRotZ(rollRad);

            appliedYaw[i] = yawRad;
            appliedRoll[i] = rollRad;
        }

        // HEAD ROTATION
        GeoBone head = getAnimationProcessor().getBone("NeckBASE");
        if (head != null) {
            EntityModelData entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);

            // Bounds here are −20 and 20, narrower than the other models; 20 degrees becomes ≈
            // 0.349 rad.
            float headYaw = class_3532.method_15363(entityData.netHeadYaw(), -20f, 20f);
            head.setRotY(headYaw * ((float)Math.PI / 180f));
        }
    }
}

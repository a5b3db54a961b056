/*
 * Supplies the GeckoLib model, texture and animation locations for TapejaraEntity and layers
 * procedural motion over the keyframed animation on each call. setCustomAnimations lets the
 * superclass run first, subtracts the tail offsets it stored on the previous call, writes fresh
 * offsets to three tail bones from getTailSwayOffset, and then turns Neck1 by the net head yaw.
 * The appliedYaw and appliedRoll arrays are per-model state, not keyed by entity, so every entity
 * drawn through this model instance shares them.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.TapejaraEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class TapejaraModel extends GeoModel<TapejaraEntity> {

    /**
     * Only MALE and FEMALE are put into the enum map, so getTextureResource has an entry for those
     * two variants and no others.
     */
    private static final Map<TapejaraVariant, class_2960> LOCATION_BY_VARIANT =
            class_156.method_654(Maps.newEnumMap(TapejaraVariant.class), map -> {
                map.put(TapejaraVariant.MALE,
                        Constants.rl("textures/entity/tapejara.png"));
                map.put(TapejaraVariant.FEMALE,
                        Constants.rl("textures/entity/tapejara_female.png"));
            });

    /**
     * Last offsets written per tail bone, indexed like tailBones; null until the first
     * setCustomAnimations call sizes them.
     */
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(TapejaraEntity object) {
        return Constants.rl("geo/tapejara.geo.json");
    }

    @Override
    public class_2960 getTextureResource(TapejaraEntity object) {
        return LOCATION_BY_VARIANT.get(object.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(TapejaraEntity animatable) {
        return Constants.rl("animations/tapejara.animation.json");
    }

    @Override
    public void setCustomAnimations(TapejaraEntity entity, long instanceId, AnimationState<TapejaraEntity> animationState) {
        super.setCustomAnimations(entity, instanceId, animationState);

        String[] tailBones = { "Tail1", "Tail2", "Tail3" };
        int n = tailBones.length;

        // Allocated lazily and re-sized when the bone list length changes; fresh arrays hold
        // zeros, so the undo loop then skips every bone.
        if (appliedYaw == null || appliedYaw.length != n) {
            appliedYaw = new float[n];
            appliedRoll = new float[n];
        }

        // Remove previously applied sway
        for (int i = 0; i < n; i++) {
            // A zero pair means nothing was written to this bone last call, so the bone lookup is
            // skipped.
            if (appliedYaw[i] == 0.0F && appliedRoll[i] == 0.0F) continue;
            GeoBone bone = this.getAnimationProcessor().getBone(tailBones[i]);
            if (bone == null) continue;

            if (appliedYaw[i] != 0.0F) bone.setRotY(bone.getRotY() - appliedYaw[i]);
            if (appliedRoll[i] != 0.0F) bone.setRotZ(bone.getRotZ() - appliedRoll[i]);

            appliedYaw[i] = 0.0F;
            appliedRoll[i] = 0.0F;
        }

        // Entity-driven base sway
        float swayDegrees = 22.0F;

        // Worked example: a sway of 1.0 gives 22 degrees, about 0.384 radians of yaw, and a roll
        // of about -0.154, opposite in sign and 40 percent as large.
        float sway = entity.getTailSwayOffset(animationState.getPartialTick());

        // Degrees to radians
        float swayYaw = sway * swayDegrees * 0.017453292F;
        float curlRoll = -swayYaw * 0.40f;

        // weights must have at least as many entries as tailBones, since weights[i] is read for
        // every index; at sway 1.0, Tail2 gets about 0.300 yaw and -0.120 roll.
        float[] weights = { 1.00f, 0.78f, 0.58f };
        for (int i = 0; i < n; i++) {
            GeoBone bone = this.getAnimationProcessor().getBone(tailBones[i]);
            if (bone == null) continue;

            float w = weights[i];
            float yaw = swayYaw * w;
            float roll = curlRoll * w;

            // Rotations are set outright rather than added, then stored so the next call can
            // subtract them.
            bone.setRotY(yaw);
            bone.setRotZ(roll);

            appliedYaw[i] = yaw;
            appliedRoll[i] = roll;
        }

        // Head tracking
        GeoBone head = this.getAnimationProcessor().getBone("Neck1");
        if (head != null) {
            EntityModelData entityModelData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
            // netHeadYaw in degrees goes through method_15363 with bounds -20 and 20, then the
            // degree-to-radian factor makes it the Neck1 Y rotation; without that bone head
            // tracking is skipped.
            float headYawDeg = class_3532.method_15363(entityModelData.netHeadYaw(), -20f, 20f);
            head.setRotY(headYawDeg * 0.017453292F);
        }
    }
}

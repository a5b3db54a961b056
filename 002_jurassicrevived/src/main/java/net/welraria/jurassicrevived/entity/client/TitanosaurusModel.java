/*
 * Supplies GeckoLib resource locations for TitanosaurusEntity and overlays procedural tail sway
 * and neck turning after the keyframed animation. setCustomAnimations runs the superclass,
 * subtracts the eight tail offsets stored last call, writes new ones from getTailSwayOffset scaled
 * by a falloff table, and turns the neck bone toward the net head yaw. appliedYaw and appliedRoll
 * belong to the model instance, so all entities drawn through it share them.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.TitanosaurusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class TitanosaurusModel extends GeoModel<TitanosaurusEntity> {

    /**
     * Only MALE and FEMALE are put into this enum map, so only those variants have a texture
     * entry.
     */
    private static final Map<TitanosaurusVariant, class_2960> LOCATION_BY_VARIANT =
            class_156.method_654(Maps.newEnumMap(TitanosaurusVariant.class), map -> {
                map.put(TitanosaurusVariant.MALE, Constants.rl("textures/entity/titanosaurus.png"));
                map.put(TitanosaurusVariant.FEMALE, Constants.rl("textures/entity/titanosaurus_female.png"));
            });

    /**
     * Offsets most recently written per tail bone, in tailBones order; null until the first
     * setCustomAnimations call.
     */
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(TitanosaurusEntity object) {
        return Constants.rl("geo/titanosaurus.geo.json");
    }

    @Override
    public class_2960 getTextureResource(TitanosaurusEntity object) {
        return LOCATION_BY_VARIANT.get(object.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(TitanosaurusEntity animatable) {
        return Constants.rl("animations/titanosaurus.animation.json");
    }

    @Override
    public void setCustomAnimations(TitanosaurusEntity entity, long instanceId, AnimationState<TitanosaurusEntity> animationState) {
        super.setCustomAnimations(entity, instanceId, animationState);

        // Tail bones
        String[] tailBones = { "tail", "tail1", "tail2", "tail3", "tail4", "tail5", "tail6", "tail7" };
        int n = tailBones.length;

        // Ensure arrays match bone count
        if (appliedYaw == null || appliedYaw.length != n) {
            appliedYaw = new float[n];
            appliedRoll = new float[n];
        }

        // Remove previously applied sway (so we don't drift)
        for (int i = 0; i < n; i++) {
            // Zero pairs mark bones that received nothing, so their lookup is skipped.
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

        // Worked example: sway 1.0 gives 22 degrees, about 0.384 radians of yaw, and roll about
        // -0.154.
        float sway = entity.getTailSwayOffset(animationState.getPartialTick());

        // Degrees to radians
        float swayYaw = sway * swayDegrees * 0.017453292F;
        float curlRoll = -swayYaw * 0.40f;

        // Weight falloff from base to tip (base moves most, tip least)
        float[] weights = { 1.00f, 0.78f, 0.58f, 0.42f, 0.30f, 0.22f, 0.16f, 0.12f };

        for (int i = 0; i < n; i++) {
            GeoBone bone = this.getAnimationProcessor().getBone(tailBones[i]);
            if (bone == null) continue;

            float w = weights[i];
            float yaw = swayYaw * w;
            float roll = curlRoll * w;

            // Values are assigned outright and stored for the next call to subtract.
            bone.setRotY(yaw);
            bone.setRotZ(roll);

            appliedYaw[i] = yaw;
            appliedRoll[i] = roll;
        }

        // Head tracking
        GeoBone head = this.getAnimationProcessor().getBone("neck");
        if (head != null) {
            EntityModelData entityModelData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
            // Bounds are -10 and 10, the narrowest here; 10 degrees becomes about 0.175 radians on
            // the neck bone.
            float clampedYaw = class_3532.method_15363(entityModelData.netHeadYaw(), -10f, 10f);
            head.setRotY(clampedYaw * 0.017453292F);
        }
    }
}

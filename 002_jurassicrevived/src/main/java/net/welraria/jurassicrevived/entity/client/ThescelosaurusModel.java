/*
 * Supplies GeckoLib resource locations for ThescelosaurusEntity and overlays procedural tail sway
 * and head turning on the keyframed pose. setCustomAnimations runs the superclass, subtracts the
 * seven tail offsets stored previously, computes new ones from getTailSwayOffset and a falloff
 * table, and turns the Body FRONT bone toward the net head yaw. The stored offsets are fields of
 * the model instance, so every entity drawn with it shares them.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.ThescelosaurusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class ThescelosaurusModel extends GeoModel<ThescelosaurusEntity> {

    /**
     * Texture per variant; only MALE and FEMALE are put into the map.
     */
    private static final Map<ThescelosaurusVariant, class_2960> LOCATION_BY_VARIANT =
            class_156.method_654(Maps.newEnumMap(ThescelosaurusVariant.class), map -> {
                map.put(ThescelosaurusVariant.MALE, Constants.rl("textures/entity/thescelosaurus.png"));
                map.put(ThescelosaurusVariant.FEMALE, Constants.rl("textures/entity/thescelosaurus_female.png"));
            });

    /**
     * Offsets last written to each tail bone, in tailBones order, kept so the next call can remove
     * them.
     */
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(ThescelosaurusEntity object) {
        return Constants.rl("geo/thescelosaurus.geo.json");
    }

    @Override
    public class_2960 getTextureResource(ThescelosaurusEntity object) {
        return LOCATION_BY_VARIANT.get(object.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(ThescelosaurusEntity animatable) {
        return Constants.rl("animations/thescelosaurus.animation.json");
    }

    @Override
    public void setCustomAnimations(ThescelosaurusEntity entity, long instanceId, AnimationState<ThescelosaurusEntity> animationState) {
        super.setCustomAnimations(entity, instanceId, animationState);

        // Tail bones
        String[] tailBones = { "Tail BASE", "Tail 2", "Tail 3", "Tail 4", "Tail 5", "Tail 6", "Tail 7" };
        int n = tailBones.length;

        // Allocated on first use or when the tail list length changes; new arrays are zero-filled.
        if (appliedYaw == null || appliedYaw.length != n) {
            appliedYaw = new float[n];
            appliedRoll = new float[n];
        }

        // Remove previously applied sway
        for (int i = 0; i < n; i++) {
            // A bone with a zero pair received nothing last call and is skipped.
            if (appliedYaw[i] == 0.0F && appliedRoll[i] == 0.0F) continue;
            GeoBone bone = this.getAnimationProcessor().getBone(tailBones[i]);
            if (bone == null) continue;

            if (appliedYaw[i] != 0.0F) bone.setRotY(bone.getRotY() - appliedYaw[i]);
            if (appliedRoll[i] != 0.0F) bone.setRotZ(bone.getRotZ() - appliedRoll[i]);

            appliedYaw[i] = 0.0F;
            appliedRoll[i] = 0.0F;
        }

        float swayDegrees = 22.0F;

        // Worked example: sway 0.5 gives 11 degrees, about 0.192 radians of yaw and about -0.077
        // roll.
        float sway = entity.getTailSwayOffset(animationState.getPartialTick());

        // Smooth side-to-side
        float swayYaw = sway * swayDegrees * 0.017453292F;

        // Slight roll lean
        float curlRoll = -swayYaw * 0.40f;

        // Weight falloff from base to tip (Tail BASE strongest, Tail 7 weakest)
        float[] weights = { 1.00f, 0.78f, 0.58f, 0.42f, 0.30f, 0.22f, 0.16f };

        for (int i = 0; i < n; i++) {
            GeoBone bone = this.getAnimationProcessor().getBone(tailBones[i]);
            if (bone == null) continue;

            float w = weights[i];
            float yaw = swayYaw * w;
            float roll = curlRoll * w;

            // Rotations are set, not added, and recorded for the next undo pass.
            bone.setRotY(yaw);
            bone.setRotZ(roll);

            appliedYaw[i] = yaw;
            appliedRoll[i] = roll;
        }

        // Head tracking (Body FRONT)
        GeoBone head = this.getAnimationProcessor().getBone("Body FRONT");
        if (head != null) {
            EntityModelData entityModelData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);

            // Bounds here are -30 and 30; a netHeadYaw of 45 passing through as 30 would give 30
            // degrees, about 0.524 radians, on Body FRONT.
            float clampedYaw = class_3532.method_15363(entityModelData.netHeadYaw(), -30f, 30f);
            head.setRotY(clampedYaw * 0.017453292F);
        }
    }
}

/*
 * Gives GeckoLib the Proceratosaurus geometry, animation file and a texture chosen by variant, and
 * adds procedural tail sway and neck turning on top of the baked animation. Each call first undoes
 * the tail offsets it recorded last time, then sets five tail bones from the entity's sway value
 * with falling weights. It then points the neck bone along the clamped head yaw. The recorded
 * offsets live in two arrays on the model instance.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.ProceratosaurusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class ProceratosaurusModel extends GeoModel<ProceratosaurusEntity> {
    /**
     * Holds the two texture entries. A variant with no entry returns null from the lookup.
     */
    private static final Map<ProceratosaurusVariant, class_2960> LOCATION_BY_VARIANT =
            class_156.method_654(Maps.newEnumMap(ProceratosaurusVariant.class), map -> {
                map.put(ProceratosaurusVariant.MALE, Constants.rl("textures/entity/proceratosaurus.png"));
                map.put(ProceratosaurusVariant.FEMALE, Constants.rl("textures/entity/proceratosaurus_female.png"));
            });
    /**
     * Per-bone yaw and roll written on the previous call, parallel to the tail bone name array,
     * with zero meaning no offset is stored.
     */
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;


    @Override
    public class_2960 getModelResource(ProceratosaurusEntity animatable) {
        return Constants.rl("geo/proceratosaurus.geo.json");
    }

    @Override
    public class_2960 getTextureResource(ProceratosaurusEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(ProceratosaurusEntity animatable) {
        return Constants.rl("animations/proceratosaurus.animation.json");
    }

    @Override
    public void setCustomAnimations(ProceratosaurusEntity entity, long id, AnimationState<ProceratosaurusEntity> state) {
        super.setCustomAnimations(entity, id, state);
        // These names must match bones in the geo file. A name the processor cannot find is
        // skipped in both loops.
        String[] tailBones = {"tail1","tail2","tail3","tail4","tail5"};
        int n = tailBones.length;
        // The arrays are created on the first call, and again only if the bone count differs from
        // their length.
        if (appliedYaw == null || appliedYaw.length != n) {
            appliedYaw = new float[n];
            appliedRoll = new float[n];
        }
        for (int i = 0; i < n; i++) {
            // Removes last call's offsets from the bone's present rotation so values do not build
            // up, then clears the record.
            if (appliedYaw[i] != 0 || appliedRoll[i] != 0) {
                GeoBone bone = this.getAnimationProcessor().getBone(tailBones[i]);
                if (bone != null) {
                    if (appliedYaw[i] != 0) bone.setRotY(bone.getRotY() - appliedYaw[i]);
                    if (appliedRoll[i] != 0) bone.setRotZ(bone.getRotZ() - appliedRoll[i]);
                    appliedYaw[i] = 0;
                    appliedRoll[i] = 0;
                }
            }
        }
        float sway = entity.getTailSwayOffset(state.getPartialTick());
        float maxYawDeg = 22f;
        float swayGain = 1.35f;
        float rollFraction = 0.40f;
        float deg2rad = (float)(Math.PI / 180.0);
        // Sway is scaled to at most 22° per unit and converted to radians. For example, a sway of
        // -1 gives a yaw of about -0.384 rad and a roll of about +0.154 rad, rolling opposite to
        // the yaw.
        float baseYaw = sway * maxYawDeg * deg2rad;
        float baseRoll = -baseYaw * rollFraction;
        // Five weights for five bones, indexed by i, so adding a tail bone needs a matching
        // weight.
        float[] weights = {1.0f, 0.78f, 0.58f, 0.42f, 0.30f};
        for (int i = 0; i < n; i++) {
            GeoBone bone = this.getAnimationProcessor().getBone(tailBones[i]);
            if (bone != null) {
                float w = weights[i];
                // With sway -1, the tip bone (weight 0.30) gets a yaw of about -0.115 and a roll
                // of about +0.046.
                float yaw = baseYaw * w;
                float roll = baseRoll * w;
                // These setters replace the rotation rather than add to it. The stored values feed
                // the next call's removal loop.
                bone.setRotY(yaw);
                bone.setRotZ(roll);
                appliedYaw[i] = yaw;
                appliedRoll[i] = roll;
            }
        }
        GeoBone head = this.getAnimationProcessor().getBone("neck1");
        if (head != null) {
            EntityModelData entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);
            // A head yaw of -50° is clamped to -30° and becomes about -0.524 rad on neck1.
            float clampedYawDeg = class_3532.method_15363(entityData.netHeadYaw(), -30.0f, 30f);
            head.setRotY(clampedYawDeg * ((float)Math.PI / 180F));
        }
    }
}

/*
 * Supplies the GeckoLib model, texture and animation resources for the Utahraptor and layers
 * procedural tail sway and head yaw over the keyframed animation. After the base animation runs,
 * setCustomAnimations subtracts the tail offsets it stored last frame. It then scales the entity's
 * tail sway offset into yaw and an opposite roll, and sets these on six tail bones from TailBASE
 * outward, with falling weights. It keeps the values for the next frame and turns Neck1 by the
 * head yaw, limited to 30 degrees either way.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.UtahraptorEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;

public class UtahraptorModel extends GeoModel<UtahraptorEntity> {
    /**
     * Only MALE and FEMALE are mapped; any other variant yields a null texture location.
     */
    private static final Map<UtahraptorVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(Maps.newEnumMap(UtahraptorVariant.class), (map) -> {
        map.put(UtahraptorVariant.MALE, Constants.rl("textures/entity/utahraptor.png"));
        map.put(UtahraptorVariant.FEMALE, Constants.rl("textures/entity/utahraptor_female.png"));
    });
    /**
     * Held on the model instance, so the values are shared by every entity rendered with this
     * model.
     */
    private float[] appliedYaw = null; // store previously applied yaw each tail bone
    private float[] appliedRoll = null; // store previously applied roll each tail bone

    @Override
    public class_2960 getModelResource(UtahraptorEntity animatable) {
        return Constants.rl("geo/utahraptor.geo.json");
    }

    @Override
    public class_2960 getTextureResource(UtahraptorEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(UtahraptorEntity animatable) {
        return Constants.rl("animations/utahraptor.animation.json");
    }

    @Override
    public void setCustomAnimations(UtahraptorEntity entity, long uniqueID, AnimationState<UtahraptorEntity> customPredicate) {
        super.setCustomAnimations(entity, uniqueID, customPredicate);

        final String[] tailBones = new String[]{"TailBASE", "Tail2", "Tail3", "Tail4", "Tail5", "Tail6"};
        final int n = tailBones.length;

        // Allocated once on first use, and again only if the tail bone list changes length.
        if (appliedYaw == null || appliedYaw.length != n) {
            appliedYaw = new float[n];
            appliedRoll = new float[n];
        }

        // Undo previous frame's contributions
        for (int i = 0; i < n; i++) {
            // Nothing is undone where both stored values are zero; if the bone is not found, its
            // stored values stay as they were.
            if (appliedYaw[i] != 0.0f || appliedRoll[i] != 0.0f) {
                GeoBone bone = getAnimationProcessor().getBone(tailBones[i]);
                if (bone != null) {
                    if (appliedYaw[i] != 0.0f) bone.setRotY(bone.getRotY() - appliedYaw[i]);
                    if (appliedRoll[i] != 0.0f) bone.setRotZ(bone.getRotZ() - appliedRoll[i]);
                    appliedYaw[i] = 0f; appliedRoll[i] = 0f;
                }
            }
        }

        // Smooth oscillation value from entity
        float sway = entity.getTailSwayOffset(customPredicate.getPartialTick());

        // Amplitude config (degrees)
        final float maxYawDeg = 22f;      // total side-to-side yaw
        final float swayGain = 1.35f;     // currently unused
        final float rollFraction = 0.40f; // relative roll factor
        final float deg2rad = 0.0174532924f;

        // Example: a sway of 0.5 gives 11 degrees, about 0.192 radians of yaw, with a roll of
        // about -0.077 radians.
        float baseYaw = sway * maxYawDeg * deg2rad;
        float baseRoll = -baseYaw * rollFraction; // opposite lean

    // Weights along tail (first bone strongest, taper distal)
    float[] weights = new float[]{1.0f, 0.78f, 0.58f, 0.42f, 0.30f, 0.22f};

        for (int i = 0; i < n; i++) {
            GeoBone bone = getAnimationProcessor().getBone(tailBones[i]);
            if (bone == null) continue;
            float w = weights[i];
            float yaw = baseYaw * w;
            float roll = baseRoll * w;
            // The rotation is assigned outright, overriding keyframed Y and Z rotation on these
            // bones; TailBASE takes the full base values and Tail6 takes 0.22 of them.
            bone.setRotY(yaw);
            bone.setRotZ(roll);
            appliedYaw[i] = yaw;
            appliedRoll[i] = roll;
        }

        // Head: clamp yaw to 30 degrees
        GeoBone head = getAnimationProcessor().getBone("Neck1");
        if (head != null) {
            var data = customPredicate.getData(DataTickets.ENTITY_MODEL_DATA);
            // Example: a netHeadYaw of 45 is held at 30 and applied as about 0.524 radians.
            float netYawDeg = class_3532.method_15363(data.netHeadYaw(), -30f, 30f);
            head.setRotY(netYawDeg * deg2rad);
        }
    }
}

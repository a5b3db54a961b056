/*
 * Supplies the GeckoLib model, texture and animation resources for the Zhenyuanopterus and adds
 * procedural tail sway and head yaw after the keyframed animation. setCustomAnimations runs the
 * base animation and subtracts last frame's stored tail offsets. It then converts the entity's
 * tail sway offset into yaw and an opposite roll for three tail bones with decreasing weights and
 * stores them for the next frame. Neck1 is turned by the head yaw, limited to 20 degrees either
 * way.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.ZhenyuanopterusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;

public class ZhenyuanopterusModel extends GeoModel<ZhenyuanopterusEntity> {
    /**
     * Only MALE and FEMALE have a texture; any other variant gets null.
     */
    private static final Map<ZhenyuanopterusVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(Maps.newEnumMap(ZhenyuanopterusVariant.class), (map) -> {
        map.put(ZhenyuanopterusVariant.MALE, Constants.rl("textures/entity/zhenyuanopterus.png"));
        map.put(ZhenyuanopterusVariant.FEMALE, Constants.rl("textures/entity/zhenyuanopterus_female.png"));
    });
    /**
     * Kept on the model instance, so the values are shared across every entity drawn with this
     * model.
     */
    private float[] appliedYaw = null; // store previously applied yaw each tail bone
    private float[] appliedRoll = null; // store previously applied roll each tail bone

    @Override
    public class_2960 getModelResource(ZhenyuanopterusEntity animatable) {
        return Constants.rl("geo/zhenyuanopterus.geo.json");
    }

    @Override
    public class_2960 getTextureResource(ZhenyuanopterusEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(ZhenyuanopterusEntity animatable) {
        return Constants.rl("animations/zhenyuanopterus.animation.json");
    }

    @Override
    public void setCustomAnimations(ZhenyuanopterusEntity entity, long uniqueID, AnimationState<ZhenyuanopterusEntity> customPredicate) {
        super.setCustomAnimations(entity, uniqueID, customPredicate);

        final String[] tailBones = new String[]{"Tail1", "Tail2", "Tail3"};
        final int n = tailBones.length;

        // Allocated on the first call and again only if the tail bone count changes.
        if (appliedYaw == null || appliedYaw.length != n) {
            appliedYaw = new float[n];
            appliedRoll = new float[n];
        }

        // Undo previous frame's contributions
        for (int i = 0; i < n; i++) {
            // Zero stored values mean nothing to undo; if the bone is absent, its stored values
            // stay as they were.
            if (appliedYaw[i] != 0.0f || appliedRoll[i] != 0.0f) {
                GeoBone bone = getAnimationProcessor().getBone(tailBones[i]);
                if (bone != null) {
                    if (appliedYaw[i] != 0.0f) bone.setRotY(bone.getRotY() - appliedYaw[i]);
                    if (appliedRoll[i] != 0.0f) bone.setRotZ(bone.getRotZ() - appliedRoll[i]);
                    appliedYaw[i] = 0f; appliedRoll[i] = 0f;
                }
            }
        }

        // Use tail sway from entity
        float sway = entity.getTailSwayOffset(customPredicate.getPartialTick());

        // Amplitude config (degrees)
        final float maxYawDeg = 22f;      // total side-to-side yaw
    final float swayGain = 1.35f;     // currently unused
        final float rollFraction = 0.40f; // relative roll factor
    final float deg2rad = 0.0174532924f;

        // Example: a sway of 1 gives about 0.384 radians of yaw and about -0.154 radians of roll.
        float baseYaw = sway * maxYawDeg * deg2rad;
        float baseRoll = -baseYaw * rollFraction; // opposite lean

    // Weights along tail (first bone strongest, taper distal)
        float[] weights = new float[]{1.0f, 0.78f, 0.58f};

        for (int i = 0; i < n; i++) {
            GeoBone bone = getAnimationProcessor().getBone(tailBones[i]);
            if (bone == null) continue;
            float w = weights[i];
            float yaw = baseYaw * w;
            float roll = baseRoll * w;
            // Set directly, replacing keyframed Y and Z rotation; Tail3 at weight 0.58 gets about
            // 0.223 radians of yaw when the sway is 1.
            bone.setRotY(yaw);
            bone.setRotZ(roll);
            appliedYaw[i] = yaw;
            appliedRoll[i] = roll;
        }

        // Head: clamp yaw to 20 degrees
        GeoBone head = getAnimationProcessor().getBone("Neck1");
        if (head != null) {
            var data = customPredicate.getData(DataTickets.ENTITY_MODEL_DATA);
            // Example: a netHeadYaw of 25 is held at 20 and set as about 0.349 radians.
            float netYawDeg = class_3532.method_15363(data.netHeadYaw(), -20f, 20f);
            head.setRotY(netYawDeg * deg2rad);
        }
    }
}

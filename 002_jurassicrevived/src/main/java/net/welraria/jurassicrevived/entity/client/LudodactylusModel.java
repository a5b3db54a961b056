/*
 * Supplies the Ludodactylus GeckoLib model with geometry, animation and variant-based texture
 * locations. After the stock animation pass it sways three tail bones and turns the Neck1 bone.
 * The appliedYaw and appliedRoll arrays carry the tail rotations written on one call into the
 * next, where they are subtracted before new values are set. Because the arrays sit on the model
 * instance, every entity drawn with this model shares them.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.LudodactylusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class LudodactylusModel extends GeoModel<LudodactylusEntity> {

    /**
     * An EnumMap filled once at class load. Only MALE and FEMALE are mapped, so any other variant
     * makes getTextureResource return null.
     */
    private static final Map<LudodactylusVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(Maps.newEnumMap(LudodactylusVariant.class),
            (map) -> {
                map.put(LudodactylusVariant.MALE, Constants.rl("textures/entity/ludodactylus.png"));
                map.put(LudodactylusVariant.FEMALE, Constants.rl("textures/entity/ludodactylus_female.png"));
            });

    /**
     * Last written tail rotations per bone, in tailBones order. Both are allocated together on the
     * first setCustomAnimations call and reused while the bone count stays three.
     */
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(LudodactylusEntity animatable) {
        return Constants.rl("geo/ludodactylus.geo.json");
    }

    @Override
    public class_2960 getTextureResource(LudodactylusEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(LudodactylusEntity animatable) {
        return Constants.rl("animations/ludodactylus.animation.json");
    }

    @Override
    public void setCustomAnimations(LudodactylusEntity entity, long id, AnimationState<LudodactylusEntity> state) {
        super.setCustomAnimations(entity, id, state);

        // Compose tail swing by adding bounded offsets to existing tail bones
        String[] tailBones = new String[] {"Tail1", "Tail2", "Tail3"};
        final int n = tailBones.length;
        // The length check reallocates both arrays if the tail bone list changes size, which also
        // discards any recorded values.
        if (appliedYaw == null || appliedYaw.length != n) {
            appliedYaw = new float[n];
            appliedRoll = new float[n];
        }

        // First remove offsets we applied last frame
        for (int i = 0; i < n; i++) {
            // Entries that are zero need no undo. A bone missing from the processor leaves its
            // entry recorded for a later attempt.
            if (appliedYaw[i] != 0f || appliedRoll[i] != 0f) {
                var bone = this.getAnimationProcessor().getBone(tailBones[i]);
                if (bone != null) {
                    if (appliedYaw[i] != 0f) bone.setRotY(bone.getRotY() - appliedYaw[i]);
                    if (appliedRoll[i] != 0f) bone.setRotZ(bone.getRotZ() - appliedRoll[i]);
                    appliedYaw[i] = 0f;
                    appliedRoll[i] = 0f;
                }
            }
        }

        // Then apply this frame's offsets
        float sway = entity.getTailSwayOffset(state.getPartialTick());
        float maxYawDeg = 22.0f;   // max side swing at the tail base
        float swayGain = 1.35f;
        float rollFraction = 0.40f; // roll is a fraction of yaw for a spiral motion
        float deg2rad = (float)Math.PI / 180f;
        // If sway is −1, baseYaw is −22°, about −0.384 rad, and baseRoll becomes about +0.154 rad.
        float baseYaw = sway * maxYawDeg * deg2rad;
        float baseRoll = -baseYaw * rollFraction;

        // Progressive influence up the tail (match lambeosaurus distribution)
        float[] weights = new float[] {1.0f, 0.78f, 0.58f};
        // Each bone's rotation is replaced by the weighted value, not increased by it, so Tail2 at
        // weight 0.78 ends with yaw 0.78 × baseYaw. The same values are stored so the next call
        // can take them back.
        for (int i = 0; i < n; i++) {
            var bone = this.getAnimationProcessor().getBone(tailBones[i]);
            if (bone != null) {
                float w = weights[i];
                float yaw = baseYaw * w;
                float roll = baseRoll * w;
                bone.setRotY(yaw);
                bone.setRotZ(roll);
                appliedYaw[i] = yaw;
                appliedRoll[i] = roll;
            }
        }

        // Head follow (limited yaw)
        var head = this.getAnimationProcessor().getBone("Neck1");
        if (head != null) {
            EntityModelData entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);
            // netHeadYaw is passed with bounds −20 and 20 to method_15363 and treated as degrees,
            // since the result is multiplied by π/180 before it is set as Neck1's Y rotation.
            float clampedYawDeg = class_3532.method_15363(entityData.netHeadYaw(), -20f, 20f);
            head.setRotY(clampedYawDeg * ((float)Math.PI / 180f));
        }
    }
}

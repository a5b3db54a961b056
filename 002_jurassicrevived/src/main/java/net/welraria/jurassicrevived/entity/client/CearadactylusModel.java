/*
 * Supplies the Cearadactylus geometry, animation file and sex-based texture to GeckoLib, and on
 * each animation call swings three tail bones by a fading share of the entity's sway offset and
 * turns the neck toward the head yaw. The tail offsets written in one call are kept in two arrays
 * on the model instance, and the next call removes them first before writing fresh values. Because
 * that state lives on the model rather than on an entity, it carries from one call to the next
 * regardless of which entity is being drawn.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.CearadactylusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;

/**
 * Model class for the Cearadactylus.
 * Handles picking the appropriate geo model, animation file, and textures.
 * Textures are split by male/female variant.
 */
public class CearadactylusModel extends GeoModel<CearadactylusEntity> {
    
    /**
     * Enum map from variant to texture, filled once at class load; a variant with no entry would
     * make getTextureResource return null.
     */
    private static final Map<CearadactylusVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(Maps.newEnumMap(CearadactylusVariant.class), map -> {
        map.put(CearadactylusVariant.MALE, Constants.rl("textures/entity/cearadactylus.png"));
        map.put(CearadactylusVariant.FEMALE, Constants.rl("textures/entity/cearadactylus_female.png"));
    });

    /**
     * Radians of yaw last written to each tail bone, in tail-name order; null until the first
     * animation call.
     */
    private float[] appliedYaw = null;
    /**
     * Roll counterpart, always allocated together with appliedYaw so their lengths match.
     */
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(CearadactylusEntity animatable) {
        return Constants.rl("geo/cearadactylus.geo.json");
    }

    @Override
    public class_2960 getTextureResource(CearadactylusEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(CearadactylusEntity animatable) {
        return Constants.rl("animations/cearadactylus.animation.json");
    }

    @Override
    
    public void setCustomAnimations(CearadactylusEntity entity, long instanceId, AnimationState<CearadactylusEntity> animationState) {
        super.setCustomAnimations(entity, instanceId, animationState);
        var tailNames = new String[] {"Tail1", "Tail2", "Tail3"};
        int count = tailNames.length;

        // Creates zeroed records on the first call; with three fixed names, later calls keep the
        // same arrays.
        if (appliedYaw == null || appliedYaw.length != count) {
            appliedYaw = new float[count];
            appliedRoll = new float[count];
        }

        // Undo pass: subtracts the stored yaw and roll from each tail bone's current rotation and
        // clears them; if a bone is missing, its record stays until a later call finds it.
        for (int i = 0; i < count; i++) {
            if (appliedYaw[i] != 0.0f || appliedRoll[i] != 0.0f) {
                GeoBone prev = this.getAnimationProcessor().getBone(tailNames[i]);
                if (prev != null) {
                    if (appliedYaw[i] != 0.0f) {
                        prev.setRotY(prev.getRotY() - appliedYaw[i]);
                    }

                    if (appliedRoll[i] != 0.0f) {
                        prev.setRotZ(prev.getRotZ() - appliedRoll[i]);
                    }

                    appliedYaw[i] = 0.0f;
                    appliedRoll[i] = 0.0f;
                }
            }
        }

        float partialTick = animationState.getPartialTick();
        float sway = entity.getTailSwayOffset(partialTick);
        float maxYawDegrees = 22.0f;
        float swayIntensity = 1.35f;
        float rollCompensation = 0.4f;
        float degToRad = 0.017453292f;

        // With a 22-degree limit, a sway of 1.0 gives about 0.384 rad of yaw and, through the 0.4
        // factor with the sign flipped, about -0.154 rad of roll.
        float baseYawRad = sway * maxYawDegrees * degToRad;
        float baseRollRad = -baseYawRad * rollCompensation;
        // Six factors are listed but only the first three are read here, one per tail bone; Tail2
        // at 0.78 turns about 0.300 rad at sway 1.0.
        float[] falloff = {1.0f, 0.78f, 0.58f, 0.42f, 0.30f, 0.22f};

        for (int i = 0; i < count; i++) {
            GeoBone bone = this.getAnimationProcessor().getBone(tailNames[i]);
            if (bone == null) {
                continue;
            }

            float factor = falloff[i];
            float yawRad = baseYawRad * factor;
            float rollRad = baseRollRad * factor;

            // Values are assigned outright rather than added, then stored so the next call's undo
            // pass can subtract them.
            bone.setRotY(yawRad);
            bone.setRotZ(rollRad);
            appliedYaw[i] = yawRad;
            appliedRoll[i] = rollRad;
        }

        // The neck bone's yaw follows the entity's head yaw within ±20 degrees: -30 is held to
        // -20, about -0.349 rad.
        var headBone = this.getAnimationProcessor().getBone("Neck1");
        if (headBone != null) {
            var modelData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
            float clampedHeadYaw = class_3532.method_15363(modelData.netHeadYaw(), -20.0f, 20.0f);
            headBone.setRotY(clampedHeadYaw * degToRad);
        }
    }
}

/*
 * Hands GeckoLib the Carnotaurus geometry and animation files and a texture chosen by variant,
 * then adds procedural tail and neck motion after the keyframed pose. Each frame,
 * setCustomAnimations subtracts the tail offsets stored last frame, sets six tail bones to a
 * weighted sway from the entity's tail sway offset, and turns NeckBASE toward the head yaw.
 * appliedYaw and appliedRoll carry those offsets between frames and are shared by every entity
 * this model instance renders.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.CarnotaurusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

/**
 * Geo model for the Carnotaurus. It picks a texture by variant and adds a six-segment procedural
 * tail sway and a bounded NeckBASE yaw after the baked animation.
 */
public class CarnotaurusModel extends GeoModel<CarnotaurusEntity> {
    
    // Variant-specific textures
    private static final Map<CarnotaurusVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(Maps.newEnumMap(CarnotaurusVariant.class),
            (map) -> {
                // Both variants are mapped, so the texture lookup yields a location for either
                // one.
                map.put(CarnotaurusVariant.MALE, Constants.rl("textures/entity/carnotaurus.png"));
                map.put(CarnotaurusVariant.FEMALE, Constants.rl("textures/entity/carnotaurus_female.png"));
            });
    /**
     * Offsets from the previous frame, indexed like tailBones; null until the first frame
     * allocates them.
     */
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;
    
    @Override
    public class_2960 getModelResource(CarnotaurusEntity animatable) {
        return Constants.rl("geo/carnotaurus.geo.json");
    }

    @Override
    public class_2960 getTextureResource(CarnotaurusEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(CarnotaurusEntity animatable) {
        return Constants.rl("animations/carnotaurus.animation.json");
    }
    
    @Override
    public void setCustomAnimations(CarnotaurusEntity entity, long id, AnimationState<CarnotaurusEntity> state) {
        super.setCustomAnimations(entity, id, state);
        
        // Compose tail swing by adding bounded offsets to existing tail bones
        String[] tailBones = new String[] {"TailBase", "Tail2", "Tail3", "Tail4", "Tail5", "Tail6"};
        final int n = tailBones.length;
        // Reallocating on a length change drops all stored offsets, so the undo loop never reads
        // past the array.
        if (appliedYaw == null || appliedYaw.length != n) {
            appliedYaw = new float[n];
            appliedRoll = new float[n];
        }
        
        // Remove last frame's offsets
        for (int i = 0; i < n; i++) {
            // The record is cleared only when the bone is found; a missing bone keeps its stored
            // offset.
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
        
        // Apply current-frame offsets
        float sway = entity.getTailSwayOffset(state.getPartialTick());
        float maxYawDeg = 22.0f, swayGain = 1.35f, rollFraction = 0.40f;
        // PI/180 in float, the same factor the other models write as 0.017453292.
        float deg2rad = (float)Math.PI / 180f;
        // Full sway −1 gives −22°, about −0.384 rad of yaw, and baseRoll = +0.154 rad, leaning the
        // opposite way.
        float baseYaw = sway * maxYawDeg * deg2rad;
        float baseRoll = -baseYaw * rollFraction;
        
        // Carnotaurus has 6 tail segments
        float[] weights = new float[] {1.0f, 0.78f, 0.58f, 0.42f, 0.30f, 0.22f};
        // With sway −1, TailBase takes −0.384 rad and Tail6 takes −0.384 × 0.22 ≈ −0.085 rad.
        for (int i = 0; i < n; i++) {
            var bone = this.getAnimationProcessor().getBone(tailBones[i]);
            if (bone != null) {
                float w = weights[i];
                float yaw = baseYaw * w, roll = baseRoll * w;
                // These calls set the bone's Y and Z rotation to the sway values rather than
                // adding to them; the values are stored for next frame's removal step.
                bone.setRotY(yaw);
                bone.setRotZ(roll);
                appliedYaw[i] = yaw;
                appliedRoll[i] = roll;
            }
        }

        // Head follow (limited yaw)
        var head = this.getAnimationProcessor().getBone("NeckBASE");
        if (head != null) {
            EntityModelData entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);
            // Bounds the yaw to −20..20 degrees: a net head yaw of −40 becomes −20°, about −0.349
            // rad.
            float clampedYawDeg = class_3532.method_15363(entityData.netHeadYaw(), -20f, 20f);
            head.setRotY(clampedYawDeg * ((float)Math.PI / 180f));
        }
    }
}

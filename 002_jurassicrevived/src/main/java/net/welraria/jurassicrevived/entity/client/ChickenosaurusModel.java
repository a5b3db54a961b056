/*
 * Provides the Chickenosaurus model, texture and animation files to GeckoLib, then, after each
 * animation pass, sets procedural sway on three tail bones and yaw on the Neck1 bone. The texture
 * is chosen by variant from a static EnumMap. setCustomAnimations subtracts the tail rotations
 * stored on the previous call, computes new ones from the entity's sway offset, and saves them in
 * appliedYaw and appliedRoll.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.ChickenosaurusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

// Allow for multiple color variants
public class ChickenosaurusModel extends GeoModel<ChickenosaurusEntity> {

    // Maps variants to their textures
    private static final Map<ChickenosaurusVariant, class_2960> LOCATION_BY_VARIANT =
            class_156.method_654(Maps.newEnumMap(ChickenosaurusVariant.class), (map) -> {
                map.put(ChickenosaurusVariant.MALE, Constants.rl("textures/entity/chickenosaurus.png"));
                map.put(ChickenosaurusVariant.FEMALE, Constants.rl("textures/entity/chickenosaurus_female.png"));
            });

    /**
     * Y and Z rotations last written to each tail bone, parallel to tailBones; they are fields of
     * the model instance, not per entity, so consecutive entities drawn by this model share them.
     */
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;


    @Override
    public class_2960 getModelResource(ChickenosaurusEntity animatable) {
        return Constants.rl("geo/chickenosaurus.geo.json");
    }

    @Override
    public class_2960 getTextureResource(ChickenosaurusEntity animatable) {
        // Returns null for any variant that is not a key here; the map holds only MALE and FEMALE.
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(ChickenosaurusEntity animatable) {
        return Constants.rl("animations/chickenosaurus.animation.json");
    }

    @Override
    public void setCustomAnimations(ChickenosaurusEntity entity, long id, AnimationState<ChickenosaurusEntity> state) {
        // The parent goes first so that the tail and neck writes below take effect over it.
        super.setCustomAnimations(entity, id, state);

        String[] tailBones = new String[] {"Tail1", "Tail2", "Tail3"};
        int n = tailBones.length;

        // A null or wrongly sized array is replaced by a zero-filled one, so the first call
        // subtracts nothing.
        if (appliedYaw == null || appliedYaw.length != n) {
            appliedYaw = new float[n];
            appliedRoll = new float[n];
        }

        // Remove offsets first
        for (int i = 0; i < n; i++) {
            // Skipped when both stored offsets are zero. When the bone is not found, its stored
            // offsets are kept, because the reset sits inside the null check.
            if (appliedYaw[i] != 0.0F || appliedRoll[i] != 0.0F) {
                GeoBone bone = this.getAnimationProcessor().getBone(tailBones[i]);
                if (bone != null) {
                    if (appliedYaw[i] != 0.0F) {
                        bone.setRotY(bone.getRotY() - appliedYaw[i]);
                    }
                    if (appliedRoll[i] != 0.0F) {
                        bone.setRotZ(bone.getRotZ() - appliedRoll[i]);
                    }
                    appliedYaw[i] = 0.0F;
                    appliedRoll[i] = 0.0F;
                }
            }
        }

        // Values to safe-guard for tail movement:
        // maxYawDeg is maximum yaw in degrees;
        // rollFraction is sway roll fraction;
        // deg2rad is fast conversion from deg to rad ("-" is for tail movement direction)
        float sway = entity.getTailSwayOffset(state.getPartialTick());
        float maxYawDeg = 22.0F;
        float swayGain = 1.35F;
        float rollFraction = 0.4F;
        float deg2rad = (float) (Math.PI / 180.0);

        // For a sway of 1.0, baseYaw ≈ 0.384 rad, and baseRoll is −0.4 of that, ≈ −0.154 rad; a
        // sway of 0.5 halves both.
        float baseYaw = sway * maxYawDeg * deg2rad;
        float baseRoll = -baseYaw * rollFraction;
        // Weights line up with the three tail bones. Tail1 takes the full angle, and Tail3 takes
        // 0.58, about 0.223 rad of yaw at a sway of 1.0.
        float[] weights = new float[] {1.0F, 0.78F, 0.58F};
        for (int i = 0; i < n; i++) {
            GeoBone bone = this.getAnimationProcessor().getBone(tailBones[i]);
            if (bone == null) {
                continue;
            }

            float w = weights[i];
            float yaw = baseYaw * w;
            float roll = baseRoll * w;
            // The angle is set directly, not added to, and is stored so the next call can take it
            // off again.
            bone.setRotY(yaw);
            bone.setRotZ(roll);
            appliedYaw[i] = yaw;
            appliedRoll[i] = roll;
        }

        GeoBone head = this.getAnimationProcessor().getBone("Neck1");
        if(head != null) {
            EntityModelData entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);
            // netHeadYaw is passed with bounds of −30 and 30 degrees, then multiplied by deg2rad;
            // −30 degrees becomes about −0.524 rad.
            float clampedYawDeg = class_3532.method_15363(entityData.netHeadYaw(), -30.0F, 30.0F);
            head.setRotY(clampedYawDeg * deg2rad);
        }
    }
}

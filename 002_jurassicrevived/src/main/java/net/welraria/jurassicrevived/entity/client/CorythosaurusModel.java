/*
 * Gives GeckoLib the geometry, animation and per-variant texture for the Corythosaurus, and adds a
 * procedural tail sway and neck turn on top of the stock animation. Each setCustomAnimations call
 * first removes the tail angles it stored on its previous call. It then derives new angles from
 * the entity's tail sway offset, spreads them along six tail bones with falling weights, stores
 * them, and finally turns the Neck bone.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.CorythosaurusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class CorythosaurusModel extends GeoModel<CorythosaurusEntity> {
    // Define the Map associating each variant with its texture
    private static final Map<CorythosaurusVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(
            Maps.newEnumMap(CorythosaurusVariant.class), map -> {
                map.put(CorythosaurusVariant.MALE, Constants.rl("textures/entity/corythosaurus.png"));
                map.put(CorythosaurusVariant.FEMALE, Constants.rl("textures/entity/corythosaurus_female.png"));
            });

    // Tail rotations added on the previous frame; they are taken off again before the new ones are applied.
    private float[] appliedYaw  = null;
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(CorythosaurusEntity object) {
        return Constants.rl("geo/corythosaurus.geo.json");
    }

    @Override
    public class_2960 getTextureResource(CorythosaurusEntity object) {
        // Only MALE and FEMALE have entries in the map, so for those variants one of the two
        // textures above is returned.
        return LOCATION_BY_VARIANT.get(object.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(CorythosaurusEntity object) {
        return Constants.rl("animations/corythosaurus.animation.json");
    }

    @Override
    public void setCustomAnimations(CorythosaurusEntity entity, long instanceId, AnimationState<CorythosaurusEntity> state) {
        super.setCustomAnimations(entity, instanceId, state);

        final String[] tailBones = {"Tail1", "Tail2", "Tail3", "Tail4", "Tail5", "Tail6"};
        final int count = tailBones.length;

        // Allocated on the first call so that the stored angles line up index for index with
        // tailBones.
        if (appliedYaw == null || appliedYaw.length != count) {
            appliedYaw  = new float[count];
            appliedRoll = new float[count];
        }

        // Undo the bone rotations applied on the last frame to replace them with the new ones
        for (int i = 0; i < count; i++) {
            // Zero entries are skipped, and a slot is cleared only when its bone exists, so a
            // missing bone keeps its recorded angles.
            if (appliedYaw[i] != 0 || appliedRoll[i] != 0) {
                GeoBone b = getAnimationProcessor().getBone(tailBones[i]);
                if (b != null) {
                    if (appliedYaw[i] != 0) b.setRotY(b.getRotY() - appliedYaw[i]);
                    if (appliedRoll[i] != 0) b.setRotZ(b.getRotZ() - appliedRoll[i]);
                    appliedYaw[i] = 0;
                    appliedRoll[i] = 0;
                }
            }
        }

        // Compute the overall sway of all the tail bones
        float T = entity.getTailSwayOffset(state.getPartialTick());
        final float MAX_YAW_DEG = 22.0f;
        final float SWAY_GAIN  = 1.35f;
        final float ROLL_FRAC  = 0.40f;                        // use some banking at the swing
        final float DEG2RAD    = (float) Math.PI / 180f;

        // With T = 1 the yaw is 22 degrees, about 0.384 rad, and the roll banks the opposite way
        // at 40 percent of that, about -0.154 rad.
        float baseYaw  = T * MAX_YAW_DEG * DEG2RAD;
        float baseRoll = -baseYaw * ROLL_FRAC;

        // Apply the rotation (in radians) to the bones; up to 6 bones.
        float[] weights = {1.0f, 0.78f, 0.58f, 0.42f, 0.30f, 0.22f};

        for (int i = 0; i < count; i++) {
            GeoBone b = getAnimationProcessor().getBone(tailBones[i]);
            if (b == null) continue;

            // The weights fall toward the tip, so at T = 1 the third bone gets 0.223 rad of yaw
            // and -0.089 rad of roll.
            float w   = weights[i];
            float yaw = (baseYaw  * w);
            float rll = (baseRoll * w);

            // Compute & store the yaw and roll additions
            b.setRotY(yaw);
            b.setRotZ(rll);
            // Stored so that the undo loop can subtract them on the next call.
            appliedYaw[i]  = yaw;
            appliedRoll[i] = rll;
        }

        // The Neck yaw comes from the entity's net head yaw, passed through a call with bounds of
        // -30 and 30 degrees, then converted to radians.
        GeoBone head = getAnimationProcessor().getBone("Neck");
        if (head != null) {
            EntityModelData data = state.getData(DataTickets.ENTITY_MODEL_DATA);
            float clampedNetHeadYaw = class_3532.method_15363(data.netHeadYaw(), -30.0f, 30.0f);

            head.setRotY(clampedNetHeadYaw * DEG2RAD);
        }
    }
}

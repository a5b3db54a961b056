/*
 * Supplies the Lambeosaurus GeckoLib model with its geometry, animation and per-variant texture
 * locations. After the stock animation pass it adds a procedural tail sway and a bounded neck
 * turn. Each setCustomAnimations call first takes back the tail rotations recorded in appliedYaw
 * and appliedRoll, then writes new ones derived from the entity's getTailSwayOffset and records
 * them for the next call. Those arrays belong to the model instance, so that record is shared by
 * every entity this model renders rather than kept per entity.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.LambeosaurusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class LambeosaurusModel extends GeoModel<LambeosaurusEntity> {

    /**
     * Built once at class load as an EnumMap keyed by variant, with entries only for MALE and
     * FEMALE, so getTextureResource returns null for any other variant value.
     */
    private static final Map<LambeosaurusVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(Maps.newEnumMap(LambeosaurusVariant.class),
            (map) -> {
                map.put(LambeosaurusVariant.MALE, Constants.rl("textures/entity/lambeosaurus.png"));
                map.put(LambeosaurusVariant.FEMALE, Constants.rl("textures/entity/lambeosaurus_female.png"));
            });

    /**
     * Y and Z rotation written to each tail bone on the last call, indexed like tailBones. Both
     * arrays are created in the same block, so appliedRoll is non-null whenever appliedYaw is.
     */
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(LambeosaurusEntity animatable) {
        return Constants.rl("geo/lambeosaurus.geo.json");
    }

    @Override
    public class_2960 getTextureResource(LambeosaurusEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(LambeosaurusEntity animatable) {
        return Constants.rl("animations/lambeosaurus.animation.json");
    }

    @Override
    public void setCustomAnimations(LambeosaurusEntity entity, long id, AnimationState<LambeosaurusEntity> state) {
        super.setCustomAnimations(entity, id, state);

        String[] tailBones = new String[] {"Tail1", "Tail2", "Tail3", "Tail4", "Tail5", "Tail6"};
        final int n = tailBones.length;
        if (appliedYaw == null || appliedYaw.length != n) {
            appliedYaw = new float[n];
            appliedRoll = new float[n];
        }

        // Undo the offsets applied on the previous frame
        for (int i = 0; i < n; i++) {
            // If a bone is not found, its recorded values stay untouched, and the subtraction is
            // tried again on a later call.
            if (appliedYaw[i] != 0f || appliedRoll[i] != 0f) {
                GeoBone bone = this.getAnimationProcessor().getBone(tailBones[i]);
                if (bone != null) {
                    if (appliedYaw[i] != 0f) bone.setRotY(bone.getRotY() - appliedYaw[i]);
                    if (appliedRoll[i] != 0f) bone.setRotZ(bone.getRotZ() - appliedRoll[i]);
                    appliedYaw[i] = 0f;
                    appliedRoll[i] = 0f;
                }
            }
        }

        float sway = entity.getTailSwayOffset(state.getPartialTick());
        float maxYawDeg = 22.0f;
        float swayGain = 1.35f;
        float rollFraction = 0.40f;
        float deg2rad = (float) Math.PI / 180f;
        // With sway 0.5, baseYaw is 0.5 × 22° = 11°, about 0.192 rad. baseRoll is −0.4 times that,
        // about −0.077 rad, so roll is opposite in sign to yaw.
        float baseYaw = sway * maxYawDeg * deg2rad;
        float baseRoll = -baseYaw * rollFraction;

        // The weights fall from the tail base to the tip. In the example above, Tail3 at 0.58 gets
        // about 0.111 rad of yaw and −0.045 rad of roll. This array must be at least as long as
        // tailBones.
        float[] weights = new float[] {1.0f, 0.78f, 0.58f, 0.42f, 0.30f, 0.22f};
        for (int i = 0; i < n; i++) {
            GeoBone bone = this.getAnimationProcessor().getBone(tailBones[i]);
            if (bone != null) {
                float w = weights[i];
                float yaw = baseYaw * w;
                float roll = baseRoll * w;
                // The rotation is set outright rather than added, so the recorded yaw and roll
                // equal the bone's whole Y and Z rotation after this step.
                bone.setRotY(yaw);
                bone.setRotZ(roll);
                appliedYaw[i] = yaw;
                appliedRoll[i] = roll;
            }
        }

        GeoBone head = this.getAnimationProcessor().getBone("Neck");
        if (head != null) {
            EntityModelData entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);
            // The code treats netHeadYaw as degrees: it passes it with bounds −30 and 30 to
            // method_15363, then multiplies the result by π/180 to set the Neck bone's Y rotation
            // in radians.
            float clampedYawDeg = class_3532.method_15363(entityData.netHeadYaw(), -30.0f, 30.0f);
            head.setRotY(clampedYawDeg * ((float)Math.PI / 180f));
        }
    }
}

/*
 * Supplies the Pachycephalosaurus geometry, animation and variant texture, and adds procedural
 * motion each frame. setCustomAnimations first undoes the tail rotations it wrote on the previous
 * call, then writes new tail yaw and roll from the entity's sway offset with a falloff toward the
 * tip, and then turns the neck by the head yaw. The two applied arrays carry the tail rotations
 * from one call to the next.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.PachycephalosaurusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class PachycephalosaurusModel extends GeoModel<PachycephalosaurusEntity> {
    /**
     * Keyed by both variants, so getTextureResource finds a texture for each value of the enum.
     */
    private static final Map<PachycephalosaurusVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(
            Maps.newEnumMap(PachycephalosaurusVariant.class),
            map -> {
                map.put(PachycephalosaurusVariant.MALE, Constants.rl("textures/entity/pachycephalosaurus.png"));
                map.put(PachycephalosaurusVariant.FEMALE, Constants.rl("textures/entity/pachycephalosaurus_female.png"));
            }
    );

    /**
     * Radians written to each tail bone on the previous call, indexed like tailBones; null until
     * the first call sizes it.
     */
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(PachycephalosaurusEntity animatable) {
        return Constants.rl("geo/pachycephalosaurus.geo.json");
    }

    @Override
    public class_2960 getTextureResource(PachycephalosaurusEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(PachycephalosaurusEntity animatable) {
        return Constants.rl("animations/pachycephalosaurus.animation.json");
    }

    @Override
    public void setCustomAnimations(PachycephalosaurusEntity entity, long id, AnimationState<PachycephalosaurusEntity> state) {
        super.setCustomAnimations(entity, id, state);

        // TAIL physics
        String[] tailBones = {"TailBASE", "Tail2", "Tail3", "Tail4", "Tail5", "Tail6"};
        int boneCount = tailBones.length;

        // Re-created only when the bone list length changes, which resets every stored offset to
        // zero.
        if (appliedYaw == null || appliedYaw.length != boneCount) {
            appliedYaw = new float[boneCount];
            appliedRoll = new float[boneCount];
        }

        // Revert last frame's applied rotations
        for (int i = 0; i < boneCount; i++) {
            if (appliedYaw[i] != 0F || appliedRoll[i] != 0F) {
                GeoBone bone = getAnimationProcessor().getBone(tailBones[i]);
                if (bone != null) {
                    // Subtracting the stored offset returns the bone to its rotation before the
                    // last call; a bone not found keeps its offset stored for a later call.
                    if (appliedYaw[i] != 0F) bone.setRotY(bone.getRotY() - appliedYaw[i]);
                    if (appliedRoll[i] != 0F) bone.setRotZ(bone.getRotZ() - appliedRoll[i]);
                    appliedYaw[i] = 0F;
                    appliedRoll[i] = 0F;
                }
            }
        }

        // -----------------------------------
        // Tail sway (yaw + roll)
        // -----------------------------------
        float sway = entity.getTailSwayOffset(state.getPartialTick());

        final float maxYawDeg = 22.0f;
        final float swayGain = 1.35f;
        final float rollFraction = 0.40f;
        final float deg2rad = (float)Math.PI / 180.0f;

        // At sway 1.0 this is 22° ≈ 0.384 rad, giving a roll of about -0.154 rad; sway 0.5 gives
        // half of each.
        float baseYaw = sway * maxYawDeg * deg2rad; // yaw in radians
        float baseRoll = -baseYaw * rollFraction;   // opposite roll

        // Per-bone falloff from base to tip
        float[] weights = new float[]{1.00f, 0.78f, 0.58f, 0.42f, 0.30f, 0.22f};

        for (int i = 0; i < boneCount; i++) {
            GeoBone bone = getAnimationProcessor().getBone(tailBones[i]);
            if (bone == null) continue;

            // The tip bone gets 22% of the base angle, so at sway 1.0 it turns about 0.085 rad
            // (≈4.8°).
            float w = weights[i];
            float yawRad = baseYaw * w;
            float rollRad = baseRoll * w;

            // These set the rotation outright rather than adding to it.
            bone.setRotY(yawRad);
            bone.setRotZ(rollRad);

            // Kept so the next call can subtract exactly this amount.
            appliedYaw[i] = yawRad;
            appliedRoll[i] = rollRad;
        }

        // HEAD ROTATION
        GeoBone head = getAnimationProcessor().getBone("NeckBASE");
        if (head != null) {
            EntityModelData entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);

            // netHeadYaw is in degrees and is passed with bounds -30 and 30 before the neck bone
            // gets it in radians.
            float headYaw = class_3532.method_15363(entityData.netHeadYaw(), -30f, 30f);
            head.setRotY(headYaw * ((float)Math.PI / 180f));
        }
    }
}

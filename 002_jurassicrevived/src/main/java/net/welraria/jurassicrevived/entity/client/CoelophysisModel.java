/*
 * Supplies the GeckoLib geometry, animation and texture locations for the Coelophysis entity, and
 * poses its tail and neck by hand after the superclass's setCustomAnimations runs. Each call first
 * takes back the tail offsets recorded on the previous call. It then reads the entity's tail sway
 * and spreads a yaw, plus a roll of opposite sign, along five tail bones with falling weights,
 * storing what it wrote in appliedYaw and appliedRoll. Last, it sets neck1's yaw from the head
 * yaw. Those arrays belong to the model instance, not to an entity, so they carry over from
 * whichever entity was posed last.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.CoelophysisEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class CoelophysisModel extends GeoModel<CoelophysisEntity> {
    /**
     * Only MALE and FEMALE get entries, put by the lambda into the map handed with it to
     * class_156.method_654; a lookup with any other variant finds no entry.
     */
    private static final Map<CoelophysisVariant, class_2960> LOCATION_BY_VARIANT =
            class_156.method_654(Maps.newEnumMap(CoelophysisVariant.class),
                    map -> {
                        map.put(CoelophysisVariant.MALE, Constants.rl("textures/entity/coelophysis.png"));
                        map.put(CoelophysisVariant.FEMALE, Constants.rl("textures/entity/coelophysis_female.png"));
                    });

    // Track what we actually applied so we can undo it, regardless of looping.
    private float[] appliedYaw = null;
    /**
     * Once created, both arrays have one slot per tail bone; a zero in a slot means nothing is
     * left to undo for that bone.
     */
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(CoelophysisEntity animatable) {
        return Constants.rl("geo/coelophysis.geo.json");
    }

    @Override
    public class_2960 getTextureResource(CoelophysisEntity animatable) {
        // The texture depends only on the entity's variant, so a variant missing from
        // LOCATION_BY_VARIANT gives no texture location.
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }


    @Override
    public class_2960 getAnimationResource(CoelophysisEntity animatable) {
        return Constants.rl("animations/coelophysis.animation.json");
    }

    @Override
    public void setCustomAnimations(CoelophysisEntity entity, long id, AnimationState<CoelophysisEntity> state) {
        // Called before any bone here is touched, so the tail and neck values below are written
        // after the superclass's work for this frame.
        super.setCustomAnimations(entity, id, state);

// =========================
// TAIL SPINE (rotY yaw + rotZ roll)
// Folds laterally AND yaws for a "winding" S-curve.
// Swing propagates from tail1 -> Tail5 with decreasing weight.
// =========================

        String[] tailBones = {"tail1", "tail2", "tail3", "tail4", "Tail5"};
        // weights is indexed with the same i, so it must hold at least n values; a name for which
        // getBone finds nothing is skipped in both loops.
        int n = tailBones.length;

// Ensure buffers exist and match size
        if (appliedYaw == null || appliedYaw.length != n) {
            // n never changes, so this runs only on the first call for this model instance, giving
            // zero-filled arrays and nothing to undo.
            appliedYaw = new float[n];
            appliedRoll = new float[n];
        }

// 1) Remove prior frame's offsets on the specific bones we touched
        for (int i = 0; i < n; ++i) {
            // Slots where both recorded offsets are zero are passed over; if the bone cannot be
            // found, its slot keeps its values instead of being zeroed.
            if (appliedYaw[i] != 0.0F || appliedRoll[i] != 0.0F) {
                var bone = this.getAnimationProcessor().getBone(tailBones[i]);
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

// 2) Drive offsets from tail sway
//    - positive yaw = left (CCW)
//    - positive roll = right-side fold
        float sway = entity.getTailSwayOffset(state.getPartialTick());

// ---- Tuning knobs ----
        float maxYawDeg = 22.0F;
        float swayGain  = 1.35F;
        float rollFraction = 0.4F; // 0.35 subtle..0.55 tight S
// ----------------------

        float deg2rad = 0.017453292F;
        // sway is read from the entity at this frame's partial tick. Example: sway 1 gives 22 ×
        // 0.017453292 ≈ 0.3840 rad of yaw and baseRoll ≈ -0.1536, so roll is always opposite in
        // sign to yaw and 40% of its size.
        float baseYaw = sway * maxYawDeg * deg2rad;
        float baseRoll = -baseYaw * rollFraction;

        // One weight per tail bone by index. With sway 1, tail2 gets yaw ≈ 0.2995 and roll ≈
        // -0.1198, and Tail5 gets about 0.1152 and -0.0461.
        float[] weights = {1.00F, 0.78F, 0.58F, 0.42F, 0.30F};

        for (int i = 0; i < n; ++i) {
            var bone = this.getAnimationProcessor().getBone(tailBones[i]);
            if (bone != null) {
                float w = weights[i];
                float yawAdd = baseYaw * w;
                float rollAdd = baseRoll * w;

                // The rotations are set to the weighted values, not added, so afterwards each
                // found tail bone's Y and Z rotation equal yawAdd and rollAdd.
                bone.setRotY(yawAdd);
                bone.setRotZ(rollAdd);

                // Recorded only for bones that were found, and these are the exact amounts the
                // next call subtracts.
                appliedYaw[i] = yawAdd;
                appliedRoll[i] = rollAdd;
            }
        }


        // The neck's yaw is written outright on every call and is not recorded, so it is not
        // undone the way the tail is.
        var neck1 = this.getAnimationProcessor().getBone("neck1");
        if (neck1 != null){
            // Clamp yaw so the animation never goes exaggerated
            EntityModelData entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);
            // netHeadYaw is passed with -30 and 30 to class_3532.method_15363, and the result is
            // treated as degrees; 30 converts to about 0.5236 rad.
            float clampedYawDeg = class_3532.method_15363(entityData.netHeadYaw(), -30.0F, 30.0F);


            // ====== HEAD YAW (Y AXIS ROTATION) ======
            neck1.setRotY( clampedYawDeg * ((float)Math.PI / 180F));
        }
    }

}

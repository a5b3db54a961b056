/*
 * Supplies the GeckoLib geometry, animation and texture locations for Compsognathus and, after the
 * superclass's setCustomAnimations, bends the tail and turns the neck by hand. Each call removes
 * the four tail offsets recorded last time. It then derives a yaw and an opposite roll from the
 * entity's tail sway, scales them by a falling weight per bone from Tail1 to Tail4, and stores
 * what it set in appliedYaw and appliedRoll. Last, it sets Neck1's yaw from the head yaw. The
 * arrays sit on the model instance, so they hold values from the last entity posed, whichever that
 * was.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.CompsognathusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class CompsognathusModel extends GeoModel<CompsognathusEntity> {
    /**
     * Only MALE and FEMALE are put, by the lambda, into the map given with it to
     * class_156.method_654; other variants have no entry.
     */
    private static final Map<CompsognathusVariant, class_2960> LOCATION_BY_VARIANT =
            class_156.method_654(Maps.newEnumMap(CompsognathusVariant.class),
                    map -> {
                        map.put(CompsognathusVariant.MALE, Constants.rl("textures/entity/compsognathus.png"));
                        map.put(CompsognathusVariant.FEMALE, Constants.rl("textures/entity/compsognathus_female.png"));
                    });

    // Track what we actually applied so we can undo it, regardless of looping.
    private float[] appliedYaw = null;
    /**
     * Once created, each slot matches one tail bone; zero means nothing to take back for that
     * bone.
     */
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(CompsognathusEntity animatable) {
        return Constants.rl("geo/compsognathus.geo.json");
    }

    @Override
    public class_2960 getTextureResource(CompsognathusEntity animatable) {
        // The texture depends on the variant alone; a variant with no entry gets no texture
        // location.
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }


    @Override
    public class_2960 getAnimationResource(CompsognathusEntity animatable) {
        return Constants.rl("animations/compsognathus.animation.json");
    }

    @Override
    public void setCustomAnimations(CompsognathusEntity entity, long id, AnimationState<CompsognathusEntity> state) {
        // Called before any bone is touched here, so the writes below come after the superclass's
        // work this frame.
        super.setCustomAnimations(entity, id, state);

// =========================
// TAIL SPINE (rotY yaw + rotZ roll)
// Folds laterally AND yaws for a subtle "winding" S-curve.
// Swing propagates from Tail1 -> Tail4 with decreasing weight.
// =========================

        String[] tailBones = {"Tail1", "Tail2", "Tail3", "Tail4"};
        // weights is read by the same index, so it must have at least n values; names getBone
        // cannot find are skipped in both loops.
        int n = tailBones.length;

// Ensure buffers exist and match size
        if (appliedYaw == null || appliedYaw.length != n) {
            // Since n is always four, this runs only on this model instance's first call, leaving
            // zero arrays with nothing to undo.
            appliedYaw = new float[n];
            appliedRoll = new float[n];
        }

// 1) Remove prior frame's offsets
        for (int i = 0; i < n; ++i) {
            // Slots with both values at zero are skipped; if the bone is missing, its slot is left
            // as it was rather than zeroed.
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

// 2) Driver
        float sway = entity.getTailSwayOffset(state.getPartialTick());

// 3) Drive offsets from tail sway (right = +sway)
//    - positive yaw = left (CCW)
//    - positive roll = right-side fold

// ---- Tuning knobs ----
        float maxYawDeg = 22.0F;
        float swayGain  = 1.35F;
        float rollFraction = 0.4F;
// ----------------------

        float deg2rad = 0.017453292F;
        // sway comes from the entity at the current partial tick. With sway 1 this gives 22 ×
        // 0.017453292 ≈ 0.3840 rad, and baseRoll below becomes ≈ -0.1536, 40% of the yaw with the
        // opposite sign.
        float baseYaw = sway * maxYawDeg * deg2rad;
        float baseRoll = -baseYaw * rollFraction; // fold away from swing lean

        // Matched by index to tailBones. With sway 1, Tail2 gets yaw ≈ 0.2995 and roll ≈ -0.1198,
        // and Tail4 gets about 0.1613 and -0.0645.
        float[] weights = {1.00F, 0.78F, 0.58F, 0.42F};

        for (int i = 0; i < n; ++i) {
            var bone = this.getAnimationProcessor().getBone(tailBones[i]);
            if (bone != null) {
                float w = weights[i];
                float yawAdd = baseYaw * w;
                float rollAdd = baseRoll * w;

                // Assigned, not added, so each found tail bone ends with exactly yawAdd and
                // rollAdd on Y and Z.
                bone.setRotY(yawAdd);
                bone.setRotZ(rollAdd);

                // Stored only for found bones, and these are what the next call subtracts.
                appliedYaw[i] = yawAdd;
                appliedRoll[i] = rollAdd;
            }
        }


        // Neck1's yaw is written directly on every call, with no record and no undo.
        var neck1 = this.getAnimationProcessor().getBone("Neck1");
        if (neck1 != null){
            // Clamp yaw so the animation never goes exaggerated
            EntityModelData entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);
            // netHeadYaw is passed with -30 and 30 to class_3532.method_15363, and the result is
            // read as degrees; 30 becomes about 0.5236 rad.
            float clampedYawDeg = class_3532.method_15363(entityData.netHeadYaw(), -30.0F, 30.0F);


            // ====== HEAD YAW (Y AXIS ROTATION) ======
            neck1.setRotY( clampedYawDeg * ((float)Math.PI / 180F));
        }
    }

}

/*
 * Supplies the GeckoLib geometry, animation and texture locations for Concavenator and poses its
 * tail and neck after the superclass's setCustomAnimations. Every call subtracts the six tail
 * offsets it stored last time. It then turns the entity's tail sway into a yaw and an opposite
 * roll, weighted down from Tail1 to Tail6, and stores the values in appliedYaw and appliedRoll.
 * Finally it sets Neck1's yaw from the head yaw, within a narrower 20 degree bound. The stored
 * arrays belong to the model instance, so they carry over from the previously posed entity.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.ConcavenatorEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class ConcavenatorModel extends GeoModel<ConcavenatorEntity> {
    /**
     * The lambda fills just MALE and FEMALE into the map passed with it to class_156.method_654;
     * other variants find no texture.
     */
    private static final Map<ConcavenatorVariant, class_2960> LOCATION_BY_VARIANT =
            class_156.method_654(Maps.newEnumMap(ConcavenatorVariant.class),
                    map -> {
                        map.put(ConcavenatorVariant.MALE, Constants.rl("textures/entity/concavenator.png"));
                        map.put(ConcavenatorVariant.FEMALE, Constants.rl("textures/entity/concavenator_female.png"));
                    });

    // Track what we actually applied so we can undo it, regardless of looping.
    private float[] appliedYaw = null;
    /**
     * One slot per tail bone once created; a zero slot means that bone has nothing to undo.
     */
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(ConcavenatorEntity animatable) {
        return Constants.rl("geo/concavenator.geo.json");
    }

    @Override
    public class_2960 getTextureResource(ConcavenatorEntity animatable) {
        // Keyed by variant only; a variant without an entry gives no texture location.
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(ConcavenatorEntity animatable) {
        return Constants.rl("animations/concavenator.animation.json");
    }

    @Override
    public void setCustomAnimations(ConcavenatorEntity entity, long id, AnimationState<ConcavenatorEntity> state) {
        // Runs before the bone writes below, so they come after the superclass's processing for
        // this frame.
        super.setCustomAnimations(entity, id, state);

// =========================
// TAIL SPINE (rotY yaw + rotZ roll)
// Folds laterally AND yaws for a "winding" S-curve.
// Swing propagates from Tail1 -> Tail6 with decreasing weight.
// =========================

        String[] tailBones = {"Tail1", "Tail2", "Tail3", "Tail4", "Tail5", "Tail6"};
        // weights is read by this same index and needs at least n values; a name getBone cannot
        // find is skipped in both loops.
        int n = tailBones.length;

// Ensure buffers exist and match size
        if (appliedYaw == null || appliedYaw.length != n) {
            // n is fixed at six, so this happens only on the first call for this model instance,
            // giving zero arrays.
            appliedYaw = new float[n];
            appliedRoll = new float[n];
        }

// 1) Remove prior frame's offsets on the specific bones we touched
        for (int i = 0; i < n; ++i) {
            // Zero slots are skipped, and a slot whose bone cannot be found keeps its values
            // instead of being cleared.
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
        float swayGain = 1.35F;
        float rollFraction = 0.4F;
// ----------------------

        float deg2rad = 0.017453292F;
        // sway is read from the entity at the frame's partial tick. With sway 1: 22 × 0.017453292
        // ≈ 0.3840 rad of yaw, and baseRoll ≈ -0.1536, opposite in sign at 40% of the size.
        float baseYaw = sway * maxYawDeg * deg2rad;
        float baseRoll = -baseYaw * rollFraction;

        // Paired by index with tailBones. With sway 1, Tail2 gets yaw ≈ 0.2995 and roll ≈ -0.1198,
        // and Tail6 gets about 0.0845 and -0.0338.
        float[] weights = {1.00F, 0.78F, 0.58F, 0.42F, 0.30F, 0.22F};

        for (int i = 0; i < n; ++i) {
            var bone = this.getAnimationProcessor().getBone(tailBones[i]);
            if (bone != null) {
                float w = weights[i];
                float yawAdd = baseYaw * w;
                float rollAdd = baseRoll * w;

                // Set rather than added, so each found tail bone ends holding exactly these Y and
                // Z values.
                bone.setRotY(yawAdd);
                bone.setRotZ(rollAdd);

                // Recorded only when the bone was found; the next call subtracts these exact
                // amounts.
                appliedYaw[i] = yawAdd;
                appliedRoll[i] = rollAdd;
            }
        }


        // Neck1's yaw is written outright on each call and is never recorded or undone.
        var neck1 = this.getAnimationProcessor().getBone("Neck1");
        if (neck1 != null){
            // Clamp yaw so the animation never goes exaggerated
            EntityModelData entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);
            // The bounds here are -20 and 20, tighter than the other models use; 20 degrees
            // converts to about 0.3491 rad.
            float clampedYawDeg = class_3532.method_15363(entityData.netHeadYaw(), -20.0F, 20.0F);


            // ====== HEAD YAW (Y AXIS ROTATION) ======
            neck1.setRotY( clampedYawDeg * ((float)Math.PI / 180F));
        }
    }

}

/*
 * Supplies the GeckoLib geometry, animation and texture locations for Coelurus and adjusts its
 * bones after the superclass's setCustomAnimations. Each call subtracts the six tail offsets it
 * recorded last time. It then turns the entity's tail sway into a weighted yaw and an opposite
 * roll from TailBASE down to Tail6, records them in appliedYaw and appliedRoll, and sets
 * NeckBase's yaw from the head yaw. Because those arrays live on the model instance, they carry
 * values from whichever entity was posed just before.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.CoelurusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class CoelurusModel extends GeoModel<CoelurusEntity> {
    /**
     * The lambda puts just two entries, MALE and FEMALE, into the map passed with it to
     * class_156.method_654; any other variant has no texture here.
     */
    private static final Map<CoelurusVariant, class_2960> LOCATION_BY_VARIANT =
            class_156.method_654(Maps.newEnumMap(CoelurusVariant.class),
                    map -> {
                        map.put(CoelurusVariant.MALE, Constants.rl("textures/entity/coelurus.png"));
                        map.put(CoelurusVariant.FEMALE, Constants.rl("textures/entity/coelurus_female.png"));
                    });

    // Track what we actually applied so we can undo it, regardless of looping.
    private float[] appliedYaw = null;
    /**
     * Sized to the tail bone list on first use; a zero slot means that bone has nothing to undo.
     */
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(CoelurusEntity animatable) {
        return Constants.rl("geo/coelurus.geo.json");
    }

    @Override
    public class_2960 getTextureResource(CoelurusEntity animatable) {
        // Chosen by variant alone; a variant without an entry finds no texture location.
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }


    @Override
    public class_2960 getAnimationResource(CoelurusEntity animatable) {
        return Constants.rl("animations/coelurus.animation.json");
    }

    @Override
    public void setCustomAnimations(CoelurusEntity entity, long id, AnimationState<CoelurusEntity> state) {
        // Runs first, so every bone value written below lands after the superclass's processing of
        // this frame.
        super.setCustomAnimations(entity, id, state);

// =========================
// TAIL SPINE (rotY yaw + rotZ roll)
// Folds laterally AND yaws for a "winding" S-curve.
// Swing propagates from TailBASE -> Tail6 with decreasing weight.
// =========================

        String[] tailBones = {"TailBASE", "Tail2", "Tail3", "Tail4", "Tail5", "Tail6"};
        // weights is read with the same index, so it needs at least n values; a name that getBone
        // cannot find is skipped in both loops.
        int n = tailBones.length;

// Ensure buffers exist and match size
        if (appliedYaw == null || appliedYaw.length != n) {
            // n is fixed at six, so this happens only on the first call for this model instance,
            // and the fresh arrays are all zero.
            appliedYaw = new float[n];
            appliedRoll = new float[n];
        }

// 1) Remove prior frame's offsets on the specific bones we touched
        for (int i = 0; i < n; ++i) {
            // Slots with both offsets at zero are skipped; a slot whose bone is missing keeps its
            // values instead of being cleared.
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
        // sway comes from the entity at this frame's partial tick. With sway 1: 22 × 0.017453292 ≈
        // 0.3840 rad of yaw, and baseRoll ≈ -0.1536, always opposite in sign to yaw at 40% of its
        // size.
        float baseYaw = sway * maxYawDeg * deg2rad;
        float baseRoll = -baseYaw * rollFraction;

        // Indexed like tailBones. With sway 1, Tail2 gets yaw ≈ 0.2995 and roll ≈ -0.1198, and
        // Tail6 gets about 0.0845 and -0.0338.
        float[] weights = {1.00F, 0.78F, 0.58F, 0.42F, 0.30F, 0.22F};

        for (int i = 0; i < n; ++i) {
            var bone = this.getAnimationProcessor().getBone(tailBones[i]);
            if (bone != null) {
                float w = weights[i];
                float yawAdd = baseYaw * w;
                float rollAdd = baseRoll * w;

                // Set, not added, so each found bone ends with exactly these Y and Z rotations.
                bone.setRotY(yawAdd);
                bone.setRotZ(rollAdd);

                // Only found bones are recorded, and the next call subtracts exactly these
                // amounts.
                appliedYaw[i] = yawAdd;
                appliedRoll[i] = rollAdd;
            }
        }



        // The neck yaw is set fresh on each call and is never recorded or undone.
        var neckBase = this.getAnimationProcessor().getBone("NeckBase");
        if (neckBase != null){
            // Clamp yaw so the animation never goes exaggerated
            EntityModelData entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);
            // netHeadYaw goes with -30 and 30 to class_3532.method_15363 and is then treated as
            // degrees; 30 becomes about 0.5236 rad.
            float clampedYawDeg = class_3532.method_15363(entityData.netHeadYaw(), -30.0F, 30.0F);


            // ====== HEAD YAW (Y AXIS ROTATION) ======
            neckBase.setRotY( clampedYawDeg * ((float)Math.PI / 180F));
        }
    }

}

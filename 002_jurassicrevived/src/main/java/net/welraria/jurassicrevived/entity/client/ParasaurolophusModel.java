/*
 * Supplies GeckoLib with the Parasaurolophus geometry, animation file and a texture chosen by
 * variant, then layers procedural motion onto the baked animation. After the base animation poses
 * the bones, setCustomAnimations swings six tail bones by a sway value read from the entity, each
 * bone weaker toward the tip. It then turns the neck toward the head yaw. The tail values it
 * writes are kept in two arrays on the model instance, so state carries from one call to the next.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.ParasaurolophusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class ParasaurolophusModel extends GeoModel<ParasaurolophusEntity> {
    /**
     * Built once as an EnumMap and filled by the lambda. A variant with no entry here yields a
     * null texture.
     */
    private static final Map<ParasaurolophusVariant, class_2960> LOCATION_BY_VARIANT =
            class_156.method_654(Maps.newEnumMap(ParasaurolophusVariant.class), map -> {
                map.put(ParasaurolophusVariant.MALE, Constants.rl("textures/entity/parasaurolophus.png"));
                map.put(ParasaurolophusVariant.FEMALE, Constants.rl("textures/entity/parasaurolophus_female.png"));
            });
    // Track applied tail bone offsets to remove them before applying new ones
    private float[] appliedYaw = null;
    /**
     * Allocated together on first use and indexed like the tail bone names. They hold the yaw and
     * roll written on the last call, and a zero entry means there is nothing to undo for that
     * bone.
     */
    private float[] appliedRoll = null;


    @Override
    public class_2960 getModelResource(ParasaurolophusEntity animatable) {
        return Constants.rl("geo/parasaurolophus.geo.json");
    }

    @Override
    public class_2960 getTextureResource(ParasaurolophusEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(ParasaurolophusEntity animatable) {
        return Constants.rl("animations/parasaurolophus.animation.json");
    }

    @Override
    public void setCustomAnimations(ParasaurolophusEntity entity, long id, AnimationState<ParasaurolophusEntity> state) {
        super.setCustomAnimations(entity, id, state);
        // Allow base animation to finish setting bone rotations first.
        // Then we will clear our previous tail offsets to avoid accumulation/spiral.
        String[] tailBones = {"Tail1","Tail2","Tail3","Tail4","Tail5","Tail6"};
        int n = tailBones.length;
        // The length check means both arrays are rebuilt only when the size of the bone list
        // differs from the stored arrays.
        if (appliedYaw == null || appliedYaw.length != n) {
            appliedYaw = new float[n];
            appliedRoll = new float[n];
        }
        // Remove previously applied offsets
        for (int i = 0; i < n; i++) {
            // Subtracts last call's offsets from whatever rotation the bone now holds, then zeroes
            // the record. A bone the processor cannot find is skipped and keeps its record.
            if (appliedYaw[i] != 0 || appliedRoll[i] != 0) {
                GeoBone bone = this.getAnimationProcessor().getBone(tailBones[i]);
                if (bone != null) {
                    if (appliedYaw[i] != 0) bone.setRotY(bone.getRotY() - appliedYaw[i]);
                    if (appliedRoll[i] != 0) bone.setRotZ(bone.getRotZ() - appliedRoll[i]);
                    appliedYaw[i] = 0;
                    appliedRoll[i] = 0;
                }
            }
        }
        // Compute current sway values
        float sway = entity.getTailSwayOffset(state.getPartialTick());
        float maxYawDeg = 22f;          // base yaw in degrees
        float swayGain = 1.35f;
        float rollFraction = 0.40f;     // portion of yaw applied as roll (opposite)
        float deg2rad = (float)(Math.PI / 180.0);
        // Example: a sway of 0.5 gives baseYaw = 0.5 × 22 × 0.01745 ≈ 0.192 rad (11°) and baseRoll
        // ≈ -0.077 rad.
        float baseYaw = sway * maxYawDeg * deg2rad; // radians
        float baseRoll = -baseYaw * rollFraction;   // opposite sign
        // One weight per tail bone, read by index i, so this array must be at least as long as
        // tailBones.
        float[] weights = {1.0f, 0.78f, 0.58f, 0.42f, 0.30f, 0.22f};
        for (int i = 0; i < n; i++) {
            GeoBone bone = this.getAnimationProcessor().getBone(tailBones[i]);
            if (bone != null) {
                float w = weights[i];
                // With sway 0.5, the second bone (weight 0.78) gets a yaw of about 0.150 and a
                // roll of about -0.060.
                float yaw = baseYaw * w;
                float roll = baseRoll * w;
                // The rotations are set outright, replacing what the base animation left. They are
                // recorded so the next call's removal step can subtract them.
                bone.setRotY(yaw);
                bone.setRotZ(roll);
                appliedYaw[i] = yaw;
                appliedRoll[i] = roll;
            }
        }
        // Neck yaw follows the entity's head yaw, clamped
        GeoBone head = this.getAnimationProcessor().getBone("Neck");
        if (head != null) {
            EntityModelData entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);
            // A head yaw of 45° is clamped to 30° and written as about 0.524 rad. The neck's Y
            // rotation is overwritten on every call.
            float clampedYawDeg = class_3532.method_15363(entityData.netHeadYaw(), -30.0f, 30f);
            head.setRotY(clampedYawDeg * ((float)Math.PI / 180F));
        }
    }
}

/*
 * Gives GeckoLib the geometry, texture and animation locations for OrnithomimusEntity, choosing
 * the texture by variant. Each animation pass bends six tail bones by the entity's tail sway and
 * turns the body1 bone toward the head yaw. Tail rotations recorded in appliedYaw and appliedRoll
 * on one call are subtracted at the start of the next, before new ones are written and recorded.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.OrnithomimusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class OrnithomimusModel extends GeoModel<OrnithomimusEntity> {
    /**
     * Only MALE and FEMALE are mapped; getTextureResource returns null for any other variant.
     */
    private static final Map<OrnithomimusVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(Maps.newEnumMap(OrnithomimusVariant.class), map -> {
        map.put(OrnithomimusVariant.MALE, Constants.rl("textures/entity/ornithomimus.png"));
        map.put(OrnithomimusVariant.FEMALE, Constants.rl("textures/entity/ornithomimus_female.png"));
    });

    /**
     * Per-bone yaw and roll written on the last call, indexed like tailBones; shared by all
     * entities this model instance draws.
     */
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(OrnithomimusEntity animatable) {
        return Constants.rl("geo/ornithomimus.geo.json");
    }

    @Override
    public class_2960 getTextureResource(OrnithomimusEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(OrnithomimusEntity animatable) {
        return Constants.rl("animations/ornithomimus.animation.json");
    }

    @Override
    public void setCustomAnimations(OrnithomimusEntity entity, long id, AnimationState<OrnithomimusEntity> state) {
        super.setCustomAnimations(entity, id, state);

        // Six bones, and tailSwayScaling below must have at least as many factors or the apply
        // loop indexes past its end.
        String[] tailBones = new String[] { "tail1", "tail2", "tail3", "tail4", "tail5", "tail6" };
        int n = tailBones.length;

        if (appliedYaw == null || appliedYaw.length != n) {
            appliedYaw = new float[n];
            appliedRoll = new float[n];
        }

        for (int i = 0; i < n; i++) {
            if (appliedYaw[i] != 0.0f || appliedRoll[i] != 0.0f) {
                GeoBone b = this.getAnimationProcessor().getBone(tailBones[i]);
                // The stored value is cleared only when the bone exists; otherwise it stays for
                // the next call.
                if (b != null) {
                    if (appliedYaw[i] != 0.0f) b.setRotY(b.getRotY() - appliedYaw[i]);
                    if (appliedRoll[i] != 0.0f) b.setRotZ(b.getRotZ() - appliedRoll[i]);
                    appliedYaw[i] = 0.0f;
                    appliedRoll[i] = 0.0f;
                }
            }
        }
        float sway = entity.getTailSwayOffset(state.getPartialTick());
        float maxYawDeg = 22.0f;
        float rollScale = 1.35f;
        float rollFraction = 0.4f;
        float deg2rad = (float)Math.PI / 180.0f;
        float baseY = sway * maxYawDeg * deg2rad;
        // With sway 1.0, baseY is about 0.384 rad and baseZ about -0.154 rad.
        float baseZ = -baseY * rollFraction;

        // Distribute and store values for next-frame cleanup
        float[] tailSwayScaling = new float[] { 1.0f, 0.78f, 0.58f, 0.42f, 0.30f, 0.22f };
        // Factors fall from 1.0 at tail1 to 0.22 at tail6, so with sway 1.0 the tip gets about
        // 0.085 rad of yaw. Each rotation replaces the bone's Y and Z values and is stored for the
        // next undo.
        for (int i = 0; i < n; i++) {
            GeoBone b = this.getAnimationProcessor().getBone(tailBones[i]);
            if (b != null) {
                float scale = tailSwayScaling[i];
                float y = baseY * scale;
                float z = baseZ * scale;
                b.setRotY(y);
                b.setRotZ(z);
                appliedYaw[i] = y;
                appliedRoll[i] = z;
            }
        }

        // Turns body1 on Y by netHeadYaw after method_15363 with bounds of -30 and 30, converted
        // from degrees to radians; the rotation replaces the bone's Y value with no undo step.
        GeoBone head = this.getAnimationProcessor().getBone("body1");
        if (head != null) {
            EntityModelData entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);

            float headYaw = class_3532.method_15363(entityData.netHeadYaw(), -30.0f, 30.0f);

            head.setRotY(headYaw * ((float) Math.PI / 180f));
        }
    }
}

/*
 * Supplies FDuckEntity's geometry, animation and variant texture to GeckoLib, and adds procedural
 * motion after the keyframed pass. Each setCustomAnimations call first runs the default pass. It
 * then subtracts the tail offsets it recorded on the previous call, writes a new sway-driven yaw
 * and opposite roll into three tail bones with weights falling toward the tip, and turns Neck1
 * toward the head yaw within ±30 degrees. The appliedYaw and appliedRoll arrays carry the offsets
 * from one call to the next.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.FDuckEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class FDuckModel extends GeoModel<FDuckEntity> {
    /**
     * The MALE and FEMALE keys each point at their own texture, and getTextureResource looks one
     * up by the entity's current variant on every call.
     */
    private static final Map<FDuckVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(Maps.newEnumMap(FDuckVariant.class),
            map -> {
                map.put(FDuckVariant.MALE, Constants.rl("textures/entity/fduck.png"));
                map.put(FDuckVariant.FEMALE, Constants.rl("textures/entity/fduck_female.png"));
            });
    /**
     * Offsets written by the previous call, indexed like tailBones and null until the first call
     * sizes them. Because they are instance fields, every entity drawn through this model shares
     * them.
     */
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(FDuckEntity animatable) {
        return Constants.rl("geo/fduck.geo.json");
    }

    @Override
    public class_2960 getTextureResource(FDuckEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(FDuckEntity animatable) {
        return Constants.rl("animations/fduck.animation.json");
    }

    @Override
    public void setCustomAnimations(FDuckEntity entity, long id, AnimationState<FDuckEntity> state) {
        super.setCustomAnimations(entity, id, state); // Apply the default behavior

        String[] tailBones = {"Tail1", "Tail2", "Tail3"};
        int tailCount = tailBones.length;

        // Fresh arrays hold zeros, so the undo loop below skips every bone on the first call.
        if (appliedYaw == null || appliedYaw.length != tailCount) {
            appliedYaw = new float[tailCount];
            appliedRoll = new float[tailCount];
        }

        // Undo the rotation added on the previous frame
        for (int i = 0; i < tailCount; i++) {
            if (appliedYaw[i] != 0f || appliedRoll[i] != 0f) {
                GeoBone bone = this.getAnimationProcessor().getBone(tailBones[i]);
                if (bone != null) {
                    if (appliedYaw[i] != 0f) {
                        bone.setRotY(bone.getRotY() - appliedYaw[i]);
                    }
                    if (appliedRoll[i] != 0f) {
                        bone.setRotZ(bone.getRotZ() - appliedRoll[i]);
                    }
                    appliedYaw[i] = 0f;
                    appliedRoll[i] = 0f;
                }
            }
        }

        float sway = entity.getTailSwayOffset(state.getPartialTick());

        // Apply heavy yaw mostly at base, with a smaller opposite roll
        final float maxYawDeg = 22.0F;
        final float swayGain = 1.35F;
        final float rollFraction = 0.4F;
        final float deg2rad = (float)Math.PI / 180.0F;
        // Example: a sway of 1 gives 22 degrees, which is about 0.384 rad of yaw and -0.154 rad of
        // roll at Tail1, and about 0.223 and -0.089 at Tail3.
        float baseYaw = sway * maxYawDeg * deg2rad;
        float baseRoll = -baseYaw * rollFraction;
        float[] weights = {1.0F, 0.78F, 0.58F};
        for (int i = 0; i < tailCount; i++) {
            GeoBone bone = this.getAnimationProcessor().getBone(tailBones[i]);
            if (bone != null) {
                float w = weights[i];
                float yaw = baseYaw * w;
                float roll = baseRoll * w;
                // These calls replace the bone's Y and Z rotation outright. The recorded pair is
                // what the next call subtracts, and a bone that is missing keeps its old record.
                bone.setRotY(yaw);
                bone.setRotZ(roll);
                appliedYaw[i] = yaw;
                appliedRoll[i] = roll;
            }
        }

        // Head/neck tracking for synced yaw (clamped to avoid extremes)
        GeoBone head = this.getAnimationProcessor().getBone("Neck1");
        if (head != null) {
            EntityModelData entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);
            // A head yaw of 45 degrees is held at 30 and then written to Neck1 as about 0.524 rad.
            float clampedYawDeg = class_3532.method_15363(entityData.netHeadYaw(), -30.0F, 30.0F);
            head.setRotY(clampedYawDeg * ((float)Math.PI / 180F));
        }
    }
}

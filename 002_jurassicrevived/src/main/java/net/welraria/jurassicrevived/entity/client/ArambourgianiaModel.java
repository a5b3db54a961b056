/*
 * Gives GeckoLib the Arambourgiania geometry, animation and per-variant texture, and in
 * setCustomAnimations sways three tail bones and turns the Head bone. The yaw and roll written to
 * the tail are kept in appliedYaw and appliedRoll, and the next call subtracts them before writing
 * new ones. That per-instance state is the only thing carried between frames.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.ArambourgianiaEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class ArambourgianiaModel extends GeoModel<ArambourgianiaEntity> {
    /**
     * Maps MALE and FEMALE to their textures. A variant with no entry makes getTextureResource
     * return null.
     */
    private static final Map<ArambourgianiaVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(Maps.newEnumMap(ArambourgianiaVariant.class), (map) -> {
        map.put(ArambourgianiaVariant.MALE, Constants.rl("textures/entity/arambourgiania.png"));
        map.put(ArambourgianiaVariant.FEMALE, Constants.rl("textures/entity/arambourgiania_female.png"));
    });
    /**
     * Radians written to each tail bone on the last call, indexed like tailBones and zeroed once
     * subtracted. Stays null until first use.
     */
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(ArambourgianiaEntity animatable) {
        return Constants.rl("geo/arambourgiania.geo.json");
    }

    @Override
    public class_2960 getTextureResource(ArambourgianiaEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(ArambourgianiaEntity animatable) {
        return Constants.rl("animations/arambourgiania.animation.json");
    }

    @Override
    public void setCustomAnimations(ArambourgianiaEntity entity, long id, AnimationState<ArambourgianiaEntity> state) {
        super.setCustomAnimations(entity, id, state);
        // Bone names start with a capital here. A name the processor cannot find leaves bone null,
        // and both loops skip that bone.
        String[] tailBones = new String[]{"Tail1", "Tail2", "Tail3"};
        int boneCount = tailBones.length;
        // Sizes both arrays together to the three bones, and reallocates them, dropping the
        // recorded offsets, only if that count changes.
        if (this.appliedYaw == null || this.appliedYaw.length != boneCount) {
            this.appliedYaw = new float[boneCount];
            this.appliedRoll = new float[boneCount];
        }

        // Undo the sway applied on the previous frame
        for(int i = 0; i < boneCount; ++i) {
            // A recorded bone that the processor does not return keeps its offsets, so the
            // subtraction is tried again on the next call.
            if (this.appliedYaw[i] != 0.0F || this.appliedRoll[i] != 0.0F) {
                GeoBone bone = this.getAnimationProcessor().getBone(tailBones[i]);
                if (bone != null) {
                    if (this.appliedYaw[i] != 0.0F) {
                        bone.setRotY(bone.getRotY() - this.appliedYaw[i]);
                    }

                    if (this.appliedRoll[i] != 0.0F) {
                        bone.setRotZ(bone.getRotZ() - this.appliedRoll[i]);
                    }

                    this.appliedYaw[i] = 0.0F;
                    this.appliedRoll[i] = 0.0F;
                }
            }
        }

        float sway = entity.getTailSwayOffset(state.getPartialTick());
        float maxYawDeg = 22.0F;
        float swayGain = 1.35F;
        float rollFraction = 0.4F;
        float deg2rad = 0.017453292F;
        // A sway of 0.25 gives 5.5 degrees, about 0.096 radians, and baseRoll is then about
        // -0.038.
        float baseYaw = sway * maxYawDeg * deg2rad;
        float baseRoll = -baseYaw * rollFraction;
        // Weights for Tail1 to Tail3. With a baseYaw of 0.096, Tail3 gets 0.58 of it, about 0.056.
        float[] weights = new float[]{1.0F, 0.78F, 0.58F};

        for(int i = 0; i < boneCount; ++i) {
            GeoBone bone = this.getAnimationProcessor().getBone(tailBones[i]);
            if (bone != null) {
                float weight = weights[i];
                float yaw = baseYaw * weight;
                float roll = baseRoll * weight;
                // Sets the angles directly and records them so that the next call subtracts
                // exactly these values.
                bone.setRotY(yaw);
                bone.setRotZ(roll);
                this.appliedYaw[i] = yaw;
                this.appliedRoll[i] = roll;
            }
        }

        GeoBone head = this.getAnimationProcessor().getBone("Head");
        if (head != null) {
            EntityModelData entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);
            // netHeadYaw is passed with the bounds -20 and 20 to class_3532.method_15363, and the
            // result is converted to radians, so 20 becomes about 0.349.
            float clampedYawDeg = class_3532.method_15363(entityData.netHeadYaw(), -20.0F, 20.0F);
            head.setRotY(clampedYawDeg * deg2rad);
        }

    }
}

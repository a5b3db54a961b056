/*
 * Gives GeckoLib the tupuxuara's geometry, texture and animation files and adds a procedural sway
 * over three tail bones plus a neck turn. Each setCustomAnimations call first subtracts the
 * offsets it recorded last time, then sets weighted yaw and roll on Tail1 to Tail3 from the
 * entity's sway offset and stores them, and lastly turns Neck1 if it exists. appliedYaw and
 * appliedRoll are fields of the model instance, so each call depends on what the one before it
 * stored.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.TupuxuaraEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class TupuxuaraModel extends GeoModel<TupuxuaraEntity> {
    /**
     * Holds textures for MALE and FEMALE only; other variants map to null in getTextureResource.
     */
    private static final Map<TupuxuaraVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(Maps.newEnumMap(TupuxuaraVariant.class),
            (variants) -> {
        variants.put(TupuxuaraVariant.MALE, Constants.rl("textures/entity/tupuxuara.png"));
        variants.put(TupuxuaraVariant.FEMALE, Constants.rl("textures/entity/tupuxuara_female.png"));
    });

    /**
     * Yaw and roll in radians applied by the last call, indexed like tailBones; null until first
     * use.
     */
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(TupuxuaraEntity animatable) {
        return Constants.rl("geo/tupuxuara.geo.json");
    }

    @Override
    public class_2960 getTextureResource(TupuxuaraEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(TupuxuaraEntity animatable) {
        return Constants.rl("animations/tupuxuara.animation.json");
    }

    @Override
    public void setCustomAnimations(TupuxuaraEntity animatable, long instanceId, AnimationState<TupuxuaraEntity> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);

        String[] tailBones = {"Tail1", "Tail2", "Tail3"};
        int boneCount = tailBones.length;
        // New arrays are zero-filled, so the undo loop has no effect on the call that creates
        // them.
        if (appliedYaw == null || appliedYaw.length != boneCount) {
            appliedYaw = new float[boneCount];
            appliedRoll = new float[boneCount];
        }

        // Undo the sway offsets applied on the previous frame
        for (int index = 0; index < boneCount; ++index) {
            if (appliedYaw[index] == 0.0F && appliedRoll[index] == 0.0F) continue;
            GeoBone bone = this.getAnimationProcessor().getBone(tailBones[index]);
            // An unfound bone leaves its recorded values in place, because the continue happens
            // before the reset.
            if (bone == null) continue;
            if (appliedYaw[index] != 0.0F) {
                bone.setRotY(bone.getRotY() - appliedYaw[index]);
            }
            if (appliedRoll[index] != 0.0F) {
                bone.setRotZ(bone.getRotZ() - appliedRoll[index]);
            }
            appliedYaw[index] = 0.0F;
            appliedRoll[index] = 0.0F;
        }

        float swayFactor = animatable.getTailSwayOffset(animationState.getPartialTick());
        float maxDegrees = 22.0F;
        float swayMultiplier = 1.35F;
        float rollFactor = 0.4F;
        float degreesToRadians = (float) Math.PI / 180.0F;
        // swayFactor 0.25 gives 5.5 degrees, about 0.096 radians at Tail1, with totalRoll about
        // -0.038.
        float totalYaw = swayFactor * maxDegrees * degreesToRadians;
        float totalRoll = -totalYaw * rollFactor;

        // Paired by index with tailBones and needs at least as many entries; at swayFactor 0.25,
        // Tail3 gets yaw about 0.056 and roll about -0.022.
        float[] weights = {1.0F, 0.78F, 0.58F};
        for (int index = 0; index < boneCount; ++index) {
            GeoBone bone = this.getAnimationProcessor().getBone(tailBones[index]);
            if (bone == null) continue;
            float weight = weights[index];
            float yaw = totalYaw * weight;
            float roll = totalRoll * weight;
            // Assigned outright, not added; the stored copies below are what the next call
            // removes.
            bone.setRotY(yaw);
            bone.setRotZ(roll);
            appliedYaw[index] = yaw;
            appliedRoll[index] = roll;
        }

        GeoBone neckBone = this.getAnimationProcessor().getBone("Neck1");
        if (neckBone != null) {
            EntityModelData entityData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);
            // -20 and 20 are degree limits converted by degreesToRadians afterwards; a result of
            // -20 becomes about -0.349 radians.
            float yaw = class_3532.method_15363(entityData.netHeadYaw(), -20.0F, 20.0F);
            neckBone.setRotY(yaw * degreesToRadians);
        }
    }
}

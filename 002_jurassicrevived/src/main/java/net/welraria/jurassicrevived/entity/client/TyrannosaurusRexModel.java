/*
 * Supplies the GeckoLib model, texture and animation resources for the Tyrannosaurus rex and adds
 * procedural tail sway and head turning on top of the keyframed animation. setCustomAnimations
 * runs the base animation first. It then removes the tail offsets stored last frame and derives
 * yaw and roll from the entity's tail sway offset. It writes those to six tail bones with weights
 * that shrink toward the tip and records them for the next frame. Neck1 then takes the entity's
 * head yaw, limited to 20 degrees either way.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.TyrannosaurusRexEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;

public class TyrannosaurusRexModel extends GeoModel<TyrannosaurusRexEntity> {
    /**
     * Only MALE and FEMALE get entries, so getTextureResource returns null for any other variant.
     */
    private static final Map<TyrannosaurusRexVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(Maps.newEnumMap(TyrannosaurusRexVariant.class), (map) -> {
        map.put(TyrannosaurusRexVariant.MALE, Constants.rl("textures/entity/tyrannosaurus_rex.png"));
        map.put(TyrannosaurusRexVariant.FEMALE, Constants.rl("textures/entity/tyrannosaurus_rex_female.png"));
    });
    /**
     * These belong to the model instance rather than to an entity, so every entity drawn through
     * this model shares them.
     */
    private float[] appliedYaw = null; // store previously applied yaw each tail bone
    private float[] appliedRoll = null; // store previously applied roll each tail bone

    @Override
    public class_2960 getModelResource(TyrannosaurusRexEntity animatable) {
        return Constants.rl("geo/tyrannosaurus_rex.geo.json");
    }

    @Override
    public class_2960 getTextureResource(TyrannosaurusRexEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(TyrannosaurusRexEntity animatable) {
        return Constants.rl("animations/tyrannosaurus_rex.animation.json");
    }

    @Override
    public void setCustomAnimations(TyrannosaurusRexEntity entity, long uniqueID, AnimationState<TyrannosaurusRexEntity> customPredicate) {
        super.setCustomAnimations(entity, uniqueID, customPredicate);

        final String[] tailBones = new String[]{"Tail1", "Tail2", "Tail3", "Tail4", "Tail5", "Tail6"};
        final int n = tailBones.length;

        // The arrays are created on the first call and rebuilt only if the number of tail bones
        // changes.
        if (appliedYaw == null || appliedYaw.length != n) {
            appliedYaw = new float[n];
            appliedRoll = new float[n];
        }

        // Undo previous frame's contributions
        for (int i = 0; i < n; i++) {
            // Bones whose stored yaw and roll are both zero are skipped, and a bone that getBone
            // cannot find keeps its stored values.
            if (appliedYaw[i] != 0.0f || appliedRoll[i] != 0.0f) {
                GeoBone bone = getAnimationProcessor().getBone(tailBones[i]);
                if (bone != null) {
                    if (appliedYaw[i] != 0.0f) bone.setRotY(bone.getRotY() - appliedYaw[i]);
                    if (appliedRoll[i] != 0.0f) bone.setRotZ(bone.getRotZ() - appliedRoll[i]);
                    appliedYaw[i] = 0f; appliedRoll[i] = 0f;
                }
            }
        }

        // Smooth oscillation value from entity
        float sway = entity.getTailSwayOffset(customPredicate.getPartialTick());

        // Amplitude config (degrees)
        final float maxYawDeg = 22f;      // total side-to-side yaw
        final float swayGain = 1.35f;     // currently unused
        final float rollFraction = 0.40f; // relative roll factor
        final float deg2rad = 0.0174532924f;

        // Example: a sway of 1 gives 22 degrees, about 0.384 radians of yaw, and a roll of about
        // -0.154 radians.
        float baseYaw = sway * maxYawDeg * deg2rad;
        float baseRoll = -baseYaw * rollFraction; // opposite lean

    // Weights along tail (first bone strongest, taper distal)
    float[] weights = new float[]{1.0f, 0.78f, 0.58f, 0.42f, 0.30f, 0.22f};

        for (int i = 0; i < n; i++) {
            GeoBone bone = getAnimationProcessor().getBone(tailBones[i]);
            if (bone == null) continue;
            float w = weights[i];
            float yaw = baseYaw * w;
            float roll = baseRoll * w;
            // Rotation is set, not added, so it replaces any Y and Z rotation the keyframes gave
            // this bone; Tail2 at weight 0.78 gets 0.78 times the base yaw and roll.
            bone.setRotY(yaw);
            bone.setRotZ(roll);
            appliedYaw[i] = yaw;
            appliedRoll[i] = roll;
        }

        // Head: clamp yaw to 20 degrees
        GeoBone head = getAnimationProcessor().getBone("Neck1");
        if (head != null) {
            var data = customPredicate.getData(DataTickets.ENTITY_MODEL_DATA);
            // Example: a netHeadYaw of 35 is limited to 20 and set as about 0.349 radians.
            float netYawDeg = class_3532.method_15363(data.netHeadYaw(), -20f, 20f);
            head.setRotY(netYawDeg * deg2rad);
        }
    }
}

/*
 * Supplies the GeckoLib model, texture and animation resources for the Velociraptor and adds
 * procedural tail sway and a yaw turn to the keyframed pose. setCustomAnimations lets the base
 * animation run, then reverses the tail offsets it stored last frame. It turns the entity's tail
 * sway offset into yaw and a smaller opposite roll and sets them on six lowercase-named tail bones
 * with weights tapering toward the tip. It records them for the next frame and sets the body1
 * bone's yaw from the head yaw, limited to 30 degrees either way.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.VelociraptorEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;

public class VelociraptorModel extends GeoModel<VelociraptorEntity> {
    /**
     * Entries exist only for MALE and FEMALE, so any other variant maps to null.
     */
    private static final Map<VelociraptorVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(Maps.newEnumMap(VelociraptorVariant.class), (map) -> {
        map.put(VelociraptorVariant.MALE, Constants.rl("textures/entity/velociraptor.png"));
        map.put(VelociraptorVariant.FEMALE, Constants.rl("textures/entity/velociraptor_female.png"));
    });
    /**
     * Stored per model instance, so all entities rendered through this model read and write the
     * same arrays.
     */
    private float[] appliedYaw = null; // store previously applied yaw each tail bone
    private float[] appliedRoll = null; // store previously applied roll each tail bone

    @Override
    public class_2960 getModelResource(VelociraptorEntity animatable) {
        return Constants.rl("geo/velociraptor.geo.json");
    }

    @Override
    public class_2960 getTextureResource(VelociraptorEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(VelociraptorEntity animatable) {
        return Constants.rl("animations/velociraptor.animation.json");
    }

    @Override
    public void setCustomAnimations(VelociraptorEntity entity, long uniqueID, AnimationState<VelociraptorEntity> customPredicate) {
        super.setCustomAnimations(entity, uniqueID, customPredicate);

        // These names must match the bone names in the geo file exactly; a name getBone cannot
        // find is skipped in both loops.
        final String[] tailBones = new String[]{"tail1", "tail2", "tail3", "tail4", "tail5", "tail6"};
        final int n = tailBones.length;

        // Created on the first call and replaced only when the tail bone count changes.
        if (appliedYaw == null || appliedYaw.length != n) {
            appliedYaw = new float[n];
            appliedRoll = new float[n];
        }

        // Undo previous frame's contributions
        for (int i = 0; i < n; i++) {
            // Bones with both stored values at zero are left alone, and a missing bone keeps its
            // stored values.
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

        // Example: a sway of -1 gives -22 degrees, about -0.384 radians of yaw, and a roll of
        // about +0.154 radians.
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
            // Assigned, not added, so keyframed Y and Z rotation on these bones is overwritten;
            // tail3 at weight 0.58 gets 0.58 times the base values.
            bone.setRotY(yaw);
            bone.setRotZ(roll);
            appliedYaw[i] = yaw;
            appliedRoll[i] = roll;
        }

        // Head: clamp yaw to 30 degrees, applied to the "body1" bone
        GeoBone head = getAnimationProcessor().getBone("body1");
        if (head != null) {
            var data = customPredicate.getData(DataTickets.ENTITY_MODEL_DATA);
            // Example: a netHeadYaw of -50 becomes -30 and is applied as about -0.524 radians.
            float netYawDeg = class_3532.method_15363(data.netHeadYaw(), -30f, 30f);
            head.setRotY(netYawDeg * deg2rad);
        }
    }
}

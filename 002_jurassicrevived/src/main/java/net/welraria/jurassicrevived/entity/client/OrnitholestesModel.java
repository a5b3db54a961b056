/*
 * Gives GeckoLib the geometry, texture and animation locations for OrnitholestesEntity, picking
 * the texture by variant, and on each animation pass bends five tail bones by the entity's tail
 * sway and turns the neck toward the head yaw. setCustomAnimations first subtracts the tail
 * rotations it recorded on the last call, then writes and records new ones. So appliedYaw and
 * appliedRoll carry state between calls and are shared by every entity this model instance draws.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.OrnitholestesEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class OrnitholestesModel extends GeoModel<OrnitholestesEntity> {
    /**
     * Built once; only MALE and FEMALE have entries, so any other variant key would make
     * getTextureResource return null.
     */
    private static final Map<OrnitholestesVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(Maps.newEnumMap(OrnitholestesVariant.class), map -> {
        map.put(OrnitholestesVariant.MALE, Constants.rl("textures/entity/ornitholestes.png"));
        map.put(OrnitholestesVariant.FEMALE, Constants.rl("textures/entity/ornitholestes_female.png"));
    });

    // Track the absolute rotations we applied last frame so we can undo them cleanly.
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(OrnitholestesEntity animatable) {
        return Constants.rl("geo/ornitholestes.geo.json");
    }

    /**
     * Looks up the texture for the entity's current variant on every call, so a variant change
     * needs no extra step here.
     */
    @Override
    public class_2960 getTextureResource(OrnitholestesEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(OrnitholestesEntity animatable) {
        return Constants.rl("animations/ornitholestes.animation.json");
    }

    @Override
    public void setCustomAnimations(OrnitholestesEntity entity, long id, AnimationState<OrnitholestesEntity> state) {
        super.setCustomAnimations(entity, id, state);

        // Names must match bones in the geo file; a name getBone cannot find is skipped in both
        // loops below.
        String[] tailBones = new String[] { "TailBASE", "Tail2", "Tail3", "Tail4", "Tail5" };
        int n = tailBones.length;

        // Allocates both arrays on the first call, zero-filled, so the undo loop does nothing that
        // time.
        if (appliedYaw == null || appliedYaw.length != n) {
            appliedYaw = new float[n];
            appliedRoll = new float[n];
        }

        // Undo last frame's deltas
        for (int i = 0; i < n; i++) {
            if (appliedYaw[i] != 0.0f || appliedRoll[i] != 0.0f) {
                GeoBone b = this.getAnimationProcessor().getBone(tailBones[i]);
                if (b != null) {
                    // Each axis is undone only if a value was stored for it; the entry is cleared
                    // only when the bone was found, so a missing bone keeps its stored value.
                    if (appliedYaw[i] != 0.0f) b.setRotY(b.getRotY() - appliedYaw[i]);
                    if (appliedRoll[i] != 0.0f) b.setRotZ(b.getRotZ() - appliedRoll[i]);
                    appliedYaw[i] = 0.0f;
                    appliedRoll[i] = 0.0f;
                }
            }
        }

        // Compute desired deltas for this frame
        float sway = entity.getTailSwayOffset(state.getPartialTick());
        float maxYawDeg = 22.0f;
        float rollScale = 1.35f;
    float rollFraction = 0.4f;
        float deg2rad = (float)Math.PI / 180.0f;
        // For example, sway 1.0 gives 22 degrees, about 0.384 rad of yaw. baseZ is then about
        // -0.154 rad, rolling the opposite way.
        float baseY = sway * maxYawDeg * deg2rad;
        float baseZ = -baseY * rollFraction;

        // Distribute and store values for next-frame cleanup
        float[] tailSwayScaling = new float[] { 1.0f, 0.78f, 0.58f, 0.42f, 0.30f };
        // tailSwayScaling needs at least n entries or indexing fails. The tip bone gets 0.30 of
        // the base, about 0.115 rad yaw when sway is 1.0.
        for (int i = 0; i < n; i++) {
            GeoBone b = this.getAnimationProcessor().getBone(tailBones[i]);
            if (b != null) {
                float scale = tailSwayScaling[i];
                float y = baseY * scale;
                float z = baseZ * scale;
                // setRotY and setRotZ replace the bone's rotation on these axes rather than adding
                // to it.
                b.setRotY(y);
                b.setRotZ(z);
                appliedYaw[i] = y;
                appliedRoll[i] = z;
            }
        }

        // Turns the NeckBase bone by netHeadYaw, passed through method_15363 with bounds of -30
        // and 30 degrees.
        GeoBone head = this.getAnimationProcessor().getBone("NeckBase");
        if (head != null) {
            EntityModelData entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);

            float headYaw = class_3532.method_15363(entityData.netHeadYaw(), -30.0f, 30.0f);

            // Degrees become radians: a value of 30 gives about 0.524 rad. This replaces the
            // bone's Y rotation with no undo step.
            head.setRotY(headYaw * ((float) Math.PI / 180f));
        }
    }
}

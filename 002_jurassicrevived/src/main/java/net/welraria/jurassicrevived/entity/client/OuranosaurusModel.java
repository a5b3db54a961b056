/*
 * Gives GeckoLib the geometry, texture and animation locations for OuranosaurusEntity, with the
 * texture chosen by variant. On each animation pass it bends seven tail bones by the entity's tail
 * sway and turns the Neck2 bone toward the head yaw within plus or minus 10 degrees. Rotations
 * stored in appliedYaw and appliedRoll on one call are undone at the start of the next, then
 * replaced.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.OuranosaurusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class OuranosaurusModel extends GeoModel<OuranosaurusEntity> {
    /**
     * Only MALE and FEMALE have texture entries; other variants would map to null.
     */
    private static final Map<OuranosaurusVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(Maps.newEnumMap(OuranosaurusVariant.class), map -> {
        map.put(OuranosaurusVariant.MALE, Constants.rl("textures/entity/ouranosaurus.png"));
        map.put(OuranosaurusVariant.FEMALE, Constants.rl("textures/entity/ouranosaurus_female.png"));
    });

    /**
     * Hold the yaw and roll last written to each tail bone, by tailBones index, for every entity
     * drawn by this model instance.
     */
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(OuranosaurusEntity animatable) {
        return Constants.rl("geo/ouranosaurus.geo.json");
    }

    @Override
    public class_2960 getTextureResource(OuranosaurusEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(OuranosaurusEntity animatable) {
        return Constants.rl("animations/ouranosaurus.animation.json");
    }

    @Override
    public void setCustomAnimations(OuranosaurusEntity entity, long id, AnimationState<OuranosaurusEntity> state) {
        super.setCustomAnimations(entity, id, state);

        String[] tailBones = new String[] { "Tail1", "Tail2", "Tail3", "Tail4", "Tail5", "Tail6", "Tail7" };
        int n = tailBones.length;

        // Runs on the first call; the zero-filled arrays make the undo loop skip every bone that
        // time.
        if (appliedYaw == null || appliedYaw.length != n) {
            appliedYaw = new float[n];
            appliedRoll = new float[n];
        }

        for (int i = 0; i < n; i++) {
            if (appliedYaw[i] != 0.0f || appliedRoll[i] != 0.0f) {
                GeoBone b = this.getAnimationProcessor().getBone(tailBones[i]);
                // A bone getBone cannot find is skipped, and its stored value is left in place.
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
        // For sway 1.0, baseY is about 0.384 rad and the opposing roll about -0.154 rad.
        float baseZ = -baseY * rollFraction;

        // Needs seven factors to match tailBones. The tip at 0.16 gets about 0.061 rad yaw when
        // sway is 1.0.
        float[] tailSwayScaling = new float[] { 1.0f, 0.78f, 0.58f, 0.42f, 0.30f, 0.22f, 0.16f };
        for (int i = 0; i < n; i++) {
            GeoBone b = this.getAnimationProcessor().getBone(tailBones[i]);
            if (b != null) {
                float scale = tailSwayScaling[i];
                float y = baseY * scale;
                float z = baseZ * scale;
                // These setters overwrite the bone's Y and Z rotation instead of adding to it; the
                // same values are stored for the next undo.
                b.setRotY(y);
                b.setRotZ(z);
                appliedYaw[i] = y;
                appliedRoll[i] = z;
            }
        }

        // Neck2 is the only bone turned by head yaw here, and method_15363 gets bounds of -10 and
        // 10.
        GeoBone head = this.getAnimationProcessor().getBone("Neck2");
        if (head != null) {
            EntityModelData entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);

            float headYaw = class_3532.method_15363(entityData.netHeadYaw(), -10.0f, 10.0f);

            // Converts degrees to radians; a value of 10 gives about 0.175 rad, written over the
            // bone's Y rotation.
            head.setRotY(headYaw * ((float) Math.PI / 180f));
        }
    }
}

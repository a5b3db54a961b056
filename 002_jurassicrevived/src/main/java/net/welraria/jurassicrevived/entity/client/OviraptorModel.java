/*
 * Gives GeckoLib the geometry, texture and animation locations for OviraptorEntity, picking the
 * texture by variant. On each animation pass it bends four tail bones by the entity's tail sway
 * and turns the NeckBase bone toward the head yaw. Per-bone rotations saved in appliedYaw and
 * appliedRoll are subtracted at the start of the next call, then new ones are written and saved.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.OviraptorEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class OviraptorModel extends GeoModel<OviraptorEntity> {
    /**
     * Keys only MALE and FEMALE, so any other variant makes getTextureResource return null.
     */
    private static final Map<OviraptorVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(Maps.newEnumMap(OviraptorVariant.class), map -> {
        map.put(OviraptorVariant.MALE, Constants.rl("textures/entity/oviraptor.png"));
        map.put(OviraptorVariant.FEMALE, Constants.rl("textures/entity/oviraptor_female.png"));
    });

    /**
     * Yaw and roll last written to each tail bone, indexed like tailBones and shared by every
     * entity this model instance draws.
     */
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(OviraptorEntity animatable) {
        return Constants.rl("geo/oviraptor.geo.json");
    }

    @Override
    public class_2960 getTextureResource(OviraptorEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(OviraptorEntity animatable) {
        return Constants.rl("animations/oviraptor.animation.json");
    }

    @Override
    public void setCustomAnimations(OviraptorEntity entity, long id, AnimationState<OviraptorEntity> state) {
        super.setCustomAnimations(entity, id, state);

        // Four bones, matched by the four factors in tailSwayScaling; adding a bone needs a factor
        // too or indexing fails.
        String[] tailBones = new String[] { "TailBase", "TailMid1", "TailMid2", "TailTip" };
        int n = tailBones.length;

        if (appliedYaw == null || appliedYaw.length != n) {
            appliedYaw = new float[n];
            appliedRoll = new float[n];
        }
        for (int i = 0; i < n; i++) {
            if (appliedYaw[i] != 0.0f || appliedRoll[i] != 0.0f) {
                GeoBone b = this.getAnimationProcessor().getBone(tailBones[i]);
                if (b != null) {
                    // Only nonzero stored values are subtracted, and the entries reset only when
                    // the bone was found.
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
        // sway 1.0 gives baseY of about 0.384 rad and baseZ of about -0.154 rad.
        float baseZ = -baseY * rollFraction;

        // Distribute and store values for next-frame cleanup
        float[] tailSwayScaling = new float[] { 1.0f, 0.78f, 0.58f, 0.42f };
        // With sway 1.0 the factors give about 0.384, 0.300, 0.223 and 0.161 rad of yaw from
        // TailBase to TailTip, each replacing the bone's Y rotation.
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

        // Turns NeckBase on Y by netHeadYaw after method_15363 with bounds -30 and 30; a value of
        // -30 gives about -0.524 rad, written over the bone's Y rotation.
        GeoBone head = this.getAnimationProcessor().getBone("NeckBase");
        if (head != null) {
            EntityModelData entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);

            float headYaw = class_3532.method_15363(entityData.netHeadYaw(), -30.0f, 30.0f);

            head.setRotY(headYaw * ((float) Math.PI / 180f));
        }
    }
}

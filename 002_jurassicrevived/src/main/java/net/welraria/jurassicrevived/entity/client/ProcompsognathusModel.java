/*
 * Supplies GeckoLib with the Procompsognathus geometry, animation file and a texture picked by
 * variant, and adds procedural motion after the baked animation runs. setCustomAnimations cancels
 * the tail offsets stored from its last call, then swings six tail bones by the entity's sway
 * value, weaker toward the tip. It also turns the Chest2 bone by the head yaw, held within a
 * narrower range than the neck of the other models. The two offset arrays keep state between calls
 * on this model instance.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.ProcompsognathusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class ProcompsognathusModel extends GeoModel<ProcompsognathusEntity> {
    /**
     * Created once and filled with the two texture entries. Lookups for any other variant give
     * null.
     */
    private static final Map<ProcompsognathusVariant, class_2960> LOCATION_BY_VARIANT =
            class_156.method_654(Maps.newEnumMap(ProcompsognathusVariant.class), map -> {
                map.put(ProcompsognathusVariant.MALE, Constants.rl("textures/entity/procompsognathus.png"));
                map.put(ProcompsognathusVariant.FEMALE, Constants.rl("textures/entity/procompsognathus_female.png"));
            });
    /**
     * Last call's yaw and roll per tail bone, in the same order as the bone names.
     */
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;


    @Override
    public class_2960 getModelResource(ProcompsognathusEntity animatable) {
        return Constants.rl("geo/procompsognathus.geo.json");
    }

    @Override
    public class_2960 getTextureResource(ProcompsognathusEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(ProcompsognathusEntity animatable) {
        return Constants.rl("animations/procompsognathus.animation.json");
    }

    @Override
    public void setCustomAnimations(ProcompsognathusEntity entity, long id, AnimationState<ProcompsognathusEntity> state) {
        super.setCustomAnimations(entity, id, state);
        // Six bone names, with the last one named Tailend rather than following the numbered
        // pattern. Each must match the geo file or it is skipped.
        String[] tailBones = {"Tailpart1","Tailpart2","Tailpart3","Tailpart4","Tailpart5","Tailend"};
        int n = tailBones.length;
        // The arrays are allocated on the first call and rebuilt only if the bone count no longer
        // matches them.
        if (appliedYaw == null || appliedYaw.length != n) {
            appliedYaw = new float[n];
            appliedRoll = new float[n];
        }
        for (int i = 0; i < n; i++) {
            // Undoes the previous offsets on bones that still exist and zeroes their records
            // before new values are computed.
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
        float sway = entity.getTailSwayOffset(state.getPartialTick());
        float maxYawDeg = 22f;
        float swayGain = 1.35f;
        float rollFraction = 0.40f;
        float deg2rad = (float)(Math.PI / 180.0);
        // Example: a sway of 0.25 gives baseYaw ≈ 0.25 × 22 × 0.01745 ≈ 0.096 rad and baseRoll ≈
        // -0.038 rad.
        float baseYaw = sway * maxYawDeg * deg2rad;
        float baseRoll = -baseYaw * rollFraction;
        // The weights fall from 1.0 to 0.22 toward Tailend, one per name, and must cover every
        // index of tailBones.
        float[] weights = {1.0f, 0.78f, 0.58f, 0.42f, 0.30f, 0.22f};
        for (int i = 0; i < n; i++) {
            GeoBone bone = this.getAnimationProcessor().getBone(tailBones[i]);
            if (bone != null) {
                float w = weights[i];
                // With sway 0.25, the Tailend bone (weight 0.22) gets a yaw of about 0.021 and a
                // roll of about -0.0085.
                float yaw = baseYaw * w;
                float roll = baseRoll * w;
                // The new rotation replaces the bone's current value and is stored for the removal
                // step on the next call.
                bone.setRotY(yaw);
                bone.setRotZ(roll);
                appliedYaw[i] = yaw;
                appliedRoll[i] = roll;
            }
        }
        GeoBone head = this.getAnimationProcessor().getBone("Chest2");
        if (head != null) {
            EntityModelData entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);
            // The limit here is ±20°, so a head yaw of 35° becomes 20°, which is about 0.349 rad
            // on Chest2.
            float clampedYawDeg = class_3532.method_15363(entityData.netHeadYaw(), -20.0f, 20f);
            head.setRotY(clampedYawDeg * ((float)Math.PI / 180F));
        }
    }
}

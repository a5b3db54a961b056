/*
 * Gives GeckoLib the Ankylosaurus geometry, animation and per-variant texture, then in
 * setCustomAnimations adds a procedural tail sway and head turn. The tail yaw and roll written to
 * five bones are recorded in appliedYaw and appliedRoll so that the next call can take them back
 * first. Those two arrays are the only state this model instance keeps between frames.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.AnkylosaurusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class AnkylosaurusModel extends GeoModel<AnkylosaurusEntity> {
    /**
     * Only MALE and FEMALE have entries, so getTextureResource gets null from this EnumMap for any
     * other variant.
     */
    private static final Map<AnkylosaurusVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(Maps.newEnumMap(AnkylosaurusVariant.class), (map) -> {
        map.put(AnkylosaurusVariant.MALE, Constants.rl("textures/entity/ankylosaurus.png"));
        map.put(AnkylosaurusVariant.FEMALE, Constants.rl("textures/entity/ankylosaurus_female.png"));
    });
    /**
     * Per tail bone, indexed like tailBones: the radians written on the last call, or 0 once taken
     * back. Stays null until the first call sizes it.
     */
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;

    @Override
    public class_2960 getModelResource(AnkylosaurusEntity animatable) {
        return Constants.rl("geo/ankylosaurus.geo.json");
    }

    @Override
    public class_2960 getTextureResource(AnkylosaurusEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(AnkylosaurusEntity animatable) {
        return Constants.rl("animations/ankylosaurus.animation.json");
    }

    @Override
    public void setCustomAnimations(AnkylosaurusEntity entity, long id, AnimationState<AnkylosaurusEntity> state) {
        super.setCustomAnimations(entity, id, state);
        String[] tailBones = new String[]{"tail1", "tail2", "tail3", "tail4", "tailend"};
        int boneCount = tailBones.length;
        // Both arrays are allocated together and zero-filled, so reallocating when the bone count
        // changes drops every recorded offset.
        if (this.appliedYaw == null || this.appliedYaw.length != boneCount) {
            this.appliedYaw = new float[boneCount];
            this.appliedRoll = new float[boneCount];
        }

        // Undo the sway applied on the previous frame
        for(int i = 0; i < boneCount; ++i) {
            // A bone the animation processor does not return keeps its record and is retried on
            // the next call.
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
        // Sway times 22 degrees, in radians. A sway of 0.5 gives 11 degrees, about 0.192, and
        // baseRoll is 40% of that with the opposite sign, about -0.077.
        float baseYaw = sway * maxYawDeg * deg2rad;
        float baseRoll = -baseYaw * rollFraction;
        // One falloff weight per bone, from tail1 to tailend. With a sway of 0.5, tailend gets 0.3
        // of 0.192, about 0.058.
        float[] weights = new float[]{1.0F, 0.78F, 0.58F, 0.42F, 0.3F};

        for(int i = 0; i < boneCount; ++i) {
            GeoBone bone = this.getAnimationProcessor().getBone(tailBones[i]);
            if (bone != null) {
                float weight = weights[i];
                float yaw = baseYaw * weight;
                float roll = baseRoll * weight;
                // The rotation is set outright rather than added, and the same values are recorded
                // for the next call to subtract.
                bone.setRotY(yaw);
                bone.setRotZ(roll);
                this.appliedYaw[i] = yaw;
                this.appliedRoll[i] = roll;
            }
        }

        GeoBone head = this.getAnimationProcessor().getBone("neck1");
        if (head != null) {
            EntityModelData entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);
            // netHeadYaw is passed with the bounds -30 and 30 to class_3532.method_15363, and the
            // result is converted to radians, so 30 becomes about 0.524.
            float clampedYawDeg = class_3532.method_15363(entityData.netHeadYaw(), -30.0F, 30.0F);
            head.setRotY(clampedYawDeg * deg2rad);
        }

    }
}

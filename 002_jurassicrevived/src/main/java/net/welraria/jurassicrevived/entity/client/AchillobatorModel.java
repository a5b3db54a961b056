package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.AchillobatorEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;

/* Geckolib model class */

public class AchillobatorModel extends GeoModel<AchillobatorEntity> {
    /**
     * Only MALE and FEMALE have textures, so any other variant makes getTextureResource return
     * null.
     */
    private static final Map<AchillobatorVariant, class_2960> LOCATION_BY_VARIANT =
            class_156.method_654(Maps.newEnumMap(AchillobatorVariant.class), map -> {
                map.put(AchillobatorVariant.MALE, Constants.rl("textures/entity/achillobator.png"));
                map.put(AchillobatorVariant.FEMALE, Constants.rl("textures/entity/achillobator_female.png"));
            });

    @Override
    public class_2960 getModelResource(AchillobatorEntity animatable) {
        return Constants.rl("geo/achillobator.geo.json");
    }

    @Override
    public class_2960 getTextureResource(AchillobatorEntity animatable) {
        return LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public class_2960 getAnimationResource(AchillobatorEntity animatable) {
        return Constants.rl("animations/achillobator.animation.json");
    }

    // Tail rotations applied on the previous call, undone before the next one
    private float[] appliedYaw = null;
    private float[] appliedRoll = null;

    // Used to build custom geckolib animations
    @Override
    public void setCustomAnimations(AchillobatorEntity entity, long id, AnimationState<AchillobatorEntity> state) {
        super.setCustomAnimations(entity, id, state);

        // bones for entire lenth of tail
        String[] tailBones = new String[] {"tail1", "tail2", "tail3", "tail4", "tail5", "tail6"};
        int n = tailBones.length;

        // reinitalize bone arrays when missing or sized for a different bone count
        if (appliedYaw == null || appliedYaw.length != n) {
            // Both arrays are only ever allocated together, so checking appliedYaw alone also
            // covers appliedRoll. They belong to the model instance, not the entity, so the values
            // undone here may have been recorded while drawing another entity.
            appliedYaw = new float[n];
            appliedRoll = new float[n];
        }

        // Remove the tail rotation applied on the previous call before applying the next one
        for (int i = 0; i < n; i++) {
            // Zero entries are skipped. If a bone is missing, its recorded values are kept and are
            // undone once the bone is found again.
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

        // Compute a shared sway offset so all tail segments move together
        float sway = entity.getTailSwayOffset(state.getPartialTick());

        // How much each tail segment should twist
        float maxYawDeg = 22f; // base max yaw in degrees

        // Sway gain (currently unused)
        float swayGain = 1.35f;

        // Fraction of yaw to use for roll (float value)
        float rollFraction = 0.4f;

        // Convert to radians
        float deg2rad = (float) Math.PI / 180f;
        // With sway 1 this gives 22 degrees, about 0.384 rad of yaw, and about -0.154 rad of roll.
        // Roll always has the opposite sign to yaw.
        float baseYaw = sway * maxYawDeg * deg2rad;
        float baseRoll = -baseYaw * rollFraction;

        // Per-segment weights, root first, fading toward the tip
        float[] weights = new float[] {1.0f, 0.78f, 0.58f, 0.42f, 0.30f, 0.22f};

        // Apply computed yaw/roll directly to each tail bone
        for (int i = 0; i < n; i++) {
            GeoBone bone = this.getAnimationProcessor().getBone(tailBones[i]);

            // Skip bones the model doesn't have
            if (bone == null) continue;


            // weights must have at least n entries or this index throws. At the tip, 0.384 × 0.22
            // gives about 0.084 rad.
            float w = weights[i];
            float yaw = baseYaw * w;
            float roll = baseRoll * w;

            // Overwrite the bone rotation with the sway
            bone.setRotY(yaw);
            bone.setRotZ(roll);

            // record applied values so they can be undone on the next call
            appliedYaw[i] = yaw;
            appliedRoll[i] = roll;

        }

        // Turn the head bone toward the look direction
        GeoBone head = this.getAnimationProcessor().getBone("body1");
        // netHeadYaw is in degrees and is clamped to ±20, so 35 becomes 20, about 0.349 rad. The
        // bone's Y rotation is replaced, not added to.
        if (head != null) {
            // Model data carries the head yaw
            var entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);

            // Clamp to reasonable limits
            float clampedYawDeg = class_3532.method_15363(entityData.netHeadYaw(), -20f, 20f);

            // Apply as radians
            head.setRotY(clampedYawDeg * ((float) Math.PI / 180f));
        }

    }
}

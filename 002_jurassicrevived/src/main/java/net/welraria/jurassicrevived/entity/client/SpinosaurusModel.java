/*
 * Supplies the geometry file, animation file and a per-variant texture for the Spinosaurus entity,
 * then adjusts bones after the parent's animation pass on each call. setCustomAnimations first
 * takes back the tail rotations it recorded last time. It then sets new yaw and roll on six tail
 * bones from the entity's sway offset, and turns Neck1 by the head yaw. appliedYaw and appliedRoll
 * are the only state kept between calls.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.EnumMap;
import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.SpinosaurusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class SpinosaurusModel extends GeoModel<SpinosaurusEntity>
{
   /**
    * Holds one texture each for MALE and FEMALE; getTextureResource looks the entity's variant up
    * here, so a variant without an entry yields null.
    */
   private static final Map<SpinosaurusVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(Maps.newEnumMap(SpinosaurusVariant.class),
         (variant) -> {
	      variant.put(SpinosaurusVariant.MALE, Constants.rl("textures/entity/spinosaurus.png"));
	      variant.put(SpinosaurusVariant.FEMALE, Constants.rl("textures/entity/spinosaurus_female.png"));
      });

   /**
    * Radians written to each tail bone by the previous call, indexed like tailBones; created
    * together with appliedRoll, so both are non-null once the first call has run.
    */
   private float[] appliedYaw = null;
   private float[] appliedRoll = null;

   @Override
   public class_2960 getModelResource(SpinosaurusEntity animatable)
   {
      return Constants.rl("geo/spinosaurus.geo.json");
   }

   @Override
   public class_2960 getTextureResource(SpinosaurusEntity animatable)
   {
      return LOCATION_BY_VARIANT.get(animatable.getVariant());
   }

   @Override
   public class_2960 getAnimationResource(SpinosaurusEntity animatable)
   {
      return Constants.rl("animations/spinosaurus.animation.json");
   }

   @Override
   public void setCustomAnimations(SpinosaurusEntity entity, long id, AnimationState<SpinosaurusEntity> state)
   {
      super.setCustomAnimations(entity, id, state);

      String[] tailBones = { "Tail1", "Tail2", "Tail3", "Tail4", "Tail5", "Tail6" };
      int boneCount = tailBones.length;

      // Recreated at zero if the bone list length changes, dropping recorded values.
      if (appliedYaw == null || appliedYaw.length != boneCount)
      {
         appliedYaw = new float[boneCount];
         appliedRoll = new float[boneCount];
      }

      // Undo last frame's additive yaw/roll so we don't compound it.
      for (int i = 0; i < boneCount; i++)
      {
         if (appliedYaw[i] == 0.0f && appliedRoll[i] == 0.0f)
            continue;
         // When a bone is missing, the continue comes before the reset, so its recorded values
         // stay.
         GeoBone bone = getAnimationProcessor().getBone(tailBones[i]);
         if (bone == null)
            continue;
         if (appliedYaw[i] != 0.0f)
            bone.setRotY(bone.getRotY() - appliedYaw[i]);
         if (appliedRoll[i] != 0.0f)
            bone.setRotZ(bone.getRotZ() - appliedRoll[i]);
         appliedYaw[i] = 0.0f;
         appliedRoll[i] = 0.0f;
      }

      // Sideways tail sway from the entity's sway offset.
      // Tapering weights make it curve from the root instead of rigid swing.
      float sway = entity.getTailSwayOffset(state.getPartialTick());
      float maxYawDeg = 22.0f;
      float swayGain = 1.35f;
      float rollFraction = 0.4f;
      float deg2rad = 0.017453292f;

      // With a sway of 1, the yaw is 22 × 0.017453292 ≈ 0.384 rad and the roll is -0.154 rad,
      // tilting opposite to the yaw.
      float baseYaw = sway * maxYawDeg * deg2rad;
      float baseRoll = -baseYaw * rollFraction;

      // One weight per bone, root first, and at least as long as tailBones or the loop throws; at
      // sway 1, Tail3 gets 0.384 × 0.58 ≈ 0.223 rad.
      float[] weights = { 1.0f, 0.78f, 0.58f, 0.42f, 0.30f, 0.22f };

      for (int i = 0; i < boneCount; i++)
      {
         GeoBone bone = getAnimationProcessor().getBone(tailBones[i]);
         if (bone == null)
            continue;

         float weight = weights[i];
         float yaw = baseYaw * weight;
         float roll = baseRoll * weight;

         // These set the Y and Z rotation outright and are recorded for the next call's removal
         // step.
         bone.setRotY(yaw);
         bone.setRotZ(roll);

         appliedYaw[i] = yaw;
         appliedRoll[i] = roll;
      }

      // Head look: yaw the Neck1 bone by the clamped net head yaw.
      GeoBone head = getAnimationProcessor().getBone("Neck1");
      if (head != null)
      {
         EntityModelData entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);
         // The bounds are in degrees before conversion; a head yaw of 10 becomes about 0.175 rad.
         float clampedYawDeg = class_3532.method_15363(entityData.netHeadYaw(), -20.0f, 20.0f);
         head.setRotY(clampedYawDeg * deg2rad);
      }
   }
}

/*
 * Gives the Stegosaurus entity its geometry file, its animation file and a texture chosen by
 * variant, then edits bones after the parent's animation step. On each call setCustomAnimations
 * subtracts the tail yaw and roll recorded on the previous call. It then writes fresh values to
 * six tail bones from the entity's sway offset and yaws the Neck3 bone by the head yaw. The two
 * applied arrays carry rotation values from one call to the next.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.EnumMap;
import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.StegosaurusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class StegosaurusModel extends GeoModel<StegosaurusEntity>
{
   /**
    * Two entries, MALE and FEMALE; getTextureResource reads the entity's variant from here, and a
    * variant with no entry gives null.
    */
   private static final Map<StegosaurusVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(Maps.newEnumMap(StegosaurusVariant.class),
         (variant) -> {
            variant.put(StegosaurusVariant.MALE, Constants.rl("textures/entity/stegosaurus.png"));
            variant.put(StegosaurusVariant.FEMALE, Constants.rl("textures/entity/stegosaurus_female.png"));
         });

   /**
    * Radians last written per tail bone, in tailBones order; allocated alongside appliedRoll, so
    * neither is null after the first call.
    */
   private float[] appliedYaw = null;
   private float[] appliedRoll = null;

   @Override
   public class_2960 getModelResource(StegosaurusEntity animatable)
   {
      return Constants.rl("geo/stegosaurus.geo.json");
   }

   @Override
   public class_2960 getTextureResource(StegosaurusEntity animatable)
   {
      return LOCATION_BY_VARIANT.get(animatable.getVariant());
   }

   @Override
   public class_2960 getAnimationResource(StegosaurusEntity animatable)
   {
      return Constants.rl("animations/stegosaurus.animation.json");
   }

   @Override
   public void setCustomAnimations(StegosaurusEntity entity, long id, AnimationState<StegosaurusEntity> state)
   {
      super.setCustomAnimations(entity, id, state);

      String[] tailBones = { "Tail1", "Tail2", "Tail3", "Tail4", "Tail5", "Tail6" };
      int boneCount = tailBones.length;

      // A change in bone count reallocates both arrays at zero and loses recorded values.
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
         // A bone that cannot be found keeps its recorded values, because the continue skips the
         // reset.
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

      // At a sway of -0.5, yaw is -0.5 × 22 × 0.017453292 ≈ -0.192 rad and roll is +0.077 rad, the
      // opposite sign.
      float baseYaw = sway * maxYawDeg * deg2rad;
      float baseRoll = -baseYaw * rollFraction;

      // Root-to-tip weights that must cover every entry in tailBones; at sway 1, Tail6 turns 0.384
      // × 0.22 ≈ 0.084 rad against 0.384 at Tail1.
      float[] weights = { 1.0f, 0.78f, 0.58f, 0.42f, 0.30f, 0.22f };

      for (int i = 0; i < boneCount; i++)
      {
         GeoBone bone = getAnimationProcessor().getBone(tailBones[i]);
         if (bone == null)
            continue;

         float weight = weights[i];
         float yaw = baseYaw * weight;
         float roll = baseRoll * weight;

         // These replace the bone's Y and Z rotation outright, and the stored copies are what the
         // next call subtracts.
         bone.setRotY(yaw);
         bone.setRotZ(roll);

         appliedYaw[i] = yaw;
         appliedRoll[i] = roll;
      }

      // Head look: yaw the Neck3 bone by the clamped net head yaw.
      GeoBone head = getAnimationProcessor().getBone("Neck3");
      if (head != null)
      {
         EntityModelData entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);
         // The bounds are applied in degrees; a head yaw of -15 becomes about -0.262 rad on Neck3.
         float clampedYawDeg = class_3532.method_15363(entityData.netHeadYaw(), -20.0f, 20.0f);
         head.setRotY(clampedYawDeg * deg2rad);
      }
   }
}

/*
 * Resolves the geometry file, the animation file and a texture chosen by variant for the
 * Styracosaurus entity, then modifies bones once the parent's animation step has run.
 * setCustomAnimations removes the tail rotation recorded by its previous call, then sets yaw and
 * roll on seven tail bones from the entity's sway offset. After that it yaws Neck1 by the head
 * yaw. The appliedYaw and appliedRoll arrays are the only state that links one call to the next.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.EnumMap;
import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.StyracosaurusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class StyracosaurusModel extends GeoModel<StyracosaurusEntity>
{
   /**
    * Maps MALE and FEMALE to their textures; getTextureResource fetches by the entity's variant,
    * and any variant not listed gives null.
    */
   private static final Map<StyracosaurusVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(Maps.newEnumMap(StyracosaurusVariant.class),
         (variant) -> {
            variant.put(StyracosaurusVariant.MALE, Constants.rl("textures/entity/styracosaurus.png"));
            variant.put(StyracosaurusVariant.FEMALE, Constants.rl("textures/entity/styracosaurus_female.png"));
         });

   /**
    * Per-bone radians from the previous call, sized to the seven tail bones on first use together
    * with appliedRoll.
    */
   private float[] appliedYaw = null;
   private float[] appliedRoll = null;

   @Override
   public class_2960 getModelResource(StyracosaurusEntity animatable)
   {
      return Constants.rl("geo/styracosaurus.geo.json");
   }

   @Override
   public class_2960 getTextureResource(StyracosaurusEntity animatable)
   {
      return LOCATION_BY_VARIANT.get(animatable.getVariant());
   }

   @Override
   public class_2960 getAnimationResource(StyracosaurusEntity animatable)
   {
      return Constants.rl("animations/styracosaurus.animation.json");
   }

   @Override
   public void setCustomAnimations(StyracosaurusEntity entity, long id, AnimationState<StyracosaurusEntity> state)
   {
      super.setCustomAnimations(entity, id, state);

      String[] tailBones = { "Tail1", "Tail2", "Tail3", "Tail4", "Tail5", "Tail6", "Tail7" };
      int boneCount = tailBones.length;

      // Both arrays are rebuilt at zero if tailBones changes length, discarding the old values.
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
         // If a bone is absent, the continue precedes the reset, so its stored values persist.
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

      // A sway of 1 gives yaw 22 × 0.017453292 ≈ 0.384 rad and roll -0.154 rad, opposite in sign.
      float baseYaw = sway * maxYawDeg * deg2rad;
      float baseRoll = -baseYaw * rollFraction;

      // Seven weights, one per tail bone, root first; this array must be no shorter than
      // tailBones. At sway 1, Tail7 turns 0.384 × 0.16 ≈ 0.061 rad.
      float[] weights = { 1.0f, 0.78f, 0.58f, 0.42f, 0.30f, 0.22f, 0.16f };

      for (int i = 0; i < boneCount; i++)
      {
         GeoBone bone = getAnimationProcessor().getBone(tailBones[i]);
         if (bone == null)
            continue;

         float weight = weights[i];
         float yaw = baseYaw * weight;
         float roll = baseRoll * weight;

         // Y and Z rotation are set outright; the stored copies let the next call subtract exactly
         // this.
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
         // The limits are degrees; a head yaw of 20 becomes about 0.349 rad on Neck1.
         float clampedYawDeg = class_3532.method_15363(entityData.netHeadYaw(), -20.0f, 20.0f);
         head.setRotY(clampedYawDeg * deg2rad);
      }
   }
}

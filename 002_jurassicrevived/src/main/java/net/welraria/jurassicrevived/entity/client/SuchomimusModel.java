/*
 * Provides the geometry file, the animation file and a per-variant texture for the Suchomimus
 * entity, then edits bones after the parent's animation pass. Each call to setCustomAnimations
 * removes the tail rotation stored last time. It then applies new yaw and roll to six tail bones
 * from the entity's sway offset and yaws the Neck 1 bone by the head yaw. Bone names here contain
 * a space, and lookups use them exactly as written.
 */
package net.welraria.jurassicrevived.entity.client;

import com.google.common.collect.Maps;

import java.util.EnumMap;
import java.util.Map;

import net.welraria.jurassicrevived.Constants;
import net.welraria.jurassicrevived.entity.custom.SuchomimusEntity;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class SuchomimusModel extends GeoModel<SuchomimusEntity>
{
   /**
    * Texture per variant, MALE and FEMALE only; getTextureResource indexes it by the entity's
    * variant, yielding null for anything else.
    */
   private static final Map<SuchomimusVariant, class_2960> LOCATION_BY_VARIANT = class_156.method_654(Maps.newEnumMap(SuchomimusVariant.class),
         (variant) -> {
            variant.put(SuchomimusVariant.MALE, Constants.rl("textures/entity/suchomimus.png"));
            variant.put(SuchomimusVariant.FEMALE, Constants.rl("textures/entity/suchomimus_female.png"));
         });

   /**
    * Radians written to each tail bone last call, in tailBones order; allocated with appliedRoll,
    * so both exist after the first call.
    */
   private float[] appliedYaw = null;
   private float[] appliedRoll = null;

   @Override
   public class_2960 getModelResource(SuchomimusEntity animatable)
   {
      return Constants.rl("geo/suchomimus.geo.json");
   }

   @Override
   public class_2960 getTextureResource(SuchomimusEntity animatable)
   {
      return LOCATION_BY_VARIANT.get(animatable.getVariant());
   }

   @Override
   public class_2960 getAnimationResource(SuchomimusEntity animatable)
   {
      return Constants.rl("animations/suchomimus.animation.json");
   }

   @Override
   public void setCustomAnimations(SuchomimusEntity entity, long id, AnimationState<SuchomimusEntity> state)
   {
      super.setCustomAnimations(entity, id, state);

      String[] tailBones = { "Tail 1", "Tail 2", "Tail 3", "Tail 4", "Tail 5", "Tail 6" };
      int boneCount = tailBones.length;

      // Reallocation at zero happens only on first use or when the bone count changes.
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
         // For a bone that is not found, the continue skips the reset, so its stored values
         // remain.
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

      // A sway of 0.5 gives yaw 0.5 × 22 × 0.017453292 ≈ 0.192 rad and roll -0.077 rad; zero sway
      // writes zero to every bone.
      float baseYaw = sway * maxYawDeg * deg2rad;
      float baseRoll = -baseYaw * rollFraction;

      // One weight per bone from the root outward, needing at least as many entries as tailBones;
      // at sway 0.5, Tail 2 turns 0.192 × 0.78 ≈ 0.150 rad.
      float[] weights = { 1.0f, 0.78f, 0.58f, 0.42f, 0.30f, 0.22f };

      for (int i = 0; i < boneCount; i++)
      {
         GeoBone bone = getAnimationProcessor().getBone(tailBones[i]);
         if (bone == null)
            continue;

         float weight = weights[i];
         float yaw = baseYaw * weight;
         float roll = baseRoll * weight;

         // These overwrite the Y and Z rotation and are kept so the next call can subtract them.
         bone.setRotY(yaw);
         bone.setRotZ(roll);

         appliedYaw[i] = yaw;
         appliedRoll[i] = roll;
      }

      // Head look: yaw the Neck 1 bone by the clamped net head yaw.
      GeoBone head = getAnimationProcessor().getBone("Neck 1");
      if (head != null)
      {
         EntityModelData entityData = state.getData(DataTickets.ENTITY_MODEL_DATA);
         // The bounds are applied in degrees; a head yaw of 5 becomes about 0.087 rad on Neck 1.
         float clampedYawDeg = class_3532.method_15363(entityData.netHeadYaw(), -20.0f, 20.0f);
         head.setRotY(clampedYawDeg * deg2rad);
      }
   }
}

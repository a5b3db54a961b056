/*
 * Draws the Apatosaurus with GeckoLib through ApatosaurusModel. scaleModelForRender applies
 * animalScale, 1.9, on all three axes and, when method_6109 is true, a second factor derived from
 * the synced age.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.ApatosaurusEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ApatosaurusRenderer extends GeoEntityRenderer<ApatosaurusEntity> {
    private final float animalScale = 1.9F;

    public ApatosaurusRenderer(class_5617.class_5618 context) {
        super(context, new ApatosaurusModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack, ApatosaurusEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        poseStack.method_22905(animalScale, animalScale, animalScale);
        // Only entities for which method_6109 returns true get the age factor, which is applied
        // after animalScale.
        if (animatable.method_6109()) {
            // (24000 + age) / 24000 gives 0.25 for an age of -18000 and 0.75 for -6000.
            // method_15363 gets the bounds 0 and 1, then method_16439 takes that value with 0.2
            // and 1.0.
            float growthProgress = class_3532.method_15363((24000.0F + animatable.getSyncedAge()) / 24000.0F, 0.0F, 1.0F);
            float scale = class_3532.method_16439(growthProgress, 0.2F, 1.0F);
            poseStack.method_22905(scale, scale, scale);
        }

    }
}

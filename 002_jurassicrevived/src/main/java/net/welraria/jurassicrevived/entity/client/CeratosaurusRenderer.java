/*
 * Draws Ceratosaurus entities through GeckoLib with a CeratosaurusModel, applying a fixed uniform
 * factor of 2.1 plus a second age-based factor when method_6109 returns true.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.CeratosaurusEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CeratosaurusRenderer extends GeoEntityRenderer<CeratosaurusEntity> {
    private final float animalScale = 2.1F;

    public CeratosaurusRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new CeratosaurusModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack, CeratosaurusEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        // Applied on every render before any age factor, so the two factors multiply.
        poseStack.method_22905(animalScale, animalScale, animalScale);

        if (animatable.method_6109()) {
            // progress is (24000 + syncedAge) / 24000 passed to method_15363 with bounds 0 and 1;
            // for example, a syncedAge of −12000 gives 0.5.
            float progress = class_3532.method_15363((24000.0F + animatable.getSyncedAge()) / 24000.0F, 0.0F, 1.0F);
            // progress goes with the bounds 0.2 and 1.0 to method_16439, and the result scales on
            // top of animalScale.
            float scale = class_3532.method_16439(progress, 0.2F, 1.0F);
            poseStack.method_22905(scale, scale, scale);
        }
    }
}

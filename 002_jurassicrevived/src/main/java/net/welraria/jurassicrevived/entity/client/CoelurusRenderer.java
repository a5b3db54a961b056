/*
 * Renders Coelurus through GeckoLib with a new CoelurusModel and overrides per-render scaling.
 * animalScale of 0.5 is always passed to the pose stack, and when animatable.method_6109() returns
 * true, a further factor derived from getSyncedAge is passed after it. widthScale and heightScale
 * are ignored.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.CoelurusEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CoelurusRenderer extends GeoEntityRenderer<CoelurusEntity> {

    private final float animalScale = 0.5f;

    public CoelurusRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new CoelurusModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack, CoelurusEntity animatable, software.bernie.geckolib.cache.object.BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        poseStack.method_22905(animalScale, animalScale, animalScale);
        if (animatable.method_6109()) {
            // Example sums: getSyncedAge -24000 gives 0, -12000 gives 0.5 and 0 gives 1, before
            // the sum goes to class_3532.method_15363 with 0 and 1.
            float growthProgress = class_3532.method_15363((24000f + (float) animatable.getSyncedAge()) / 24000f, 0f, 1f);
            // That value, with 0.2 and 1, is handed to class_3532.method_16439, and its output is
            // passed to poseStack after animalScale.
            float scale = class_3532.method_16439(growthProgress, 0.2f, 1f);
            poseStack.method_22905(scale, scale, scale);
        }
    }
}

/*
 * Draws the Pachycephalosaurus through GeckoLib with its own model. The pose stack is scaled
 * before the model is drawn, so all later geometry inherits that size.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.PachycephalosaurusEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class PachycephalosaurusRenderer extends GeoEntityRenderer<PachycephalosaurusEntity> {
    /**
     * Fixed size multiplier for this animal, applied on every render before any growth scaling.
     */
    private final float animalScale = 0.8F;

    public PachycephalosaurusRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new PachycephalosaurusModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack, PachycephalosaurusEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        poseStack.method_22905(animalScale, animalScale, animalScale);
        // When method_6109 is true, a growth factor stacks on top. A synced age of -12000 gives
        // progress 0.5 and scale 0.6, so the total is 0.8 × 0.6 = 0.48. Ages at or below -24000
        // bottom out at 0.2, and ages at or above 0 give 1.
        if(animatable.method_6109()) {
            float growthProgress = class_3532.method_15363((24000 + animatable.getSyncedAge()) / 24000f, 0f, 1f);
            float scale = class_3532.method_16439(growthProgress, 0.2f, 1f);
            poseStack.method_22905(scale, scale, scale);
        }
    }
}

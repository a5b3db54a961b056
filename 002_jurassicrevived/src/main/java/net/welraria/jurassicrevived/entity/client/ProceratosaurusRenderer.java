/*
 * Draws the Proceratosaurus through GeckoLib, shrinking the pose stack before the model is drawn.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.ProceratosaurusEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ProceratosaurusRenderer extends GeoEntityRenderer<ProceratosaurusEntity> {
    /**
     * Base size multiplier applied to every render of this animal.
     */
    private final float animalScale = 0.6f;

    public ProceratosaurusRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new ProceratosaurusModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack, ProceratosaurusEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        poseStack.method_22905(animalScale, animalScale, animalScale);
        // When method_6109 is true, growth scaling is multiplied in. A synced age of -18000 gives
        // progress 0.25 and a scale of 0.4, so the total is 0.6 × 0.4 = 0.24. The full range of
        // the growth factor is 0.2 to 1.
        if(animatable.method_6109()) {
            float growthProgress = class_3532.method_15363((24000 + animatable.getSyncedAge()) / 24000f, 0f, 1f);
            float scale = class_3532.method_16439(growthProgress, 0.2f, 1f);
            poseStack.method_22905(scale, scale, scale);
        }
    }
}

/*
 * Draws the Rajasaurus through GeckoLib with a RajasaurusModel. Every instance is enlarged by a
 * fixed factor, and babies are shrunk further according to their synced age.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.RajasaurusEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class RajasaurusRenderer extends GeoEntityRenderer<RajasaurusEntity> {
    private final float animalScale = 1.5f;
    public RajasaurusRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new RajasaurusModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack, RajasaurusEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        poseStack.method_22905(animalScale, animalScale, animalScale);

        if (animatable.method_6109()) {
            // Maps the synced age onto the range 0 to 1 with a clamp: -24000 gives 0, -12000 gives
            // 0.5, and 0 or above gives 1. The lerp then yields 0.2, 0.6 and 1.0, so a half-grown
            // baby is drawn at 1.5 × 0.6 = 0.9.
            float growthProgress = class_3532.method_15363(((float) (24000) + animatable.getSyncedAge()) / 24000.0F, 0.0F, 1.0F);
            float scale = class_3532.method_16439(growthProgress, 0.2F, 1.0F);
            poseStack.method_22905(scale, scale, scale);
        }
    }

}

/*
 * Draws the Carnotaurus through GeckoLib with its model at one and a half times size, with babies
 * scaled down further according to how far their synced age is from 0.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.CarnotaurusEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CarnotaurusRenderer extends GeoEntityRenderer<CarnotaurusEntity> {
    /**
     * Fixed multiplier applied on every render; a baby's growth scale is multiplied onto it rather
     * than replacing it.
     */
    private final float animalScale = 1.5f;

    public CarnotaurusRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new CarnotaurusModel());
    }

@Override
public void scaleModelForRender(
    float widthScale,
    float heightScale,
    class_4587 poseStack,
    CarnotaurusEntity animatable,
    BakedGeoModel model,
    boolean isReRender,
    float partialTick,
    int packedLight,
    int packedOverlay
) {

    poseStack.method_22905(animalScale, animalScale, animalScale);

    if (animatable.method_6109()) { // Baby
        // A synced age of -18000 gives (24000 - 18000) / 24000 = 0.25, held within 0..1 so very
        // negative ages stop at 0.
        float growth = class_3532.method_15363(
            (24000f + (float) animatable.getSyncedAge()) / 24000f,
            0f,
            1f
        );    
        // Growth 0.25 maps to 0.2 + 0.25 × 0.8 = 0.4, giving a final size of 1.5 × 0.4 = 0.6; the
        // smallest possible baby is 0.3.
        float babyScale = class_3532.method_16439(growth, 0.2f, 1.0f);  // use LERP
        poseStack.method_22905(babyScale, babyScale, babyScale);
    }
}

}

/*
 * Draws the Cearadactylus through GeckoLib with its model slightly below full size, with babies
 * shrunk further by a scale that rises as their synced age approaches 0.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.CearadactylusEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CearadactylusRenderer extends GeoEntityRenderer<CearadactylusEntity> {

    /**
     * Below-one multiplier, so even adults render smaller than the model's authored size; babies
     * get their growth scale on top of it.
     */
    private final float animalScale = 0.9f;

    public CearadactylusRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new CearadactylusModel());
    }

@Override
public void scaleModelForRender(
    float widthScale,
    float heightScale,
    class_4587 poseStack,
    CearadactylusEntity animatable,
    BakedGeoModel model,
    boolean isReRender,
    float partialTick,
    int packedLight,
    int packedOverlay
) {

    poseStack.method_22905(animalScale, animalScale, animalScale);

    if (animatable.method_6109()) { // Baby
        // A synced age of -12000 gives (24000 - 12000) / 24000 = 0.5, bounded to 0..1.
        float growth = class_3532.method_15363(
            (24000f + (float) animatable.getSyncedAge()) / 24000f,
            0f,
            1f
        );    
        // Growth 0.5 maps to 0.6, so the final size is 0.9 × 0.6 = 0.54; the youngest babies reach
        // 0.9 × 0.2 = 0.18.
        float babyScale = class_3532.method_16439(growth, 0.2f, 1.0f);  // use LERP
        poseStack.method_22905(babyScale, babyScale, babyScale);
    }
}

}

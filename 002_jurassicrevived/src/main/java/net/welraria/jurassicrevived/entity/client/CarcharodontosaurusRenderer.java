/*
 * Draws the Carcharodontosaurus through GeckoLib with its model, enlarging every frame by a fixed
 * factor and, for babies, multiplying in a smaller scale derived from the synced age.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.CarcharodontosaurusEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CarcharodontosaurusRenderer extends GeoEntityRenderer<CarcharodontosaurusEntity> {
    /**
     * Base size multiplier; both scale calls act on the same pose stack, so a baby ends up at this
     * value times the growth scale.
     */
    private final float animalScale = 2.0f;

    public CarcharodontosaurusRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new CarcharodontosaurusModel());
    }

@Override
public void scaleModelForRender(
    float widthScale,
    float heightScale,
    class_4587 poseStack,
    CarcharodontosaurusEntity animatable,
    BakedGeoModel model,
    boolean isReRender,
    float partialTick,
    int packedLight,
    int packedOverlay
) {

    poseStack.method_22905(animalScale, animalScale, animalScale);

    if (animatable.method_6109()) { // Baby
        // A synced age of -6000 yields (24000 - 6000) / 24000 = 0.75; the result is bounded to
        // 0..1, so -24000 or below gives 0 and 0 or above gives 1.
        float growth = class_3532.method_15363(
            (24000f + (float) animatable.getSyncedAge()) / 24000f,
            0f,
            1f
        );    
        // Growth 0.75 becomes 0.2 + 0.75 × 0.8 = 0.8, so the baby is drawn at 2.0 × 0.8 = 1.6; the
        // floor of 0.2 keeps the youngest at 0.4.
        float babyScale = class_3532.method_16439(growth, 0.2f, 1.0f);  // use LERP
        poseStack.method_22905(babyScale, babyScale, babyScale);
    }
}

}

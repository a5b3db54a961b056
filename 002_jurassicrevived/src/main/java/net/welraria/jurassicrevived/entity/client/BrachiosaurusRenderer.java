/*
 * Draws the Brachiosaurus through GeckoLib with its own model, doubling its size on every frame
 * and shrinking babies further by a factor that grows with age.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.BrachiosaurusEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BrachiosaurusRenderer extends GeoEntityRenderer<BrachiosaurusEntity> {
    /**
     * Uniform size factor applied first on every render; for babies the growth-based scale is
     * multiplied on top of it.
     */
    private final float animalScale = 2.0f;

    public BrachiosaurusRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new BrachiosaurusModel());
    }

@Override
public void scaleModelForRender(
    float widthScale,
    float heightScale,
    class_4587 poseStack,
    BrachiosaurusEntity animatable,
    BakedGeoModel model,
    boolean isReRender,
    float partialTick,
    int packedLight,
    int packedOverlay
) {

    poseStack.method_22905(animalScale, animalScale, animalScale);

    if (animatable.method_6109()) { // Baby
        // Growth fraction: a synced age of -12000 gives (24000 - 12000) / 24000 = 0.5, bounded to
        // 0..1, so ages of -24000 or lower give 0.
        float growth = class_3532.method_15363(
            (24000f + (float) animatable.getSyncedAge()) / 24000f,
            0f,
            1f
        );    
        // Maps growth 0..1 onto 0.2..1.0: growth 0.5 gives 0.6, so the drawn size is 2.0 × 0.6 =
        // 1.2.
        float babyScale = class_3532.method_16439(growth, 0.2f, 1.0f);  // use LERP
        poseStack.method_22905(babyScale, babyScale, babyScale);
    }
}

}

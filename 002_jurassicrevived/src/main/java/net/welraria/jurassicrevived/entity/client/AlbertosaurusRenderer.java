package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.AlbertosaurusEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/* GeckoLib entity renderer */

public class AlbertosaurusRenderer extends GeoEntityRenderer<AlbertosaurusEntity> {
    private final float animalScale = 1.7f;

    public AlbertosaurusRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new AlbertosaurusModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack,
                                    AlbertosaurusEntity animatable, BakedGeoModel model, boolean isReRender,
                                    float partialTick, int packedLight, int packedOverlay) {
        // base scale for adults
        poseStack.method_22905(animalScale, animalScale, animalScale);

        // Growth examples: age -24000 or lower gives scale 0.2, -12000 gives 0.6, and 0 or above
        // gives 1.0. Both scale calls act on the same stack, so a newborn draws at 1.7 × 0.2 =
        // 0.34.
        if (animatable.method_6109()) {
            // age goes negative only; convert to 0..1 over 20 minutes (24000 ticks)
            float growth = class_3532.method_15363((24000.0f + animatable.getSyncedAge()) / 24000.0f, 0.0f, 1.0f);

            // start at 20% size and interpolate to 1.0 as growth->1
            // returns 0.2 at growth=0 and 1.0 at growth=1
            float scale = class_3532.method_16439(growth, 0.2f, 1.0f);

            // apply child scale multiplier
            poseStack.method_22905(scale, scale, scale);
        }
    }
}

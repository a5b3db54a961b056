/*
 * Renders the entity through GeckoLib's GeoEntityRenderer, with MussasaurusModel as its model, and
 * scales the pose stack on every render by a fixed species factor; a baby gets a second
 * growth-based scale on top, and the two factors multiply.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.MussasaurusEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MussasaurusRenderer extends GeoEntityRenderer<MussasaurusEntity> {
    /**
     * Applied on every render before any baby scaling, so a full-grown entity draws at 0.7 times
     * model size.
     */
    private final float animalScale = 0.7f;
    public MussasaurusRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new MussasaurusModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack,
                                       MussasaurusEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick,
                                       int packedLight, int packedOverlay) {

        // Apply scale to the adult model
        poseStack.method_22905(animalScale, animalScale, animalScale);

        // Apply the scaling effect for babies
        if (animatable.method_6109()) {
            // Age is mapped onto 0..1: -24000 gives 0 (scale 0.2, 0.14 overall), -12000 gives 0.5
            // (scale 0.6), and 0 or above gives 1.
            float growthProgress = class_3532.method_15363((animatable.getSyncedAge() + 24000f) / 24000f, 0,1);

            float minScale = 0.2f;
            float adultScale = 1.0f;

            float scale = class_3532.method_16439(growthProgress, minScale, adultScale);
            poseStack.method_22905(scale, scale, scale);
        }
    }
}

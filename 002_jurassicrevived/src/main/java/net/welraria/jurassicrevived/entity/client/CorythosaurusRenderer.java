/*
 * Renders the Corythosaurus through GeckoLib using CorythosaurusModel. The pose stack is scaled by
 * a fixed species factor and, when method_6109 reports true, by a further age-based factor.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.CorythosaurusEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CorythosaurusRenderer extends GeoEntityRenderer<CorythosaurusEntity> {
    /**
     * Uniform factor on all three axes, applied before the age factor.
     */
    private final float animalScale = 1.7f;

    public CorythosaurusRenderer(class_5617.class_5618 context) {
        super(context, new CorythosaurusModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack, CorythosaurusEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        poseStack.method_22905(animalScale, animalScale, animalScale);
        if(animatable.method_6109()) {
            // (24000 + syncedAge) / 24000 turns an age of -24000 into 0, -12000 into 0.5 and 0
            // into 1, and the result is passed with bounds 0 and 1. Per the note below, 0.5 ends
            // at 0.6.
            float ageScale = class_3532.method_15363((24000.0F +
                    (float)animatable.getSyncedAge()) / 24000.0F, 0.0F, 1.0F);
            ageScale = class_3532.method_16439(ageScale, 0.2F, 1.0F); // In this way 20% to 100% of the scale.
            poseStack.method_22905(ageScale, ageScale, ageScale);
        }
    }
}

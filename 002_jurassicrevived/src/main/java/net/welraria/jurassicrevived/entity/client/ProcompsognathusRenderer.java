/*
 * Draws the Procompsognathus through GeckoLib, shrinking the pose stack strongly before the model
 * is drawn.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.ProcompsognathusEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ProcompsognathusRenderer extends GeoEntityRenderer<ProcompsognathusEntity> {
    /**
     * A small base multiplier, so the adult model renders at one fifth of its native size.
     */
    private final float animalScale = 0.2f;

    public ProcompsognathusRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new ProcompsognathusModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack, ProcompsognathusEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        poseStack.method_22905(animalScale, animalScale, animalScale);
        // When method_6109 is true, growth scaling compounds with the base scale. A synced age of
        // -24000 or lower gives progress 0 and a scale of 0.2, so the total is 0.2 × 0.2 = 0.04.
        // An age of -12000 gives 0.2 × 0.6 = 0.12.
        if(animatable.method_6109()) {
            float growthProgress = class_3532.method_15363((24000 + animatable.getSyncedAge()) / 24000f, 0f, 1f);
            float scale = class_3532.method_16439(growthProgress, 0.2f, 1f);
            poseStack.method_22905(scale, scale, scale);
        }
    }
}

/*
 * Renders the Shantungosaurus through GeckoLib with a ShantungosaurusModel, enlarging all
 * instances by 1.8 and shrinking babies by their synced age.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.ShantungosaurusEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShantungosaurusRenderer extends GeoEntityRenderer<ShantungosaurusEntity> {
    private final float animalScale = 1.8f;
    public ShantungosaurusRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new ShantungosaurusModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack, ShantungosaurusEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        poseStack.method_22905(animalScale, animalScale, animalScale);

        // Age -18000 gives a progress of 0.25 and a scale of 0.4, so the baby is drawn at 1.8 ×
        // 0.4 = 0.72. Ages below -24000 clamp to 0, so a baby never drops below 1.8 × 0.2 = 0.36.
        if (animatable.method_6109()) {
            float growthProgress = class_3532.method_15363(((float) (24000) + animatable.getSyncedAge()) / 24000.0F, 0.0F, 1.0F);
            float scale = class_3532.method_16439(growthProgress, 0.2F, 1.0F);
            poseStack.method_22905(scale, scale, scale);
        }
    }

}

/*
 * Draws the Zhenyuanopterus through a ZhenyuanopterusModel at a scale of 1.1, shrinking it further
 * by age while method_6109 is true.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.ZhenyuanopterusEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ZhenyuanopterusRenderer extends GeoEntityRenderer<ZhenyuanopterusEntity> {
    private final float animalScale = 1.1f;
    public ZhenyuanopterusRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new ZhenyuanopterusModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack, ZhenyuanopterusEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        poseStack.method_22905(animalScale, animalScale, animalScale);
        if (animatable.method_6109()) {
            // t is (24000 + synced age) / 24000 within 0..1, and s runs from 0.2 to 1.0; an age of
            // -12000 gives s 0.6, a combined scale of 0.66, and -24000 or less gives 0.2.
            float t = class_3532.method_15363((24000.0F + animatable.getSyncedAge()) / 24000.0F, 0.0F, 1.0F);
            float s = class_3532.method_16439(t, 0.2F, 1.0F);
            poseStack.method_22905(s, s, s);
        }
    }
}

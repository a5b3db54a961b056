/*
 * Draws the Utahraptor through a UtahraptorModel at a scale of 1.0, with an extra age-based shrink
 * while method_6109 is true.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.UtahraptorEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class UtahraptorRenderer extends GeoEntityRenderer<UtahraptorEntity> {
    private final float animalScale = 1.0f;
    public UtahraptorRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new UtahraptorModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack, UtahraptorEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        // runtime scale
        poseStack.method_22905(animalScale, animalScale, animalScale);
        if (animatable.method_6109()) {
            // t is (24000 + synced age) / 24000 held within 0..1 and mapped onto 0.2..1.0; an age
            // of -6000 gives t 0.75 and s 0.8, while -24000 or below gives the smallest size, 0.2.
            float t = class_3532.method_15363((24000.0F + animatable.getSyncedAge()) / 24000.0F, 0.0F, 1.0F);
            float s = class_3532.method_16439(t, 0.2F, 1.0F);
            poseStack.method_22905(s, s, s);
        }
    }
}

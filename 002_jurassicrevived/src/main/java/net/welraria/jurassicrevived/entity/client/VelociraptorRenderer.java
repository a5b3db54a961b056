/*
 * Draws the Velociraptor through a VelociraptorModel at a scale of 1.0, shrinking it by age while
 * method_6109 is true.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.VelociraptorEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class VelociraptorRenderer extends GeoEntityRenderer<VelociraptorEntity> {
    private final float animalScale = 1.0f;
    public VelociraptorRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new VelociraptorModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack, VelociraptorEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        // runtime scale
        poseStack.method_22905(animalScale, animalScale, animalScale);
        if (animatable.method_6109()) {
            // t is (24000 + synced age) / 24000 bounded to 0..1 and s runs from 0.2 to 1.0; an age
            // of -18000 gives t 0.25 and s 0.4, and an age of -24000 or less gives 0.2.
            float t = class_3532.method_15363((24000.0F + animatable.getSyncedAge()) / 24000.0F, 0.0F, 1.0F);
            float s = class_3532.method_16439(t, 0.2F, 1.0F);
            poseStack.method_22905(s, s, s);
        }
    }
}

/*
 * Renders Compsognathus through GeckoLib with a new CompsognathusModel and replaces the per-render
 * scaling. animalScale of 0.4 is always passed to the pose stack first. Only when
 * animatable.method_6109() returns true does a second factor follow, built from getSyncedAge. The
 * widthScale and heightScale parameters are not used.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.CompsognathusEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CompsognathusRenderer extends GeoEntityRenderer<CompsognathusEntity> {

    private final float animalScale = 0.4f;

    public CompsognathusRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new CompsognathusModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack, CompsognathusEntity animatable, software.bernie.geckolib.cache.object.BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        poseStack.method_22905(animalScale, animalScale, animalScale);
        if (animatable.method_6109()) {
            // Worked sums: getSyncedAge -24000 gives 0, -12000 gives 0.5 and 0 gives 1; the sum
            // then goes to class_3532.method_15363 with 0 and 1.
            float growthProgress = class_3532.method_15363((24000f + (float) animatable.getSyncedAge()) / 24000f, 0f, 1f);
            // That value, together with 0.2 and 1, is passed to class_3532.method_16439, and the
            // output goes to poseStack after animalScale.
            float scale = class_3532.method_16439(growthProgress, 0.2f, 1f);
            poseStack.method_22905(scale, scale, scale);
        }
    }
}

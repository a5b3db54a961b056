/*
 * Draws the distortus rex with its own model, scaled up by a fixed factor and scaled down further
 * while method_6109() returns true.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.DistortusRexEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DistortusRexRenderer extends GeoEntityRenderer<DistortusRexEntity> {

    private final float animalScale = 3.4f;

    public DistortusRexRenderer(class_5617.class_5618 renderManager)
    {
        // The one model built here keeps the tail arrays, so every entity drawn by this renderer
        // shares them.
        super(renderManager, new DistortusRexModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack, DistortusRexEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        poseStack.method_22905(animalScale, animalScale, animalScale);

        if(animatable.method_6109())
        {
            // (24000 + synced age) / 24000 gives 0 at age -24000, 0.5 at -12000 and 1 at 0, and
            // method_16439 takes that value together with 0.2 and 1.
            float ageScale = class_3532.method_15363((24000 + animatable.getSyncedAge()) / (float) 24000, 0, 1);
            float scale = class_3532.method_16439(ageScale, .2f, 1f);
            poseStack.method_22905(scale, scale, scale);
        }
    }
}

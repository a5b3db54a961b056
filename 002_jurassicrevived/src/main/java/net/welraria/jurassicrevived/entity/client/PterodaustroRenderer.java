/*
 * Renders the pterodaustro with PterodaustroModel, applying a fixed 0.7 scale every frame and,
 * when animatable.method_6109() is true, a second factor computed from the synced age.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.PterodaustroEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class PterodaustroRenderer extends GeoEntityRenderer<PterodaustroEntity> {
    private final float animalScale = 0.7F;
    public PterodaustroRenderer(class_5617.class_5618 renderManager){
        super(renderManager, new PterodaustroModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack, PterodaustroEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        // Applied on every render, whether or not the age branch below runs.
        poseStack.method_22905(animalScale, animalScale, animalScale);
        if (animatable.method_6109()) {
            int age = animatable.getSyncedAge();
            float growthTicks = 24000.0F;
            // (24000 + age) / 24000 goes to class_3532.method_15363 with bounds 0 and 1; age
            // -18000 gives 0.25, age -24000 gives 0.
            float growthProgress = class_3532.method_15363((growthTicks + (float)age) / growthTicks, 0.0F, 1.0F);
            // That fraction, with bounds 0.2 and 1.0, is passed to class_3532.method_16439, and
            // the result is applied as a further uniform scale.
            float scale = class_3532.method_16439(growthProgress, 0.2F, 1.0F);
            poseStack.method_22905(scale, scale, scale);
        }
    }
}

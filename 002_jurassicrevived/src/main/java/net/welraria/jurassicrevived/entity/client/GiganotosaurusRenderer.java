/*
 * Draws GiganotosaurusEntity with a new GiganotosaurusModel and sizes it before rendering: first
 * by a fixed species factor, then, for babies, by a further factor that grows with synced age.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.GiganotosaurusEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GiganotosaurusRenderer extends GeoEntityRenderer<GiganotosaurusEntity> {

    private final float animalScale = 2.2f; // Tweak this per-animal

    public GiganotosaurusRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new GiganotosaurusModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack, GiganotosaurusEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        // The species factor is applied first and the baby factor multiplies on top of it, so an
        // animal at half growth renders at 2.2 × 0.6 = 1.32.
        poseStack.method_22905(animalScale, animalScale, animalScale);

        // Babies grow from 20% to full size over 24000 ticks
        if (animatable.method_6109()) {
            // An age of -24000 or lower gives 0 (20% size), -12000 gives 0.5 (60%), and 0 or above
            // clamps to 1 (full size).
            float ageScale = class_3532.method_15363((24000.0F + animatable.getSyncedAge()) / 24000.0F, 0.0F, 1.0F);
            float g = class_3532.method_16439(ageScale, 0.2f, 1.0f);
            poseStack.method_22905(g, g, g);
        }
    }
}

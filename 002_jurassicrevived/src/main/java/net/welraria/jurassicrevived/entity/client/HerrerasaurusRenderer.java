/*
 * Draws the Herrerasaurus entity through GeckoLib with HerrerasaurusModel, applying a fixed 1.3
 * scale and, when method_6109 is true, an extra scale based on the synced age.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.HerrerasaurusEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HerrerasaurusRenderer extends GeoEntityRenderer<HerrerasaurusEntity> {
    private final float animalScale = 1.3F;

    public HerrerasaurusRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new HerrerasaurusModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack, HerrerasaurusEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        // The fixed 1.3 scale is applied on every render, before any age scale.
        poseStack.method_22905(this.animalScale, this.animalScale, this.animalScale);
        if (animatable.method_6109()) {
            // Babies grow from 20% to full size as their age approaches zero
            float age = class_3532.method_15363((24000.0F + animatable.getSyncedAge()) / 24000.0F, 0.0F, 1.0F);
            // The ratio above is (24000 + getSyncedAge()) / 24000 passed to method_15363 with
            // bounds 0 and 1; a synced age of -24000 gives 0, and -12000 gives 0.5, which then
            // goes to method_16439 with 0.2 and 1.0.
            float scale = class_3532.method_16439(age, 0.2F, 1.0F);
            poseStack.method_22905(scale, scale, scale);
        }

    }
}

/*
 * Draws TitanosaurusEntity through a new TitanosaurusModel; scaleModelForRender applies
 * animalScale of 2.3 on every axis and, only when method_6109 returns true, a second factor
 * derived from the synced age.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.TitanosaurusEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TitanosaurusRenderer extends GeoEntityRenderer<TitanosaurusEntity> {
    private final float animalScale = 2.3f;

    public TitanosaurusRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new TitanosaurusModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack, TitanosaurusEntity animatable,
                                    BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        poseStack.method_22905(animalScale, animalScale, animalScale);
        if (animatable.method_6109()) {
            // Worked example: getSyncedAge of -6000 gives 18000 / 24000 = 0.75 before method_15363
            // with bounds 0 and 1; method_16439 then combines that with 0.2 and 1.0.
            float progress = class_3532.method_15363((24000.0F + animatable.getSyncedAge()) / 24000.0F, 0.0F, 1.0F);
            float scale = class_3532.method_16439(progress, 0.2F, 1.0F);
            poseStack.method_22905(scale, scale, scale);
        }
    }
}

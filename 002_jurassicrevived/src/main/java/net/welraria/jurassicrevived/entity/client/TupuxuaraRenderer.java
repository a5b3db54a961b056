/*
 * Renders the tupuxuara under GeckoLib with a TupuxuaraModel, passing animalScale of 1.0 to the
 * pose stack and, when method_6109 is true, an age-derived babyScale after it.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.TupuxuaraEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TupuxuaraRenderer extends GeoEntityRenderer<TupuxuaraEntity> {
    private final float animalScale = 1.0F;

    public TupuxuaraRenderer(class_5617.class_5618 context) {
        super(context, new TupuxuaraModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack,
                                    TupuxuaraEntity animatable, BakedGeoModel model,
                                    boolean isReRender, float partialTick, int packedLight,
                                    int packedOverlay) {
        poseStack.method_22905(animalScale, animalScale, animalScale);
        if (animatable.method_6109()) {
            // (syncedAge + 24000) / 24000 with bounds 0 and 1 for class_3532.method_15363;
            // syncedAge -12000 gives 0.5 and 0 gives 1.
            float ageScale = class_3532.method_15363(((float)animatable.getSyncedAge() + 24000.0F) / 24000.0F, 0.0F, 1.0F);
            // method_16439 gets that value with 0.2 and 1.0, and the result goes to the same pose
            // stack after animalScale.
            float babyScale = class_3532.method_16439(ageScale, 0.2F, 1.0F);
            poseStack.method_22905(babyScale, babyScale, babyScale);
        }
    }
}

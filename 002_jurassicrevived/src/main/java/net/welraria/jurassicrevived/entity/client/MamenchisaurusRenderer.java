/*
 * Renders Mamenchisaurus entities through GeckoLib using a MamenchisaurusModel, passing a fixed
 * base factor of 1.7 on all three axes to the pose stack before each draw.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.MamenchisaurusEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MamenchisaurusRenderer extends GeoEntityRenderer<MamenchisaurusEntity> {

    private final float animalScale = 1.7F;

    public MamenchisaurusRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new MamenchisaurusModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack, MamenchisaurusEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        poseStack.method_22905(animalScale, animalScale, animalScale);
        // The second, age-dependent factor is applied only when method_6109 is true, and it comes
        // after the base factor on the same pose stack.
        if (animatable.method_6109()) {
            // A synced age of −24000 gives 0, −3000 gives 0.875, and ages of 0 or more reach at
            // least 1 before the bounds 0 and 1; the bounded result is handed to method_16439 with
            // 0.2 and 1.
            float growth = class_3532.method_15363((24000.0F + (float)animatable.getSyncedAge()) / 24000.0F, 0.0F, 1.0F);
            float s = class_3532.method_16439(growth, 0.2F, 1.0F);
            poseStack.method_22905(s, s, s);
        }
    }
}

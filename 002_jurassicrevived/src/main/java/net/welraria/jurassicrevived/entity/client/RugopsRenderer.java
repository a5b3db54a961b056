/*
 * Renders the Rugops with GeckoLib using a RugopsModel. Adults are drawn at 0.9 scale, and babies
 * are drawn smaller still, scaled by how far their synced age has advanced.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.RugopsEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class RugopsRenderer extends GeoEntityRenderer<RugopsEntity> {
    private final float animalScale = .9f;
    public RugopsRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new RugopsModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack, RugopsEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        poseStack.method_22905(animalScale, animalScale, animalScale);

        // Only babies get this second scale, and both calls multiply into the pose stack. At age
        // -24000 a baby is 0.9 × 0.2 = 0.18 of model size, growing linearly to 0.9 at age 0.
        if (animatable.method_6109()) {
            float growthProgress = class_3532.method_15363(((float) (24000) + animatable.getSyncedAge()) / 24000.0F, 0.0F, 1.0F);
            float scale = class_3532.method_16439(growthProgress, 0.2F, 1.0F);
            poseStack.method_22905(scale, scale, scale);
        }
    }

}

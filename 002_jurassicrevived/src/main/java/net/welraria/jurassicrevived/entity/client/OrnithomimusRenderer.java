/*
 * Draws OrnithomimusEntity with one OrnithomimusModel, passing the fixed 0.8 to method_22905 on
 * the pose stack and, when method_6109 returns true, a second size from the synced age.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.OrnithomimusEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class OrnithomimusRenderer extends GeoEntityRenderer<OrnithomimusEntity> {
    private final float animalScale = 0.8f;
    public OrnithomimusRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new OrnithomimusModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack,
                                    OrnithomimusEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick,
                                    int packedLight, int packedOverlay) {
        poseStack.method_22905(animalScale, animalScale, animalScale);

        // The ratio (24000 + getSyncedAge()) / 24000 goes through method_15363 with bounds 0 and
        // 1, then method_16439 with 0.2 and 1.0; a synced age of -6000 gives a ratio of 0.75.
        if (animatable.method_6109()) {
            float age = class_3532.method_15363((24000.0f + animatable.getSyncedAge()) / 24000.0f, 0.0f, 1.0f);
            float size = class_3532.method_16439(age, 0.2f, 1.0f);

            poseStack.method_22905(size, size, size);
        }
    }
}

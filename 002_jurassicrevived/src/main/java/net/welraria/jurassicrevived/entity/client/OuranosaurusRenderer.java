/*
 * Draws OuranosaurusEntity with one OuranosaurusModel, first passing 1.2 to method_22905 on the
 * pose stack and then, only when method_6109 returns true, a size derived from the synced age.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.OuranosaurusEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class OuranosaurusRenderer extends GeoEntityRenderer<OuranosaurusEntity> {
    private final float animalScale = 1.2f;
    public OuranosaurusRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new OuranosaurusModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack,
                                    OuranosaurusEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick,
                                    int packedLight, int packedOverlay) {
        // Apply scaling for the entity's age AFTER applying the default scale
        poseStack.method_22905(animalScale, animalScale, animalScale);

        if (animatable.method_6109()) {
            // With a synced age of -24000 the ratio is 0, and with -18000 it is 0.25; method_15363
            // gets bounds 0 and 1 and method_16439 gets 0.2 and 1.0.
            float age = class_3532.method_15363((24000.0f + animatable.getSyncedAge()) / 24000.0f, 0.0f, 1.0f);
            float size = class_3532.method_16439(age, 0.2f, 1.0f);

            poseStack.method_22905(size, size, size);
        }
    }
}

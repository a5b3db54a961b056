/*
 * Draws OrnitholestesEntity with one OrnitholestesModel, passing 0.6 to method_22905 on the pose
 * stack and, when method_6109 returns true, a further factor from getSyncedAge.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.OrnitholestesEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class OrnitholestesRenderer extends GeoEntityRenderer<OrnitholestesEntity> {
    private final float animalScale = 0.6f;
    /**
     * The single model instance made here holds the tail rotation arrays for every entity this
     * renderer draws.
     */
    public OrnitholestesRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new OrnitholestesModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack,
                                    OrnitholestesEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick,
                                    int packedLight, int packedOverlay) {
        // Apply scaling for the entity's age AFTER applying the default scale
        poseStack.method_22905(animalScale, animalScale, animalScale);

        if (animatable.method_6109()) {
            // The age ratio is (24000 + syncedAge) / 24000 with bounds 0 and 1: a synced age of
            // -12000 gives 0.5, and 0 gives 1.
            float age = class_3532.method_15363((24000.0f + animatable.getSyncedAge()) / 24000.0f, 0.0f, 1.0f);
            float size = class_3532.method_16439(age, 0.2f, 1.0f);

            poseStack.method_22905(size, size, size);
        }
    }
}

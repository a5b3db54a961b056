package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.IndoraptorEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class IndoraptorRenderer extends GeoEntityRenderer<IndoraptorEntity> {
    /**
     * Base factor for all instances. The age factor multiplies in after it for babies.
     */
    private final float animalScale = 1.8f;
    public IndoraptorRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new IndoraptorModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack, IndoraptorEntity animatable,
                                    BakedGeoModel model, boolean isReRender, float partialTick, int packedLight,
                                    int packedOverlay) {

        // Scale for all entities (adults and babies)
        poseStack.method_22905(animalScale, animalScale, animalScale);

        // Apply age scaling on top if it's a baby
        if (animatable.method_6109()) {
            // (24000 + age) / 24000 gives 0 at −24000, 0.5 at −12000 and 1 at age 0.
            float age = animatable.getSyncedAge();

            // Calculate growth progress: 0.0 (baby) to 1.0 (adult)
            // Using 24000 ticks (20 minutes) as the growth period
            float growthProgress = class_3532.method_15363((24000f + age) / 24000f, 0f, 1f);

            // Lerp from 20% size (0.2) to full size (1.0)
            float ageScaleFactor = class_3532.method_16439(growthProgress, 0.2f, 1f);

            // Applied after the base factor: 1.8 × 0.6 = 1.08 overall.
            poseStack.method_22905(ageScaleFactor, ageScaleFactor, ageScaleFactor);
        }
    }
}

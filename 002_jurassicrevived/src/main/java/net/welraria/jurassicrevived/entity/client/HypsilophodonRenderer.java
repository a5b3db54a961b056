package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.HypsilophodonEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HypsilophodonRenderer extends GeoEntityRenderer<HypsilophodonEntity> {
    /**
     * Base factor applied to every instance. A baby gets a second factor after this one.
     */
    private final float animalScale = 0.5f;

    public HypsilophodonRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new HypsilophodonModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack, HypsilophodonEntity animatable,
                                    BakedGeoModel model, boolean isReRender, float partialTick, int packedLight,
                                    int packedOverlay) {

        // Scale for all entities (adults and babies)
        poseStack.method_22905(animalScale, animalScale, animalScale);

        // Apply age scaling on top if it's a baby
        if (animatable.method_6109()) {
            // (24000 + age) / 24000 is 0 at age −24000, 0.5 at −12000 and 1 at 0, so baby ages
            // count up from negative values.
            float age = animatable.getSyncedAge();

            // Calculate growth progress: 0.0 (baby) to 1.0 (adult)
            // Using 24000 ticks (20 minutes) as the growth period
            float growthProgress = class_3532.method_15363((24000f + age) / 24000f, 0f, 1f);

            // Lerp from 20% size (0.2) to full size (1.0)
            float ageScaleFactor = class_3532.method_16439(growthProgress, 0.2f, 1f);

            // This follows the base factor, so with 0.5 as the base an age factor of 0.6 gives 0.3
            // overall.
            poseStack.method_22905(ageScaleFactor, ageScaleFactor, ageScaleFactor);
        }
    }
}

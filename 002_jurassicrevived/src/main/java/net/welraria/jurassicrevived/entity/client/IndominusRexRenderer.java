package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.IndominusRexEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class IndominusRexRenderer extends GeoEntityRenderer<IndominusRexEntity> {
    /**
     * Base factor for every instance. A baby gets its age factor on top of this.
     */
    private final float animalScale = 3.0f;
    public IndominusRexRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new IndominusRexModel());
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack, IndominusRexEntity animatable,
                                    BakedGeoModel model, boolean isReRender, float partialTick, int packedLight,
                                    int packedOverlay) {

        // Scale for all entities (adults and babies)
        poseStack.method_22905(animalScale, animalScale, animalScale);

        // Apply age scaling on top if it's a baby
        if (animatable.method_6109()) {
            // With age −12000, (24000 + age) / 24000 is 0.5. At age 0 it is 1, and at age −24000
            // it is 0.
            float age = animatable.getSyncedAge();

            // Calculate growth progress: 0.0 (baby) to 1.0 (adult)
            // Using 24000 ticks (20 minutes) as the growth period
            float growthProgress = class_3532.method_15363((24000f + age) / 24000f, 0f, 1f);

            // Lerp from 20% size (0.2) to full size (1.0)
            float ageScaleFactor = class_3532.method_16439(growthProgress, 0.2f, 1f);

            // Comes after the base factor: a 3.0 base times a 0.6 age factor gives 1.8.
            poseStack.method_22905(ageScaleFactor, ageScaleFactor, ageScaleFactor);
        }
    }
}

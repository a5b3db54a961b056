/*
 * Renders the Suchomimus at 1.5 times model size, with an added shrink for babies based on their
 * synced age.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.SuchomimusEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SuchomimusRenderer extends GeoEntityRenderer<SuchomimusEntity>
{
	/**
	 * Same factor on all three axes, applied before the baby factor.
	 */
	private final float animalScale = 1.5F;

	public SuchomimusRenderer(class_5617.class_5618 renderManager)
	{
		super(renderManager, new SuchomimusModel());
	}

	@Override
	public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack, SuchomimusEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay)
	{
		// Use the scale field on every frame.
		poseStack.method_22905(animalScale, animalScale, animalScale);

		// Shrink baby animals further according to their age.
		if (animatable.method_6109())
		{
			float age = (float) animatable.getSyncedAge();
			// Age -24000 gives a ratio of 0, and age 0 gives 1. The ratio and bounds 0 and 1 give
			// progress, and progress with 0.2 and 1.0 gives the factor multiplied onto 1.5.
			float progress = class_3532.method_15363((24000.0F + age) / 24000.0F, 0.0F, 1.0F);
			float scale = class_3532.method_16439(progress, 0.2F, 1.0F);
			poseStack.method_22905(scale, scale, scale);
		}
	}
}

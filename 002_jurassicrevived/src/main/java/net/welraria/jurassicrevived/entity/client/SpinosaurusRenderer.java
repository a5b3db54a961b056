/*
 * Draws the Spinosaurus at 2.2 times model size and shrinks baby animals further, using their
 * synced age.
 */
package net.welraria.jurassicrevived.entity.client;

import net.welraria.jurassicrevived.entity.custom.SpinosaurusEntity;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SpinosaurusRenderer extends GeoEntityRenderer<SpinosaurusEntity>
{
	/**
	 * Uniform factor on all three axes, applied before any baby factor.
	 */
	private final float animalScale = 2.2F;

	public SpinosaurusRenderer(class_5617.class_5618 renderManager)
	{
		super(renderManager, new SpinosaurusModel());
	}

	@Override
	public void scaleModelForRender(float widthScale, float heightScale, class_4587 poseStack, SpinosaurusEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay)
	{
		// Use the scale field on every frame.
		poseStack.method_22905(animalScale, animalScale, animalScale);

		// Shrink baby animals further according to their age.
		if (animatable.method_6109())
		{
			float age = (float) animatable.getSyncedAge();
			// (24000 + age) / 24000 is 0.5 at age -12000 and 0 at -24000. That ratio and the
			// bounds 0 and 1 give progress, and progress with 0.2 and 1.0 gives a further factor
			// on top of 2.2.
			float progress = class_3532.method_15363((24000.0F + age) / 24000.0F, 0.0F, 1.0F);
			float scale = class_3532.method_16439(progress, 0.2F, 1.0F);
			poseStack.method_22905(scale, scale, scale);
		}
	}
}

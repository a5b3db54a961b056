/*
 * Adapts Fabric's block tag provider to ModBlockTagProvider.BlockTagHelper. method_10514 hands
 * this object to ModBlockTagProvider.registerBlockTags, whose tag calls put blocks into the named
 * tags. The wrapper lookup argument is ignored.
 */
package net.welraria.jurassicrevived.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_2248;
import net.minecraft.class_6862;
import net.minecraft.class_7225;

public class FabricBlockTagProvider extends FabricTagProvider.BlockTagProvider implements ModBlockTagProvider.BlockTagHelper {
	// ---- CONSTRUCTOR helpers

	public FabricBlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
		super(output, registriesFuture);
	}

	// ---- OVERRIDE helpers

	protected void method_10514(class_7225.class_7874 wrapperLookup) {
		ModBlockTagProvider.registerBlockTags(this);
	}

	// ---- MODDER helpers

	@Override
	public void tag(class_6862<class_2248> tagKey, class_2248... blocks) {
		// Because the builder is fetched or created per key, two tag calls with the same key add
		// to one tag rather than replacing it.
		getOrCreateTagBuilder(tagKey).add(blocks);
	}
}

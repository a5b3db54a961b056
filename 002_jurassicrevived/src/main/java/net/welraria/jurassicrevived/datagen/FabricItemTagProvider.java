/*
 * Adapts Fabric's item tag provider to ModItemTagProvider.ItemTagHelper. method_10514 passes this
 * object to ModItemTagProvider.registerItemTags, whose tag calls add items to the named tags. The
 * wrapper lookup argument is not used.
 */
package net.welraria.jurassicrevived.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_1792;
import net.minecraft.class_6862;
import net.minecraft.class_7225;

public class FabricItemTagProvider extends FabricTagProvider.ItemTagProvider implements ModItemTagProvider.ItemTagHelper {
	// ---- CONSTRUCTOR helpers

	public FabricItemTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> completableFuture) {
		super(output, completableFuture);
	}

	// ---- OVERRIDE helpers

	protected void method_10514(class_7225.class_7874 wrapperLookup) {
		ModItemTagProvider.registerItemTags(this);
	}

	// ---- MODDER helpers

	@Override
	public void tag(class_6862<class_1792> tagKey, class_1792... items) {
		// The builder is reused per key, so separate tag calls with one key add to the same tag.
		getOrCreateTagBuilder(tagKey).add(items);
	}
}

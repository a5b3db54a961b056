/*
 * Adapts Fabric's entity type tag provider to ModEntityTagProvider.EntityTagHelper. method_10514
 * passes this object to ModEntityTagProvider.registerEntityTags, whose tag calls add entity types
 * to the named tags. The wrapper lookup argument is not used.
 */
package net.welraria.jurassicrevived.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_1299;
import net.minecraft.class_6862;
import net.minecraft.class_7225;

public class FabricEntityTagProvider extends FabricTagProvider.EntityTypeTagProvider implements ModEntityTagProvider.EntityTagHelper {
	// ---- CONSTRUCTOR helpers

	public FabricEntityTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
		super(output, registriesFuture);
	}

	// ---- OVERRIDE helpers

	protected void method_10514(class_7225.class_7874 wrapperLookup) {
		ModEntityTagProvider.registerEntityTags(this);
	}

	// ---- MODDER helpers

	@Override
	public void tag(class_6862<class_1299<?>> tagKey, class_1299<?>... entityTypes) {
		// The same key always returns one builder, so repeated tag calls for a key add up to one
		// tag.
		getOrCreateTagBuilder(tagKey).add(entityTypes);
	}
}

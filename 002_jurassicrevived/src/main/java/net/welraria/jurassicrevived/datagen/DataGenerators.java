/*
 * Serves as the Fabric data-generation entry point, creating one pack and adding each provider to
 * it. Each addProvider call takes a factory that the pack later calls with its output, and with a
 * registry future where the constructor accepts one.
 */
package net.welraria.jurassicrevived.datagen;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class DataGenerators implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();

		pack.addProvider(FabricModModelProvider::new);

		pack.addProvider(FabricBlockTagProvider::new);
		pack.addProvider(FabricItemTagProvider::new);
		pack.addProvider(FabricEntityTagProvider::new);

		pack.addProvider(FabricBlockLootTableProvider::new);
		pack.addProvider(FabricEntityLootTableProvider::new);
		pack.addProvider(FabricRecipeProvider::new);
		// ModWorldgenProvider takes only the output, so this lambda drops the registry future the
		// pack passes in.
		pack.addProvider((output, registriesFuture) -> new ModWorldgenProvider(output));
	}
}

/*
 * Adapts Fabric's simple loot table provider, fixed to class_173.field_1173, to
 * ModEntityLootTableProvider.EntityLootHelper. method_10399 stores the consumer it receives, lets
 * registerEntityLootTables call add, and then clears the consumer. Tables reach the output only
 * through that stored consumer.
 */
package net.welraria.jurassicrevived.datagen;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.SimpleFabricLootTableProvider;
import net.minecraft.class_1299;
import net.minecraft.class_173;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7225;

public class FabricEntityLootTableProvider extends SimpleFabricLootTableProvider implements ModEntityLootTableProvider.EntityLootHelper {
	/**
	 * Non-null only while method_10399 is running.
	 */
	private BiConsumer<class_5321<class_52>, class_52.class_53> currentBiConsumer;

	// ---- CONSTRUCTOR helpers

	public FabricEntityLootTableProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
		super(dataOutput, registryLookup, class_173.field_1173);
	}

	// ---- OVERRIDE helpers

	public void method_10399(BiConsumer<class_5321<class_52>, class_52.class_53> biConsumer) {
		this.currentBiConsumer = biConsumer;

		ModEntityLootTableProvider.registerEntityLootTables(this);

		// Clearing the field afterwards makes any later add call a silent no-op instead of writing
		// to a finished consumer.
		this.currentBiConsumer = null;
	}

	// ---- MODDER helpers

	@Override
	public void add(class_1299<?> entityType, class_52.class_53 builder) {
		// The table is keyed by the entity type's method_16351 result; without a current consumer
		// the builder is dropped.
		if(currentBiConsumer != null) currentBiConsumer.accept(entityType.method_16351(), builder);
	}
}

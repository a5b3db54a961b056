/*
 * Adapts Fabric's block loot table provider to ModBlockLootTableProvider.BlockLootHelper.
 * method_10379 passes this object to ModBlockLootTableProvider.registerBlockLootTables, which
 * calls back into the helper methods here. Two of the helper overrides forward straight to the
 * superclass. createMultipleOreDrops builds its table from the registry lookup that the
 * constructor handed to the superclass.
 */
package net.welraria.jurassicrevived.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_141;
import net.minecraft.class_1792;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2248;
import net.minecraft.class_52;
import net.minecraft.class_5662;
import net.minecraft.class_7225;
import net.minecraft.class_77;
import net.minecraft.class_79;
import net.minecraft.class_7924;
import net.minecraft.class_94;

public class FabricBlockLootTableProvider extends net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider implements ModBlockLootTableProvider.BlockLootHelper {
	// ---- CONSTRUCTOR helpers

	public FabricBlockLootTableProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
		super(dataOutput, registryLookup);
	}

	// ---- OVERRIDE helpers

	public void method_10379() {
		// Registration happens only during this call, so helper calls made before it contribute
		// nothing to the generated tables.
		ModBlockLootTableProvider.registerBlockLootTables(this);
	}

	@Override
	public void method_46025(class_2248 drop) {
		super.method_46025(drop);
	}

	@Override
	public void method_45988(class_2248 block, class_52.class_53 lootTable) {
		super.method_45988(block, lootTable);
	}

	// ---- MODDER helpers

	@Override
	public class_52.class_53 createMultipleOreDrops(class_2248 ore, class_1792 item, float min, float max) {
		// field_51845 is the superclass's copy of the constructor's registry lookup; the wrapper
		// fetched here supplies the field_9130 entry added as the second item function below.
		class_7225.class_7226<class_1887> impl = this.field_51845.method_46762(class_7924.field_41265);

		// min and max go unchanged into class_5662.method_32462, for example 2 and 5, and the cast
		// lets method_45977's result be passed to method_45989 with the ore.
		return this.method_45989(
			ore,
			((class_79.class_80<?>)
				this.method_45977(
						ore,
						class_77.method_411(item)
							.method_438(class_141.method_621(class_5662.method_32462(min, max)))
							.method_438(class_94.method_455(impl.method_46747(class_1893.field_9130))))
			)
		);
	}

	@Override
	public class_52.class_53 createPotFlowerItemTable(class_2248 input) {
		// The input is passed on unchanged, so the table comes entirely from the superclass.
		return super.method_46009(input);
	}
}

// Stand-in for net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider (Fabric API 0.102, Minecraft 1.21.1), written for running this project here.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_173;
import net.minecraft.class_2405;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_7784;
import net.minecraft.class_7924;

/**
 * A block loot table generator that is also a data provider: it writes each table built in
 * generate() to data/&lt;namespace&gt;/loot_table/blocks/&lt;block&gt;.json, typed "minecraft:block" and
 * with the table's id as its random sequence.
 */
public abstract class FabricBlockLootTableProvider extends net.minecraft.class_7788 implements class_2405 {
    private final FabricDataOutput output;

    protected FabricBlockLootTableProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        // The base generator needs the registries while tables are built, so they are awaited here.
        super(Set.of(), registryLookup.join());
        this.output = dataOutput;
    }

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        class_7784.class_7489 resolver = output.method_60917(class_7924.field_50079);
        List<CompletableFuture<?>> writes = new ArrayList<>();
        method_10399((key, builder) -> writes.add(class_2405.method_10320(writer,
                builder.method_51883(key.method_29177()).method_334(class_173.field_1172).method_338().toJson(),
                resolver.method_44107(key.method_29177()))));
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override
    public String method_10321() {
        return "Block Loot Tables";
    }
}

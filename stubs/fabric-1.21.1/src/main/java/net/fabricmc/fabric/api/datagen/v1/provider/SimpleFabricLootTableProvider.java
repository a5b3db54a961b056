// Stand-in for net.fabricmc.fabric.api.datagen.v1.provider.SimpleFabricLootTableProvider (Fabric API 0.102, Minecraft 1.21.1), written for running this project here.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_176;
import net.minecraft.class_2405;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_7784;
import net.minecraft.class_7924;

/**
 * A loot table provider for one context type: every table handed to the consumer in accept is
 * written to data/&lt;namespace&gt;/loot_table/&lt;path&gt;.json with that type and its id as random sequence.
 */
public abstract class SimpleFabricLootTableProvider implements class_2405 {
    protected final FabricDataOutput output;
    protected final CompletableFuture<class_7225.class_7874> registryLookup;
    protected final class_176 lootContextType;

    public SimpleFabricLootTableProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registryLookup, class_176 lootContextType) {
        this.output = output;
        this.registryLookup = registryLookup;
        this.lootContextType = lootContextType;
    }

    /** accept(consumer): hands every table of this provider to the consumer */
    public abstract void method_10399(BiConsumer<class_5321<class_52>, class_52.class_53> consumer);

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        return registryLookup.thenCompose(lookup -> {
            Map<class_5321<class_52>, class_52.class_53> tables = new LinkedHashMap<>();
            method_10399((key, builder) -> {
                if (tables.put(key, builder) != null) {
                    throw new IllegalStateException("Duplicate loot table " + key.method_29177());
                }
            });
            class_7784.class_7489 resolver = output.method_60917(class_7924.field_50079);
            List<CompletableFuture<?>> writes = new ArrayList<>();
            tables.forEach((key, builder) -> writes.add(class_2405.method_10320(writer,
                    builder.method_51883(key.method_29177()).method_334(lootContextType).method_338().toJson(),
                    resolver.method_44107(key.method_29177()))));
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String method_10321() {
        return "Loot Tables";
    }
}

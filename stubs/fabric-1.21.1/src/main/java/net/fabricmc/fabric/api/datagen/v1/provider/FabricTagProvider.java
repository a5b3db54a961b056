// Stand-in for net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider (Fabric API 0.102, Minecraft 1.21.1), written for running this project here.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_7784;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * A tag provider for one registry: configure fills tag builders, and each tag is written to
 * data/&lt;namespace&gt;/tags/&lt;registry&gt;/&lt;path&gt;.json as {"values": [ids]}, one id per member in the
 * order first added (a member added twice is listed once).
 */
public abstract class FabricTagProvider<T> implements class_2405 {
    protected final FabricDataOutput output;
    protected final class_5321<? extends class_2378<T>> registryRef;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;
    private final Map<class_6862<T>, FabricTagBuilder> builders = new LinkedHashMap<>();

    public FabricTagProvider(FabricDataOutput output, class_5321<? extends class_2378<T>> registryKey, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.registryRef = registryKey;
        this.registriesFuture = registriesFuture;
    }

    /** configure(registries): adds the members of every tag */
    protected abstract void method_10514(class_7225.class_7874 wrapperLookup);

    /** The builder of a tag, made on first use; later calls with the same tag return the same builder. */
    protected FabricTagBuilder getOrCreateTagBuilder(class_6862<T> tag) {
        return builders.computeIfAbsent(tag, t -> new FabricTagBuilder());
    }

    /** The id of a registered element, as written in the tag file. */
    protected class_2960 reverseLookup(T element) {
        class_2378<T> registry = class_7923.byKey(registryRef);
        class_2960 id = registry == null ? null : registry.method_10221(element);
        if (id == null) throw new IllegalArgumentException("Element " + element + " is not registered in " + registryRef.method_29177());
        return id;
    }

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        return registriesFuture.thenCompose(lookup -> {
            builders.clear();
            method_10514(lookup);
            class_7784.class_7489 resolver = output.method_60918(registryRef);
            List<CompletableFuture<?>> writes = new ArrayList<>();
            builders.forEach((tag, builder) -> {
                JsonArray values = new JsonArray();
                for (class_2960 id : builder.entries) values.add(id.toString());
                JsonObject json = new JsonObject();
                json.add("values", values);
                writes.add(class_2405.method_10320(writer, json, resolver.method_44107(tag.comp_327())));
            });
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    @Override
    public String method_10321() {
        return "Tags for " + registryRef.method_29177();
    }

    /** Collects the members of one tag. */
    public final class FabricTagBuilder {
        private final Set<class_2960> entries = new LinkedHashSet<>();

        private FabricTagBuilder() {
        }

        /** Adds one element. */
        public FabricTagBuilder add(T element) {
            entries.add(reverseLookup(element));
            return this;
        }

        /** Adds every given element, in order. */
        @SafeVarargs
        public final FabricTagBuilder add(T... elements) {
            for (T element : elements) add(element);
            return this;
        }
    }

    /** Tags of items. */
    public abstract static class ItemTagProvider extends FabricTagProvider<class_1792> {
        public ItemTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> completableFuture) {
            super(output, class_7924.field_41197, completableFuture);
        }
    }

    /** Tags of blocks. */
    public abstract static class BlockTagProvider extends FabricTagProvider<class_2248> {
        public BlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
            super(output, class_7924.field_41254, registriesFuture);
        }
    }

    /** Tags of entity types. */
    public abstract static class EntityTypeTagProvider extends FabricTagProvider<class_1299<?>> {
        public EntityTypeTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> completableFuture) {
            super(output, class_7924.field_41266, completableFuture);
        }
    }
}

// Stand-in for net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator (Fabric API 0.102, Minecraft 1.21.1), written for running this project here.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2405;
import net.minecraft.class_7225;
import net.minecraft.class_7403;

/**
 * The data generator of one mod: it holds packs of providers and, when run, runs every provider
 * of every pack into the output folder.
 */
public final class FabricDataGenerator {
    private final Path outputPath;
    private final String modId;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;
    private final List<Pack> packs = new ArrayList<>();

    public FabricDataGenerator(Path outputPath, String modId, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.outputPath = outputPath;
        this.modId = modId;
        this.registriesFuture = registriesFuture;
    }

    /** A pack that writes into the generator's output folder. */
    public Pack createPack() {
        Pack pack = new Pack(new FabricDataOutput(modId, outputPath));
        packs.add(pack);
        return pack;
    }

    /**
     * Stand-in for DataGenerator.run: runs every provider of every pack in the order they were
     * added, writing through the given writer, and waits for all of them.
     */
    public void run(class_7403 writer) {
        for (Pack pack : packs) {
            for (class_2405 provider : pack.providers) {
                try {
                    provider.method_10319(writer).join();
                } catch (RuntimeException e) {
                    throw new IllegalStateException("Data provider '" + provider.method_10321() + "' failed", e);
                }
            }
        }
    }

    /** A group of providers sharing one output. */
    public final class Pack {
        private final FabricDataOutput output;
        private final List<class_2405> providers = new ArrayList<>();

        private Pack(FabricDataOutput output) {
            this.output = output;
        }

        /** Adds a provider built from the output alone. */
        public <T extends class_2405> T addProvider(Factory<T> factory) {
            T provider = factory.create(output);
            providers.add(provider);
            return provider;
        }

        /** Adds a provider built from the output and the registries. */
        public <T extends class_2405> T addProvider(RegistryDependentFactory<T> factory) {
            T provider = factory.create(output, registriesFuture);
            providers.add(provider);
            return provider;
        }

        /** Builds a provider from the pack's output. */
        @FunctionalInterface
        public interface Factory<T extends class_2405> {
            T create(FabricDataOutput output);
        }

        /** Builds a provider from the pack's output and the registries. */
        @FunctionalInterface
        public interface RegistryDependentFactory<T extends class_2405> {
            T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture);
        }
    }
}

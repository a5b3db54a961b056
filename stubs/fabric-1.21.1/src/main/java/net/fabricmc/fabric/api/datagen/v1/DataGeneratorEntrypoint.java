// Stand-in for net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint (Fabric API 0.102, Minecraft 1.21.1), written for running this project here.
package net.fabricmc.fabric.api.datagen.v1;

/** The "fabric-datagen" entrypoint: adds the mod's data providers to a data generator. */
@FunctionalInterface
public interface DataGeneratorEntrypoint {
    /** Called once, after the mod's main initializer, with the generator to add packs and providers to. */
    void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator);
}

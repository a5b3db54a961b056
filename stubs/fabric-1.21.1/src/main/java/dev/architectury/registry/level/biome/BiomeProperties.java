// Stand-in for dev.architectury.registry.level.biome.BiomeProperties (Architectury API 13), written for running this project here.
package dev.architectury.registry.level.biome;

/** The properties of a biome; a modification changes them through the mutable view. */
public interface BiomeProperties {
    /** The biome's properties as a modification may change them. */
    interface Mutable {
        GenerationProperties.Mutable getGenerationProperties();

        SpawnProperties.Mutable getSpawnProperties();
    }
}

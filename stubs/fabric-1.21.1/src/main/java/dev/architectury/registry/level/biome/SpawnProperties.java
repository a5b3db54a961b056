// Stand-in for dev.architectury.registry.level.biome.SpawnProperties (Architectury API 13), written for running this project here.
package dev.architectury.registry.level.biome;

import net.minecraft.class_1311;
import net.minecraft.class_5483;

/** What spawns in a biome: the spawn entries of each spawn group. */
public interface SpawnProperties {
    /** The spawn properties as a modification may change them. */
    interface Mutable {
        /** Adds a spawn entry to a spawn group. */
        Mutable addSpawn(class_1311 category, class_5483.class_1964 data);
    }
}

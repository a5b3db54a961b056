// Stand-in for dev.architectury.registry.level.biome.GenerationProperties (Architectury API 13), written for running this project here.
package dev.architectury.registry.level.biome;

import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6796;

/** What a biome generates: its placed features by generation step. */
public interface GenerationProperties {
    /** The generation properties as a modification may change them. */
    interface Mutable {
        /** Adds a placed feature at a generation step. */
        Mutable addFeature(class_2893.class_2895 decoration, class_5321<class_6796> feature);
    }
}

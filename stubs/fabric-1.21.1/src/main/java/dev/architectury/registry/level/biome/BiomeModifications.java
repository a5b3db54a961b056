// Stand-in for dev.architectury.registry.level.biome.BiomeModifications (Architectury API 13), written for running this project here.
package dev.architectury.registry.level.biome;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

import net.minecraft.class_1311;
import net.minecraft.class_1959;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_5483;
import net.minecraft.class_6796;
import net.minecraft.class_6862;

/**
 * Changes to the biomes, which the game applies to every biome the predicate accepts when the server loads them.
 * The stand-in models no biomes: it keeps the modifications, and {@link #added} runs them on a biome described by
 * its id and tags and answers what they added.
 */
public final class BiomeModifications {
    private record Modification(Predicate<BiomeContext> predicate, BiConsumer<BiomeContext, BiomeProperties.Mutable> modifier) {
    }

    private static final List<Modification> ADDITIONS = new ArrayList<>();

    private BiomeModifications() {
    }

    /** Adds to the properties of every biome the predicate accepts. */
    public static void addProperties(Predicate<BiomeContext> predicate, BiConsumer<BiomeContext, BiomeProperties.Mutable> modifier) {
        ADDITIONS.add(new Modification(predicate, modifier));
    }

    /** What a biome is to a modification: its id and its tags. */
    public interface BiomeContext {
        Optional<class_2960> getKey();

        boolean hasTag(class_6862<class_1959> tag);
    }

    /** The features and spawns the modifications added to one biome (stand-in reader). */
    public static final class Added implements BiomeProperties.Mutable, GenerationProperties.Mutable, SpawnProperties.Mutable {
        public final Map<class_2893.class_2895, List<class_5321<class_6796>>> features = new LinkedHashMap<>();
        public final Map<class_1311, List<class_5483.class_1964>> spawns = new LinkedHashMap<>();

        @Override
        public GenerationProperties.Mutable getGenerationProperties() {
            return this;
        }

        @Override
        public SpawnProperties.Mutable getSpawnProperties() {
            return this;
        }

        @Override
        public GenerationProperties.Mutable addFeature(class_2893.class_2895 decoration, class_5321<class_6796> feature) {
            features.computeIfAbsent(decoration, d -> new ArrayList<>()).add(feature);
            return this;
        }

        @Override
        public SpawnProperties.Mutable addSpawn(class_1311 category, class_5483.class_1964 data) {
            spawns.computeIfAbsent(category, c -> new ArrayList<>()).add(data);
            return this;
        }
    }

    /** Runs every modification whose predicate accepts the biome with this id and these tags (stand-in reader). */
    public static Added added(class_2960 biome, Set<class_6862<class_1959>> tags) {
        BiomeContext context = new BiomeContext() {
            @Override
            public Optional<class_2960> getKey() {
                return Optional.of(biome);
            }

            @Override
            public boolean hasTag(class_6862<class_1959> tag) {
                return tags.contains(tag);
            }
        };
        Added added = new Added();
        for (Modification m : ADDITIONS) {
            if (m.predicate().test(context)) {
                m.modifier().accept(context, added);
            }
        }
        return added;
    }
}

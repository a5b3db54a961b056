// Stand-in for net.minecraft.recipe.RecipeManager (Minecraft 1.21.1, intermediary class_1863), written for running this project here.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.jetbrains.annotations.Nullable;

/**
 * Holds the recipes loaded from the data packs on the classpath: every data/&lt;namespace&gt;/recipe/&lt;path&gt;.json,
 * decoded by the serializer its "type" names (looked up in the recipe serializer registry). Loading happens on the
 * first query, after the mods have registered their serializers.
 */
public class class_1863 {
    private static final String RECIPE_DIR = "recipe";
    /** recipesById */
    private final Map<class_2960, class_8786<?>> field_36308 = new LinkedHashMap<>();
    private boolean loaded;
    /** Ids of the recipe files that did not decode, with the reason (the stand-in's record of load errors). */
    public final Map<class_2960, String> loadErrors = new LinkedHashMap<>();

    public class_1863() {
    }

    /** getFirstMatch: the first recipe of the type whose matches accepts the input. */
    public <I extends class_9695, T extends class_1860<I>> Optional<class_8786<T>> method_8132(class_3956<T> type, I input, class_1937 world) {
        // Vanilla returns empty at once for an empty input and finds recipes by type through a
        // prepared index; this stub scans every loaded recipe and tests even an empty input.
        for (class_8786<T> entry : this.method_30027(type)) {
            if (entry.comp_1933().method_8115(input, world)) return Optional.of(entry);
        }
        return Optional.empty();
    }

    /** listAllOfType */
    public <I extends class_9695, T extends class_1860<I>> List<class_8786<T>> method_30027(class_3956<T> type) {
        ensureLoaded();
        List<class_8786<T>> out = new ArrayList<>();
        for (class_8786<?> entry : field_36308.values()) {
            if (entry.comp_1933().method_17716() == type) out.add((class_8786<T>) entry);
        }
        return out;
    }

    /** values */
    public Collection<class_8786<?>> method_8126() {
        ensureLoaded();
        return Collections.unmodifiableCollection(field_36308.values());
    }

    /** deserialize: one recipe from its JSON through the serializer that its "type" names. */
    public static class_8786<?> method_17720(class_2960 id, JsonObject json, @Nullable class_7225.class_7874 registries) {
        if (!json.has("type")) throw new IllegalArgumentException("Recipe " + id + " has no type");
        class_2960 typeId = class_2960.method_60654(json.get("type").getAsString());
        class_1865<?> serializer = class_7923.field_41189.method_10223(typeId);
        if (serializer == null) throw new IllegalArgumentException("Recipe " + id + ": unknown recipe serializer " + typeId);
        // The registries argument is ignored here: vanilla parses with the registry-aware ops
        // built from it and throws JsonParseException, while this stub uses plain JsonOps and
        // throws IllegalArgumentException.
        DataResult<? extends class_1860<?>> result = serializer.method_53736().codec().parse(JsonOps.INSTANCE, json);
        class_1860<?> recipe = result.getOrThrow(msg -> new IllegalArgumentException("Recipe " + id + ": " + msg));
        return new class_8786<>(id, recipe);
    }

    private void ensureLoaded() {
        // Vanilla reloads recipes on every data-pack reload; this stub loads them once, on the
        // first query, and never again.
        if (loaded) return;
        loaded = true;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = class_1863.class.getClassLoader();
        Map<class_2960, JsonElement> files = new TreeMap<>();
        try {
            collectJson(loader, files);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map.Entry<class_2960, JsonElement> file : files.entrySet()) {
            try {
                if (!file.getValue().isJsonObject()) throw new IllegalArgumentException("not a JSON object");
                class_8786<?> entry = method_17720(file.getKey(), file.getValue().getAsJsonObject(), null);
                field_36308.put(entry.comp_1932(), entry);
            } catch (RuntimeException e) {
                loadErrors.put(file.getKey(), e.getMessage());
                System.err.println("[RecipeManager] Couldn't parse recipe " + file.getKey() + ": " + e.getMessage());
            }
        }
    }

    /** Reads every data/&lt;ns&gt;/recipe/**.json under the "data" roots the class loader can see. */
    private static void collectJson(ClassLoader loader, Map<class_2960, JsonElement> out) throws IOException {
        Enumeration<URL> roots = loader.getResources("data");
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("file".equals(root.getProtocol())) {
                Path dir;
                try {
                    dir = Paths.get(root.toURI());
                } catch (URISyntaxException e) {
                    throw new IOException(e);
                }
                try (Stream<Path> paths = Files.walk(dir)) {
                    for (Path p : (Iterable<Path>) paths::iterator) {
                        if (!Files.isRegularFile(p)) continue;
                        String rel = dir.relativize(p).toString().replace('\\', '/');
                        class_2960 id = recipeId(rel);
                        // The first file found for an id wins, in class-loader order, while
                        // vanilla lets a later, higher-priority pack replace an earlier one.
                        if (id != null && !out.containsKey(id)) {
                            try (InputStream in = Files.newInputStream(p)) {
                                out.put(id, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
                            }
                        }
                    }
                }
            } else if ("jar".equals(root.getProtocol())) {
                JarURLConnection connection = (JarURLConnection) root.openConnection();
                connection.setUseCaches(false);
                try (JarFile jar = connection.getJarFile()) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        JarEntry e = entries.nextElement();
                        if (e.isDirectory() || !e.getName().startsWith("data/")) continue;
                        class_2960 id = recipeId(e.getName().substring("data/".length()));
                        if (id != null && !out.containsKey(id)) {
                            try (InputStream in = jar.getInputStream(e)) {
                                out.put(id, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
                            }
                        }
                    }
                }
            }
        }
    }

    /** "ns/recipe/a/b.json" gives ns:a/b; any other path gives null. */
    @Nullable
    private static class_2960 recipeId(String relative) {
        String[] parts = relative.split("/", 3);
        if (parts.length < 3 || !parts[1].equals(RECIPE_DIR) || !parts[2].endsWith(".json")) return null;
        return class_2960.method_12829(parts[0] + ":" + parts[2].substring(0, parts[2].length() - ".json".length()));
    }
}

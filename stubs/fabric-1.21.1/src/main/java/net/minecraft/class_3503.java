// Stand-in for net.minecraft.registry.tag.TagGroupLoader (Minecraft 1.21.1, intermediary class_3503), written for running this project here.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

/**
 * TagGroupLoader: reads data/&lt;ns&gt;/tags/&lt;registry&gt;/&lt;path&gt;.json from the class path (item, block,
 * entity_type, ...) and puts the resolved members into the registry. Entries are ids or "#tag" references, or
 * objects {"id": ..., "required": false}; "replace": true drops entries from earlier files of the same tag.
 */
public class class_3503 {
    /** Every tag file seen so far, by registry directory then tag id (stand-in reader for the launcher). */
    public static final Map<String, Map<class_2960, Set<class_2960>>> LOADED = new LinkedHashMap<>();

    private class_3503() {
    }

    /** Loads the tags of every built-in registry. */
    public static void loadAll() {
        for (Map.Entry<class_5321<?>, class_2378<?>> e : class_7923.all().entrySet()) {
            load(e.getValue());
        }
    }

    /** Loads the tags of one registry (directory tags/&lt;registry id path&gt;). */
    public static <T> void load(class_2378<T> registry) {
        String dir = "tags/" + registry.method_30517().method_29177().method_12832();
        Map<class_2960, List<JsonObject>> files;
        try {
            files = collect(dir);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        // The raw entries of each tag: ids and #tag references.
        Map<class_2960, List<Entry>> raw = new TreeMap<>();
        for (Map.Entry<class_2960, List<JsonObject>> f : files.entrySet()) {
            List<Entry> entries = new ArrayList<>();
            for (JsonObject json : f.getValue()) {
                if (json.has("replace") && json.get("replace").getAsBoolean()) entries.clear();
                JsonArray values = json.has("values") ? json.getAsJsonArray("values") : new JsonArray();
                for (JsonElement v : values) entries.add(Entry.parse(v));
            }
            raw.put(f.getKey(), entries);
        }
        Map<class_2960, Set<class_2960>> resolved = new LinkedHashMap<>();
        for (class_2960 tag : raw.keySet()) {
            resolve(tag, raw, resolved, new LinkedHashSet<>());
        }
        Map<class_6862<T>, List<class_6880<T>>> byTag = new LinkedHashMap<>();
        for (Map.Entry<class_2960, Set<class_2960>> e : resolved.entrySet()) {
            List<class_6880<T>> members = new ArrayList<>();
            for (class_2960 id : e.getValue()) {
                // A registry id with nothing registered under it is dropped silently here, whether
                // or not the entry is marked required; the game instead logs the missing
                // references and leaves that whole tag unloaded.
                registry.method_55841(id).ifPresent(members::add);
            }
            @SuppressWarnings("unchecked")
            class_5321<? extends class_2378<T>> key = registry.method_30517();
            byTag.put(class_6862.method_40092(key, e.getKey()), members);
        }
        ((class_2370<T>) registry).method_40257(byTag);
        LOADED.put(dir, resolved);
    }

    private static Set<class_2960> resolve(class_2960 tag, Map<class_2960, List<Entry>> raw, Map<class_2960, Set<class_2960>> done, Set<class_2960> visiting) {
        Set<class_2960> have = done.get(tag);
        if (have != null) return have;
        if (!visiting.add(tag)) throw new IllegalStateException("Tag cycle through " + tag);
        Set<class_2960> out = new LinkedHashSet<>();
        for (Entry e : raw.getOrDefault(tag, List.of())) {
            if (e.tag) {
                // A required #tag reference to a tag with no file throws from here and stops
                // loading every tag of the registry; the game logs such a tag as missing
                // references and skips only that tag.
                if (raw.containsKey(e.id)) out.addAll(resolve(e.id, raw, done, visiting));
                else if (e.required) throw new IllegalStateException("Tag " + tag + " refers to missing tag #" + e.id);
            } else {
                out.add(e.id);
            }
        }
        visiting.remove(tag);
        done.put(tag, out);
        return out;
    }

    private record Entry(class_2960 id, boolean tag, boolean required) {
        static Entry parse(JsonElement v) {
            String s;
            boolean required = true;
            if (v.isJsonObject()) {
                s = v.getAsJsonObject().get("id").getAsString();
                if (v.getAsJsonObject().has("required")) required = v.getAsJsonObject().get("required").getAsBoolean();
            } else {
                s = v.getAsString();
            }
            boolean tag = s.startsWith("#");
            return new Entry(class_2960.method_60654(tag ? s.substring(1) : s), tag, required);
        }
    }

    /** Every data/&lt;ns&gt;/&lt;dir&gt;/&lt;path&gt;.json on the class path, by id ns:path (several per id when in several roots). */
    private static Map<class_2960, List<JsonObject>> collect(String dir) throws IOException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = class_3503.class.getClassLoader();
        Map<class_2960, List<JsonObject>> out = new TreeMap<>();
        Set<String> seenRoots = new LinkedHashSet<>();
        // Tag files come from every class-path root named data, whether a directory or a jar,
        // rather than from the game's data pack resource manager, so enabled packs and their order
        // play no part.
        Enumeration<URL> roots = loader.getResources("data");
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if (!seenRoots.add(root.toString())) continue;
            if ("file".equals(root.getProtocol())) {
                Path base;
                try {
                    base = Paths.get(root.toURI());
                } catch (URISyntaxException e) {
                    throw new IOException(e);
                }
                try (Stream<Path> paths = Files.walk(base)) {
                    for (Path p : (Iterable<Path>) paths::iterator) {
                        if (!Files.isRegularFile(p)) continue;
                        class_2960 id = idOf(base.relativize(p).toString().replace('\\', '/'), dir);
                        if (id == null) continue;
                        try (InputStream in = Files.newInputStream(p)) {
                            out.computeIfAbsent(id, k -> new ArrayList<>()).add(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
                        }
                    }
                }
            } else if ("jar".equals(root.getProtocol())) {
                JarURLConnection c = (JarURLConnection) root.openConnection();
                c.setUseCaches(false);
                try (JarFile jar = c.getJarFile()) {
                    Enumeration<JarEntry> es = jar.entries();
                    while (es.hasMoreElements()) {
                        JarEntry e = es.nextElement();
                        if (e.isDirectory() || !e.getName().startsWith("data/")) continue;
                        class_2960 id = idOf(e.getName().substring(5), dir);
                        if (id == null) continue;
                        try (InputStream in = jar.getInputStream(e)) {
                            out.computeIfAbsent(id, k -> new ArrayList<>()).add(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
                        }
                    }
                }
            }
        }
        return out;
    }

    /** "ns/tags/item/a/b.json" with dir "tags/item" gives ns:a/b. */
    private static class_2960 idOf(String rel, String dir) {
        int slash = rel.indexOf('/');
        if (slash < 0) return null;
        String ns = rel.substring(0, slash);
        String rest = rel.substring(slash + 1);
        if (!rest.startsWith(dir + "/") || !rest.endsWith(".json")) return null;
        return class_2960.method_12829(ns + ":" + rest.substring(dir.length() + 1, rest.length() - 5));
    }
}

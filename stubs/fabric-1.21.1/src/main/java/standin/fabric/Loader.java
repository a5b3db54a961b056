// Stand-in for Fabric Loader 0.16 (net.fabricmc.loader.impl.FabricLoaderImpl), written for running this project here.
package standin.fabric;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/**
 * The loader: finds every fabric.mod.json on the class path, loads the mixin configs they name (recording the
 * {@code @Inject} handlers, see {@link Mixins}) and calls their entrypoints: "main" (ModInitializer), "client"
 * (ClientModInitializer), "fabric-datagen" (DataGeneratorEntrypoint); other keys (e.g. "jei_mod_plugin") are
 * handed out through {@link #getEntrypoints}.
 */
public final class Loader implements FabricLoader {
    /** One mod found on the class path. */
    public record Mod(String id, String version, Map<String, List<String>> entrypoints, List<String> mixinConfigs, URL source) {
    }

    private static Loader instance;

    private EnvType env;
    private final Path gameDir;
    private final ClassLoader classLoader;
    private final List<Mod> mods = new ArrayList<>();
    private final Map<String, List<Object>> entrypointCache = new LinkedHashMap<>();
    /** What the loader did, in order. */
    public final List<String> log = new ArrayList<>();
    private boolean mainDone;
    private boolean clientDone;

    private Loader(EnvType env, Path gameDir, ClassLoader classLoader) {
        this.env = env;
        this.gameDir = gameDir;
        this.classLoader = classLoader;
    }

    /** Starts the loader for a side: finds the mods and loads their mixin configs (once per process; see below). */
    public static synchronized Loader start(EnvType env, Path gameDir) {
        if (instance != null) {
            // The game's registries are global, so the mods load once per process; a later client start adds the
            // client side (its mixins; runClient then calls the client entrypoints).
            if (env == EnvType.CLIENT && instance.env == EnvType.SERVER) {
                // Fabric Loader fixes the side at launch and never changes it, but here a server
                // start followed by a client start turns the one loader into a client.
                instance.env = EnvType.CLIENT;
                instance.loadMixins();
            }
            return instance;
        }
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = Loader.class.getClassLoader();
        Loader l = new Loader(env, gameDir.toAbsolutePath(), cl);
        instance = l;
        l.bootstrap();
        l.findMods();
        l.loadMixins();
        return l;
    }

    /** The running loader (started as a server in the working directory when nothing started it). */
    public static synchronized Loader get() {
        if (instance == null) {
            start(EnvType.SERVER, Paths.get(System.getProperty("fabric.gameDir", ".")));
        }
        return instance;
    }

    /** The game's own content, as the game's bootstrap registers it before any mod. */
    private void bootstrap() {
        for (String c : new String[] {"net.minecraft.class_2246", "net.minecraft.class_1802", "net.minecraft.class_9334"}) {
            try {
                Class.forName(c, true, classLoader);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Missing game class " + c, e);
            }
        }
        log.add("bootstrap: " + net.minecraft.class_7923.field_41175.method_10204() + " blocks, "
                + net.minecraft.class_7923.field_41178.method_10204() + " items of the game");
    }

    private void findMods() {
        try {
            Enumeration<URL> urls = classLoader.getResources("fabric.mod.json");
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                try (InputStream in = url.openStream()) {
                    JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    mods.add(parse(json, url));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Mod m : mods) log.add("found mod " + m.id + " " + m.version + " (" + m.source + ")");
    }

    private static Mod parse(JsonObject json, URL source) {
        String id = json.get("id").getAsString();
        String version = json.has("version") ? json.get("version").getAsString() : "0";
        Map<String, List<String>> entrypoints = new LinkedHashMap<>();
        if (json.has("entrypoints")) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("entrypoints").entrySet()) {
                List<String> values = new ArrayList<>();
                for (JsonElement v : e.getValue().getAsJsonArray()) {
                    // Only the "value" of an object entry is read and its "adapter" is ignored, so
                    // every entrypoint is made by create below; Fabric Loader instead hands such
                    // an entry to the named language adapter.
                    values.add(v.isJsonObject() ? v.getAsJsonObject().get("value").getAsString() : v.getAsString());
                }
                entrypoints.put(e.getKey(), values);
            }
        }
        List<String> mixins = new ArrayList<>();
        if (json.has("mixins")) {
            // An object entry's "environment" is ignored here, so every listed config is loaded on
            // both sides; Fabric Loader skips configs that are marked for the other side.
            for (JsonElement v : json.getAsJsonArray("mixins")) mixins.add(v.isJsonObject() ? v.getAsJsonObject().get("config").getAsString() : v.getAsString());
        }
        return new Mod(id, version, entrypoints, mixins, source);
    }

    private void loadMixins() {
        java.util.Set<Mixins.Injection> before = new java.util.HashSet<>();
        for (List<Mixins.Injection> l : Mixins.injections().values()) before.addAll(l);
        for (Mod m : mods) {
            for (String config : m.mixinConfigs) {
                Mixins.loadConfig(config, env, classLoader);
                log.add("mixin config " + config + " of " + m.id + " (" + env.name().toLowerCase() + ")");
            }
        }
        for (Map.Entry<String, List<Mixins.Injection>> e : Mixins.injections().entrySet()) {
            for (Mixins.Injection i : e.getValue()) {
                if (!before.contains(i)) {
                    log.add("  @Inject " + i.mixin().getSimpleName() + "." + i.handler().getName() + " into " + e.getKey() + "." + i.method() + " at " + i.at());
                }
            }
        }
    }

    /** Calls every "main" entrypoint (once). */
    public void runMain() {
        if (mainDone) return;
        mainDone = true;
        for (ModInitializer init : getEntrypoints("main", ModInitializer.class)) {
            log.add("main entrypoint " + init.getClass().getName());
            init.onInitialize();
        }
    }

    /** Calls every "client" entrypoint (once; the main ones first). */
    public void runClient() {
        runMain();
        if (clientDone) return;
        clientDone = true;
        for (ClientModInitializer init : getEntrypoints("client", ClientModInitializer.class)) {
            log.add("client entrypoint " + init.getClass().getName());
            init.onInitializeClient();
        }
    }

    /** Calls every "fabric-datagen" entrypoint with a generator writing into the folder, then runs the generators. */
    public List<FabricDataGenerator> runDatagen(Path output, net.minecraft.class_7225.class_7874 registries) {
        runMain();
        List<FabricDataGenerator> gens = new ArrayList<>();
        for (Mod m : mods) {
            for (String value : m.entrypoints.getOrDefault("fabric-datagen", List.of())) {
                DataGeneratorEntrypoint ep = DataGeneratorEntrypoint.class.cast(create(value));
                FabricDataGenerator gen = new FabricDataGenerator(output, m.id, CompletableFuture.completedFuture(registries));
                log.add("datagen entrypoint " + value + " for " + m.id);
                ep.onInitializeDataGenerator(gen);
                gen.run(net.minecraft.class_7403.field_39439);
                gens.add(gen);
            }
        }
        return gens;
    }

    @Override
    public synchronized <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<Object> objs = entrypointCache.get(key);
        if (objs == null) {
            objs = new ArrayList<>();
            for (Mod m : mods) {
                for (String value : m.entrypoints.getOrDefault(key, List.of())) {
                    objs.add(create(value));
                }
            }
            entrypointCache.put(key, objs);
        }
        List<T> out = new ArrayList<>();
        for (Object o : objs) {
            if (!type.isInstance(o)) {
                throw new IllegalStateException("Entrypoint " + o.getClass().getName() + " of '" + key + "' is not a " + type.getName());
            }
            out.add(type.cast(o));
        }
        return out;
    }

    /** "pkg.Class" (a new instance), or "pkg.Class::field" (a static field's value). */
    private Object create(String value) {
        try {
            int sep = value.indexOf("::");
            Class<?> c = Class.forName(sep < 0 ? value : value.substring(0, sep), true, classLoader);
            if (sep < 0) {
                return c.getDeclaredConstructor().newInstance();
            }
            String member = value.substring(sep + 2);
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(member) && Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    return f.get(null);
                }
            }
            // A "::method" reference is called here once, and its return value is used as the
            // entrypoint; Fabric's default adapter instead wraps the method as an instance of the
            // entrypoint interface and calls it only when that interface's method is invoked.
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(member) && Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 0) {
                    m.setAccessible(true);
                    return m.invoke(null);
                }
            }
            throw new IllegalStateException("No static member " + member + " in " + c.getName());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create entrypoint " + value, e);
        }
    }

    @Override
    public Path getConfigDir() {
        return gameDir.resolve("config");
    }
}

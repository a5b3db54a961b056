// Stand-in for the Mixin subsystem of Fabric Loader 0.16 (sponge-mixin 0.8.7 as Fabric uses it), written for running this project here.
package standin.fabric;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.EnvType;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The mixins of the loaded mods, applied plainly: no bytecode is woven. Each {@code @Inject} handler of each
 * mixin class listed in a mixin config is recorded under its target class, method and injection point; the
 * stand-in target calls {@link #inject} at that point, which runs the handlers.
 *
 * <p>Targets call, e.g. at the end of their static initializer:
 * {@code Mixins.inject(class_3929.class, "<clinit>", "RETURN", null, new CallbackInfo("<clinit>", false));}
 */
public final class Mixins {
    /** One recorded @Inject handler. */
    public record Injection(Class<?> mixin, Method handler, String method, String at) {
    }

    private static final Map<String, List<Injection>> BY_TARGET = new LinkedHashMap<>();
    private static final List<String> CONFIGS = new ArrayList<>();
    /** The side sections ("config#client", "config#server") loaded so far. */
    private static final List<String> SECTIONS = new ArrayList<>();
    /** Every handler call made so far, as "target.method@at -> mixin.handler" (what happened). */
    public static final List<String> CALLS = new ArrayList<>();

    private Mixins() {
    }

    /**
     * Reads a mixin config from the class path: its "package" and the "mixins" list, plus "client" on the client
     * and "server" on the dedicated server; records every @Inject handler of each listed class. Loading it again
     * for the other side adds only that side's list.
     */
    public static synchronized void loadConfig(String resource, EnvType env, ClassLoader loader) {
        String side = env == EnvType.CLIENT ? "client" : "server";
        boolean common = !CONFIGS.contains(resource);
        if (!common && SECTIONS.contains(resource + "#" + side)) return;
        JsonObject json;
        try (InputStream in = loader.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("Mixin config " + resource + " not found on the class path");
            json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Could not read mixin config " + resource, e);
        }
        if (common) CONFIGS.add(resource);
        SECTIONS.add(resource + "#" + side);
        String pkg = json.has("package") ? json.get("package").getAsString() : "";
        List<String> names = new ArrayList<>();
        if (common) addAll(names, json.get("mixins"));
        addAll(names, json.get(side));
        for (String name : names) {
            String className = pkg.isEmpty() ? name : pkg + "." + name;
            Class<?> mixin;
            try {
                mixin = Class.forName(className, false, loader);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Mixin " + className + " of " + resource + " not found", e);
            }
            List<String> targets = readMixinTargets(mixin, loader);
            if (targets.isEmpty()) throw new IllegalStateException("Mixin " + className + " has no @Mixin target");
            for (Method m : mixin.getDeclaredMethods()) {
                Inject inject = m.getAnnotation(Inject.class);
                if (inject == null) continue;
                for (String target : targets) {
                    for (String method : inject.method()) {
                        String methodName = method.contains("(") ? method.substring(0, method.indexOf('(')) : method;
                        for (At at : inject.at()) {
                            BY_TARGET.computeIfAbsent(target, k -> new ArrayList<>())
                                    .add(new Injection(mixin, m, methodName, at.value()));
                        }
                    }
                }
            }
        }
    }

    private static void addAll(List<String> out, JsonElement e) {
        if (e instanceof JsonArray a) for (JsonElement x : a) out.add(x.getAsString());
    }

    /** Every recorded handler, by target class name. */
    public static synchronized Map<String, List<Injection>> injections() {
        return Collections.unmodifiableMap(BY_TARGET);
    }

    /**
     * Runs the handlers recorded for the target's method at the given injection point ("HEAD", "RETURN", "TAIL",
     * ...; null for all), in load order, with the method's arguments followed by the callback info. Stops after a
     * handler cancels a cancellable callback.
     */
    public static void inject(Class<?> target, String method, String at, Object targetInstance, CallbackInfo ci, Object... args) {
        List<Injection> list;
        synchronized (Mixins.class) {
            list = new ArrayList<>(BY_TARGET.getOrDefault(target.getName(), List.of()));
        }
        for (Injection inj : list) {
            if (!inj.method.equals(method) || (at != null && !inj.at.equals(at))) continue;
            Method h = inj.handler;
            Object[] callArgs = new Object[h.getParameterCount()];
            for (int i = 0; i < callArgs.length; i++) {
                if (i < args.length) callArgs[i] = args[i];
                else if (h.getParameterTypes()[i].isInstance(ci)) callArgs[i] = ci;
            }
            Object self = null;
            if (!Modifier.isStatic(h.getModifiers())) {
                if (inj.mixin.isInstance(targetInstance)) {
                    self = targetInstance;
                } else {
                    throw new UnsupportedOperationException("Non-static @Inject handler " + inj.mixin.getName() + "." + h.getName()
                            + " needs the woven target instance, which this stand-in cannot give");
                }
            }
            try {
                h.setAccessible(true);
                synchronized (Mixins.class) {
                    CALLS.add(target.getName() + "." + method + "@" + inj.at + " -> " + inj.mixin.getSimpleName() + "." + h.getName());
                }
                h.invoke(self, callArgs);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable c = e.getCause();
                if (c instanceof RuntimeException r) throw r;
                if (c instanceof Error err) throw err;
                throw new IllegalStateException(c);
            }
            if (ci != null && ci.isCancellable() && ci.isCancelled()) {
                return;
            }
        }
    }

    // ---- reading @Mixin (class-file retention) from the class file ----

    /** The target class names of a mixin class: its @Mixin value classes and targets strings. */
    static List<String> readMixinTargets(Class<?> mixin, ClassLoader loader) {
        String res = mixin.getName().replace('.', '/') + ".class";
        try (InputStream in = loader.getResourceAsStream(res)) {
            if (in == null) throw new IllegalStateException("No class file for " + mixin.getName());
            return new ClassFileReader(new DataInputStream(in)).mixinTargets();
        } catch (IOException e) {
            throw new IllegalStateException("Could not read " + res, e);
        }
    }

    /** Just enough of the class file format to find the class's invisible @Mixin annotation. */
    private static final class ClassFileReader {
        private final DataInputStream in;
        private Object[] pool;

        ClassFileReader(DataInputStream in) {
            this.in = in;
        }

        List<String> mixinTargets() throws IOException {
            if (in.readInt() != 0xCAFEBABE) throw new IOException("not a class file");
            in.readUnsignedShort();
            in.readUnsignedShort();
            readPool();
            in.readUnsignedShort(); // access
            in.readUnsignedShort(); // this
            in.readUnsignedShort(); // super
            int interfaces = in.readUnsignedShort();
            for (int i = 0; i < interfaces; i++) in.readUnsignedShort();
            skipMembers(); // fields
            skipMembers(); // methods
            int attrs = in.readUnsignedShort();
            List<String> targets = new ArrayList<>();
            for (int i = 0; i < attrs; i++) {
                String name = (String) pool[in.readUnsignedShort()];
                int len = in.readInt();
                if ("RuntimeInvisibleAnnotations".equals(name) || "RuntimeVisibleAnnotations".equals(name)) {
                    int n = in.readUnsignedShort();
                    for (int a = 0; a < n; a++) readAnnotation(targets, true);
                } else {
                    in.skipBytes(len);
                }
            }
            return targets;
        }

        private void readPool() throws IOException {
            int count = in.readUnsignedShort();
            pool = new Object[count];
            for (int i = 1; i < count; i++) {
                int tag = in.readUnsignedByte();
                switch (tag) {
                    case 1 -> pool[i] = in.readUTF();
                    case 3, 4 -> in.readInt();
                    case 5, 6 -> {
                        in.readLong();
                        i++;
                    }
                    case 7, 8, 16, 19, 20 -> in.readUnsignedShort();
                    case 9, 10, 11, 12, 17, 18 -> in.readInt();
                    case 15 -> {
                        in.readUnsignedByte();
                        in.readUnsignedShort();
                    }
                    default -> throw new IOException("bad constant pool tag " + tag);
                }
            }
        }

        private void skipMembers() throws IOException {
            int n = in.readUnsignedShort();
            for (int i = 0; i < n; i++) {
                in.readUnsignedShort();
                in.readUnsignedShort();
                in.readUnsignedShort();
                int attrs = in.readUnsignedShort();
                for (int a = 0; a < attrs; a++) {
                    in.readUnsignedShort();
                    in.skipBytes(in.readInt());
                }
            }
        }

        /** Reads one annotation; when it is @Mixin (and collect is set) adds its targets. */
        private void readAnnotation(List<String> targets, boolean collect) throws IOException {
            String type = (String) pool[in.readUnsignedShort()];
            boolean isMixin = collect && "Lorg/spongepowered/asm/mixin/Mixin;".equals(type);
            int pairs = in.readUnsignedShort();
            for (int p = 0; p < pairs; p++) {
                String element = (String) pool[in.readUnsignedShort()];
                readValue(isMixin && ("value".equals(element) || "targets".equals(element)) ? targets : null);
            }
        }

        private void readValue(List<String> targets) throws IOException {
            int tag = in.readUnsignedByte();
            switch (tag) {
                case 'B', 'C', 'D', 'F', 'I', 'J', 'S', 'Z' -> in.readUnsignedShort();
                case 's' -> {
                    String s = (String) pool[in.readUnsignedShort()];
                    if (targets != null) targets.add(s.replace('/', '.'));
                }
                case 'c' -> {
                    String d = (String) pool[in.readUnsignedShort()];
                    if (targets != null && d.startsWith("L") && d.endsWith(";")) {
                        targets.add(d.substring(1, d.length() - 1).replace('/', '.'));
                    }
                }
                case 'e' -> {
                    in.readUnsignedShort();
                    in.readUnsignedShort();
                }
                case '@' -> readAnnotation(targets, false);
                case '[' -> {
                    int n = in.readUnsignedShort();
                    for (int i = 0; i < n; i++) readValue(targets);
                }
                default -> throw new IOException("bad annotation value tag " + (char) tag);
            }
        }
    }
}

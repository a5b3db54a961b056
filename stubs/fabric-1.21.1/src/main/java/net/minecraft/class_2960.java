// Stand-in for net.minecraft.util.Identifier (Minecraft 1.21.1, intermediary class_2960), written for running this project here.
package net.minecraft;

import java.util.Objects;

/** Identifier: a namespace and a path, written "namespace:path". */
public final class class_2960 implements Comparable<class_2960> {
    /** The namespace used when none is given. */
    public static final String DEFAULT_NAMESPACE = "minecraft";

    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        if (!isNamespaceValid(namespace)) {
            // An invalid namespace or path throws IllegalArgumentException in this stub, whereas
            // the game's Identifier throws its own InvalidIdentifierException, a RuntimeException
            // that a catch of IllegalArgumentException does not take.
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in namespace of location: " + namespace + ":" + path);
        }
        if (!isPathValid(path)) {
            throw new IllegalArgumentException("Non [a-z0-9/._-] character in path of location: " + namespace + ":" + path);
        }
        this.namespace = namespace;
        this.path = path;
    }

    /** of(namespace, path) */
    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    /** of("namespace:path"); without a colon the namespace is minecraft */
    public static class_2960 method_60654(String id) {
        int i = id.indexOf(':');
        if (i < 0) {
            return new class_2960(DEFAULT_NAMESPACE, id);
        }
        return new class_2960(i == 0 ? DEFAULT_NAMESPACE : id.substring(0, i), id.substring(i + 1));
    }

    /** ofVanilla(path) */
    public static class_2960 method_60656(String path) {
        return new class_2960(DEFAULT_NAMESPACE, path);
    }

    /** tryParse: null when the text is not a valid id */
    public static class_2960 method_12829(String id) {
        try {
            return method_60654(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** getNamespace */
    public String method_12836() {
        return namespace;
    }

    /** getPath */
    public String method_12832() {
        return path;
    }

    /** withPrefixedPath */
    public class_2960 method_45138(String prefix) {
        return new class_2960(namespace, prefix + path);
    }

    /** withSuffixedPath */
    public class_2960 method_48331(String suffix) {
        return new class_2960(namespace, path + suffix);
    }

    /** toTranslationKey(prefix): prefix.namespace.path with '/' turned into '.' */
    public String method_42093(String prefix) {
        return prefix + "." + namespace + "." + path.replace('/', '.');
    }

    /** isNamespaceValid */
    public static boolean isNamespaceValid(String s) {
        if (s == null || s.isEmpty()) return false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!(c == '_' || c == '-' || c == '.' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) return false;
        }
        return true;
    }

    /** isPathValid */
    public static boolean isPathValid(String s) {
        if (s == null) return false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!(c == '_' || c == '-' || c == '.' || c == '/' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path);
    }

    @Override
    public int hashCode() {
        // Objects.hash gives 961 + 31 * namespace hash + path hash here, unlike the game's
        // Identifier, whose hash is 31 * namespace hash + path hash.
        return Objects.hash(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public int compareTo(class_2960 o) {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }

    /** CODEC: the "namespace:path" string. */
    public static final com.mojang.serialization.Codec<class_2960> field_25139 = com.mojang.serialization.Codec.STRING.comapFlatMap(
            text -> {
                class_2960 id = method_12829(text);
                return id != null ? com.mojang.serialization.DataResult.success(id) : com.mojang.serialization.DataResult.error(() -> "Not a valid resource location: " + text);
            },
            class_2960::toString);

    /** PACKET_CODEC: the "namespace:path" string. */
    public static final class_9139<class_2540, class_2960> field_48267 = class_9139.method_56437(class_2540::method_10812, class_2540::method_10810);
}

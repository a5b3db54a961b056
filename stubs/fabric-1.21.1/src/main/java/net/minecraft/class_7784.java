// Stand-in for net.minecraft.data.DataOutput (Minecraft 1.21.1, intermediary class_7784), written for running this project here.
package net.minecraft;

import java.nio.file.Path;

/** DataOutput: the root folder a data generator writes into, and the paths of its files. */
public class class_7784 {
    /** path */
    private final Path field_40597;

    public class_7784(Path path) {
        this.field_40597 = path;
    }

    /** resolvePath(outputType): the "data" or "assets" folder */
    public Path method_45972(class_7490 outputType) {
        return field_40597.resolve(outputType.field_39370);
    }

    /** getResolver(outputType, directoryName) */
    public class_7489 method_45973(class_7490 outputType, String directoryName) {
        return new class_7489(this, outputType, directoryName);
    }

    /** getResolver(registryKey): the folder of a registry's entries, e.g. "loot_table" */
    public class_7489 method_60917(class_5321<? extends class_2378<?>> registryKey) {
        return method_45973(class_7490.field_39367, entryFolder(registryKey));
    }

    /** getTagResolver(registryKey): the folder of a registry's tags, e.g. "tags/item" */
    public class_7489 method_60918(class_5321<? extends class_2378<?>> registryKey) {
        return method_45973(class_7490.field_39367, "tags/" + entryFolder(registryKey));
    }

    /** RegistryKeys.getPath: vanilla registries keep only the path, others "namespace/path" */
    private static String entryFolder(class_5321<? extends class_2378<?>> registryKey) {
        class_2960 id = registryKey.method_29177();
        return id.method_12836().equals("minecraft") ? id.method_12832() : id.method_12836() + "/" + id.method_12832();
    }

    /** OutputType */
    public enum class_7490 {
        /** DATA_PACK */
        field_39367("data"),
        /** RESOURCE_PACK */
        field_39368("assets");

        /** path */
        final String field_39370;

        class_7490(String path) {
            this.field_39370 = path;
        }
    }

    /** PathResolver: turns an id into the path of its file. */
    public static class class_7489 {
        /** rootPath */
        private final Path field_39365;
        /** directoryName */
        private final String field_39366;

        class_7489(class_7784 output, class_7490 outputType, String directoryName) {
            this.field_39365 = output.method_45972(outputType);
            this.field_39366 = directoryName;
        }

        /** resolve(id, fileExtension) */
        public Path method_44108(class_2960 id, String fileExtension) {
            return field_39365.resolve(id.method_12836()).resolve(field_39366).resolve(id.method_12832() + "." + fileExtension);
        }

        /** resolveJson(id) */
        public Path method_44107(class_2960 id) {
            return method_44108(id, "json");
        }
    }
}

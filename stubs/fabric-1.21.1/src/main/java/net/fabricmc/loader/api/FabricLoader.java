// Stand-in for net.fabricmc.loader.api.FabricLoader (Fabric Loader 0.16), written for running this project here.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.List;

/** The loader as mods see it: the config directory and entrypoints. */
public interface FabricLoader {
    /** The running loader. */
    static FabricLoader getInstance() {
        return standin.fabric.Loader.get();
    }

    /** The config directory (gameDir/config). */
    Path getConfigDir();

    /** The entrypoint objects of a key, of the given type. */
    <T> List<T> getEntrypoints(String key, Class<T> type);
}

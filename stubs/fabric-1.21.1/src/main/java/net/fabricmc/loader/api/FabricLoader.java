// Stand-in for net.fabricmc.loader.api.FabricLoader (Fabric Loader 0.16), written for running this project here.
package net.fabricmc.loader.api;

import net.fabricmc.api.EnvType;

import java.nio.file.Path;
import java.util.List;

/** The loader as mods see it: directories, side, loaded mods and entrypoints. */
public interface FabricLoader {
    /** The running loader. */
    static FabricLoader getInstance() {
        return standin.fabric.Loader.get();
    }

    /** The game directory. */
    Path getGameDir();

    /** The config directory (gameDir/config). */
    Path getConfigDir();

    /** The side the game runs as. */
    EnvType getEnvironmentType();

    /** Whether a mod with this id is loaded. */
    boolean isModLoaded(String id);

    /** Whether this is a development environment. */
    boolean isDevelopmentEnvironment();

    /** The entrypoint objects of a key, of the given type. */
    <T> List<T> getEntrypoints(String key, Class<T> type);
}

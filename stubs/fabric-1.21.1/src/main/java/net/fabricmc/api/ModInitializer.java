// Stand-in for net.fabricmc.api.ModInitializer (Fabric Loader 0.16), written for running this project here.
package net.fabricmc.api;

/**
 * A mod's main entrypoint ("main" in fabric.mod.json), run once on both sides when the game starts.
 */
@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}

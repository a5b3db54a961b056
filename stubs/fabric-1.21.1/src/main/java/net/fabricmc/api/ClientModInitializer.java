// Stand-in for net.fabricmc.api.ClientModInitializer (Fabric Loader 0.16), written for running this project here.
package net.fabricmc.api;

/**
 * A mod's client entrypoint ("client" in fabric.mod.json), run once when the client starts.
 */
@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}

// Stand-in for net.fabricmc.api.EnvType (Fabric Loader 0.16), written for running this project here.
package net.fabricmc.api;

/** The side the game runs as. */
public enum EnvType {
    CLIENT,
    SERVER
}

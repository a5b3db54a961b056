// Stand-in for net.minecraftforge.fml.config.ModConfig (Forge 1.20.1), written for running this project here.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

/** A mod's config: its spec and the file, under the game's config folder, that it is kept in. */
public record ModConfig(Type type, ForgeConfigSpec spec, String fileName) {
	public enum Type {
		COMMON, CLIENT, SERVER
	}
}

// Stand-in for net.minecraftforge.fml.ModLoadingContext (Forge 1.20.1), written for running this project here.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

/** What the mod being constructed hands to the loader; the loader loads the configs once the mods are built. */
public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	private String activeModId;
	private final List<ModConfig> configs = new ArrayList<>();

	public static ModLoadingContext get() {
		return INSTANCE;
	}

	/** Registers a config kept in the file named "modid-type.toml", as Forge names it. */
	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
		registerConfig(type, spec, activeModId + "-" + type.name().toLowerCase() + ".toml");
	}

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
		configs.add(new ModConfig(type, spec, fileName));
	}

	public void setActiveModId(String modId) {
		activeModId = modId;
	}

	/** The configs registered since the last call, taken by the loader. */
	public List<ModConfig> takeConfigs() {
		List<ModConfig> taken = List.copyOf(configs);
		configs.clear();
		return taken;
	}
}

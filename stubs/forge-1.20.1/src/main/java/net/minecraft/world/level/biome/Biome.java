// Stand-in for net.minecraft.world.level.biome.Biome (Minecraft 1.20.1, SRG names), written for running this project here.
package net.minecraft.world.level.biome;

public class Biome {
	private final float baseTemperature;

	public Biome(float baseTemperature) {
		this.baseTemperature = baseTemperature;
	}

	/** getBaseTemperature */
	public float m_47554_() {
		return baseTemperature;
	}
}

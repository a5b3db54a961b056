// Stand-in for net.minecraft.world.level.storage.LevelData (Minecraft 1.20.1, SRG names), written for running this project here.
package net.minecraft.world.level.storage;

public class LevelData {
	private boolean raining;

	/** isRaining */
	public boolean m_6533_() {
		return raining;
	}

	/** setRaining */
	public void m_5565_(boolean raining) {
		this.raining = raining;
	}
}

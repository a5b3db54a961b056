// Stand-in for net.minecraft.world.level.saveddata.SavedData (Minecraft 1.20.1, SRG names), written for running this project here.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
	private boolean dirty;

	/** save */
	public abstract CompoundTag m_7176_(CompoundTag tag);

	/** setDirty */
	public void m_77762_() {
		dirty = true;
	}
}

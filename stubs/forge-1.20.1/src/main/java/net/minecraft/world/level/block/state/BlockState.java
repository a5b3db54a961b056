// Stand-in for net.minecraft.world.level.block.state.BlockState (Minecraft 1.20.1, SRG names), written for running this project here.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public record BlockState(Block block) {
	/** getBlock */
	public Block m_60734_() {
		return block;
	}

	@Override
	public String toString() {
		return block.toString();
	}
}

// Stand-in for net.minecraft.world.level.block.Block (Minecraft 1.20.1, SRG names), written for running this project here.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

/** A block with the few properties the level's heightmaps and sky checks read. */
public class Block {
	final String name;
	public final boolean blocksMotion;
	public final boolean liquid;
	public final boolean leaves;
	/** How much sky light the block takes away (0 lets the sky through). */
	public final int lightBlock;
	private final BlockState defaultState = new BlockState(this);

	Block(String name, boolean blocksMotion, boolean liquid, boolean leaves, int lightBlock) {
		this.name = name;
		this.blocksMotion = blocksMotion;
		this.liquid = liquid;
		this.leaves = leaves;
		this.lightBlock = lightBlock;
	}

	/** defaultBlockState */
	public BlockState m_49966_() {
		return defaultState;
	}

	@Override
	public String toString() {
		return "minecraft:" + name;
	}
}

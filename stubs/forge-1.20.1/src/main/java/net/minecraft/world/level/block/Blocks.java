// Stand-in for net.minecraft.world.level.block.Blocks (Minecraft 1.20.1, SRG names), written for running this project here.
package net.minecraft.world.level.block;

public class Blocks {
	public static final Block AIR = new Block("air", false, false, false, 0);
	public static final Block STONE = new Block("stone", true, false, false, 15);
	public static final Block GRASS_BLOCK = new Block("grass_block", true, false, false, 15);
	public static final Block OAK_LEAVES = new Block("oak_leaves", true, false, true, 1);
	public static final Block GLASS = new Block("glass", true, false, false, 0);
	/** WATER */
	public static final Block f_49990_ = new Block("water", false, true, false, 1);
}

// Stand-in for net.minecraft.world.level.LevelAccessor (Minecraft 1.20.1, SRG names), written for running this project here.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;

public interface LevelAccessor {
	/** getLevelData */
	LevelData m_6106_();

	/** getBiome */
	Holder<Biome> m_204166_(BlockPos pos);

	/** getHeight: the y above the top block of the column that the heightmap counts. */
	int m_6924_(Heightmap.Types type, int x, int z);

	/** canSeeSkyFromBelowWater */
	boolean m_46861_(BlockPos pos);

	/** setBlock */
	boolean m_7731_(BlockPos pos, BlockState state, int flags);
}

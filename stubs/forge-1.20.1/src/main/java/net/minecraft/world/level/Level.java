// Stand-in for net.minecraft.world.level.Level (Minecraft 1.20.1, SRG names), written for running this project here.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;

/** A level that keeps its blocks in a map (air where nothing is set) and one biome for every column. */
public class Level implements LevelAccessor {
	public static final int MIN_Y = -64;
	public static final int MAX_Y = 320;
	public static final int SEA_LEVEL = 63;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final LevelData levelData = new LevelData();
	private Holder<Biome> biome;
	/** Every setBlock call, in order, as the host saw it. */
	public final List<Map.Entry<BlockPos, BlockState>> setBlockCalls = new ArrayList<>();

	public Level(Holder<Biome> biome) {
		this.biome = biome;
	}

	public void setBiome(Holder<Biome> biome) {
		this.biome = biome;
	}

	/** Fills the box between two corners, both included, without recording it as a setBlock call. */
	public void fill(int x1, int y1, int z1, int x2, int y2, int z2, BlockState state) {
		for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++)
			for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++)
				for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++)
					blocks.put(new BlockPos(x, y, z), state);
	}

	/** getBlockState */
	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
	}

	@Override
	public LevelData m_6106_() {
		return levelData;
	}

	@Override
	public Holder<Biome> m_204166_(BlockPos pos) {
		return biome;
	}

	@Override
	public int m_6924_(Heightmap.Types type, int x, int z) {
		for (int y = MAX_Y - 1; y >= MIN_Y; y--) {
			if (type.counts(m_8055_(new BlockPos(x, y, z))))
				return y + 1;
		}
		return MIN_Y;
	}

	/** canSeeSky: no block from here up takes sky light away. */
	public boolean m_45527_(BlockPos pos) {
		for (int y = pos.y(); y < MAX_Y; y++) {
			if (m_8055_(new BlockPos(pos.x(), y, pos.z())).block().lightBlock > 0)
				return false;
		}
		return true;
	}

	@Override
	public boolean m_46861_(BlockPos pos) {
		if (pos.y() >= SEA_LEVEL)
			return m_45527_(pos);
		if (!m_45527_(new BlockPos(pos.x(), SEA_LEVEL, pos.z())))
			return false;
		for (int y = SEA_LEVEL - 1; y > pos.y(); y--) {
			BlockState state = m_8055_(new BlockPos(pos.x(), y, pos.z()));
			if (state.block().lightBlock > 0 && !state.block().liquid)
				return false;
		}
		return true;
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		blocks.put(pos, state);
		setBlockCalls.add(Map.entry(pos, state));
		return true;
	}
}

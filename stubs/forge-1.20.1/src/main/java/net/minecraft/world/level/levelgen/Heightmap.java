// Stand-in for net.minecraft.world.level.levelgen.Heightmap (Minecraft 1.20.1), written for running this project here.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
	public enum Types {
		/** Blocks that stop movement, and fluids; leaves are passed through. */
		MOTION_BLOCKING_NO_LEAVES(state -> (state.block().blocksMotion || state.block().liquid) && !state.block().leaves);

		private final Predicate<BlockState> counts;

		Types(Predicate<BlockState> counts) {
			this.counts = counts;
		}

		public boolean counts(BlockState state) {
			return counts.test(state);
		}
	}
}

// Stand-in for net.minecraft.util.RandomSource (Minecraft 1.20.1, SRG names), written for running this project here.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
	/** Gives each new source its seed; the launcher and tests may seed it to repeat a run. */
	private static Random seeds = new Random();
	private final Random random;

	private RandomSource(long seed) {
		random = new Random(seed);
	}

	public static void seedAll(long seed) {
		seeds = new Random(seed);
	}

	/** create: a new source with a seed of its own. */
	public static RandomSource m_216327_() {
		return new RandomSource(seeds.nextLong());
	}

	/** nextInt(bound) */
	public int m_188503_(int bound) {
		return random.nextInt(bound);
	}
}

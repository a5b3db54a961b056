// Stand-in for net.minecraft.util.Mth (Minecraft 1.20.1, SRG names), written for running this project here.
package net.minecraft.util;

public class Mth {
	/** floor */
	public static int m_14107_(double value) {
		return (int) Math.floor(value);
	}

	/** nextInt: a whole number from min to max, both included; min when min is not below max. */
	public static int m_216271_(RandomSource random, int min, int max) {
		return min >= max ? min : random.m_188503_(max - min + 1) + min;
	}
}

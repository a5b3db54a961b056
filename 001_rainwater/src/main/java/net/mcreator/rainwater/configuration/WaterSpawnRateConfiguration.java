/*
 * Declares a Forge config spec whose single Spawn Rate section holds one double setting, Time,
 * defaulting to 2.5.
 */
package net.mcreator.rainwater.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class WaterSpawnRateConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Double> TIME;
	static {
		// push opens the section that TIME is defined in, and pop closes it before SPEC is built.
		BUILDER.push("Spawn Rate");
		TIME = BUILDER.comment("Changes the average time in seconds it takes for water to spawn during rain, this number will be multiplied by 20 in the 1 in # calculation").define("Time", 2.5);
		BUILDER.pop();
		SPEC = BUILDER.build();
	}
}

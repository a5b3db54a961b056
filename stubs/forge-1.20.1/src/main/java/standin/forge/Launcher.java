// Stand-in for the game's dedicated server start (Minecraft 1.20.1 with Forge), written for running this project here.
package standin.forge;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Starts a server with one level (flat grass at y 64 around the player, one biome) and one player, loads the mods,
 * runs the ticks and prints every block the mods set.
 * Options: --ticks N, --rain true|false, --biome ID, --temperature T, --x X, --z Z, --game-dir DIR, --seed S.
 */
public class Launcher {
	/** Base temperatures of some of the game's biomes; --temperature sets another. */
	private static final Map<String, Float> TEMPERATURES = Map.of("plains", 0.8f, "forest", 0.7f, "taiga", 0.25f,
			"snowy_plains", 0.0f, "desert", 2.0f, "savanna", 2.0f, "badlands", 2.0f, "jungle", 0.95f, "swamp", 0.8f);

	public static void main(String[] args) throws Exception {
		Map<String, String> options = new HashMap<>();
		for (int i = 0; i + 1 < args.length; i += 2)
			options.put(args[i].replaceFirst("^--", ""), args[i + 1]);
		int ticks = Integer.parseInt(options.getOrDefault("ticks", "2400"));
		String biome = options.getOrDefault("biome", "plains");
		float temperature = Float.parseFloat(options.getOrDefault("temperature", String.valueOf(TEMPERATURES.getOrDefault(biome, 0.8f))));
		double x = Double.parseDouble(options.getOrDefault("x", "0.5"));
		double z = Double.parseDouble(options.getOrDefault("z", "0.5"));
		if (options.containsKey("seed"))
			RandomSource.seedAll(Long.parseLong(options.get("seed")));

		ServerLevel level = new ServerLevel(new Holder.Reference<>(new ResourceLocation(biome), new Biome(temperature)));
		level.fill((int) Math.floor(x) - 32, 64, (int) Math.floor(z) - 32, (int) Math.floor(x) + 32, 64, (int) Math.floor(z) + 32, Blocks.GRASS_BLOCK.m_49966_());
		level.m_6106_().m_5565_(Boolean.parseBoolean(options.getOrDefault("rain", "true")));
		System.out.println("Loaded mods: " + ModLoader.load(Path.of(options.getOrDefault("game-dir", "run"))));
		MinecraftServer server = new MinecraftServer();
		server.addPlayer(new Player(level, x, 65, z));
		System.out.println("Biome " + biome + " (temperature " + temperature + "), rain " + level.m_6106_().m_6533_() + ", player at " + x + ", 65, " + z);
		for (int i = 0; i < ticks; i++)
			server.tick();
		for (Map.Entry<BlockPos, BlockState> set : level.setBlockCalls)
			System.out.println("set " + set.getValue() + " at " + set.getKey());
		System.out.println(level.setBlockCalls.size() + " blocks set in " + ticks + " ticks");
	}
}

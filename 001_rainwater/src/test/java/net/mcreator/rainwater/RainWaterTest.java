/*
 * Runs the rain-water mod end to end. Each test builds a seeded level with a grass floor, loads
 * the mod from a temporary game directory, adds one player, and collects the block sets recorded
 * while the server ticks. The tests vary rain, biome id, blocks overhead and the Time value in
 * config/rain_water-common.toml, then check how many water placements happen and where they land.
 */
package net.mcreator.rainwater;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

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
import standin.forge.ModLoader;

/** Loads the mod through the stand-in Forge loader and lets a player stand in a world while ticks pass. */
class RainWaterTest {
	/**
	 * Each test gets a fresh directory, and a config file a test writes here is read by
	 * ModLoader.load on its next run call.
	 */
	@TempDir
	Path gameDir;

	/**
	 * Seeding RandomSource with 42 before each level makes placement counts repeat from run to
	 * run. The grass layer at y 64 covers the 61×61 columns centred on (px, pz), and rain is
	 * handed to m_5565_ on the result of m_6106_().
	 */
	private ServerLevel level(String biome, float temperature, boolean rain, int px, int pz) {
		RandomSource.seedAll(42);
		ServerLevel level = new ServerLevel(new Holder.Reference<>(new ResourceLocation(biome), new Biome(temperature)));
		level.fill(px - 30, 64, pz - 30, px + 30, 64, pz + 30, Blocks.GRASS_BLOCK.m_49966_());
		level.m_6106_().m_5565_(rain);
		return level;
	}

	/**
	 * Each call loads the mod again and starts a new MinecraftServer with one player at y 65, one
	 * block above the grass. It then ticks the given number of times and returns
	 * level.setBlockCalls.
	 */
	private List<Map.Entry<BlockPos, BlockState>> run(ServerLevel level, double x, double z, int ticks) throws Exception {
		assertEquals(List.of("rain_water"), ModLoader.load(gameDir));
		MinecraftServer server = new MinecraftServer();
		server.addPlayer(new Player(level, x, 65, z));
		for (int i = 0; i < ticks; i++)
			server.tick();
		return level.setBlockCalls;
	}

	@Test
	void rainPutsWaterSourcesOnColumnTopsNearThePlayer() throws Exception {
		List<Map.Entry<BlockPos, BlockState>> placed = run(level("plains", 0.8f, true, 100, 100), 100.5, 100.5, 40000);
		// Time 2.5 s gives a 1 in 50 roll, and each roll pauses rolling for 20 ticks, so a roll comes every 21 ticks.
		assertTrue(placed.size() >= 20 && placed.size() <= 60, "placements: " + placed.size());
		for (Map.Entry<BlockPos, BlockState> set : placed) {
			assertEquals(Blocks.f_49990_.m_49966_(), set.getValue());
			// Water lands on the block just above the y 64 grass.
			assertEquals(65, set.getKey().y());
			// Every placement stays within 25 blocks of the player's column on both x and z.
			assertTrue(Math.abs(set.getKey().x() - 100) <= 25 && Math.abs(set.getKey().z() - 100) <= 25, set.getKey().toString());
		}
	}

	@Test
	void noWaterWithoutRainOrInDryBiomes() throws Exception {
		// The first case is plains with rain off. Then three dry biome ids at temperature 2.0 get
		// rain on, and each must still place nothing.
		assertEquals(0, run(level("plains", 0.8f, false, 0, 0), 0.5, 0.5, 2000).size());
		for (String dry : List.of("desert", "badlands", "savanna"))
			assertEquals(0, run(level(dry, 2.0f, true, 0, 0), 0.5, 0.5, 2000).size(), dry);
	}

	@Test
	void noWaterUnderACanopyThatHidesTheSky() throws Exception {
		ServerLevel level = level("forest", 0.7f, true, 0, 0);
		// A leaf layer at y 70 covers the same 61×61 square as the grass.
		level.fill(-30, 70, -30, 30, 70, 30, Blocks.OAK_LEAVES.m_49966_());
		assertEquals(0, run(level, 0.5, 0.5, 2000).size());
	}

	@Test
	void configuredTimeSetsTheRate() throws Exception {
		// The first run reads the default Time, and the file written next is picked up by the
		// second run's ModLoader.load.
		int atDefault = run(level("plains", 0.8f, true, 0, 0), 0.5, 0.5, 4000).size();
		Files.createDirectories(gameDir.resolve("config"));
		Files.writeString(gameDir.resolve("config/rain_water-common.toml"), "[\"Spawn Rate\"]\nTime = 0.5\n");
		int atHalfSecond = run(level("plains", 0.8f, true, 0, 0), 0.5, 0.5, 4000).size();
		// Worked through: 4000 / 21 is about 190 rolls, giving about 3.8 placements at 1 in 50 and
		// about 19 at 0.5 s (1 in 10), well over twice as many.
		assertTrue(atHalfSecond > 2 * atDefault, atDefault + " at 2.5 s, " + atHalfSecond + " at 0.5 s");
	}

	@Test
	void eachPlacementPausesRollingFor20Ticks() throws Exception {
		Files.createDirectories(gameDir.resolve("config"));
		// Time 0.05 s gives a 1 in 1 roll, so every roll places water.
		Files.writeString(gameDir.resolve("config/rain_water-common.toml"), "[\"Spawn Rate\"]\nTime = 0.05\n");
		// 420 ticks / 21 gives 20 rolls, and each one places water.
		assertEquals(20, run(level("plains", 0.8f, true, 0, 0), 0.5, 0.5, 420).size());
	}

	@Test
	void negativeCoordinatesPlaceOnTheirOwnColumn() throws Exception {
		ServerLevel level = level("plains", 0.8f, true, -100, -100);
		// Every other column is six blocks higher, so a column read one off would show.
		for (int x = -130; x <= -70; x += 2)
			level.fill(x, 65, -130, x, 70, -70, Blocks.STONE.m_49966_());
		List<Map.Entry<BlockPos, BlockState>> placed = run(level, -99.5, -99.5, 40000);
		assertTrue(placed.size() > 10, "placements: " + placed.size());
		for (Map.Entry<BlockPos, BlockState> set : placed)
			assertEquals(set.getKey().x() % 2 == 0 ? 71 : 65, set.getKey().y(), set.getKey().toString());
	}
}

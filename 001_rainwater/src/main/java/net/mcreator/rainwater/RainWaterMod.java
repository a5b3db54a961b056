/*
 * Registers the common config spec and this instance on the Forge event bus, then runs delayed
 * server work. queueServerWork stores each action with a tick count, and tick counts every entry
 * down once per server tick, running and removing the entries that reach zero. The queue is
 * static, so every caller shares one countdown list.
 */
package net.mcreator.rainwater;

import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.common.MinecraftForge;

import net.mcreator.rainwater.configuration.WaterSpawnRateConfiguration;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.List;
import java.util.Collection;
import java.util.ArrayList;
import java.util.AbstractMap;

@Mod("rain_water")
public class RainWaterMod {
	public static final String MODID = "rain_water";

	public RainWaterMod() {
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, WaterSpawnRateConfiguration.SPEC);
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Each entry pairs the action (key) with the ticks it has left (value), and the count is
	 * lowered in place through setValue.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	// Each call queues its own action; it runs at the end of the tick-th server tick from now.
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		// Only the END phase counts, so each server tick lowers every count exactly once.
		if (event.phase == TickEvent.Phase.END) {
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				// An entry fires only when its count becomes exactly 0, so a tick of 1 fires at
				// the first END phase after queuing, and a tick must be 1 or more to fire at all.
				if (work.getValue() == 0)
					actions.add(work);
			});
			// The actions run after the pass rather than inside forEach, so any work they queue is
			// not counted down in this same tick.
			actions.forEach(e -> e.getKey().run());
			// removeAll matches SimpleEntry by key and value, and every collected entry holds 0.
			workQueue.removeAll(actions);
		}
	}
}

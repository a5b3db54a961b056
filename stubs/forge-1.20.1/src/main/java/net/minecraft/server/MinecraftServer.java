// Stand-in for net.minecraft.server.MinecraftServer (Minecraft 1.20.1), written for running this project here.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** A server that ticks its players and fires Forge's tick events in the game's order. */
public class MinecraftServer {
	private final List<Player> players = new ArrayList<>();

	public void addPlayer(Player player) {
		players.add(player);
	}

	/** One server tick: the server's START, every player's START and END, then the server's END. */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		for (Player player : players) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}
}

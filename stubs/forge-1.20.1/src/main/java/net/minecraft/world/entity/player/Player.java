// Stand-in for net.minecraft.world.entity.player.Player (Minecraft 1.20.1), written for running this project here.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Player extends Entity {
	public Player(Level level, double x, double y, double z) {
		super(level, x, y, z);
	}
}

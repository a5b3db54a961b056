// Stand-in for net.minecraftforge.common.MinecraftForge (Forge 1.20.1), written for running this project here.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
	public static final IEventBus EVENT_BUS = new IEventBus();
}

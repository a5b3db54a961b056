// Stand-in for net.minecraftforge.eventbus.api.Event (Forge 1.20.1), written for running this project here.
package net.minecraftforge.eventbus.api;

public class Event {
}

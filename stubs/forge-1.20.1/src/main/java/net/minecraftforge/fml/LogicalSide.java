// Stand-in for net.minecraftforge.fml.LogicalSide (Forge 1.20.1), written for running this project here.
package net.minecraftforge.fml;

public enum LogicalSide {
	CLIENT, SERVER;

	public boolean isServer() {
		return this == SERVER;
	}
}

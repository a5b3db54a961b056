// Stand-in for net.minecraftforge.common.capabilities.Capability (Forge 1.20.1), written for running this project here.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	private final String name;

	Capability(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}

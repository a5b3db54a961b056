// Stand-in for net.minecraft.resources.ResourceLocation (Minecraft 1.20.1), written for running this project here.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
	/** An id written "path" is in the minecraft namespace; "namespace:path" names its own. */
	public ResourceLocation(String id) {
		this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}

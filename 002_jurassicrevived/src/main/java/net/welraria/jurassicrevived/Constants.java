package net.welraria.jurassicrevived;

import net.minecraft.class_2960;

/**
 * Names shared by the whole mod: the mod id, which is also the namespace of every block, item,
 * entity, menu, recipe and sound the mod registers.
 */
public final class Constants {

    /** The mod id, as written in fabric.mod.json. */
    public static final String MOD_ID = "jurassicrevived";

    private Constants() {
    }

    /**
     * Builds an id in the mod's namespace, e.g. rl("test_tube") is jurassicrevived:test_tube.
     */
    public static class_2960 rl(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}

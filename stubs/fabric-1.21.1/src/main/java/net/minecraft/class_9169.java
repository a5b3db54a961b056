// Stand-in for net.minecraft.entity.SpawnLocationTypes (Minecraft 1.21.1, intermediary class_9169), written for running this project here.
package net.minecraft;

/** SpawnLocationTypes: the kinds of natural spawn location (those the project names, and the default). */
public final class class_9169 {
    private class_9169() {
    }

    private static class_9168 named(String name) {
        return new class_9168() {
            @Override
            public String toString() {
                return name;
            }
        };
    }

    /** UNRESTRICTED */
    public static final class_9168 field_48742 = named("unrestricted");
    /** ON_GROUND */
    public static final class_9168 field_48745 = named("on_ground");
}

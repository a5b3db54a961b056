// Stand-in for net.minecraft.loot.context.LootContextTypes (Minecraft 1.21.1, intermediary class_173), written for running this project here.
package net.minecraft;

/** LootContextTypes: the context types the project's loot tables use. */
public final class class_173 {
    private class_173() {
    }

    /** GENERIC */
    public static final class_176 field_1177 = new class_176(class_2960.method_60656("generic"));
    /** BLOCK */
    public static final class_176 field_1172 = new class_176(class_2960.method_60656("block"));
    /** ENTITY */
    public static final class_176 field_1173 = new class_176(class_2960.method_60656("entity"));
}

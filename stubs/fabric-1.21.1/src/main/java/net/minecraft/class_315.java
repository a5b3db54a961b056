// Stand-in for net.minecraft.client.option.GameOptions (Minecraft 1.21.1, intermediary class_315), written for running this project here.
package net.minecraft;

/**
 * The client's options; here the movement keys the mod and the client player read.
 */
public class class_315 {
    /** forwardKey */
    public final class_304 field_1894 = new class_304("key.forward", 87, "key.categories.movement");
    /** sneakKey */
    public final class_304 field_1832 = new class_304("key.sneak", 340, "key.categories.movement");
    /** advancedItemTooltips (F3+H) */
    public boolean field_1827;
}

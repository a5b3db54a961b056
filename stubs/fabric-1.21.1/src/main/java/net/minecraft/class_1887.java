// Stand-in for net.minecraft.enchantment.Enchantment (Minecraft 1.21.1, intermediary class_1887), written for running this project here.
package net.minecraft;

/** Enchantment (minimal; its owner adds members). */
public class class_1887 {
}

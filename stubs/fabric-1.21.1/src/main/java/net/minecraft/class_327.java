// Stand-in for net.minecraft.client.font.TextRenderer (Minecraft 1.21.1, intermediary class_327), written for running this project here.
package net.minecraft;

/**
 * The GUI font. No glyphs are loaded: every character counts as 6 pixels wide.
 */
public class class_327 {
    /** getWidth */
    public int method_27525(class_2561 text) {
        return text.getString().length() * 6;
    }
}

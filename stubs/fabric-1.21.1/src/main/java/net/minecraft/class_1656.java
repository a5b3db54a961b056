// Stand-in for net.minecraft.entity.player.PlayerAbilities (Minecraft 1.21.1, intermediary class_1656), written for running this project here.
package net.minecraft;

/** PlayerAbilities: what the game mode lets the player do. */
public class class_1656 {
    /** creativeMode */
    public boolean field_7477;
}

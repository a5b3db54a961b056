// Stand-in for net.minecraft.entity.player.PlayerAbilities (Minecraft 1.21.1, intermediary class_1656), written for running this project here.
package net.minecraft;

/** PlayerAbilities: what the game mode lets the player do. */
public class class_1656 {
    /** invulnerable */
    public boolean field_7480;
    /** flying */
    public boolean field_7479;
    /** allowFlying */
    public boolean field_7478;
    /** creativeMode */
    public boolean field_7477;
    /** allowModifyWorld */
    public boolean field_7476 = true;
}

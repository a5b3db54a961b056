// Stand-in for net.minecraft.block.WallBlock (Minecraft 1.21.1, intermediary class_2544), written for running this project here.
package net.minecraft;

/** WallBlock: a wall (stand-in: shaped as a full block, no side connections). */
public class class_2544 extends class_2248 {
    public class_2544(class_4970.class_2251 settings) {
        super(settings);
    }
}

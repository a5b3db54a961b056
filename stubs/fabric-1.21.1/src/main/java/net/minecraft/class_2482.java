// Stand-in for net.minecraft.block.SlabBlock (Minecraft 1.21.1, intermediary class_2482), written for running this project here.
package net.minecraft;

/** SlabBlock: a half block (stand-in: shaped as a full block, no top/bottom/double type). */
public class class_2482 extends class_2248 {
    public class_2482(class_4970.class_2251 settings) {
        super(settings);
    }
}

// Stand-in for net.minecraft.block.StairsBlock (Minecraft 1.21.1, intermediary class_2510), written for running this project here.
package net.minecraft;

/** StairsBlock: stairs made from a base block, whose state they keep (stand-in: shaped as a full block). */
public class class_2510 extends class_2248 {
    public class_2510(class_2680 baseBlockState, class_4970.class_2251 settings) {
        super(settings);
    }
}

// Stand-in for net.minecraft.block.ShortPlantBlock (Minecraft 1.21.1, intermediary class_2526), written for running this project here.
package net.minecraft;

/** ShortPlantBlock: a short grass- or fern-like plant; its settings make it passable and instantly broken. */
public class class_2526 extends class_2248 {
    public class_2526(class_4970.class_2251 settings) {
        super(settings);
    }
}

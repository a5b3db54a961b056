// Stand-in for net.minecraft.block.ExperienceDroppingBlock (Minecraft 1.21.1, intermediary class_2431), written for running this project here.
package net.minecraft;

/** ExperienceDroppingBlock: an ore-like block that also gives experience when mined (the amount is kept, not dropped). */
public class class_2431 extends class_2248 {
    public class_2431(class_6017 experienceDropped, class_4970.class_2251 settings) {
        super(settings);
    }
}

// Stand-in for net.minecraft.client.render.VertexConsumer (Minecraft 1.21.1, intermediary class_4588), written for running this project here.
package net.minecraft;

/**
 * A buffer that vertices are written to. Nothing is drawn here, so it only says which render layer it is for.
 */
public interface class_4588 {
    /** The render layer whose buffer this is (stand-in). */
    class_1921 layer();
}

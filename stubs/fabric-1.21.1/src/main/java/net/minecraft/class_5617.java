// Stand-in for net.minecraft.client.render.entity.EntityRendererFactory (Minecraft 1.21.1, intermediary class_5617), written for running this project here.
package net.minecraft;

/**
 * Makes the renderer for one entity type when renderers are (re)loaded.
 */
@FunctionalInterface
public interface class_5617<T extends class_1297> {
    /** create */
    class_897<T> create(class_5618 ctx);

    /** Context: what a renderer is made with. */
    class class_5618 {
        public class_5618(class_898 renderDispatcher) {
        }
    }
}

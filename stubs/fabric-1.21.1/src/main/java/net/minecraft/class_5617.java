// Stand-in for net.minecraft.client.render.entity.EntityRendererFactory (Minecraft 1.21.1, intermediary class_5617), written for running this project here.
package net.minecraft;

/**
 * Makes the renderer for one entity type when renderers are (re)loaded.
 */
@FunctionalInterface
public interface class_5617<T extends class_1297> {
    /** create */
    class_897<T> create(class_5618 ctx);

    /** Context: what a renderer is made with. Here only the dispatcher that will use it. */
    class class_5618 {
        /** renderDispatcher */
        private final class_898 field_27762;

        public class_5618(class_898 renderDispatcher) {
            this.field_27762 = renderDispatcher;
        }

        /** getRenderDispatcher */
        public class_898 method_32166() {
            return this.field_27762;
        }
    }
}

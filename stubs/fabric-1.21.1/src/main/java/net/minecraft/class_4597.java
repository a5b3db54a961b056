// Stand-in for net.minecraft.client.render.VertexConsumerProvider (Minecraft 1.21.1, intermediary class_4597), written for running this project here.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hands out a vertex buffer per render layer.
 */
public interface class_4597 {
    /** getBuffer */
    class_4588 getBuffer(class_1921 layer);

    /** Immediate: a provider that records every render layer a buffer was asked for, in order. */
    class class_4598 implements class_4597 {
        private final List<class_1921> requested = new ArrayList<>();

        public class_4598() {
        }

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            this.requested.add(layer);
            return () -> layer;
        }

        /** The render layers asked for so far (stand-in record). */
        public List<class_1921> getRequestedLayers() {
            return Collections.unmodifiableList(this.requested);
        }
    }
}

// Stand-in for net.minecraft.particle.ItemStackParticleEffect (Minecraft 1.21.1, intermediary class_2392), written for running this project here.
package net.minecraft;

/**
 * An item particle showing a stack (a copy is kept).
 */
public class class_2392 implements class_2394 {
    private final class_2396<class_2392> type;
    private final class_1799 stack;

    public class_2392(class_2396<class_2392> type, class_1799 stack) {
        this.type = type;
        this.stack = stack.method_7972();
    }

    @Override
    public String toString() {
        return type + "[" + stack + "]";
    }
}

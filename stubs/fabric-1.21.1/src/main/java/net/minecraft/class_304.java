// Stand-in for net.minecraft.client.option.KeyBinding (Minecraft 1.21.1, intermediary class_304), written for running this project here.
package net.minecraft;

/**
 * A key binding and whether its key is held down.
 */
public class class_304 {
    private final String translationKey;
    private boolean pressed;

    public class_304(String translationKey, int code, String category) {
        this.translationKey = translationKey;
    }

    /** setPressed */
    public void method_23481(boolean pressed) {
        this.pressed = pressed;
    }

    /** isPressed */
    public boolean method_1434() {
        return this.pressed;
    }

    @Override
    public String toString() {
        return this.translationKey + (this.pressed ? " (down)" : "");
    }
}

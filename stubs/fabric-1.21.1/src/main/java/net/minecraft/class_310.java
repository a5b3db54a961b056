// Stand-in for net.minecraft.client.MinecraftClient (Minecraft 1.21.1, intermediary class_310), written for running this project here.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * The game client. There is one instance; it has no world or player until the stand-in launcher
 * joins it to one. Its window is 854x480 pixels at GUI scale 2, so screens are 427x240 scaled pixels.
 */
public class class_310 {
    /** The scaled window width screens are laid out in. */
    public static final int SCALED_WIDTH = 427;
    /** The scaled window height screens are laid out in. */
    public static final int SCALED_HEIGHT = 240;

    /** instance */
    private static final class_310 field_1700 = new class_310();

    /** world */
    @Nullable
    public class_638 field_1687;
    /** player */
    @Nullable
    public class_746 field_1724;
    /** textRenderer */
    public final class_327 field_1772 = new class_327();
    /** options */
    public final class_315 field_1690 = new class_315();
    /** currentScreen */
    @Nullable
    public class_437 field_1755;

    /** crosshairTarget: what the player looks at */
    @Nullable
    public class_239 field_1765;

    /** entityRenderDispatcher */
    private final class_898 field_1731 = new class_898();

    /** getInstance */
    public static class_310 method_1551() {
        return field_1700;
    }

    /** getEntityRenderDispatcher */
    public class_898 method_1561() {
        return this.field_1731;
    }

    /**
     * doItemPick: a creative player picking the entity it looks at gets the entity's pick stack in its main hand
     * (the block pick and the server's copy of the slot are not modelled).
     */
    public void method_1511() {
        if (this.field_1724 != null && this.field_1724.method_7337() && this.field_1765 instanceof class_3966 hit) {
            class_1799 stack = hit.method_17782().method_31480();
            if (!stack.method_7960()) {
                this.field_1724.method_6122(class_1268.field_5808, stack);
            }
        }
    }

    /**
     * setScreen: the old screen is told it was removed, and the new one is laid out in the window.
     */
    public void method_1507(@Nullable class_437 screen) {
        if (this.field_1755 != null) this.field_1755.method_25432();
        this.field_1755 = screen;
        if (screen != null) screen.method_25423(this, SCALED_WIDTH, SCALED_HEIGHT);
    }
}

// Stand-in for net.minecraft.client.gui.screen.Screen (Minecraft 1.21.1, intermediary class_437), written for running this project here.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * A GUI screen with a title and a size. Drawing goes to the given DrawContext, which records it.
 */
public abstract class class_437 {
    /** title */
    protected final class_2561 field_22785;
    /** width */
    public int field_22789;
    /** height */
    public int field_22790;
    /** textRenderer */
    protected class_327 field_22793 = new class_327();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** init(client, width, height): takes the window size and font, then runs init(). */
    public void method_25423(@Nullable class_310 client, int width, int height) {
        if (client != null && client.field_1772 != null) this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        this.method_25426();
    }

    /** init: lays out the screen (nothing here). */
    protected void method_25426() {
    }

    /** render: draws the background (screens add their own drawing). */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context, mouseX, mouseY, delta);
    }

    /** renderBackground: darkens the whole screen behind the GUI. */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25296(0, 0, this.field_22789, this.field_22790, 0xC0101010, 0xD0101010);
    }

    /** removed: the screen was closed. */
    public void method_25432() {
    }
}

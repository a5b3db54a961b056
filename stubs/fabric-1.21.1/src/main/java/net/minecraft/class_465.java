// Stand-in for net.minecraft.client.gui.screen.ingame.HandledScreen (Minecraft 1.21.1, intermediary class_465), written for running this project here.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * A screen showing a menu: a background image of backgroundWidth x backgroundHeight centred in the
 * window at (x, y), the menu's slot stacks, labels drawn relative to that corner, and the tooltip of
 * the slot under the mouse.
 */
public abstract class class_465<T extends class_1703> extends class_437 implements class_3936<T> {
    /** backgroundWidth */
    protected int field_2792 = 176;
    /** backgroundHeight */
    protected int field_2779 = 166;
    /** titleX */
    protected int field_25267;
    /** titleY */
    protected int field_25268;
    /** playerInventoryTitleX */
    protected int field_25269;
    /** playerInventoryTitleY */
    protected int field_25270;
    /** playerInventoryTitle */
    protected final class_2561 field_29347;
    /** handler */
    protected final T field_2797;
    /** x */
    protected int field_2776;
    /** y */
    protected int field_2800;
    /** focusedSlot: the slot under the mouse at the last render. */
    @Nullable
    protected class_1735 field_2787;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        this.field_29347 = class_2561.method_43471("container.inventory");
        this.field_25267 = 8;
        this.field_25268 = 6;
        this.field_25269 = 8;
        this.field_25270 = this.field_2779 - 94;
    }

    /** init: centres the background. */
    @Override
    protected void method_25426() {
        this.field_2776 = (this.field_22789 - this.field_2792) / 2;
        this.field_2800 = (this.field_22790 - this.field_2779) / 2;
    }

    /**
     * render: the background (which includes drawBackground), the stack of every slot, then the
     * foreground with the origin moved to the GUI corner.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        this.field_2787 = null;
        for (class_1735 slot : this.field_2797.field_7761) {
            if (slot.method_7681()) {
                context.method_51427(slot.method_7677(), this.field_2776 + slot.field_7873, this.field_2800 + slot.field_7872);
            }
            if (this.method_2387(slot, mouseX, mouseY)) this.field_2787 = slot;
        }
        context.method_51448().method_22903();
        context.method_51448().method_22904(this.field_2776, this.field_2800, 0.0);
        this.method_2388(context, mouseX, mouseY);
        context.method_51448().method_22909();
    }

    /** renderBackground: the darkened screen, then drawBackground. */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25420(context, mouseX, mouseY, delta);
        this.method_2389(context, delta, mouseX, mouseY);
    }

    /** drawBackground */
    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    /** drawForeground: the title and the inventory label, relative to the GUI corner. */
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(this.field_22793, this.field_22785, this.field_25267, this.field_25268, 0x404040, false);
        context.method_51439(this.field_22793, this.field_29347, this.field_25269, this.field_25270, 0x404040, false);
    }

    /** drawMouseoverTooltip: the tooltip of the stack in the slot under the mouse, when the cursor is empty. */
    protected void method_2380(class_332 context, int x, int y) {
        if (this.field_2797.method_34255().method_7960() && this.field_2787 != null && this.field_2787.method_7681()) {
            context.method_51446(this.field_22793, this.field_2787.method_7677(), x, y);
        }
    }

    /** isPointOverSlot: the 16x16 slot square, in screen pixels. */
    protected boolean method_2387(class_1735 slot, double pointX, double pointY) {
        int left = this.field_2776 + slot.field_7873;
        int top = this.field_2800 + slot.field_7872;
        return pointX >= left - 1 && pointX < left + 17 && pointY >= top - 1 && pointY < top + 17;
    }
}

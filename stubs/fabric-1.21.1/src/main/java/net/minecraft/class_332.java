// Stand-in for net.minecraft.client.gui.DrawContext (Minecraft 1.21.1, intermediary class_332), written for running this project here.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * The GUI drawing target. Nothing is drawn: every call is recorded, in order, with its arguments and
 * the matrix translation in force (so positions given relative to a screen's corner can be read back
 * in screen pixels).
 */
public class class_332 {
    /** One recorded call: the yarn name of the method, its arguments, and the translation then in force. */
    public record DrawCall(String name, List<Object> args, int originX, int originY) {
        /** Argument i as an int (for the integer coordinates of a call). */
        public int intArg(int i) {
            return ((Number) args.get(i)).intValue();
        }

        @Override
        public String toString() {
            return name + args + (originX != 0 || originY != 0 ? " @(" + originX + "," + originY + ")" : "");
        }
    }

    /** matrices */
    private final class_4587 field_44657 = new class_4587();
    private final List<DrawCall> calls = new ArrayList<>();

    public class_332(int scaledWidth, int scaledHeight) {
    }

    private void record(String name, Object... args) {
        class_4587.class_4665 e = field_44657.method_23760();
        calls.add(new DrawCall(name, List.of(args), (int) e.translateX, (int) e.translateY));
    }

    /** The calls made so far, in order. */
    public List<DrawCall> getRecordedCalls() {
        return Collections.unmodifiableList(calls);
    }

    /** The recorded calls of one method name (e.g. "drawTexture"). */
    public List<DrawCall> getRecordedCalls(String name) {
        return calls.stream().filter(c -> c.name().equals(name)).toList();
    }

    /** getMatrices */
    public class_4587 method_51448() {
        return field_44657;
    }

    /** drawTexture(texture, x, y, u, v, width, height, textureWidth, textureHeight) */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height,
                             int textureWidth, int textureHeight) {
        record("drawTexture", texture, x, y, u, v, width, height, textureWidth, textureHeight);
    }

    /** fillGradient(startX, startY, endX, endY, colorStart, colorEnd) */
    public void method_25296(int startX, int startY, int endX, int endY, int colorStart, int colorEnd) {
        record("fillGradient", startX, startY, endX, endY, colorStart, colorEnd);
    }

    /** drawTooltip(textRenderer, lines, data, x, y) */
    public void method_51437(class_327 textRenderer, List<class_2561> text, Optional<?> data, int x, int y) {
        record("drawTooltip", List.copyOf(text), x, y);
    }

    /** drawItemTooltip(textRenderer, stack, x, y) */
    public void method_51446(class_327 textRenderer, class_1799 stack, int x, int y) {
        record("drawItemTooltip", stack.method_7972(), x, y);
    }

    /** drawText(textRenderer, text, x, y, color, shadow): returns the x after the text. */
    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        record("drawText", text, x, y, color, shadow);
        return x + textRenderer.method_27525(text);
    }

    /** drawItem(stack, x, y) */
    public void method_51427(class_1799 stack, int x, int y) {
        record("drawItem", stack.method_7972(), x, y);
    }
}

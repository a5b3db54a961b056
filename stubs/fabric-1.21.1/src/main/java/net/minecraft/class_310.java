// Stand-in for net.minecraft.client.MinecraftClient (Minecraft 1.21.1, intermediary class_310), written for running this project here.
package net.minecraft;

import dev.architectury.event.events.client.ClientTickEvent;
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

    /** entityRenderDispatcher */
    private final class_898 field_1731 = new class_898();
    /** The buffer source of the entity draws (stand-in for the buffer builders' entity vertex consumers). */
    private final class_4597.class_4598 entityBuffers = new class_4597.class_4598();

    /** getInstance */
    public static class_310 method_1551() {
        return field_1700;
    }

    /** getEntityRenderDispatcher */
    public class_898 method_1561() {
        return this.field_1731;
    }

    /** tick: the client world's entities tick between the client pre- and post-tick events. */
    public void method_1574() {
        ClientTickEvent.CLIENT_PRE.invoker().tick(this);
        if (this.field_1687 != null) {
            this.field_1687.method_18116();
        }
        ClientTickEvent.CLIENT_POST.invoker().tick(this);
    }

    /**
     * render: draws every entity of the client world except the local player, placed relative to the player,
     * with the renderer registered for its type. The renderers are made from the registered factories on the
     * first pass (the resource reload). What is drawn is recorded by the renderers and the buffer source.
     */
    public void method_1523(boolean tick) {
        if (this.field_1731.getRenderers().isEmpty()) {
            this.field_1731.reload();
        }
        if (this.field_1687 == null) return;
        double camX = this.field_1724 != null ? this.field_1724.method_23317() : 0;
        double camY = this.field_1724 != null ? this.field_1724.method_23318() : 0;
        double camZ = this.field_1724 != null ? this.field_1724.method_23321() : 0;
        float tickDelta = 1.0F;
        for (class_1297 entity : this.field_1687.method_18112()) {
            if (entity == this.field_1724) continue;
            this.field_1731.method_3954(entity, entity.method_23317() - camX, entity.method_23318() - camY,
                    entity.method_23321() - camZ, entity.method_36454(), tickDelta, new class_4587(), this.entityBuffers, 0xF000F0);
        }
    }

    /** The buffer source entity draws go to; it records every render layer asked for (stand-in). */
    public class_4597.class_4598 getBufferSource() {
        return this.entityBuffers;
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

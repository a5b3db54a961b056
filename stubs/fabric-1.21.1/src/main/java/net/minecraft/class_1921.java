// Stand-in for net.minecraft.client.render.RenderLayer (Minecraft 1.21.1, intermediary class_1921), written for running this project here.
package net.minecraft;

import java.util.Objects;

/**
 * A render layer: its name and, for the entity layers, the texture it draws with.
 */
public class class_1921 {
    private final String name;
    private final class_2960 texture;

    protected class_1921(String name, class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }

    /** getEntityCutoutNoCull */
    public static class_1921 method_23578(class_2960 texture) {
        return new class_1921("entity_cutout_no_cull", texture);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_1921 other && this.name.equals(other.name) && Objects.equals(this.texture, other.texture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.name, this.texture);
    }

    @Override
    public String toString() {
        return this.name + "[" + this.texture + "]";
    }
}

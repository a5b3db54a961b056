// Stand-in for net.minecraft.data.client.TextureKey (Minecraft 1.21.1, intermediary class_4945), written for running this project here.
package net.minecraft;

/** TextureKey: the name of a texture slot of a model ("all", "layer0", "side"...). */
public final class class_4945 {
    static final class_4945 ALL = new class_4945("all");
    static final class_4945 LAYER0 = new class_4945("layer0");
    static final class_4945 SIDE = new class_4945("side");
    static final class_4945 TOP = new class_4945("top");
    static final class_4945 BOTTOM = new class_4945("bottom");
    static final class_4945 WALL = new class_4945("wall");
    static final class_4945 CROSS = new class_4945("cross");
    static final class_4945 PLANT = new class_4945("plant");

    /** name */
    private final String field_23007;

    private class_4945(String name) {
        this.field_23007 = name;
    }

    /** getName */
    public String method_25912() {
        return field_23007;
    }

    @Override
    public String toString() {
        return "#" + field_23007;
    }
}

// Stand-in for net.minecraft.data.client.Models (Minecraft 1.21.1, intermediary class_4943), written for running this project here.
package net.minecraft;

import java.util.Optional;

/** Models: the vanilla parent models used by the generators. */
public final class class_4943 {
    private class_4943() {
    }

    private static class_4942 block(String parent, class_4945... keys) {
        return new class_4942(Optional.of(class_2960.method_60656("block/" + parent)), Optional.empty(), keys);
    }

    private static class_4942 block(String parent, String variant, class_4945... keys) {
        return new class_4942(Optional.of(class_2960.method_60656("block/" + parent)), Optional.of(variant), keys);
    }

    /** GENERATED: a flat item model from its layer0 texture */
    public static final class_4942 field_22938 = new class_4942(Optional.of(class_2960.method_60656("item/generated")), Optional.empty(), class_4945.LAYER0);

    /**
     * These models are package-private in this stub, while the game's Models declares them public.
     */
    static final class_4942 CUBE_ALL = block("cube_all", class_4945.ALL);
    static final class_4942 CROSS = block("cross", class_4945.CROSS);
    static final class_4942 TINTED_CROSS = block("tinted_cross", class_4945.CROSS);
    static final class_4942 FLOWER_POT_CROSS = block("flower_pot_cross", class_4945.PLANT);
    static final class_4942 TINTED_FLOWER_POT_CROSS = block("tinted_flower_pot_cross", class_4945.PLANT);
    static final class_4942 STAIRS = block("stairs", class_4945.BOTTOM, class_4945.TOP, class_4945.SIDE);
    static final class_4942 INNER_STAIRS = block("inner_stairs", "_inner", class_4945.BOTTOM, class_4945.TOP, class_4945.SIDE);
    static final class_4942 OUTER_STAIRS = block("outer_stairs", "_outer", class_4945.BOTTOM, class_4945.TOP, class_4945.SIDE);
    static final class_4942 SLAB = block("slab", class_4945.BOTTOM, class_4945.TOP, class_4945.SIDE);
    static final class_4942 SLAB_TOP = block("slab_top", "_top", class_4945.BOTTOM, class_4945.TOP, class_4945.SIDE);
    static final class_4942 TEMPLATE_WALL_POST = block("template_wall_post", "_post", class_4945.WALL);
    static final class_4942 TEMPLATE_WALL_SIDE = block("template_wall_side", "_side", class_4945.WALL);
    static final class_4942 TEMPLATE_WALL_SIDE_TALL = block("template_wall_side_tall", "_side_tall", class_4945.WALL);
    static final class_4942 WALL_INVENTORY = block("wall_inventory", "_inventory", class_4945.WALL);
}

// Stand-in for net.minecraft.registry.tag.BlockTags (Minecraft 1.21.1, intermediary class_3481), written for running this project here.
package net.minecraft;

/** BlockTags: the vanilla block tags the project names; their members load from data/&lt;ns&gt;/tags/block. */
public final class class_3481 {
    private class_3481() {
    }

    /** of(id) */
    private static class_6862<class_2248> method_15069(String id) {
        return class_6862.method_40092(class_7924.field_41254, class_2960.method_60656(id));
    }

    /** WALLS */
    public static final class_6862<class_2248> field_15504 = method_15069("walls");
    /** FLOWER_POTS */
    public static final class_6862<class_2248> field_15470 = method_15069("flower_pots");
    /** LEAVES */
    public static final class_6862<class_2248> field_15503 = method_15069("leaves");
    /** AXE_MINEABLE */
    public static final class_6862<class_2248> field_33713 = method_15069("mineable/axe");
    /** PICKAXE_MINEABLE */
    public static final class_6862<class_2248> field_33715 = method_15069("mineable/pickaxe");
}

// Stand-in for net.minecraft.registry.tag.BiomeTags (Minecraft 1.21.1, intermediary class_6908), written for running this project here.
package net.minecraft;

/** BiomeTags: the biome tags the project names. */
public final class class_6908 {
    private class_6908() {
    }

    /** IS_OVERWORLD */
    public static final class_6862<class_1959> field_37393 = class_6862.method_40092(class_7924.field_41236, class_2960.method_60656("is_overworld"));
}

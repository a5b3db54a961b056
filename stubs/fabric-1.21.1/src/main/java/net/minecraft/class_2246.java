// Stand-in for net.minecraft.block.Blocks (Minecraft 1.21.1, intermediary class_2246), written for running this project here.
package net.minecraft;

/** Blocks: the vanilla blocks the project names, registered in the block registry. */
public final class class_2246 {
    private class_2246() {
    }

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10226(class_7923.field_41175, id, block);
    }

    /** AIR */
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637().method_26250().method_51371().method_9634().method_42327()));
    /** STONE */
    public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(1.5F, 6.0F)));
    /** FLOWER_POT (the empty pot; potted plants drop it with their plant) */
    public static final class_2248 field_10495 = register("flower_pot", new class_2362(field_10124, class_4970.class_2251.method_9637().method_9618().method_22488()));

    private static class_2248 leaves(String id) {
        return register(id, new class_2248(class_4970.class_2251.method_9637().method_9632(0.2F).method_22488()));
    }

    // The blocks of the game's #minecraft:leaves (large dinosaurs path through them).
    /** OAK_LEAVES */
    public static final class_2248 field_10503 = leaves("oak_leaves");
    /** SPRUCE_LEAVES */
    public static final class_2248 field_9988 = leaves("spruce_leaves");
    /** BIRCH_LEAVES */
    public static final class_2248 field_10539 = leaves("birch_leaves");
    /** JUNGLE_LEAVES */
    public static final class_2248 field_10335 = leaves("jungle_leaves");
    /** ACACIA_LEAVES */
    public static final class_2248 field_10098 = leaves("acacia_leaves");
    /** DARK_OAK_LEAVES */
    public static final class_2248 field_10035 = leaves("dark_oak_leaves");
    /** AZALEA_LEAVES */
    public static final class_2248 field_28673 = leaves("azalea_leaves");
    /** FLOWERING_AZALEA_LEAVES */
    public static final class_2248 field_28674 = leaves("flowering_azalea_leaves");
    /** MANGROVE_LEAVES */
    public static final class_2248 field_37551 = leaves("mangrove_leaves");
    /** CHERRY_LEAVES */
    public static final class_2248 field_42731 = leaves("cherry_leaves");
    /** HAY_BLOCK (in the game's #minecraft:horse_food as an item) */
    public static final class_2248 field_10359 = register("hay_block", new class_2248(class_4970.class_2251.method_9637().method_9632(0.5F)));
    /** GRASS_BLOCK (the ground animals spawn on) */
    public static final class_2248 field_10219 = register("grass_block", new class_2248(class_4970.class_2251.method_9637().method_9632(0.6F)));
}

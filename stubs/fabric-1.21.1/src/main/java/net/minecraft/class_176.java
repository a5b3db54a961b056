// Stand-in for net.minecraft.loot.context.LootContextType (Minecraft 1.21.1, intermediary class_176), written for running this project here.
package net.minecraft;

/** LootContextType: what a loot table is rolled for (a block, an entity...). */
public final class class_176 {
    private final class_2960 id;

    /** Stand-in: made by LootContextTypes with the id its codec writes. */
    class_176(class_2960 id) {
        this.id = id;
    }

    /** Stand-in: the id the loot table codec writes as "type". */
    public class_2960 id() {
        return id;
    }

    @Override
    public String toString() {
        return "LootContextType[" + id + "]";
    }
}

// Stand-in for net.minecraft.loot.condition.LootConditionConsumingBuilder (Minecraft 1.21.1, intermediary class_192), written for running this project here.
package net.minecraft;

/** LootConditionConsumingBuilder: a loot builder that conditions can be added to. */
public interface class_192<T extends class_192<T>> {
    /** conditionally(condition) */
    T method_840(class_5341.class_210 condition);

    /** getThisConditionConsumingBuilder */
    T method_512();
}

// Stand-in for net.minecraft.loot.function.ApplyBonusLootFunction (Minecraft 1.21.1, intermediary class_94), written for running this project here.
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.List;

/** ApplyBonusLootFunction: raises the count by the level of an enchantment on the tool, by a formula. */
public final class class_94 extends class_120 {
    private final class_6880<class_1887> enchantment;
    private final String formula;

    private class_94(List<class_5341> conditions, class_6880<class_1887> enchantment, String formula) {
        super(conditions);
        this.enchantment = enchantment;
        this.formula = formula;
    }

    /** oreDrops(enchantment): the ore formula (count times a random 1..level+1 multiplier) */
    public static class_120.class_121<?> method_455(class_6880<class_1887> enchantment) {
        return method_520(conditions -> new class_94(conditions, enchantment, "minecraft:ore_drops"));
    }

    @Override
    protected String typeId() {
        return "minecraft:apply_bonus";
    }

    @Override
    protected void writeFields(JsonObject json) {
        json.addProperty("enchantment", enchantment.method_40230()
                .orElseThrow(() -> new IllegalStateException("Unregistered enchantment in apply_bonus"))
                .method_29177().toString());
        json.addProperty("formula", formula);
    }
}

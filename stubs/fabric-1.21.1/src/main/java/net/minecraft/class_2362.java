// Stand-in for net.minecraft.block.FlowerPotBlock (Minecraft 1.21.1, intermediary class_2362), written for running this project here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** FlowerPotBlock: a flower pot holding one plant block (or none). */
public class class_2362 extends class_2248 {
    /** CONTENT_TO_POTTED: the potted block of each plant, filled as pots are made */
    private static final Map<class_2248, class_2248> field_11103 = new HashMap<>();
    /** content */
    private final class_2248 field_11101;

    public class_2362(class_2248 content, class_4970.class_2251 settings) {
        super(settings);
        this.field_11101 = content;
        field_11103.put(content, this);
    }

    /** onUseWithItem: an empty pot takes a plant that has a potted form; one plant is used up unless in creative */
    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        class_2248 potted = !stack.method_7960() && stack.method_7909() instanceof class_1747 blockItem
                ? field_11103.getOrDefault(blockItem.method_7711(), class_2246.field_10124) : class_2246.field_10124;
        if (potted == class_2246.field_10124) {
            return class_9062.field_47731;
        }
        if (!method_31646()) {
            return class_9062.field_47729;
        }
        world.method_8652(pos, potted.method_9564(), 3);
        stack.method_57008(1, player);
        return class_9062.method_55644(world.field_9236);
    }

    /** onUse: a filled pot gives its plant back (into an empty hand, else the inventory, else dropped) and is left empty */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (method_31646()) {
            return class_1269.field_21466;
        }
        class_1799 plant = new class_1799(field_11101);
        if (player.method_5998(class_1268.field_5808).method_7960()) {
            player.method_6122(class_1268.field_5808, plant);
        } else if (!player.method_7270(plant)) {
            player.method_7328(plant, false);
        }
        world.method_8652(pos, field_11103.getOrDefault(class_2246.field_10124, class_2246.field_10495).method_9564(), 3);
        return class_1269.method_29236(world.field_9236);
    }

    /** isEmpty: whether the pot holds air */
    public boolean method_31646() {
        return field_11101 == class_2246.field_10124;
    }
}

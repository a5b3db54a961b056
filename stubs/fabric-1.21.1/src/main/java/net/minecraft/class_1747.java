// Stand-in for net.minecraft.item.BlockItem (Minecraft 1.21.1, intermediary class_1747), written for running this project here.
package net.minecraft;

import java.util.Map;

/** BlockItem: the item of a block; using it on a block places the block. */
public class class_1747 extends class_1792 {
    /** block */
    private final class_2248 field_7901;

    public class_1747(class_2248 block, class_1793 settings) {
        super(settings);
        this.field_7901 = block;
    }

    /** getBlock */
    public class_2248 method_7711() {
        return field_7901;
    }

    /** appendBlocks: records this item as the block's item */
    public void method_7713(Map<class_2248, class_1792> map, class_1792 item) {
        map.put(field_7901, item);
    }
}

// Stand-in for net.minecraft.item.SpawnEggItem (Minecraft 1.21.1, intermediary class_1826), written for running this project here.
package net.minecraft;

/** SpawnEggItem: using it on a block spawns a mob of its entity type there. */
public class class_1826 extends class_1792 {
    /** type */
    private final class_1299<?> field_8917;

    public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1792.class_1793 settings) {
        super(settings);
        this.field_8917 = type;
    }

    /** getEntityType */
    public class_1299<?> method_8015(class_1799 stack) {
        return field_8917;
    }
}

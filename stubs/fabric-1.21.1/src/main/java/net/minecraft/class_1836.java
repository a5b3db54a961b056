// Stand-in for net.minecraft.item.tooltip.TooltipType (Minecraft 1.21.1, intermediary class_1836), written for running this project here.
package net.minecraft;

/**
 * How much a tooltip shows: basic, or advanced (ids and durability, F3+H).
 */
public interface class_1836 {
    /** BASIC */
    class_1837 field_41070 = new class_1837(false, false);
    /** ADVANCED */
    class_1837 field_41071 = new class_1837(true, false);

    /** isAdvanced */
    boolean method_8035();

    /** Default */
    record class_1837(boolean advanced, boolean creative) implements class_1836 {
        @Override
        public boolean method_8035() {
            return advanced;
        }
    }
}

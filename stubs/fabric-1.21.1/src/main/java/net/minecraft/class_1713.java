// Stand-in for net.minecraft.screen.slot.SlotActionType (Minecraft 1.21.1, intermediary class_1713), written for running this project here.
package net.minecraft;

/** SlotActionType: how a player clicked a menu slot. */
public enum class_1713 {
    /** PICKUP: a plain click (button 0 the whole stack, 1 half of it or one item) */
    field_7790,
    /** QUICK_MOVE: a shift-click */
    field_7794
}

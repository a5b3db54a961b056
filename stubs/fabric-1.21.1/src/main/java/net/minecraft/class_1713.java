// Stand-in for net.minecraft.screen.slot.SlotActionType (Minecraft 1.21.1, intermediary class_1713), written for running this project here.
package net.minecraft;

/**
 * The kind of click a player makes on a menu slot.
 */
public enum class_1713 {
    /** PICKUP: left click (button 0) takes or places the whole stack, right click (button 1) half or one. */
    field_7790,
    /** QUICK_MOVE: shift-click. */
    field_7794,
    /** SWAP */
    field_7791,
    /** CLONE */
    field_7796,
    /** THROW */
    field_7795,
    /** QUICK_CRAFT */
    field_7789,
    /** PICKUP_ALL */
    field_7793
}

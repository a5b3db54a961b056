/*
 * Maps each of the six class_2350 constants handled here to the matching PipeBlock connection
 * property, e.g. field_11036 to PipeBlock.UP.
 */
package net.welraria.jurassicrevived.util;

import net.welraria.jurassicrevived.block.custom.PipeBlock;
import net.minecraft.class_2350;
import net.minecraft.class_2754;

public final class PipeBlockPropertyUtil {
    /**
     * Private so no instances are made; callers use only the static lookup.
     */
    private PipeBlockPropertyUtil() {
    }

    public static class_2754<PipeBlock.ConnectionType> getProp(class_2350 dir) {
        return switch (dir) {
            case field_11033 -> PipeBlock.DOWN;
            case field_11036 -> PipeBlock.UP;
            case field_11043 -> PipeBlock.NORTH;
            case field_11035 -> PipeBlock.SOUTH;
            case field_11039 -> PipeBlock.WEST;
            case field_11034 -> PipeBlock.EAST;
        };
    }
}

package net.welraria.jurassicrevived.util;

import net.welraria.jurassicrevived.block.custom.PipeBlock;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public final class PipeBlockPropertyUtil {
    private PipeBlockPropertyUtil() {
    }

    /**
     * Returns PipeBlock's connection property for a face; all six directions are covered, so no
     * default branch is needed.
     */
    public static EnumProperty<PipeBlock.ConnectionType> getProp(Direction dir) {
        return switch (dir) {
            case DOWN -> PipeBlock.DOWN;
            case UP -> PipeBlock.UP;
            case NORTH -> PipeBlock.NORTH;
            case SOUTH -> PipeBlock.SOUTH;
            case WEST -> PipeBlock.WEST;
            case EAST -> PipeBlock.EAST;
        };
    }
}

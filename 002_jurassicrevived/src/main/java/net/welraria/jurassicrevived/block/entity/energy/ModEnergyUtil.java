package net.welraria.jurassicrevived.block.entity.energy;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;

import org.jetbrains.annotations.Nullable;

/**
 * The mod's energy network is a pull model: each block entity that needs energy asks its six
 * neighbours for their storage and extracts from those that allow it.
 */
public class ModEnergyUtil {
    /**
     * A block entity that holds energy. side is the face being asked through, or null for the
     * owner's own (menu, screen) access.
     */
    public interface EnergyProvider {
        ModEnergyStorage getEnergyStorage(@Nullable class_2350 side);
    }

    /**
     * Pulls energy into target from every neighbour of pos whose storage allows extraction, at
     * most maxPerSide from each and never more than target has room for. Returns the total moved.
     */
    public static int pullFromNeighbors(class_1937 level, class_2338 pos, ModEnergyStorage target, int maxPerSide) {
        int moved = 0;
        for (class_2350 d : class_2350.values()) {
            class_2586 be = level.method_8321(pos.method_10093(d));
            if (be instanceof EnergyProvider p) {
                ModEnergyStorage s = p.getEnergyStorage(d.method_10153());
                if (s != null && s != target && s.canExtract()) {
                    // The simulated receive caps the request at the free space, so a source is never
                    // drained of more than can be stored.
                    int room = target.receiveEnergy(maxPerSide, true);
                    if (room > 0) moved += target.receiveEnergy(s.extractEnergy(room, false), false);
                }
            }
        }
        return moved;
    }
}

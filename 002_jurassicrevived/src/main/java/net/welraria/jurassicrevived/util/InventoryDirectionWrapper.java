/*
 * Builds, for each side of a block, a lazily created view of one item inventory that exposes only
 * the slots listed for that side. The constructor groups the entries by direction, then stores for
 * each direction a LazyOptional that creates a WrappedHandler over the shared inventory with two
 * slot tests drawn from that direction's entries.
 */
package net.welraria.jurassicrevived.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;

public class InventoryDirectionWrapper {
    /**
     * Only directions named by at least one entry get a key; a lookup for any other direction
     * returns null.
     */
    public Map<Direction, LazyOptional<WrappedHandler>> directionsMap = new HashMap<>();

    public InventoryDirectionWrapper(IItemHandlerModifiable inv, InventoryDirectionEntry... directionEntries) {
        Map<Direction, List<InventoryDirectionEntry>> map = new HashMap<>();

        for (InventoryDirectionEntry x : directionEntries) {
            map.computeIfAbsent(x.direction, direction -> new ArrayList<>()).add(x);
        }

        for (Map.Entry<Direction, List<InventoryDirectionEntry>> entry : map.entrySet()) {
            Direction dir = entry.getKey();
            List<InventoryDirectionEntry> dirEntries = entry.getValue();

            directionsMap.put(dir, LazyOptional.of(() -> new WrappedHandler(inv,
                    (i) -> {
                        for (InventoryDirectionEntry dirEntry : dirEntries) {
                            if (dirEntry.slotIndex == i) {
                                return true;
                            }
                        }
                        return false;
                    },
                    (i, s) -> {
                        for (InventoryDirectionEntry dirEntry : dirEntries) {
                            if (dirEntry.slotIndex == i) {
                                if (dirEntry.canInsert) {
                                    return true;
                                }
                            }
                        }
                        return false;
                    })
            ));
        }
    }
}

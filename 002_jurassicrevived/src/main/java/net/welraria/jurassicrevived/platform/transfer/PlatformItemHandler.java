package net.welraria.jurassicrevived.platform.transfer;

import net.minecraft.class_1799;

/**
 * Our own item interface.
 */
public interface PlatformItemHandler {

    /** Stacks that can be extracted. */
    Iterable<class_1799> getExtractableStacks();

    /**
     * tester selects the kind of item to take; returns the count extracted.
     */
    int extract(class_1799 tester, int amount, boolean simulate);

    int insert(class_1799 stack, int amount, boolean simulate);
}

/*
 * Declares int-valued energy extract and insert calls taking a maximum amount.
 */
package net.welraria.jurassicrevived.platform.transfer;

/**
 * Our own energy interface.
 */
public interface PlatformEnergyHandler {

    int extract(int maxExtract, boolean simulate);

    int insert(int maxInsert, boolean simulate);
}

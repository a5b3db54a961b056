/*
 * Holds mod settings as public mutable fields: five feature switches that start off, plus
 * per-second rates starting at 1000, 100 and 1000.
 */
package net.welraria.jurassicrevived.config;

public final class JRConfig {
   public boolean requirePower = false;

   public boolean naturallySpawning = false;

   public boolean hungerConsumption = false;

   public boolean waterConsumption = false;

   public boolean naturalBreeding = false;

   public int fePerSecond = 1000;

   public int itemsPerSecond = 100;

   public int milliBucketsPerSecond = 1000;
}

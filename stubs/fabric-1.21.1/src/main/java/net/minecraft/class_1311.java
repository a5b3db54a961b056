// Stand-in for net.minecraft.entity.SpawnGroup (Minecraft 1.21.1, intermediary class_1311), written for running this project here.
package net.minecraft;

/** SpawnGroup: the group an entity type spawns in (constant names partly from memory). */
public enum class_1311 {
    /** MONSTER */
    field_6302("monster", 70, false, false),
    /** CREATURE */
    field_6294("creature", 10, true, true),
    /** AMBIENT */
    field_6303("ambient", 15, true, false),
    /** WATER_CREATURE */
    field_6300("water_creature", 5, true, false),
    /** MISC */
    field_17715("misc", -1, true, true);

    /** name */
    private final String field_6304;
    /** capacity */
    private final int field_6297;
    /** peaceful */
    private final boolean field_6298;
    /** rare */
    private final boolean field_6295;

    class_1311(String name, int capacity, boolean peaceful, boolean rare) {
        this.field_6304 = name;
        this.field_6297 = capacity;
        this.field_6298 = peaceful;
        this.field_6295 = rare;
    }

    /** getName */
    public String method_6133() {
        return this.field_6304;
    }

    /** getCapacity */
    public int method_6134() {
        return this.field_6297;
    }

    /** isPeaceful */
    public boolean method_6136() {
        return this.field_6298;
    }

    /** isRare */
    public boolean method_6135() {
        return this.field_6295;
    }
}

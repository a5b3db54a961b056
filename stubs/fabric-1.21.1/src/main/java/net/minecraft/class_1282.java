// Stand-in for net.minecraft.entity.damage.DamageSource (Minecraft 1.21.1, intermediary class_1282), written for running this project here.
package net.minecraft;

/**
 * DamageSource: what dealt damage. Here the damage type is given by its message id ("mob", "player", "fall",
 * "generic") rather than a registry entry.
 */
public class class_1282 {
    private final String name;
    private final class_1297 attacker;

    public class_1282(String name, class_1297 source, class_1297 attacker) {
        this.name = name;
        this.attacker = attacker;
    }

    /** getAttacker: the entity responsible for the damage */
    public class_1297 method_5529() {
        return this.attacker;
    }

    @Override
    public String toString() {
        return "DamageSource (" + this.name + ")";
    }
}

// Stand-in for net.minecraft.entity.damage.DamageSources (Minecraft 1.21.1, intermediary class_8109), written for running this project here.
package net.minecraft;

/** DamageSources: makes the damage sources entities are hurt with. */
public class class_8109 {
    /** The one set of sources (they keep no per-world state here). */
    public static final class_8109 INSTANCE = new class_8109();

    /** fall */
    public class_1282 method_48827() {
        return new class_1282("fall", null, null);
    }

    /** playerAttack */
    public class_1282 method_48802(class_1657 attacker) {
        return new class_1282("player", attacker, attacker);
    }

    /** mobAttack */
    public class_1282 method_48812(class_1309 attacker) {
        return new class_1282("mob", attacker, attacker);
    }
}

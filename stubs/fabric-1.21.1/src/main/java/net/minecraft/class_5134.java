// Stand-in for net.minecraft.entity.attribute.EntityAttributes (Minecraft 1.21.1, intermediary class_5134), written for running this project here.
package net.minecraft;

/** EntityAttributes: the attributes entities use, as registry entries. */
public final class class_5134 {
    /** ARMOR */
    public static final class_6880<class_1320> field_23724 = of("generic.armor", 0.0, 0.0, 30.0);
    /** ATTACK_DAMAGE */
    public static final class_6880<class_1320> field_23721 = of("generic.attack_damage", 2.0, 0.0, 2048.0);
    /** ATTACK_KNOCKBACK */
    public static final class_6880<class_1320> field_23722 = of("generic.attack_knockback", 0.0, 0.0, 5.0);
    /** FLYING_SPEED */
    public static final class_6880<class_1320> field_23720 = of("generic.flying_speed", 0.4, 0.0, 1024.0);
    /** FOLLOW_RANGE */
    public static final class_6880<class_1320> field_23717 = of("generic.follow_range", 32.0, 0.0, 2048.0);
    /** KNOCKBACK_RESISTANCE */
    public static final class_6880<class_1320> field_23718 = of("generic.knockback_resistance", 0.0, 0.0, 1.0);
    /** MAX_HEALTH */
    public static final class_6880<class_1320> field_23716 = of("generic.max_health", 20.0, 1.0, 1024.0);
    /** MOVEMENT_SPEED */
    public static final class_6880<class_1320> field_23719 = of("generic.movement_speed", 0.7, 0.0, 1024.0);

    private class_5134() {
    }

    private static class_6880<class_1320> of(String id, double fallback, double min, double max) {
        // Nothing is registered in this stub, unlike the game, which registers each attribute in
        // the attribute registry and hands out that entry.
        return class_6880.method_40223(new class_1329("attribute.name." + id, fallback, min, max));
    }
}

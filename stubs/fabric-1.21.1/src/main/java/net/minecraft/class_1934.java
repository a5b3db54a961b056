// Stand-in for net.minecraft.world.GameMode (Minecraft 1.21.1, intermediary class_1934), written for running this project here.
package net.minecraft;

/** GameMode. */
public enum class_1934 implements class_3542 {
    /** SURVIVAL */
    field_9215(0, "survival"),
    /** CREATIVE */
    field_9220(1, "creative"),
    /** ADVENTURE */
    field_9216(2, "adventure"),
    /** SPECTATOR */
    field_9219(3, "spectator");

    private final int id;
    private final String name;

    class_1934(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /** getId */
    public int method_8379() {
        return id;
    }

    /** getName */
    public String method_8381() {
        return name;
    }

    /** setAbilities */
    public void method_8382(class_1656 abilities) {
        abilities.field_7477 = this == field_9220;
        abilities.field_7478 = this == field_9220 || this == field_9219;
        abilities.field_7480 = this == field_9220 || this == field_9219;
        abilities.field_7476 = this != field_9216 && this != field_9219;
        if (!abilities.field_7478) abilities.field_7479 = false;
    }

    /** isCreative */
    public boolean method_8386() {
        return this == field_9220;
    }

    /** isSurvivalLike */
    public boolean method_8388() {
        return this == field_9215 || this == field_9216;
    }

    /** isBlockBreakingRestricted */
    public boolean method_8387() {
        return this == field_9216 || this == field_9219;
    }

    /** byId */
    public static class_1934 method_8384(int id) {
        for (class_1934 m : values()) if (m.id == id) return m;
        return field_9215;
    }

    @Override
    public String method_15434() {
        return name;
    }
}

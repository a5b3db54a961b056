// Stand-in for net.minecraft.world.Difficulty (Minecraft 1.21.1, intermediary class_1267), written for running this project here.
package net.minecraft;

/** Difficulty. */
public enum class_1267 implements class_3542 {
    /** PEACEFUL */
    field_5801(0, "peaceful"),
    /** EASY */
    field_5805(1, "easy"),
    /** NORMAL */
    field_5802(2, "normal"),
    /** HARD */
    field_5807(3, "hard");

    private final int id;
    private final String name;

    class_1267(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /** getId */
    public int method_5461() {
        return id;
    }

    /** getName */
    public String method_5460() {
        return name;
    }

    /** byId */
    public static class_1267 method_5462(int id) {
        return values()[Math.floorMod(id, 4)];
    }

    @Override
    public String method_15434() {
        return name;
    }
}

// Stand-in for net.minecraft.util.BlockRotation (Minecraft 1.21.1, intermediary class_2470), written for running this project here.
package net.minecraft;

/** BlockRotation: quarter turns about the vertical axis. */
public enum class_2470 implements class_3542 {
    /** NONE */
    field_11467("none", 0),
    /** CLOCKWISE_90 */
    field_11463("clockwise_90", 1),
    /** CLOCKWISE_180 */
    field_11464("180", 2),
    /** COUNTERCLOCKWISE_90 */
    field_11465("counterclockwise_90", 3);

    private final String id;
    private final int turns;

    class_2470(String id, int turns) {
        this.id = id;
        this.turns = turns;
    }

    /** rotate(direction): horizontal directions turn, vertical stay */
    public class_2350 method_10503(class_2350 d) {
        if (d.method_10166() == class_2350.class_2351.field_11052) return d;
        class_2350 r = d;
        for (int i = 0; i < turns; i++) r = r.method_10170();
        return r;
    }

    @Override
    public String method_15434() {
        return id;
    }
}

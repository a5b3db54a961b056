// Stand-in for net.minecraft.util.BlockMirror (Minecraft 1.21.1, intermediary class_2415), written for running this project here.
package net.minecraft;

/** BlockMirror: no mirror, mirror across the x axis (left-right) or across the z axis (front-back). */
public enum class_2415 implements class_3542 {
    /** LEFT_RIGHT: swaps north and south */
    field_11300("left_right"),
    /** FRONT_BACK: swaps east and west */
    field_11301("front_back");

    private final String id;

    class_2415(String id) {
        this.id = id;
    }

    /** apply(direction) */
    public class_2350 method_10343(class_2350 d) {
        if (this == field_11301 && d.method_10166() == class_2350.class_2351.field_11048) return d.method_10153();
        if (this == field_11300 && d.method_10166() == class_2350.class_2351.field_11051) return d.method_10153();
        return d;
    }

    /** getRotation(direction): the rotation that has the same effect on the direction */
    public class_2470 method_10345(class_2350 d) {
        return method_10343(d) != d ? class_2470.field_11464 : class_2470.field_11467;
    }

    @Override
    public String method_15434() {
        return id;
    }
}

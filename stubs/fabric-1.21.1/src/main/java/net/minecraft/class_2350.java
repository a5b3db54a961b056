// Stand-in for net.minecraft.util.math.Direction (Minecraft 1.21.1, intermediary class_2350), written for running this project here.
package net.minecraft;

import java.util.Arrays;
import java.util.Iterator;
import java.util.function.Predicate;

/** Direction: the six faces of a block. */
public enum class_2350 implements class_3542 {
    /** DOWN */
    field_11033(1, -1, "down", class_2351.field_11052, 0, -1, 0),
    /** UP */
    field_11036(0, -1, "up", class_2351.field_11052, 0, 1, 0),
    /** NORTH */
    field_11043(3, 2, "north", class_2351.field_11051, 0, 0, -1),
    /** SOUTH */
    field_11035(2, 0, "south", class_2351.field_11051, 0, 0, 1),
    /** WEST */
    field_11039(5, 1, "west", class_2351.field_11048, -1, 0, 0),
    /** EAST */
    field_11034(4, 3, "east", class_2351.field_11048, 1, 0, 0);

    private final int idOpposite;
    private final int idHorizontal;
    private final String name;
    private final class_2351 axis;
    private final class_2382 vector;

    /** HORIZONTAL (by horizontal id: south, west, north, east) */
    private static final class_2350[] HORIZONTAL = {field_11035, field_11039, field_11043, field_11034};

    class_2350(int idOpposite, int idHorizontal, String name, class_2351 axis, int x, int y, int z) {
        this.idOpposite = idOpposite;
        this.idHorizontal = idHorizontal;
        this.name = name;
        this.axis = axis;
        this.vector = new class_2382(x, y, z);
    }

    /** getAxis */
    public class_2351 method_10166() { return axis; }
    /** getOffsetX */
    public int method_10148() { return vector.method_10263(); }
    /** getOffsetY */
    public int method_10164() { return vector.method_10264(); }
    /** getOffsetZ */
    public int method_10165() { return vector.method_10260(); }

    @Override
    public String method_15434() { return name; }

    /** getOpposite */
    public class_2350 method_10153() { return method_10143(idOpposite); }

    /** rotateYClockwise */
    public class_2350 method_10170() {
        return switch (this) {
            case field_11043 -> field_11034;
            case field_11034 -> field_11035;
            case field_11035 -> field_11039;
            case field_11039 -> field_11043;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    /** asRotation: the yaw in degrees (south 0, west 90, north 180, east 270) */
    public float method_10144() {
        return (float) ((idHorizontal & 3) * 90);
    }

    /** byId */
    public static class_2350 method_10143(int id) {
        // A negative id wraps with floorMod in this stub, so -1 gives east, unlike the game, which
        // takes the absolute value of id % 6, so -1 gives up.
        return values()[Math.floorMod(id, 6)];
    }

    /** fromHorizontal */
    public static class_2350 method_10139(int idHorizontal) {
        // Likewise, a negative horizontal id wraps here, so -1 gives east, where the game takes
        // abs(id % 4), so -1 gives west.
        return HORIZONTAL[Math.floorMod(idHorizontal, 4)];
    }

    /** fromRotation(yaw) */
    public static class_2350 method_10150(double yaw) {
        return method_10139((int) Math.floor(yaw / 90.0 + 0.5) & 3);
    }

    @Override
    public String toString() { return name; }

    /** Axis */
    public enum class_2351 implements class_3542, Predicate<class_2350> {
        /** X */
        field_11048("x"),
        /** Y */
        field_11052("y"),
        /** Z */
        field_11051("z");

        private final String name;

        class_2351(String name) {
            this.name = name;
        }

        @Override public String method_15434() { return name; }
        @Override public boolean test(class_2350 d) { return d != null && d.method_10166() == this; }

        @Override public String toString() { return name; }
    }

    /** Type: horizontal or vertical */
    public enum class_2353 implements Iterable<class_2350>, Predicate<class_2350> {
        /** HORIZONTAL */
        field_11062(new class_2350[] {field_11043, field_11034, field_11035, field_11039});

        /**
         * This stub declares only the horizontal type; the game also has a vertical one, holding
         * up and down.
         */
        private final class_2350[] facingArray;

        class_2353(class_2350[] facingArray) {
            this.facingArray = facingArray;
        }

        @Override public boolean test(class_2350 d) { return d != null && Arrays.asList(facingArray).contains(d); }
        @Override public Iterator<class_2350> iterator() { return Arrays.asList(facingArray).iterator(); }
    }
}

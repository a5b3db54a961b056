// Stand-in for net.minecraft.util.math.Direction (Minecraft 1.21.1, intermediary class_2350), written for running this project here.
package net.minecraft;

import java.util.Arrays;
import java.util.Iterator;
import java.util.function.Predicate;
import java.util.stream.Stream;

/** Direction: the six faces of a block. */
public enum class_2350 implements class_3542 {
    /** DOWN */
    field_11033(0, 1, -1, "down", class_2352.field_11060, class_2351.field_11052, 0, -1, 0),
    /** UP */
    field_11036(1, 0, -1, "up", class_2352.field_11056, class_2351.field_11052, 0, 1, 0),
    /** NORTH */
    field_11043(2, 3, 2, "north", class_2352.field_11060, class_2351.field_11051, 0, 0, -1),
    /** SOUTH */
    field_11035(3, 2, 0, "south", class_2352.field_11056, class_2351.field_11051, 0, 0, 1),
    /** WEST */
    field_11039(4, 5, 1, "west", class_2352.field_11060, class_2351.field_11048, -1, 0, 0),
    /** EAST */
    field_11034(5, 4, 3, "east", class_2352.field_11056, class_2351.field_11048, 1, 0, 0);

    private final int id;
    private final int idOpposite;
    private final int idHorizontal;
    private final String name;
    private final class_2352 direction;
    private final class_2351 axis;
    private final class_2382 vector;

    /** HORIZONTAL (by horizontal id: south, west, north, east) */
    private static final class_2350[] HORIZONTAL = {field_11035, field_11039, field_11043, field_11034};

    class_2350(int id, int idOpposite, int idHorizontal, String name, class_2352 direction, class_2351 axis, int x, int y, int z) {
        this.id = id;
        this.idOpposite = idOpposite;
        this.idHorizontal = idHorizontal;
        this.name = name;
        this.direction = direction;
        this.axis = axis;
        this.vector = new class_2382(x, y, z);
    }

    /** getId */
    public int method_10146() { return id; }
    /** getHorizontal */
    public int method_10161() { return idHorizontal; }
    /** getDirection */
    public class_2352 method_10171() { return direction; }
    /** getAxis */
    public class_2351 method_10166() { return axis; }
    /** getVector */
    public class_2382 method_10163() { return vector; }
    /** getOffsetX */
    public int method_10148() { return vector.method_10263(); }
    /** getOffsetY */
    public int method_10164() { return vector.method_10264(); }
    /** getOffsetZ */
    public int method_10165() { return vector.method_10260(); }
    /** getName */
    public String method_10151() { return name; }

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

    /** rotateYCounterclockwise */
    public class_2350 method_10160() {
        return switch (this) {
            case field_11043 -> field_11039;
            case field_11034 -> field_11043;
            case field_11035 -> field_11034;
            case field_11039 -> field_11035;
            default -> throw new IllegalStateException("Unable to get CCW facing of " + this);
        };
    }

    /** asRotation: the yaw in degrees (south 0, west 90, north 180, east 270) */
    public float method_10144() {
        return (float) ((idHorizontal & 3) * 90);
    }

    /** byId */
    public static class_2350 method_10143(int id) {
        return values()[Math.floorMod(id, 6)];
    }

    /** fromHorizontal */
    public static class_2350 method_10139(int idHorizontal) {
        return HORIZONTAL[Math.floorMod(idHorizontal, 4)];
    }

    /** fromRotation(yaw) */
    public static class_2350 method_10150(double yaw) {
        return method_10139((int) Math.floor(yaw / 90.0 + 0.5) & 3);
    }

    /** byName */
    public static class_2350 method_10168(String name) {
        for (class_2350 d : values()) if (d.name.equals(name)) return d;
        return null;
    }

    /** from(axis, axisDirection) */
    public static class_2350 method_10169(class_2351 axis, class_2352 dir) {
        for (class_2350 d : values()) if (d.axis == axis && d.direction == dir) return d;
        throw new IllegalArgumentException("No such direction: " + axis + " " + dir);
    }

    /** get(axisDirection, axis) */
    public static class_2350 method_10156(class_2352 dir, class_2351 axis) {
        return method_10169(axis, dir);
    }

    /** getFacing(x, y, z): the direction closest to the vector */
    public static class_2350 method_10147(float x, float y, float z) {
        class_2350 best = field_11043;
        float bestDot = Float.MIN_VALUE;
        for (class_2350 d : values()) {
            float dot = x * d.method_10148() + y * d.method_10164() + z * d.method_10165();
            if (dot > bestDot) {
                bestDot = dot;
                best = d;
            }
        }
        return best;
    }

    /** fromVector(x, y, z): the direction with exactly this unit offset, or null */
    public static class_2350 method_50026(int x, int y, int z) {
        for (class_2350 d : values()) if (d.method_10148() == x && d.method_10164() == y && d.method_10165() == z) return d;
        return null;
    }

    /** random */
    public static class_2350 method_10162(class_5819 random) {
        return values()[random.method_43048(6)];
    }

    /** stream */
    public static Stream<class_2350> method_42013() {
        return Arrays.stream(values());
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

        /** isVertical */
        public boolean method_10178() { return this == field_11052; }
        /** isHorizontal */
        public boolean method_10179() { return this != field_11052; }
        /** getName */
        public String method_10174() { return name; }
        @Override public String method_15434() { return name; }
        @Override public boolean test(class_2350 d) { return d != null && d.method_10166() == this; }

        /** choose(x, y, z) */
        public int method_10173(int x, int y, int z) {
            return switch (this) { case field_11048 -> x; case field_11052 -> y; case field_11051 -> z; };
        }

        /** choose(x, y, z) for doubles */
        public double method_10172(double x, double y, double z) {
            return switch (this) { case field_11048 -> x; case field_11052 -> y; case field_11051 -> z; };
        }

        @Override public String toString() { return name; }
    }

    /** AxisDirection */
    public enum class_2352 {
        /** POSITIVE */
        field_11056(1),
        /** NEGATIVE */
        field_11060(-1);

        private final int offset;

        class_2352(int offset) {
            this.offset = offset;
        }

        /** offset */
        public int method_10181() { return offset; }

        /** getOpposite */
        public class_2352 method_26424() { return this == field_11056 ? field_11060 : field_11056; }
    }

    /** Type: horizontal or vertical */
    public enum class_2353 implements Iterable<class_2350>, Predicate<class_2350> {
        /** HORIZONTAL */
        field_11062(new class_2350[] {field_11043, field_11034, field_11035, field_11039}),
        /** VERTICAL */
        field_11064(new class_2350[] {field_11036, field_11033});

        private final class_2350[] facingArray;

        class_2353(class_2350[] facingArray) {
            this.facingArray = facingArray;
        }

        /** random */
        public class_2350 method_10183(class_5819 random) {
            return facingArray[random.method_43048(facingArray.length)];
        }

        /** stream */
        public Stream<class_2350> method_29716() { return Arrays.stream(facingArray); }

        @Override public boolean test(class_2350 d) { return d != null && Arrays.asList(facingArray).contains(d); }
        @Override public Iterator<class_2350> iterator() { return Arrays.asList(facingArray).iterator(); }
    }
}

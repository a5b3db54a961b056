// Stand-in for net.minecraft.util.math.Vec3i (Minecraft 1.21.1, intermediary class_2382), written for running this project here.
package net.minecraft;

/** Vec3i: three integer coordinates. */
public class class_2382 implements Comparable<class_2382> {
    private int x;
    private int y;
    private int z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getX */
    public int method_10263() { return x; }
    /** getY */
    public int method_10264() { return y; }
    /** getZ */
    public int method_10260() { return z; }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2382 v && v.x == x && v.y == y && v.z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public int compareTo(class_2382 o) {
        if (y != o.y) return Integer.compare(y, o.y);
        if (z != o.z) return Integer.compare(z, o.z);
        return Integer.compare(x, o.x);
    }

    /** toShortString */
    public String method_23854() {
        return x + ", " + y + ", " + z;
    }

    @Override
    public String toString() {
        // Gives "[x, y, z]" here, while Minecraft's Vec3i builds its text with Guava's
        // toStringHelper as x=, y=, z= fields.
        return "[" + x + ", " + y + ", " + z + "]";
    }
}

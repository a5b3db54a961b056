// Stand-in for net.minecraft.util.math.BlockPos (Minecraft 1.21.1, intermediary class_2338), written for running this project here.
package net.minecraft;

/** BlockPos: the integer position of a block. Immutable. */
public class class_2338 extends class_2382 {
    /** ORIGIN */
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    /** ofFloored(x, y, z) */
    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** add(x, y, z) */
    public class_2338 method_10069(int x, int y, int z) {
        return x == 0 && y == 0 && z == 0 ? this : new class_2338(method_10263() + x, method_10264() + y, method_10260() + z);
    }

    /** offset(direction) */
    public class_2338 method_10093(class_2350 d) {
        return method_10079(d, 1);
    }

    /** offset(direction, distance) */
    public class_2338 method_10079(class_2350 d, int n) {
        return method_10069(d.method_10148() * n, d.method_10164() * n, d.method_10165() * n);
    }

    /** toImmutable */
    public class_2338 method_10062() {
        return this;
    }
}

// Stand-in for net.minecraft.util.math.BlockPos (Minecraft 1.21.1, intermediary class_2338), written for running this project here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/** BlockPos: the integer position of a block. Immutable; class_2339 is the mutable kind. */
public class class_2338 extends class_2382 {
    /** ORIGIN */
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public class_2338(class_2382 v) {
        this(v.method_10263(), v.method_10264(), v.method_10260());
    }

    /** ofFloored(x, y, z) */
    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** asLong(x, y, z): 26 bits x, 26 bits z, 12 bits y */
    public static long method_10064(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL);
    }

    /** asLong */
    public long method_10063() {
        return method_10064(method_10263(), method_10264(), method_10260());
    }

    /** fromLong */
    public static class_2338 method_10092(long packed) {
        return new class_2338((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    /** add(x, y, z) */
    public class_2338 method_10069(int x, int y, int z) {
        return x == 0 && y == 0 && z == 0 ? this : new class_2338(method_10263() + x, method_10264() + y, method_10260() + z);
    }

    /** add(vec) */
    public class_2338 method_10081(class_2382 v) {
        return method_10069(v.method_10263(), v.method_10264(), v.method_10260());
    }

    /** subtract(vec) */
    public class_2338 method_10059(class_2382 v) {
        return method_10069(-v.method_10263(), -v.method_10264(), -v.method_10260());
    }

    /** offset(direction) */
    public class_2338 method_10093(class_2350 d) {
        return method_10079(d, 1);
    }

    /** offset(direction, distance) */
    public class_2338 method_10079(class_2350 d, int n) {
        return method_10069(d.method_10148() * n, d.method_10164() * n, d.method_10165() * n);
    }

    /** up */
    public class_2338 method_10084() { return method_10069(0, 1, 0); }
    /** up(n) */
    public class_2338 method_10086(int n) { return method_10069(0, n, 0); }
    /** down */
    public class_2338 method_10074() { return method_10069(0, -1, 0); }
    /** down(n) */
    public class_2338 method_10087(int n) { return method_10069(0, -n, 0); }
    /** north */
    public class_2338 method_10095() { return method_10069(0, 0, -1); }
    /** north(n) */
    public class_2338 method_10076(int n) { return method_10069(0, 0, -n); }
    /** south */
    public class_2338 method_10072() { return method_10069(0, 0, 1); }
    /** south(n) */
    public class_2338 method_10077(int n) { return method_10069(0, 0, n); }
    /** west */
    public class_2338 method_10067() { return method_10069(-1, 0, 0); }
    /** west(n) */
    public class_2338 method_10088(int n) { return method_10069(-n, 0, 0); }
    /** east */
    public class_2338 method_10078() { return method_10069(1, 0, 0); }
    /** east(n) */
    public class_2338 method_10089(int n) { return method_10069(n, 0, 0); }

    /** withY */
    public class_2338 method_33096(int y) {
        return new class_2338(method_10263(), y, method_10260());
    }

    /** rotate(rotation) about the origin */
    public class_2338 method_10070(class_2470 rotation) {
        int x = method_10263(), y = method_10264(), z = method_10260();
        return switch (rotation) {
            case field_11463 -> new class_2338(-z, y, x);
            case field_11464 -> new class_2338(-x, y, -z);
            case field_11465 -> new class_2338(z, y, -x);
            default -> this;
        };
    }

    /** toImmutable */
    public class_2338 method_10062() {
        return this;
    }

    /** mutableCopy */
    public class_2339 method_25503() {
        return new class_2339(method_10263(), method_10264(), method_10260());
    }

    /** toCenterPos */
    public class_243 method_46558() {
        return new class_243(method_10263() + 0.5, method_10264() + 0.5, method_10260() + 0.5);
    }

    /** toBottomCenterPos */
    public class_243 method_61082() {
        return new class_243(method_10263() + 0.5, method_10264(), method_10260() + 0.5);
    }

    /** iterate(x1, y1, z1, x2, y2, z2): every position in the box, as fresh immutable positions */
    public static Iterable<class_2338> method_10094(int x1, int y1, int z1, int x2, int y2, int z2) {
        List<class_2338> out = new ArrayList<>();
        for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++)
            for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++)
                for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++)
                    out.add(new class_2338(x, y, z));
        return out;
    }

    /** iterate(from, to) */
    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {
        return method_10094(a.method_10263(), a.method_10264(), a.method_10260(), b.method_10263(), b.method_10264(), b.method_10260());
    }

    /** stream(from, to) */
    public static Stream<class_2338> method_20437(class_2338 a, class_2338 b) {
        List<class_2338> l = new ArrayList<>();
        method_10097(a, b).forEach(l::add);
        return l.stream();
    }

    /** iterateOutwards(center, rx, ry, rz): nearest first */
    public static Iterable<class_2338> method_25996(class_2338 c, int rx, int ry, int rz) {
        List<class_2338> l = new ArrayList<>();
        method_10094(c.method_10263() - rx, c.method_10264() - ry, c.method_10260() - rz,
                c.method_10263() + rx, c.method_10264() + ry, c.method_10260() + rz).forEach(l::add);
        l.sort(java.util.Comparator.comparingInt(p -> p.method_19455(c)));
        return l;
    }

    /** Mutable */
    public static class class_2339 extends class_2338 {
        public class_2339() {
            this(0, 0, 0);
        }

        public class_2339(int x, int y, int z) {
            super(x, y, z);
        }

        /** set(x, y, z) */
        public class_2339 method_10103(int x, int y, int z) {
            method_20787(x);
            method_10099(y);
            method_20788(z);
            return this;
        }

        /** set(vec) */
        public class_2339 method_10101(class_2382 v) {
            return method_10103(v.method_10263(), v.method_10264(), v.method_10260());
        }

        /** set(vec, direction) */
        public class_2339 method_25505(class_2382 v, class_2350 d) {
            return method_10103(v.method_10263() + d.method_10148(), v.method_10264() + d.method_10164(), v.method_10260() + d.method_10165());
        }

        /** move(direction) */
        public class_2339 method_10098(class_2350 d) {
            return method_10104(d, 1);
        }

        /** move(direction, distance) */
        public class_2339 method_10104(class_2350 d, int n) {
            return method_10103(method_10263() + d.method_10148() * n, method_10264() + d.method_10164() * n, method_10260() + d.method_10165() * n);
        }

        /** move(dx, dy, dz) */
        public class_2339 method_10100(int dx, int dy, int dz) {
            return method_10103(method_10263() + dx, method_10264() + dy, method_10260() + dz);
        }

        @Override
        public class_2338 method_10062() {
            return new class_2338(this);
        }
    }
}

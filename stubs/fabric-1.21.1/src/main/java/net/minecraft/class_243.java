// Stand-in for net.minecraft.util.math.Vec3d (Minecraft 1.21.1, intermediary class_243), written for running this project here.
package net.minecraft;

/** Vec3d: an immutable vector of three doubles. */
public class class_243 implements class_2374 {
    /** ZERO */
    public static final class_243 field_1353 = new class_243(0, 0, 0);

    /** x */
    public final double field_1352;
    /** y */
    public final double field_1351;
    /** z */
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    /** ofCenter(vec) */
    public static class_243 method_24953(class_2382 v) {
        return new class_243(v.method_10263() + 0.5, v.method_10264() + 0.5, v.method_10260() + 0.5);
    }

    /** of(vec) */
    public static class_243 method_24954(class_2382 v) {
        return new class_243(v.method_10263(), v.method_10264(), v.method_10260());
    }

    /** ofBottomCenter(vec) */
    public static class_243 method_24955(class_2382 v) {
        return new class_243(v.method_10263() + 0.5, v.method_10264(), v.method_10260() + 0.5);
    }

    @Override public double method_10216() { return field_1352; }
    @Override public double method_10214() { return field_1351; }
    @Override public double method_10215() { return field_1350; }

    /** add(x, y, z) */
    public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); }
    /** add(vec) */
    public class_243 method_1019(class_243 v) { return method_1031(v.field_1352, v.field_1351, v.field_1350); }
    /** subtract(x, y, z) */
    public class_243 method_1023(double x, double y, double z) { return method_1031(-x, -y, -z); }
    /** subtract(vec) */
    public class_243 method_1020(class_243 v) { return method_1023(v.field_1352, v.field_1351, v.field_1350); }
    /** relativize(vec): vec - this */
    public class_243 method_1035(class_243 v) { return new class_243(v.field_1352 - field_1352, v.field_1351 - field_1351, v.field_1350 - field_1350); }
    /** multiply(scale) */
    public class_243 method_1021(double s) { return new class_243(field_1352 * s, field_1351 * s, field_1350 * s); }
    /** multiply(x, y, z) */
    public class_243 method_18805(double x, double y, double z) { return new class_243(field_1352 * x, field_1351 * y, field_1350 * z); }
    /** multiply(vec) */
    public class_243 method_18806(class_243 v) { return method_18805(v.field_1352, v.field_1351, v.field_1350); }
    /** negate */
    public class_243 method_22882() { return method_1021(-1); }
    /** dotProduct */
    public double method_1026(class_243 v) { return field_1352 * v.field_1352 + field_1351 * v.field_1351 + field_1350 * v.field_1350; }
    /** crossProduct */
    public class_243 method_1036(class_243 v) {
        return new class_243(field_1351 * v.field_1350 - field_1350 * v.field_1351, field_1350 * v.field_1352 - field_1352 * v.field_1350, field_1352 * v.field_1351 - field_1351 * v.field_1352);
    }
    /** lengthSquared */
    public double method_1027() { return method_1026(this); }
    /** length */
    public double method_1033() { return Math.sqrt(method_1027()); }
    /** horizontalLengthSquared */
    public double method_37268() { return field_1352 * field_1352 + field_1350 * field_1350; }
    /** horizontalLength */
    public double method_37267() { return Math.sqrt(method_37268()); }
    /** normalize */
    public class_243 method_1029() {
        double l = method_1033();
        return l < 1.0E-5 ? field_1353 : new class_243(field_1352 / l, field_1351 / l, field_1350 / l);
    }
    /** squaredDistanceTo(x, y, z) */
    public double method_1028(double x, double y, double z) {
        double dx = x - field_1352, dy = y - field_1351, dz = z - field_1350;
        return dx * dx + dy * dy + dz * dz;
    }
    /** squaredDistanceTo(vec) */
    public double method_1025(class_243 v) { return method_1028(v.field_1352, v.field_1351, v.field_1350); }
    /** distanceTo(vec) */
    public double method_1022(class_243 v) { return Math.sqrt(method_1025(v)); }
    /** isInRange(pos, radius) */
    public boolean method_24802(class_2374 p, double r) { return method_1028(p.method_10216(), p.method_10214(), p.method_10215()) < r * r; }
    /** lerp(to, delta) */
    public class_243 method_35590(class_243 to, double d) {
        return new class_243(field_1352 + (to.field_1352 - field_1352) * d, field_1351 + (to.field_1351 - field_1351) * d, field_1350 + (to.field_1350 - field_1350) * d);
    }
    /** offset(direction, distance) */
    public class_243 method_43206(class_2350 d, double n) { return method_1031(d.method_10148() * n, d.method_10164() * n, d.method_10165() * n); }
    /** rotateY(angle in radians) */
    public class_243 method_1024(float a) {
        double c = Math.cos(a), s = Math.sin(a);
        return new class_243(field_1352 * c + field_1350 * s, field_1351, field_1350 * c - field_1352 * s);
    }
    /** rotateX(angle in radians) */
    public class_243 method_1037(float a) {
        double c = Math.cos(a), s = Math.sin(a);
        return new class_243(field_1352, field_1351 * c + field_1350 * s, field_1350 * c - field_1351 * s);
    }
    /** getComponentAlongAxis */
    public double method_18043(class_2350.class_2351 axis) { return axis.method_10172(field_1352, field_1351, field_1350); }
    /** fromPolar(pitch, yaw) in degrees */
    public static class_243 method_1030(float pitch, float yaw) {
        double f = Math.cos(-yaw * 0.017453292 - Math.PI), g = Math.sin(-yaw * 0.017453292 - Math.PI);
        double h = -Math.cos(-pitch * 0.017453292), i = Math.sin(-pitch * 0.017453292);
        return new class_243(g * h, i, f * h);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_243 v && Double.compare(v.field_1352, field_1352) == 0 && Double.compare(v.field_1351, field_1351) == 0 && Double.compare(v.field_1350, field_1350) == 0;
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(field_1352, field_1351, field_1350); }

    @Override
    public String toString() { return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")"; }
}

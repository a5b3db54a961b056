// Stand-in for net.minecraft.util.math.random.Random (Minecraft 1.21.1, intermediary class_5819), written for running this project here.
package net.minecraft;

/** Random: a source of random numbers, backed by java.util.Random. */
public interface class_5819 {
    /** nextInt(bound) */
    int method_43048(int bound);

    /** nextInt */
    int method_43054();

    /** nextLong */
    long method_43055();

    /** nextBoolean */
    boolean method_43056();

    /** nextFloat */
    float method_43057();

    /** nextDouble */
    double method_43058();

    /** nextGaussian */
    double method_43059();

    /** setSeed */
    void method_43052(long seed);

    /** nextBetween(min, max), both inclusive */
    default int method_39332(int min, int max) {
        return min + method_43048(max - min + 1);
    }

    /** nextBetweenExclusive(min, max) */
    default int method_43051(int min, int max) {
        return min + method_43048(max - min);
    }

    /** nextTriangular(mode, deviation) */
    default double method_43385(double mode, double deviation) {
        return mode + deviation * (method_43058() - method_43058());
    }

    /** create */
    static class_5819 method_43047() {
        return new Impl(new java.util.Random());
    }

    /** create(seed) */
    static class_5819 method_43049(long seed) {
        return new Impl(new java.util.Random(seed));
    }

    /** The plain implementation over java.util.Random. */
    final class Impl implements class_5819 {
        private final java.util.Random r;

        Impl(java.util.Random r) {
            this.r = r;
        }

        @Override public int method_43048(int bound) { return r.nextInt(bound); }
        @Override public int method_43054() { return r.nextInt(); }
        @Override public long method_43055() { return r.nextLong(); }
        @Override public boolean method_43056() { return r.nextBoolean(); }
        @Override public float method_43057() { return r.nextFloat(); }
        @Override public double method_43058() { return r.nextDouble(); }
        @Override public double method_43059() { return r.nextGaussian(); }
        @Override public void method_43052(long seed) { r.setSeed(seed); }
    }
}

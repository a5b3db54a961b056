// Stand-in for net.minecraft.util.math.random.Random (Minecraft 1.21.1, intermediary class_5819), written for running this project here.
package net.minecraft;

/** Random: a source of random numbers, backed by java.util.Random. */
public interface class_5819 {
    /** nextInt(bound) */
    int method_43048(int bound);

    /** nextLong */
    long method_43055();

    /** nextFloat */
    float method_43057();

    /** nextDouble */
    double method_43058();

    /** setSeed */
    void method_43052(long seed);

    /** create */
    static class_5819 method_43047() {
        return new Impl(new java.util.Random());
    }

    /** The plain implementation over java.util.Random. */
    final class Impl implements class_5819 {
        private final java.util.Random r;

        Impl(java.util.Random r) {
            this.r = r;
        }

        @Override public int method_43048(int bound) { return r.nextInt(bound); }
        @Override public long method_43055() { return r.nextLong(); }
        @Override public float method_43057() { return r.nextFloat(); }
        @Override public double method_43058() { return r.nextDouble(); }
        @Override public void method_43052(long seed) { r.setSeed(seed); }
    }
}

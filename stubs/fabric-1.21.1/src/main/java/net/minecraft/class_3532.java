// Stand-in for net.minecraft.util.math.MathHelper (Minecraft 1.21.1, intermediary class_3532), written for running this project here.
package net.minecraft;

/**
 * Small maths helpers.
 */
public final class class_3532 {
    private class_3532() {
    }

    /** floor */
    public static int method_15357(double value) {
        int i = (int) value;
        return value < i ? i - 1 : i;
    }

    /** clamp (int) */
    public static int method_15340(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    /** clamp (float) */
    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** clamp (double) */
    public static double method_15350(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    /** wrapDegrees: the same angle in [-180, 180) */
    public static float method_15393(float degrees) {
        float f = degrees % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }

    /** wrapDegrees(double): the same angle in [-180, 180) */
    public static double method_15338(double degrees) {
        double d = degrees % 360.0;
        if (d >= 180.0) d -= 360.0;
        if (d < -180.0) d += 360.0;
        return d;
    }

    /** clampAngle: value turned to within maxDiff degrees of mean */
    public static float method_20306(float value, float mean, float maxDiff) {
        float d = method_15363(method_15393(value - mean), -maxDiff, maxDiff);
        return mean + d;
    }

    /** lerp(double) */
    public static double method_16436(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    /** lerp */
    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }
}

// Stand-in for net.minecraft.entity.attribute.EntityAttribute (Minecraft 1.21.1, intermediary class_1320), written for running this project here.
package net.minecraft;

/** EntityAttribute: a named number an entity has (max health, speed, ...), with a fallback value. */
public class class_1320 {
    private final String translationKey;
    private final double fallback;

    protected class_1320(String translationKey, double fallback) {
        this.translationKey = translationKey;
        this.fallback = fallback;
    }

    /** getDefaultValue */
    public double method_6169() {
        return this.fallback;
    }

    /** clamp */
    public double method_6165(double value) {
        return value;
    }

    @Override
    public String toString() {
        return this.translationKey;
    }
}

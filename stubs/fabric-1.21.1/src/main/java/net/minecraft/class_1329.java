// Stand-in for net.minecraft.entity.attribute.ClampedEntityAttribute (Minecraft 1.21.1, intermediary class_1329), written for running this project here.
package net.minecraft;

/** ClampedEntityAttribute: an attribute whose values are kept within a range. */
public class class_1329 extends class_1320 {
    /** minValue */
    private final double field_6353;
    /** maxValue */
    private final double field_6351;

    public class_1329(String translationKey, double fallback, double min, double max) {
        super(translationKey, fallback);
        this.field_6353 = min;
        this.field_6351 = max;
    }

    /** clamp */
    @Override
    public double method_6165(double value) {
        return Double.isNaN(value) ? this.field_6353 : Math.max(this.field_6353, Math.min(this.field_6351, value));
    }
}

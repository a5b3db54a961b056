// Stand-in for net.minecraft.entity.attribute.EntityAttributeInstance (Minecraft 1.21.1, intermediary class_1324), written for running this project here.
package net.minecraft;

import java.util.function.Consumer;

/** EntityAttributeInstance: one entity's value of one attribute (a base value; no modifiers are applied here). */
public class class_1324 {
    private final class_6880<class_1320> type;
    private final Consumer<class_1324> updateCallback;
    private double baseValue;

    public class_1324(class_6880<class_1320> type, Consumer<class_1324> updateCallback) {
        this.type = type;
        this.updateCallback = updateCallback;
        this.baseValue = type.comp_349().method_6169();
    }

    /** getBaseValue */
    public double method_6201() {
        return this.baseValue;
    }

    /** setBaseValue */
    public void method_6192(double baseValue) {
        if (baseValue != this.baseValue) {
            this.baseValue = baseValue;
            this.updateCallback.accept(this);
        }
    }

    /** getValue: the base value, clamped to the attribute's range */
    public double method_6194() {
        return this.type.comp_349().method_6165(this.baseValue);
    }
}

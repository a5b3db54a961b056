// Stand-in for net.minecraft.entity.data.DataTracked (Minecraft 1.21.1, intermediary class_9221), written for running this project here.
package net.minecraft;

/** DataTracked: something whose values live in a data tracker and hears when one is set. */
public interface class_9221 {
    /** onTrackedDataSet */
    void method_5674(class_2940<?> data);
}

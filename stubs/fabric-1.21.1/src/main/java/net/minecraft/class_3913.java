// Stand-in for net.minecraft.screen.PropertyDelegate (Minecraft 1.21.1, intermediary class_3913), written for running this project here.
package net.minecraft;

/**
 * A short list of int values a menu keeps in step between server and client (progress bars).
 */
public interface class_3913 {
    /** get */
    int method_17390(int index);

    /** set */
    void method_17391(int index, int value);

    /** size */
    int method_17389();
}

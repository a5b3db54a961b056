// Stand-in for net.minecraft.advancement.AdvancementEntry (Minecraft 1.21.1, intermediary class_8779), written for running this project here.
package net.minecraft;

/** AdvancementEntry: an advancement with its id. */
public record class_8779(class_2960 comp_1919, class_161 comp_1920) {
    /** id */
    @Override
    public class_2960 comp_1919() {
        return comp_1919;
    }

    /** value */
    @Override
    public class_161 comp_1920() {
        return comp_1920;
    }
}

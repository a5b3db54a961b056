// Stand-in for net.minecraft.entity.data.TrackedData (Minecraft 1.21.1, intermediary class_2940), written for running this project here.
package net.minecraft;

/** TrackedData: a key into an entity's data tracker (an id and its value kind). */
public record class_2940<T>(int comp_2327, class_2941<T> comp_2328) {
}

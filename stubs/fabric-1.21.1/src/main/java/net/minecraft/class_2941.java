// Stand-in for net.minecraft.entity.data.TrackedDataHandler (Minecraft 1.21.1, intermediary class_2941), written for running this project here.
package net.minecraft;

/** TrackedDataHandler: the kind of value a tracked data key holds. */
public interface class_2941<T> {
    /** create(id) */
    default class_2940<T> method_12717(int id) {
        return new class_2940<>(id, this);
    }
}

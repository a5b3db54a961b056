// Stand-in for net.minecraft.component.type.NbtComponent (Minecraft 1.21.1, intermediary class_9279), written for running this project here.
package net.minecraft;

/** NbtComponent: an NBT compound attached to a stack (custom data, block entity data); kept as a copy. */
public final class class_9279 {
    /** nbt */
    private final class_2487 field_49303;

    private class_9279(class_2487 nbt) {
        this.field_49303 = nbt;
    }

    /** of(nbt): copies the compound */
    public static class_9279 method_57456(class_2487 nbt) {
        return new class_9279(nbt.method_10707());
    }

    /** copyNbt */
    public class_2487 method_57461() {
        return field_49303.method_10707();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_9279 c && c.field_49303.equals(field_49303);
    }

    @Override
    public int hashCode() {
        return field_49303.hashCode();
    }

    @Override
    public String toString() {
        return field_49303.toString();
    }
}

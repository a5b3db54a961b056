// Stand-in for net.minecraft.screen.Property (Minecraft 1.21.1, intermediary class_3915), written for running this project here.
package net.minecraft;

/**
 * One int value a menu keeps in step with the client, remembering the last value sent.
 */
public abstract class class_3915 {
    /** oldValue */
    private int field_17307;

    /** create(delegate, index): a property reading and writing one index of a PropertyDelegate. */
    public static class_3915 method_17405(class_3913 delegate, int index) {
        return new class_3915() {
            @Override
            public int method_17407() {
                return delegate.method_17390(index);
            }

            @Override
            public void method_17404(int value) {
                delegate.method_17391(index, value);
            }
        };
    }

    /** get */
    public abstract int method_17407();

    /** set */
    public abstract void method_17404(int value);

    /** hasChanged: whether the value differs from the one seen last time (and remembers it). */
    public boolean method_17408() {
        int value = this.method_17407();
        boolean changed = value != this.field_17307;
        this.field_17307 = value;
        return changed;
    }
}

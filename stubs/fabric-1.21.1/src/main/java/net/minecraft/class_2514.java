// Stand-in for net.minecraft.nbt.AbstractNbtNumber (Minecraft 1.21.1, intermediary class_2514), written for running this project here.
package net.minecraft;

/** AbstractNbtNumber: a numeric NBT value. */
public abstract class class_2514 implements class_2520 {
    /** numberValue */
    public abstract Number method_10702();

    /** longValue */
    public long method_10699() { return method_10702().longValue(); }

    /** intValue */
    public int method_10701() { return method_10702().intValue(); }

    /** shortValue */
    public short method_10696() { return method_10702().shortValue(); }

    /** byteValue */
    public byte method_10698() { return method_10702().byteValue(); }

    /** doubleValue */
    public double method_10697() { return method_10702().doubleValue(); }

    /** floatValue */
    public float method_10700() { return method_10702().floatValue(); }

    @Override
    public String method_10714() { return method_10702().toString(); }

    @Override
    public class_2520 method_10707() { return this; }

    @Override
    public boolean equals(Object o) {
        // Uses boxed Number.equals, so NaN equals NaN and 0.0 differs from -0.0, unlike vanilla's
        // primitive == comparison.
        return o != null && o.getClass() == getClass() && ((class_2514) o).method_10702().equals(method_10702());
    }

    @Override
    public int hashCode() { return method_10702().hashCode(); }

    @Override
    public String toString() { return method_10714(); }
}

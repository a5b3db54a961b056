// Stand-in for net.minecraft.fluid.Fluid (Minecraft 1.21.1, intermediary class_3611), written for running this project here.
package net.minecraft;

/**
 * A kind of fluid (water, lava, their flowing forms, or empty), registered in the fluid registry.
 */
public abstract class class_3611 {
    private final boolean empty;
    private final String name;

    protected class_3611(String name, boolean empty) {
        this.name = name;
        this.empty = empty;
    }

    /** isEmpty */
    public boolean method_15794() {
        return empty;
    }

    /** matchesType: the same fluid, or the still and flowing forms of one fluid. */
    public boolean method_15780(class_3611 fluid) {
        return fluid == this || (fluid != null && stillName(fluid.name).equals(stillName(name)));
    }

    private static String stillName(String name) {
        return name.startsWith("flowing_") ? name.substring("flowing_".length()) : name;
    }

    @Override
    public String toString() {
        return "Fluid[" + name + "]";
    }
}

// Stand-in for net.minecraft.state.property.BooleanProperty (Minecraft 1.21.1, intermediary class_2746), written for running this project here.
package net.minecraft;

import java.util.Collection;
import java.util.List;

/** BooleanProperty: true or false. */
public class class_2746 extends class_2769<Boolean> {
    private static final List<Boolean> VALUES = List.of(true, false);

    protected class_2746(String name) {
        super(name, Boolean.class);
    }

    /** of(name) */
    public static class_2746 method_11825(String name) {
        return new class_2746(name);
    }

    @Override public Collection<Boolean> method_11898() { return VALUES; }
    @Override public String method_11901(Boolean value) { return value.toString(); }
}

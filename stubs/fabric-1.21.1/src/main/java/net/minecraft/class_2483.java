// Stand-in for net.minecraft.nbt.AbstractNbtList (Minecraft 1.21.1, intermediary class_2483), written for running this project here.
package net.minecraft;

import java.util.AbstractList;

/** AbstractNbtList: an NBT value that is a list. */
public abstract class class_2483<T extends class_2520> extends AbstractList<T> implements class_2520 {
    /** setElement */
    public abstract boolean method_10535(int index, class_2520 element);

    /** addElement */
    public abstract boolean method_10533(int index, class_2520 element);

    /** getHeldType */
    public abstract byte method_10601();
}

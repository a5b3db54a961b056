// Stand-in for net.minecraft.nbt.NbtElement (Minecraft 1.21.1, intermediary class_2520), written for running this project here.
package net.minecraft;

/** NbtElement: one value of an NBT tree. */
public interface class_2520 {
    /** END_TYPE */
    byte field_33250 = 0;
    /** BYTE_TYPE */
    byte field_33251 = 1;
    /** SHORT_TYPE */
    byte field_33252 = 2;
    /** INT_TYPE */
    byte field_33253 = 3;
    /** LONG_TYPE */
    byte field_33254 = 4;
    /** FLOAT_TYPE */
    byte field_33255 = 5;
    /** DOUBLE_TYPE */
    byte field_33256 = 6;
    /** STRING_TYPE */
    byte field_33258 = 8;
    /** LIST_TYPE */
    byte field_33259 = 9;
    /** COMPOUND_TYPE */
    byte field_33260 = 10;
    /** INT_ARRAY_TYPE */
    byte field_33261 = 11;

    /** getType */
    byte method_10711();

    /** copy */
    class_2520 method_10707();

    /** asString */
    String method_10714();
}

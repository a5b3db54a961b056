// Stand-in for net.minecraft.block.BlockState (Minecraft 1.21.1, intermediary class_2680), written for running this project here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.Map;

/** BlockState: one state of a block. */
public class class_2680 extends class_4970.class_4971 {
    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> propertyMap, MapCodec<class_2680> codec) {
        super(block, propertyMap, codec);
    }

    @Override
    protected class_2680 method_26233() {
        return this;
    }
}

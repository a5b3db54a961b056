package net.welraria.jurassicrevived.entity.ai.navigation;

import net.minecraft.class_1308;
import net.minecraft.class_14;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_7;
import net.minecraft.class_9316;

public class LargeEntityNodeEvaluator extends class_14 {

    /**
     * The size test is strict. A method_17681 value of exactly 1.5 takes the standard path, while
     * 1.6 can take the shortcut. A null entity always falls through to super.
     */
    @Override
    public class_7 method_17(class_9316 context, int x, int y, int z) {
        class_1308 entity = this.field_33;
        
        // For very large dinos, try to reduce obstruction checks
        if (entity != null && entity.method_17681() > 1.5F) {
            class_2338 pos = new class_2338(x, y, z);
            class_2680 state = context.method_57621().method_8320(pos);
            
            // If it's a tree leaf, ignore it if entity is large
            if (entity.method_17681() > 1.5F && state.method_26164(class_3481.field_15503)) {
                // Returning here skips the super evaluation for this position entirely.
                return class_7.field_7; // Treat as open space
            }
        }
        
        if (entity != null) {
            if (entity.method_17681() >= 2.0F) {
                // No extra handling for the largest dinosaurs
            }
        }
        
        // Continue with the standard node evaluation
        return super.method_17(context, x, y, z);
    }
}

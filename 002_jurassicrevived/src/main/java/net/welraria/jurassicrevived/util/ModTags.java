/*
 * Declares six item tag keys under the mod's namespace, held as constants in the nested Items
 * class so each key is built once and shared by every caller.
 */
package net.welraria.jurassicrevived.util;

import net.welraria.jurassicrevived.Constants;
import net.minecraft.class_1792;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class ModTags {
    public static class Items {
        public static final class_6862<class_1792> DNA = createTag("dna");
        public static final class_6862<class_1792> TISSUES = createTag("tissues");
        public static final class_6862<class_1792> SYRINGES = createTag("syringes");
        public static final class_6862<class_1792> EGGS = createTag("eggs");
        public static final class_6862<class_1792> FOSSILS = createTag("fossils");
        public static final class_6862<class_1792> SKULLS = createTag("skulls");

        /**
         * Joins the fixed registry key class_7924.field_41197 with the id that Constants.rl makes
         * from the name, so "dna" and "eggs" differ only in their path.
         */
        private static class_6862<class_1792> createTag(String name) {
            return class_6862.method_40092(class_7924.field_41197, Constants.rl(name));
        }
    }
}

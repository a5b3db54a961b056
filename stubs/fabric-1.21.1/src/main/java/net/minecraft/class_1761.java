// Stand-in for net.minecraft.item.ItemGroup (Minecraft 1.21.1, intermediary class_1761), written for running this project here.
package net.minecraft;

import java.util.function.Supplier;

/** ItemGroup: a creative tab with a title, an icon and the stacks its entry collector lists. */
public class class_1761 {
    class_1761(class_2561 displayName, Supplier<class_1799> iconSupplier, class_7914 entryCollector) {
    }

    /** Builder */
    public static class class_7913 {
        /** displayName */
        private class_2561 field_41041 = class_2561.method_43470("");
        /** iconSupplier */
        private Supplier<class_1799> field_41042 = () -> class_1799.field_8037;
        /** entryCollector */
        private class_7914 field_41043 = (displayContext, entries) -> {
        };

        public class_7913() {
        }

        /** displayName */
        public class_7913 method_47321(class_2561 displayName) {
            this.field_41041 = displayName;
            return this;
        }

        /** icon */
        public class_7913 method_47320(Supplier<class_1799> iconSupplier) {
            this.field_41042 = iconSupplier;
            return this;
        }

        /** entries */
        public class_7913 method_47317(class_7914 entryCollector) {
            this.field_41043 = entryCollector;
            return this;
        }

        /** build */
        public class_1761 method_47324() {
            return new class_1761(field_41041, field_41042, field_41043);
        }
    }

    /** EntryCollector */
    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    /** Entries: what an entry collector adds stacks to */
    public interface class_7704 {
        /** add(stack) */
        void method_45420(class_1799 stack);

        /** add(item) */
        default void method_45421(class_1935 item) {
            method_45420(new class_1799(item));
        }
    }

    /** DisplayContext: what the entry collectors may read */
    public static final class class_8128 {
    }
}

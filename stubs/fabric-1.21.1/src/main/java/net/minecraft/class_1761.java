// Stand-in for net.minecraft.item.ItemGroup (Minecraft 1.21.1, intermediary class_1761), written for running this project here.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

/**
 * ItemGroup: a creative tab with a title, an icon and the stacks its entry collector lists. The creative
 * inventory, when it opens, has each tab update its entries; a stack listed twice in one tab is an error.
 */
public class class_1761 {
    /** displayName */
    private final class_2561 field_7933;
    /** iconSupplier */
    private final Supplier<class_1799> field_40860;
    /** entryCollector */
    private final class_7914 field_40861;
    /** displayStacks */
    private Collection<class_1799> field_40859 = List.of();
    /** icon */
    private class_1799 field_7934;

    class_1761(class_2561 displayName, Supplier<class_1799> iconSupplier, class_7914 entryCollector) {
        this.field_7933 = displayName;
        this.field_40860 = iconSupplier;
        this.field_40861 = entryCollector;
    }

    /** getDisplayName */
    public class_2561 method_7737() {
        return field_7933;
    }

    /** getIcon */
    public class_1799 method_7747() {
        if (field_7934 == null) {
            field_7934 = field_40860.get();
        }
        return field_7934;
    }

    /** getDisplayStacks */
    public Collection<class_1799> method_47313() {
        return field_40859;
    }

    /** updateEntries: runs the entry collector into a fresh list */
    public void method_47306(class_8128 displayContext) {
        List<class_1799> stacks = new ArrayList<>();
        field_40861.accept(displayContext, stack -> {
            for (class_1799 s : stacks) {
                if (class_1799.method_31577(s, stack)) {
                    throw new IllegalStateException("Accidentally adding the same item stack twice " + stack + " to a Creative Mode Tab: " + field_7933);
                }
            }
            stacks.add(stack);
        });
        field_40859 = List.copyOf(stacks);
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

// Stand-in for net.minecraft.item.ItemGroup (Minecraft 1.21.1, intermediary class_1761), written for running this project here.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

/** ItemGroup: a creative tab with a title, an icon and the stacks its entry collector lists. */
public class class_1761 {
    /** displayName */
    private final class_2561 field_26391;
    /** iconSupplier */
    private final Supplier<class_1799> field_41036;
    /** entryCollector */
    private final class_7914 field_41037;
    /** displayStacks */
    private Collection<class_1799> field_40859 = new ArrayList<>();
    /** icon */
    private class_1799 field_7934;

    class_1761(class_2561 displayName, Supplier<class_1799> iconSupplier, class_7914 entryCollector) {
        this.field_26391 = displayName;
        this.field_41036 = iconSupplier;
        this.field_41037 = entryCollector;
    }

    /** getDisplayName */
    public class_2561 method_7737() {
        return field_26391;
    }

    /** getIcon: made from the icon supplier the first time it is asked for */
    public class_1799 method_7747() {
        if (field_7934 == null) {
            field_7934 = field_41036.get();
        }
        return field_7934;
    }

    /** updateEntries: runs the entry collector and keeps what it added */
    public void method_47306(class_8128 displayContext) {
        class_7703 entries = new class_7703(this);
        field_41037.accept(displayContext, entries);
        this.field_40859 = entries.field_40187;
    }

    /** getDisplayStacks */
    public Collection<class_1799> method_47313() {
        return field_40859;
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

    /** EntriesImpl: refuses stacks of another size than one and the same stack twice, as the game does */
    static class class_7703 implements class_7704 {
        /** parentTabStacks */
        final List<class_1799> field_40187 = new ArrayList<>();
        /** group */
        private final class_1761 field_40189;

        class_7703(class_1761 group) {
            this.field_40189 = group;
        }

        @Override
        public void method_45420(class_1799 stack) {
            if (stack.method_7947() != 1) {
                throw new IllegalArgumentException("Stack size must be exactly 1");
            }
            for (class_1799 s : field_40187) {
                if (class_1799.method_31577(s, stack)) {
                    throw new IllegalStateException("Accidentally adding the same item stack twice " + stack.method_7909()
                            + " to a Creative Mode Tab: " + field_40189.method_7737().getString());
                }
            }
            field_40187.add(stack);
        }
    }

    /** DisplayContext: what the entry collectors may read */
    public static final class class_8128 {
        /** hasPermissions */
        private final boolean comp_1252;
        /** lookup */
        private final class_7225.class_7874 comp_1253;

        public class_8128(boolean hasPermissions, class_7225.class_7874 lookup) {
            this.comp_1252 = hasPermissions;
            this.comp_1253 = lookup;
        }

        /** hasPermissions */
        public boolean comp_1252() {
            return comp_1252;
        }

        /** lookup */
        public class_7225.class_7874 comp_1253() {
            return comp_1253;
        }
    }
}

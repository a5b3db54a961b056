// Stand-in for net.minecraft.registry.entry.RegistryEntryList (Minecraft 1.21.1, intermediary class_6885), written for running this project here.
package net.minecraft;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

/** RegistryEntryList: a list of registry entries, e.g. the members of a tag. */
public interface class_6885<T> extends Iterable<class_6880<T>> {
    /** stream */
    Stream<class_6880<T>> method_40239();

    /** size */
    int method_40247();

    /** get(index) */
    class_6880<T> method_40240(int index);

    /** contains */
    boolean method_40241(class_6880<T> entry);

    /** getTagKey */
    default Optional<class_6862<T>> method_45925() {
        return Optional.empty();
    }

    /** getRandom */
    default Optional<class_6880<T>> method_40243(class_5819 random) {
        int n = method_40247();
        return n == 0 ? Optional.empty() : Optional.of(method_40240(random.method_43048(n)));
    }

    /** of(entries...) */
    @SafeVarargs
    static <T> class_6885<T> method_40246(class_6880<T>... entries) {
        return new class_6886<>(List.of(entries));
    }

    /** of(list) */
    static <T> class_6885<T> method_40242(List<? extends class_6880<T>> entries) {
        return new class_6886<>(new ArrayList<>(entries));
    }

    /** empty */
    static <T> class_6885<T> method_58563() {
        return new class_6886<>(List.of());
    }

    /** ListBacked: the list-based part shared by Direct and Named. */
    abstract class class_6887<T> implements class_6885<T> {
        /** getEntries */
        protected abstract List<class_6880<T>> method_40249();

        @Override public Stream<class_6880<T>> method_40239() { return method_40249().stream(); }
        @Override public int method_40247() { return method_40249().size(); }
        @Override public class_6880<T> method_40240(int index) { return method_40249().get(index); }
        @Override public boolean method_40241(class_6880<T> entry) { return method_40249().contains(entry); }
        @Override public Iterator<class_6880<T>> iterator() { return method_40249().iterator(); }
    }

    /** Direct: a fixed list. */
    class class_6886<T> extends class_6887<T> {
        private final List<class_6880<T>> entries;

        public class_6886(List<class_6880<T>> entries) {
            this.entries = List.copyOf(entries);
        }

        @Override protected List<class_6880<T>> method_40249() { return entries; }
    }

    /** Named: the members of a tag, filled when tags load. */
    class class_6888<T> extends class_6887<T> {
        private final class_6862<T> tag;
        private List<class_6880<T>> entries = List.of();

        public class_6888(class_6862<T> tag) {
            this.tag = tag;
        }

        /** copyOf: replaces the members */
        public void method_40250(List<class_6880<T>> entries) {
            this.entries = List.copyOf(entries);
        }

        /** getTag */
        public class_6862<T> method_40251() {
            return tag;
        }

        @Override protected List<class_6880<T>> method_40249() { return entries; }
        @Override public Optional<class_6862<T>> method_45925() { return Optional.of(tag); }

        @Override
        public String toString() {
            return "Named[" + tag + "]" + entries;
        }
    }
}

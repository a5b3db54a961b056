// Stand-in for net.minecraft.registry.entry.RegistryEntryList (Minecraft 1.21.1, intermediary class_6885), written for running this project here.
package net.minecraft;

import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

/** RegistryEntryList: a list of registry entries, e.g. the members of a tag. */
public interface class_6885<T> extends Iterable<class_6880<T>> {
    /** stream */
    Stream<class_6880<T>> method_40239();

    /** ListBacked: the list-based part shared by Direct and Named. */
    abstract class class_6887<T> implements class_6885<T> {
        /** getEntries */
        protected abstract List<class_6880<T>> method_40249();

        @Override public Stream<class_6880<T>> method_40239() { return method_40249().stream(); }
        @Override public Iterator<class_6880<T>> iterator() { return method_40249().iterator(); }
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

        @Override protected List<class_6880<T>> method_40249() { return entries; }

        @Override
        public String toString() {
            return "Named[" + tag + "]" + entries;
        }
    }
}

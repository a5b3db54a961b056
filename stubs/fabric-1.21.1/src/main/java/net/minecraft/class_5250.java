// Stand-in for net.minecraft.text.MutableText (Minecraft 1.21.1, intermediary class_5250), written for running this project here.
package net.minecraft;

import java.util.Arrays;
import java.util.Objects;

/**
 * A literal or translatable text. The key (or string) and the arguments are kept as given.
 */
public class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;

    private class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    static class_5250 literal(String string) {
        return new class_5250(string, null, new Object[0]);
    }

    static class_5250 translatable(String key, Object[] args) {
        return new class_5250(null, key, args.clone());
    }

    @Override
    public String getString() {
        if (literal != null) return literal;
        // This stub gives the key, or key[arg, arg], never a translation; the game looks the key
        // up in the loaded language and fills its placeholders with the arguments.
        if (args.length == 0) return key;
        StringBuilder sb = new StringBuilder(key).append('[');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) sb.append(", ");
            sb.append(args[i] instanceof class_2561 text ? text.getString() : String.valueOf(args[i]));
        }
        return sb.append(']').toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 other && Objects.equals(literal, other.literal)
                && Objects.equals(key, other.key) && Arrays.equals(args, other.args);
    }

    @Override
    public int hashCode() {
        return Objects.hash(literal, key, Arrays.hashCode(args));
    }

    @Override
    public String toString() {
        return getString();
    }
}

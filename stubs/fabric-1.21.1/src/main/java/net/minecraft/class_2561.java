// Stand-in for net.minecraft.text.Text (Minecraft 1.21.1, intermediary class_2561), written for running this project here.
package net.minecraft;

/**
 * A piece of chat/GUI text: a literal string or a translation key with arguments. No language files
 * are loaded, so a translatable text reads as its key (followed by its arguments, if any).
 */
public interface class_2561 {
    /** literal */
    static class_5250 method_43470(String string) {
        return class_5250.literal(string);
    }

    /** translatable */
    static class_5250 method_43471(String key) {
        return class_5250.translatable(key, new Object[0]);
    }

    /** translatable(key, args) */
    static class_5250 method_43469(String key, Object... args) {
        return class_5250.translatable(key, args);
    }

    /** getString: the plain text. */
    String getString();
}

// Stand-in for net.minecraft.sound.BlockSoundGroup (Minecraft 1.21.1, intermediary class_2498), written for running this project here.
package net.minecraft;

/** BlockSoundGroup: the sounds a block makes when broken, stepped on, placed, hit and fallen on. */
public class class_2498 {
    /** WOOD */
    public static final class_2498 field_11547 = of("wood");
    /** GRASS */
    public static final class_2498 field_11535 = of("grass");
    /** STONE */
    public static final class_2498 field_11544 = of("stone");
    /** METAL */
    public static final class_2498 field_11533 = of("metal");
    /** WOOL */
    public static final class_2498 field_11543 = of("wool");
    /** LANTERN */
    public static final class_2498 field_17734 = of("lantern");
    /** CHAIN */
    public static final class_2498 field_24119 = of("chain");
    /** DEEPSLATE */
    public static final class_2498 field_29033 = of("deepslate");

    public class_2498(float volume, float pitch, class_3414 breakSound, class_3414 stepSound, class_3414 placeSound, class_3414 hitSound, class_3414 fallSound) {
    }

    /** The group of the vanilla block sounds block.NAME.break, .step, .place, .hit and .fall. */
    private static class_2498 of(String name) {
        return new class_2498(1.0F, 1.0F, sound(name, "break"), sound(name, "step"), sound(name, "place"), sound(name, "hit"), sound(name, "fall"));
    }

    private static class_3414 sound(String name, String kind) {
        return class_3414.method_47908(class_2960.method_60656("block." + name + "." + kind));
    }
}

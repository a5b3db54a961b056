// Stand-in for net.minecraft.state.property.Properties (Minecraft 1.21.1, intermediary class_2741), written for running this project here.
package net.minecraft;

/** Properties: the shared block state properties (boolean, integer and direction ones). */
public final class class_2741 {
    private class_2741() {
    }

    /** FALLING */
    public static final class_2746 field_12480 = class_2746.method_11825("falling");
    /** HORIZONTAL_FACING */
    public static final class_2753 field_12481 = class_2753.method_11844("facing", class_2350.class_2353.field_11062);
    /** AGE_5 */
    public static final class_2758 field_12482 = class_2758.method_11867("age", 0, 5);
    /** POWERED */
    public static final class_2746 field_12484 = class_2746.method_11825("powered");
    /** CONDITIONAL */
    public static final class_2746 field_12486 = class_2746.method_11825("conditional");
    /** EAST */
    public static final class_2746 field_12487 = class_2746.method_11825("east");
    /** EYE */
    public static final class_2746 field_12488 = class_2746.method_11825("eye");
    /** NORTH */
    public static final class_2746 field_12489 = class_2746.method_11825("north");
    /** LEVEL_1_8 */
    public static final class_2758 field_12490 = class_2758.method_11867("level", 1, 8);
    /** IN_WALL */
    public static final class_2746 field_12491 = class_2746.method_11825("in_wall");
    /** ATTACHED */
    public static final class_2746 field_12493 = class_2746.method_11825("attached");
    /** AGE_3 */
    public static final class_2758 field_12497 = class_2758.method_11867("age", 0, 3);
    /** AGE_15 */
    public static final class_2758 field_12498 = class_2758.method_11867("age", 0, 15);
    /** HAS_BOTTLE_1 */
    public static final class_2746 field_12500 = class_2746.method_11825("has_bottle_1");
    /** INVERTED */
    public static final class_2746 field_12501 = class_2746.method_11825("inverted");
    /** LOCKED */
    public static final class_2746 field_12502 = class_2746.method_11825("locked");
    /** WATERLOGGED */
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
    /** POWER */
    public static final class_2758 field_12511 = class_2758.method_11867("power", 0, 15);
    /** SNOWY */
    public static final class_2746 field_12512 = class_2746.method_11825("snowy");
    /** LEVEL_3 */
    public static final class_2758 field_12513 = class_2758.method_11867("level", 0, 3);
    /** PERSISTENT */
    public static final class_2746 field_12514 = class_2746.method_11825("persistent");
    /** ENABLED */
    public static final class_2746 field_12515 = class_2746.method_11825("enabled");
    /** AGE_25 */
    public static final class_2758 field_12517 = class_2758.method_11867("age", 0, 25);
    /** UP */
    public static final class_2746 field_12519 = class_2746.method_11825("up");
    /** AGE_1 */
    public static final class_2758 field_12521 = class_2758.method_11867("age", 0, 1);
    /** TRIGGERED */
    public static final class_2746 field_12522 = class_2746.method_11825("triggered");
    /** FACING */
    public static final class_2753 field_12525 = class_2753.method_35305("facing");
    /** DRAG */
    public static final class_2746 field_12526 = class_2746.method_11825("drag");
    /** WEST */
    public static final class_2746 field_12527 = class_2746.method_11825("west");
    /** OCCUPIED */
    public static final class_2746 field_12528 = class_2746.method_11825("occupied");
    /** HAS_BOTTLE_2 */
    public static final class_2746 field_12531 = class_2746.method_11825("has_bottle_2");
    /** ROTATION */
    public static final class_2758 field_12532 = class_2758.method_11867("rotation", 0, 15);
    /** SHORT */
    public static final class_2746 field_12535 = class_2746.method_11825("short");
    /** OPEN */
    public static final class_2746 field_12537 = class_2746.method_11825("open");
    /** LEVEL_15 */
    public static final class_2758 field_12538 = class_2758.method_11867("level", 0, 15);
    /** UNSTABLE */
    public static final class_2746 field_12539 = class_2746.method_11825("unstable");
    /** SOUTH */
    public static final class_2746 field_12540 = class_2746.method_11825("south");
    /** DISTANCE_1_7 */
    public static final class_2758 field_12541 = class_2758.method_11867("distance", 1, 7);
    /** HAS_RECORD */
    public static final class_2746 field_12544 = class_2746.method_11825("has_record");
    /** HOPPER_FACING */
    public static final class_2753 field_12545 = class_2753.method_11844("facing", d -> d != class_2350.field_11036);
    /** DOWN */
    public static final class_2746 field_12546 = class_2746.method_11825("down");
    /** LIT */
    public static final class_2746 field_12548 = class_2746.method_11825("lit");
    /** AGE_7 */
    public static final class_2758 field_12550 = class_2758.method_11867("age", 0, 7);
    /** EXTENDED */
    public static final class_2746 field_12552 = class_2746.method_11825("extended");
    /** DISARMED */
    public static final class_2746 field_12553 = class_2746.method_11825("disarmed");
    /** HAS_BOTTLE_0 */
    public static final class_2746 field_12554 = class_2746.method_11825("has_bottle_0");
    /** AGE_2 */
    public static final class_2758 field_12556 = class_2758.method_11867("age", 0, 2);
    /** DISTANCE_0_7 */
    public static final class_2758 field_16503 = class_2758.method_11867("distance", 0, 7);
    /** HANGING */
    public static final class_2746 field_16561 = class_2746.method_11825("hanging");
    /** BOTTOM */
    public static final class_2746 field_16562 = class_2746.method_11825("bottom");
    /** HAS_BOOK */
    public static final class_2746 field_17393 = class_2746.method_11825("has_book");
    /** SIGNAL_FIRE */
    public static final class_2746 field_17394 = class_2746.method_11825("signal_fire");
    /** LEVEL_8 */
    public static final class_2758 field_17586 = class_2758.method_11867("level", 0, 8);
    /** VERTICAL_DIRECTION */
    public static final class_2753 field_28062 = class_2753.method_11844("vertical_direction", class_2350.class_2353.field_11064);
    /** BERRIES */
    public static final class_2746 field_28716 = class_2746.method_11825("berries");
    /** BLOOM */
    public static final class_2746 field_37651 = class_2746.method_11825("bloom");
    /** SHRIEKING */
    public static final class_2746 field_37652 = class_2746.method_11825("shrieking");
    /** AGE_4 */
    public static final class_2758 field_37654 = class_2758.method_11867("age", 0, 4);
    /** CAN_SUMMON */
    public static final class_2746 field_38423 = class_2746.method_11825("can_summon");
    /** SLOT_0_OCCUPIED */
    public static final class_2746 field_41317 = class_2746.method_11825("slot_0_occupied");
    /** SLOT_1_OCCUPIED */
    public static final class_2746 field_41318 = class_2746.method_11825("slot_1_occupied");
    /** SLOT_2_OCCUPIED */
    public static final class_2746 field_41319 = class_2746.method_11825("slot_2_occupied");
    /** SLOT_3_OCCUPIED */
    public static final class_2746 field_41320 = class_2746.method_11825("slot_3_occupied");
    /** SLOT_4_OCCUPIED */
    public static final class_2746 field_41321 = class_2746.method_11825("slot_4_occupied");
    /** SLOT_5_OCCUPIED */
    public static final class_2746 field_41322 = class_2746.method_11825("slot_5_occupied");
    /** CRACKED */
    public static final class_2746 field_43307 = class_2746.method_11825("cracked");
    /** CRAFTING */
    public static final class_2746 field_46822 = class_2746.method_11825("crafting");
    /** OMINOUS */
    public static final class_2746 field_50193 = class_2746.method_11825("ominous");
}

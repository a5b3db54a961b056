// Stand-in for net.minecraft.world.phys.BlockHitResult (Minecraft 1.21.1, intermediary class_3965), written for running this project here.
package net.minecraft;

/** BlockHitResult: the block a click hit, the face and the point. */
public class class_3965 extends class_239 {
    /** side */
    private final class_2350 field_17588;
    /** blockPos */
    private final class_2338 field_17589;
    /** insideBlock */
    private final boolean field_17591;

    public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) {
        super(pos);
        this.field_17588 = side;
        this.field_17589 = blockPos;
        this.field_17591 = insideBlock;
    }

    /** getSide */
    public class_2350 method_17780() {
        return field_17588;
    }

    /** getBlockPos */
    public class_2338 method_17777() {
        return field_17589;
    }

    /** isInsideBlock */
    public boolean method_17781() {
        return field_17591;
    }
}

// Stand-in for net.minecraft.network.packet.s2c.play.BlockEntityUpdateS2CPacket (Minecraft 1.21.1, intermediary class_2622), written for running this project here.
package net.minecraft;

/**
 * Sends a block entity's update NBT to clients: its position, type and the NBT it gives for updates.
 */
public class class_2622 implements class_2596<class_2602> {
    private final class_2338 pos;
    private final class_2591<?> type;
    private final class_2487 nbt;

    private class_2622(class_2338 pos, class_2591<?> type, class_2487 nbt) {
        this.pos = pos;
        this.type = type;
        this.nbt = nbt;
    }

    /** getPos */
    public class_2338 method_11293() {
        return pos;
    }

    /** getBlockEntityType */
    public class_2591<?> method_11291() {
        return type;
    }

    /** getNbt */
    public class_2487 method_11290() {
        return nbt;
    }

    /** create: the packet with the block entity's toInitialChunkDataNbt. */
    public static class_2622 method_38585(class_2586 blockEntity) {
        class_1937 world = blockEntity.method_10997();
        class_2487 nbt = world == null ? new class_2487() : blockEntity.method_16887(world.method_30349());
        return new class_2622(blockEntity.method_11016(), blockEntity.method_11017(), nbt);
    }
}

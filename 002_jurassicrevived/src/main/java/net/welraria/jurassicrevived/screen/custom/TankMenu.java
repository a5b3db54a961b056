package net.welraria.jurassicrevived.screen.custom;

import dev.architectury.fluid.FluidStack;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.block.entity.custom.TankBlockEntity;
import net.welraria.jurassicrevived.networking.ModPackets;
import net.welraria.jurassicrevived.platform.Services;
import net.welraria.jurassicrevived.screen.ModMenuTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Menu for the tank. Menu 0–35 are the player slots, 36 is the input and 37 the output. The fluid
 * is not sent through container data but as its own packet. fluidStack holds the last-sent
 * snapshot.
 */
public class TankMenu extends AbstractContainerMenu {
    public final TankBlockEntity blockEntity;
    private final Level level;
    private FluidStack fluidStack = FluidStack.empty();

    public TankMenu(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        this(pContainerId, inv, inv.f_35978_.m_9236_().m_7702_(extraData.m_130135_()));
    }

    public TankMenu(int pContainerId, Inventory inv, BlockEntity blockEntity) {
        super(ModMenuTypes.TANK_MENU.get(), pContainerId);
        this.blockEntity = ((TankBlockEntity) blockEntity);
        this.level = inv.f_35978_.m_9236_();

        if (this.blockEntity != null) {
            // A copy, so the snapshot stays separate from the block entity's stack for the
            // comparison in m_38946_.
            this.fluidStack = this.blockEntity.getFluid().copy();
        }

        addPlayerInventory(inv);
        addPlayerHotbar(inv);

        this.m_38897_(new Slot(this.blockEntity.itemHandler, 0, 44, 34) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                // Only items that Services.ITEM_FLUID reports as fluid handlers are accepted.
                return Services.ITEM_FLUID.isFluidHandler(stack);
            }
        });
        this.m_38897_(new Slot(this.blockEntity.itemHandler, 1, 116, 34) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                // Output slot: nothing may be placed in it.
                return false;
            }
        });

        this.m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
                return 0;
            }

            @Override
            public void m_6422_(int pValue) {
            }
        });
    }

    /**
     * Stores the given stack as is, without copying it.
     */
    public void setFluid(FluidStack stack) {
        this.fluidStack = stack;
    }

    public FluidStack getFluid() {
        return this.fluidStack;
    }

    public void syncFluidToPlayers() {
        // Client-side menus never send, so sync only flows from the server.
        if (level == null || level.m_5776_()) {
            return;
        }

        for (var p : level.m_6907_()) {
            // Only players whose open menu is this very instance receive the packet.
            if (p.f_36096_ == this && p instanceof ServerPlayer serverPlayer) {
                ModPackets.sendTankSync(serverPlayer, this.fluidStack);
            }
        }
    }

    @Override
    public void m_150429_() {
        super.m_150429_();

        // ensure empty tank is explicitly synced on initial open
        if (blockEntity != null) {
            // The snapshot is refreshed and sent even when unchanged, unlike in m_38946_.
            this.fluidStack = blockEntity.getFluid().copy();
        }
        syncFluidToPlayers();
    }

    @Override
    public void m_38946_() {
        super.m_38946_();

        if (blockEntity != null) {
            FluidStack current = blockEntity.getFluid();
            // Sends only when the fluid differs from the last snapshot, so an unchanged tank sends
            // no packets.
            if (!current.equals(this.fluidStack)) {
                this.fluidStack = current.copy();
                syncFluidToPlayers();
            }
        }
    }

    private static final int HOTBAR_SLOT_COUNT = 9;
    private static final int PLAYER_INVENTORY_ROW_COUNT = 3;
    private static final int PLAYER_INVENTORY_COLUMN_COUNT = 9;
    private static final int PLAYER_INVENTORY_SLOT_COUNT = PLAYER_INVENTORY_COLUMN_COUNT * PLAYER_INVENTORY_ROW_COUNT;
    private static final int VANILLA_SLOT_COUNT = HOTBAR_SLOT_COUNT + PLAYER_INVENTORY_SLOT_COUNT;
    private static final int VANILLA_FIRST_SLOT_INDEX = 0;
    private static final int TE_INVENTORY_FIRST_SLOT_INDEX = VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT;

    // THIS YOU HAVE TO DEFINE!
    private static final int TE_INVENTORY_SLOT_COUNT = 2;  // must be the number of slots you have!

    public ItemStack m_7648_(Player playerIn, int pIndex) {
        Slot sourceSlot = this.f_38839_.get(pIndex);
        if (sourceSlot == null || !sourceSlot.m_6657_())
            return ItemStack.f_41583_;  //EMPTY_ITEM
        ItemStack sourceStack = sourceSlot.m_7993_();
        ItemStack copyOfSourceStack = sourceStack.m_41777_();

        // Check if the slot clicked is one of the vanilla container slots
        if (pIndex < VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT) {
            // This is a vanilla container slot so merge the stack into the tile inventory
            if (!this.m_38903_(sourceStack, TE_INVENTORY_FIRST_SLOT_INDEX, TE_INVENTORY_FIRST_SLOT_INDEX
                            + TE_INVENTORY_SLOT_COUNT, false)) {
                return ItemStack.f_41583_;  // EMPTY_ITEM
            }
        } else if (pIndex < TE_INVENTORY_FIRST_SLOT_INDEX + TE_INVENTORY_SLOT_COUNT) {
            // This is a TE slot so merge the stack into the players inventory
            if (!this.m_38903_(sourceStack, VANILLA_FIRST_SLOT_INDEX, VANILLA_FIRST_SLOT_INDEX
                    + VANILLA_SLOT_COUNT, false)) {
                return ItemStack.f_41583_;
            }
        } else {
            return ItemStack.f_41583_;
        }
        // If stack size == 0 (the entire stack was moved) clear the slot
        if (sourceStack.m_41619_()) {
            sourceSlot.m_5852_(ItemStack.f_41583_);
        } else {
            sourceSlot.m_6654_();
        }
        sourceSlot.m_142406_(playerIn, sourceStack);
        return copyOfSourceStack;
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        // Checked against ModBlocks.TANK, not against the block the entity currently reports.
        return m_38889_(ContainerLevelAccess.m_39289_(this.level, this.blockEntity.m_58899_()),
                pPlayer, ModBlocks.TANK.get());
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                this.m_38897_(new Slot(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < 9; ++i) {
            this.m_38897_(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
    }
}

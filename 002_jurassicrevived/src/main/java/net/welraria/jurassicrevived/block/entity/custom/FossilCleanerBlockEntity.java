package net.welraria.jurassicrevived.block.entity.custom;

import dev.architectury.fluid.FluidStack;

import net.welraria.jurassicrevived.block.ModBlocks;
import net.welraria.jurassicrevived.block.entity.ModBlockEntities;
import net.welraria.jurassicrevived.platform.Services;
import net.welraria.jurassicrevived.platform.services.IItemFluidHelper;
import net.welraria.jurassicrevived.platform.transfer.InternalFluidHandler;
import net.welraria.jurassicrevived.platform.transfer.InternalFluidProvider;
import net.welraria.jurassicrevived.platform.transfer.SimpleFluidTank;
import net.welraria.jurassicrevived.recipe.FossilCleanerRecipe;
import net.welraria.jurassicrevived.recipe.FossilCleanerRecipeInput;
import net.welraria.jurassicrevived.recipe.ModRecipes;
import net.welraria.jurassicrevived.screen.custom.FossilCleanerMenu;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3612;
import net.minecraft.class_3956;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

/**
 * Fossil cleaner: slot 0 takes a water bucket, which is emptied into the 16000 water tank (the
 * empty bucket stays in slot 0), slot 1 a stone or deepslate fossil, and slots 2-4 the cleaned
 * results, in the layout FossilCleanerMenu shows. Each clean uses one fossil and 250 water; the
 * result is the recipe's weighted pick from the fossils tag.
 */
public class FossilCleanerBlockEntity extends MachineBlockEntity<FossilCleanerRecipeInput, FossilCleanerRecipe> implements InternalFluidProvider {
    private static final int WATER_SLOT = 0;
    private static final int FOSSIL_SLOT = 1;
    private static final int[] OUTPUT_SLOTS = {2, 3, 4};
    public static final long TANK_CAPACITY = 16000L;
    public static final long WATER_PER_CLEAN = 250L;
    private static final long BUCKET = 1000L;

    private final SimpleFluidTank tank = new SimpleFluidTank(TANK_CAPACITY,
            stack -> stack.getFluid().method_15780(class_3612.field_15910), this::markChangedAndSync);

    public FossilCleanerBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.FOSSIL_CLEANER_BE.get(), pos, state, 5, OUTPUT_SLOTS, 200);
    }

    @Override
    protected boolean isItemValid(int slot, class_1799 stack) {
        if (slot == WATER_SLOT) return stack.method_31574(class_1802.field_8705);
        if (slot == FOSSIL_SLOT) {
            return stack.method_7909() == ModBlocks.STONE_FOSSIL.get().method_8389()
                    || stack.method_7909() == ModBlocks.DEEPSLATE_FOSSIL.get().method_8389();
        }
        return false;
    }

    public FluidStack getFluid() {
        return tank.getFluid();
    }

    @Override
    public InternalFluidHandler getFluidHandler(@Nullable class_2350 side) {
        return tank;
    }

    @Override
    protected void preTick(class_1937 level) {
        // A water bucket in slot 0 is poured into the tank once a whole bucket fits.
        class_1799 bucket = itemHandler.method_5438(WATER_SLOT);
        if (bucket.method_31574(class_1802.field_8705) && tank.getSpace() >= BUCKET) {
            IItemFluidHelper.TransferResult r = Services.ITEM_FLUID.drain(bucket, BUCKET, false);
            if (r.amount() > 0) {
                tank.fill(FluidStack.create(class_3612.field_15910, r.amount()), false);
                itemHandler.method_5447(WATER_SLOT, r.stack());
            }
        }
    }

    @Override
    protected boolean hasResources() {
        // Without 250 water the clean waits, keeping its progress, as it does without power.
        return tank.getFluid().getAmount() >= WATER_PER_CLEAN;
    }

    @Override
    protected class_3956<FossilCleanerRecipe> recipeType() {
        return ModRecipes.FOSSIL_CLEANER_RECIPE_TYPE.get();
    }

    @Override
    protected FossilCleanerRecipeInput createRecipeInput() {
        // The recipe reads the fossil at index 0, which is menu slot 1; the water slot goes second.
        return new FossilCleanerRecipeInput(itemHandler.method_5438(FOSSIL_SLOT), itemHandler.method_5438(WATER_SLOT));
    }

    @Override
    protected void consumeInputs() {
        takeFromSlot(FOSSIL_SLOT, 1);
        tank.drain(WATER_PER_CLEAN, false);
    }

    @Override
    protected int[] inputSlots() {
        return new int[]{FOSSIL_SLOT};
    }

    /**
     * Also empty only with an empty tank, so the water stays on a broken cleaner's item.
     */
    @Override
    public boolean isEmptyForDrop() {
        return super.isEmptyForDrop() && tank.getFluid().isEmpty();
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 reg) {
        super.method_11007(nbt, reg);
        nbt.method_10566("Fluid", tank.saveNBT());
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 reg) {
        super.method_11014(nbt, reg);
        tank.loadNBT(nbt.method_10562("Fluid"));
    }

    public class_2561 method_5476() { return class_2561.method_43471("block.jurassicrevived.fossil_cleaner"); }
    @Nullable public class_1703 createMenu(int i, class_1661 p, class_1657 pl) { return new FossilCleanerMenu(i, p, this, this.data); }
}

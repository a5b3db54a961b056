package net.welraria.jurassicrevived.screen.renderer;

import java.util.List;

import net.welraria.jurassicrevived.block.entity.energy.ModEnergyStorage;
import net.minecraft.class_2561;
import net.minecraft.class_332;

/**
 * The filled part of a machine's power bar and its tooltip. The position is absolute (screen
 * pixels), so the screens pass the GUI corner plus the bar's offset; the default size is the 8x64
 * inside of the 10x66 power bar texture.
 */
public class EnergyDisplayTooltipArea {
    private final int xPos;
    private final int yPos;
    private final int width;
    private final int height;
    private final ModEnergyStorage energy;

    public EnergyDisplayTooltipArea(int xMin, int yMin, ModEnergyStorage energy) {
        this.xPos = xMin;
        this.yPos = yMin;
        this.width = 8;
        this.height = 64;
        this.energy = energy;
    }

    /**
     * One line, stored over capacity, e.g. "2000/64000 FE".
     */
    public List<class_2561> getTooltips() {
        return List.of(class_2561.method_43470(energy.getEnergyStored() + "/" + energy.getMaxEnergyStored() + " FE"));
    }

    /**
     * Fills the bar from the bottom in proportion to the stored energy, with the same red
     * gradient the JEI categories use. Example: 16000 of 64000 in a 64 px bar fills the lower 16 px.
     * Nothing is drawn while the storage is empty.
     */
    public void render(class_332 guiGraphics) {
        int capacity = energy.getMaxEnergyStored();
        int stored = capacity > 0 ? (int) (height * (energy.getEnergyStored() / (float) capacity)) : 0;
        if (stored <= 0) return;
        guiGraphics.method_25296(xPos, yPos + (height - stored), xPos + width, yPos + height,
                0xFFB51500, 0xFF600B00);
    }
}

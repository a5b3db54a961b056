// Stand-in for mezz.jei.api.gui.builder.ITooltipBuilder (JEI 19, Minecraft 1.21.1), written for running this project here.
package mezz.jei.api.gui.builder;

import net.minecraft.class_2561;

/**
 * Collects the lines of a tooltip.
 */
public interface ITooltipBuilder {
    void add(class_2561 line);
}

// Stand-in for mezz.jei.api.gui.drawable.IDrawable (JEI 19, Minecraft 1.21.1), written for running this project here.
package mezz.jei.api.gui.drawable;

import net.minecraft.class_332;

/**
 * Something JEI draws at a position: a texture area or an ingredient.
 */
public interface IDrawable {
    int getWidth();

    int getHeight();

    default void draw(class_332 guiGraphics) {
        draw(guiGraphics, 0, 0);
    }

    void draw(class_332 guiGraphics, int xOffset, int yOffset);
}

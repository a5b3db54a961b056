// Stand-in for mezz.jei.api.gui.drawable.IDrawableStatic (JEI 19, Minecraft 1.21.1), written for running this project here.
package mezz.jei.api.gui.drawable;

/**
 * A drawable that does not change over time.
 */
public interface IDrawableStatic extends IDrawable {
}

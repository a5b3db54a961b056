// Stand-in for mezz.jei.api.gui.drawable.IDrawableBuilder (JEI 19, Minecraft 1.21.1), written for running this project here.
package mezz.jei.api.gui.drawable;

/**
 * Builds a drawable from an area of a texture.
 */
public interface IDrawableBuilder {
    /** The size of the whole texture file (256x256 unless set). */
    IDrawableBuilder setTextureSize(int width, int height);

    IDrawableStatic build();
}

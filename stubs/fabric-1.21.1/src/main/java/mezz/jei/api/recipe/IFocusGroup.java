// Stand-in for mezz.jei.api.recipe.IFocusGroup (JEI 19, Minecraft 1.21.1), written for running this project here.
package mezz.jei.api.recipe;

/**
 * The ingredients the player is looking up (none in the stand-in's layouts).
 */
public interface IFocusGroup {
    IFocusGroup EMPTY = () -> true;

    boolean isEmpty();
}

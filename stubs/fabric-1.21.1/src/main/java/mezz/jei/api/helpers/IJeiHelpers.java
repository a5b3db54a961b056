// Stand-in for mezz.jei.api.helpers.IJeiHelpers (JEI 19, Minecraft 1.21.1), written for running this project here.
package mezz.jei.api.helpers;

/**
 * The helpers JEI hands to plugins.
 */
public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}

// Stand-in for mezz.jei.api.JeiPlugin (JEI 19, Minecraft 1.21.1), written for running this project here.
package mezz.jei.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a JEI plugin class (on Fabric the plugin is found through the "jei_mod_plugin" entrypoint).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JeiPlugin {
}

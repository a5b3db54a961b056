// Stand-in for dev.architectury.registry.menu.ExtendedMenuProvider (Architectury API 13, Minecraft 1.21.1), written for running this project here.
package dev.architectury.registry.menu;

import net.minecraft.class_2540;
import net.minecraft.class_3908;

/**
 * A menu factory that also writes extra data (e.g. the block position) for the client's copy of the
 * menu.
 */
public interface ExtendedMenuProvider extends class_3908 {
    void saveExtraData(class_2540 buf);
}

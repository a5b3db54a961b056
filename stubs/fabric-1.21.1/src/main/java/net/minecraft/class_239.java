// Stand-in for net.minecraft.world.phys.HitResult (Minecraft 1.21.1, intermediary class_239), written for running this project here.
package net.minecraft;

/** HitResult: where a ray (a click, a projectile) ended. */
public abstract class class_239 {
    /** pos */
    protected final class_243 field_1329;

    protected class_239(class_243 pos) {
        this.field_1329 = pos;
    }
}

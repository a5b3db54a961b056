// Stand-in for net.minecraft.util.hit.EntityHitResult (Minecraft 1.21.1, intermediary class_3966), written for running this project here.
package net.minecraft;

/** EntityHitResult: a ray that ended on an entity. */
public class class_3966 extends class_239 {
    /** entity */
    private final class_1297 field_17592;

    public class_3966(class_1297 entity) {
        super(entity.method_19538());
        this.field_17592 = entity;
    }

    /** getEntity */
    public class_1297 method_17782() {
        return this.field_17592;
    }
}

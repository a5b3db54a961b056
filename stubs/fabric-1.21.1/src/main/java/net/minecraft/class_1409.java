// Stand-in for net.minecraft.entity.ai.pathing.MobNavigation (Minecraft 1.21.1, intermediary class_1409), written for running this project here.
package net.minecraft;

/** MobNavigation: navigation for walking mobs, with a land node maker. */
public class class_1409 extends class_1408 {
    public class_1409(class_1308 entity, class_1937 world) {
        super(entity, world);
    }

    @Override
    protected class_13 method_6336(int range) {
        this.field_6678 = new class_14();
        this.field_6678.method_15(true);
        return new class_13(this.field_6678, range);
    }

    /** getPos: the mob's position on the floor (its y rounded to the block it stands in) */
    @Override
    protected class_243 method_6347() {
        return new class_243(this.field_6684.method_23317(), class_3532.method_15357(this.field_6684.method_23318() + 0.5),
                this.field_6684.method_23321());
    }
}

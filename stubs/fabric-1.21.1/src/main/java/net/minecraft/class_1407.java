// Stand-in for net.minecraft.entity.ai.pathing.BirdNavigation (Minecraft 1.21.1, intermediary class_1407), written for running this project here.
package net.minecraft;

/** BirdNavigation: navigation for flyers, through any free cell. */
public class class_1407 extends class_1408 {
    public class_1407(class_1308 entity, class_1937 world) {
        super(entity, world);
    }

    @Override
    protected class_13 method_6336(int range) {
        this.field_6678 = new class_6();
        this.field_6678.method_15(true);
        return new class_13(this.field_6678, range);
    }

    @Override
    protected class_243 method_6347() {
        return this.field_6684.method_19538();
    }

    /** setCanPathThroughDoors */
    public void method_6332(boolean canPathThroughDoors) {
        this.field_6678.method_20(canPathThroughDoors);
    }

    /** setCanEnterOpenDoors */
    public void method_6331(boolean canEnterOpenDoors) {
        this.field_6678.method_15(canEnterOpenDoors);
    }
}

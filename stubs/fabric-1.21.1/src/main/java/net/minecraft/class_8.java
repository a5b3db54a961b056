// Stand-in for net.minecraft.entity.ai.pathing.PathNodeMaker (Minecraft 1.21.1, intermediary class_8), written for running this project here.
package net.minecraft;

/** PathNodeMaker: decides what each cell is for the mob it works for. */
public abstract class class_8 {
    /** context */
    protected class_9316 field_49416;
    /** entity */
    protected class_1308 field_33;

    /** init: called before each search */
    public void method_12(class_1922 world, class_1308 entity) {
        this.field_49416 = new class_9316(world, entity);
        this.field_33 = entity;
    }

    /** clear: called after each search */
    public void method_19() {
        this.field_49416 = null;
        this.field_33 = null;
    }

    /** getDefaultNodeType */
    public abstract class_7 method_17(class_9316 context, int x, int y, int z);

    /** setCanEnterOpenDoors */
    public void method_15(boolean canEnterOpenDoors) {
    }

    /** setCanOpenDoors */
    public void method_20(boolean canOpenDoors) {
    }

    /** setCanSwim */
    public void method_14(boolean canSwim) {
    }
}

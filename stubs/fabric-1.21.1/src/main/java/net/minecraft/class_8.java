// Stand-in for net.minecraft.entity.ai.pathing.PathNodeMaker (Minecraft 1.21.1, intermediary class_8), written for running this project here.
package net.minecraft;

/** PathNodeMaker: decides what each cell is for the mob it works for. */
public abstract class class_8 {
    /** context */
    protected class_9316 field_49416;
    /** entity */
    protected class_1308 field_33;
    /** canEnterOpenDoors */
    protected boolean field_29;
    /** canOpenDoors */
    protected boolean field_27;
    /** canSwim */
    protected boolean field_25;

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
        this.field_29 = canEnterOpenDoors;
    }

    /** setCanOpenDoors */
    public void method_20(boolean canOpenDoors) {
        this.field_27 = canOpenDoors;
    }

    /** setCanSwim */
    public void method_14(boolean canSwim) {
        this.field_25 = canSwim;
    }

    /** canEnterOpenDoors */
    public boolean method_23() {
        return this.field_29;
    }

    /** canOpenDoors */
    public boolean method_24() {
        return this.field_27;
    }

    /** canSwim */
    public boolean method_22() {
        return this.field_25;
    }
}

// Stand-in for net.minecraft.entity.ai.control.FlightMoveControl (Minecraft 1.21.1, intermediary class_1331), written for running this project here.
package net.minecraft;

/**
 * FlightMoveControl: flies its mob toward the target. Moving switches gravity off; when it stops, gravity comes
 * back unless the control was made to hover in place (noGravity), in which case it stays off.
 */
public class class_1331 extends class_1335 {
    /** maxPitchChange */
    private final int field_20349;
    /** noGravity (hovers in place) */
    private final boolean field_20350;

    public class_1331(class_1308 entity, int maxPitchChange, boolean noGravity) {
        super(entity);
        this.field_20349 = maxPitchChange;
        this.field_20350 = noGravity;
    }

    @Override
    public void method_6240() {
        if (this.moving) {
            this.moving = false;
            this.field_6371.method_5875(true);
            double dx = this.field_6370 - this.field_6371.method_23317();
            double dy = this.field_6369 - this.field_6371.method_23318();
            double dz = this.field_6367 - this.field_6371.method_23321();
            if (dx * dx + dy * dy + dz * dz < 2.5E-7) {
                this.field_6371.method_5976(0.0F);
                this.field_6371.method_5930(0.0F);
                return;
            }
            faceTarget(dx, dz);
            double base;
            if (this.field_6371.method_24828()) {
                base = attributeSpeed();
            } else {
                class_1324 fly = this.field_6371.method_5996(class_5134.field_23720);
                base = fly == null ? attributeSpeed() : fly.method_6194();
            }
            float speed = (float) (this.field_6372 * base);
            this.field_6371.method_6125(speed);
            double horizontal = Math.sqrt(dx * dx + dz * dz);
            this.field_6371.method_5930(horizontal > 1.0E-5 ? 1.0F : 0.0F);
            float pitch = (float) -(Math.atan2(dy, horizontal) * 180.0 / Math.PI);
            this.field_6371.method_36457(method_6238(this.field_6371.method_36455(), pitch, this.field_20349));
            this.field_6371.method_5976(Math.abs(dy) > 1.0E-5 ? (float) Math.max(-1.0, Math.min(1.0, dy)) : 0.0F);
        } else {
            if (!this.field_20350) {
                this.field_6371.method_5875(false);
            }
            this.field_6371.method_5976(0.0F);
            this.field_6371.method_5930(0.0F);
        }
    }
}

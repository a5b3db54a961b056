// Stand-in for net.minecraft.client.util.math.MatrixStack (Minecraft 1.21.1, intermediary class_4587), written for running this project here.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

/**
 * A stack of transforms. Here a transform is only a translation and a per-axis scale, and every call is also
 * recorded as text ("scale 1.3 1.3 1.3") so a caller can read what the code asked for.
 */
public class class_4587 {
    /** stack */
    private final Deque<class_4665> field_20898 = new ArrayDeque<>();
    private final List<String> calls = new ArrayList<>();

    public class_4587() {
        this.field_20898.add(new class_4665());
    }

    /** push */
    public void method_22903() {
        this.field_20898.addLast(new class_4665(method_23760()));
        this.calls.add("push");
    }

    /** pop */
    public void method_22909() {
        if (this.field_20898.size() <= 1) throw new IllegalStateException("pop on the last matrix stack entry");
        this.field_20898.removeLast();
        this.calls.add("pop");
    }

    /** peek */
    public class_4665 method_23760() {
        return this.field_20898.getLast();
    }

    /** translate */
    public void method_22904(double x, double y, double z) {
        class_4665 e = method_23760();
        e.translateX += x * e.scaleX;
        e.translateY += y * e.scaleY;
        e.translateZ += z * e.scaleZ;
        this.calls.add("translate " + x + " " + y + " " + z);
    }

    /** scale */
    public void method_22905(float x, float y, float z) {
        class_4665 e = method_23760();
        e.scaleX *= x;
        e.scaleY *= y;
        e.scaleZ *= z;
        this.calls.add("scale " + x + " " + y + " " + z);
    }

    /** The calls made on this stack, in order (stand-in record). */
    public List<String> getRecordedCalls() {
        return Collections.unmodifiableList(this.calls);
    }

    /** Entry: one transform of the stack. */
    public static final class class_4665 {
        public double translateX;
        public double translateY;
        public double translateZ;
        public float scaleX = 1f;
        public float scaleY = 1f;
        public float scaleZ = 1f;

        class_4665() {
        }

        class_4665(class_4665 copy) {
            this.translateX = copy.translateX;
            this.translateY = copy.translateY;
            this.translateZ = copy.translateZ;
            this.scaleX = copy.scaleX;
            this.scaleY = copy.scaleY;
            this.scaleZ = copy.scaleZ;
        }
    }
}

// Stand-in for dev.architectury.event.EventResult (Architectury API 13), written for running this project here.
package dev.architectury.event;

/**
 * A listener's answer: pass (let others and the default run), or interrupt with true, false or no value.
 */
public final class EventResult {
    private static final EventResult TRUE = new EventResult(true, Boolean.TRUE);
    private static final EventResult STOP = new EventResult(true, null);
    private static final EventResult PASS = new EventResult(false, null);
    private static final EventResult FALSE = new EventResult(true, Boolean.FALSE);

    private final boolean interruptsFurtherEvaluation;
    private final Boolean value;

    private EventResult(boolean interruptsFurtherEvaluation, Boolean value) {
        this.interruptsFurtherEvaluation = interruptsFurtherEvaluation;
        this.value = value;
    }

    public static EventResult pass() {
        return PASS;
    }

    public static EventResult interruptDefault() {
        return STOP;
    }

    public static EventResult interruptTrue() {
        return TRUE;
    }

    public static EventResult interruptFalse() {
        return FALSE;
    }

    public static EventResult interrupt(Boolean value) {
        return value == null ? STOP : value ? TRUE : FALSE;
    }

    /** Whether later listeners and the default behaviour are skipped. */
    public boolean interruptsFurtherEvaluation() {
        return this.interruptsFurtherEvaluation;
    }

    /** Same as interruptsFurtherEvaluation (the event invoker stops on a present result). */
    public boolean isPresent() {
        return this.interruptsFurtherEvaluation;
    }

    public Boolean value() {
        return this.value;
    }

    public boolean isEmpty() {
        return this.value == null;
    }

    public boolean isTrue() {
        return Boolean.TRUE.equals(this.value);
    }

    public boolean isFalse() {
        return Boolean.FALSE.equals(this.value);
    }

    @Override
    public String toString() {
        return this == PASS ? "EventResult.pass" : "EventResult.interrupt(" + this.value + ")";
    }
}

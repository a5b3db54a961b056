// Stand-in for dev.architectury.event.EventResult (Architectury API 13), written for running this project here.
package dev.architectury.event;

/**
 * A listener's answer; pass lets the other listeners and the default behaviour run.
 */
public final class EventResult {
    private static final EventResult PASS = new EventResult(false, null);

    private final boolean interruptsFurtherEvaluation;
    private final Boolean value;

    private EventResult(boolean interruptsFurtherEvaluation, Boolean value) {
        this.interruptsFurtherEvaluation = interruptsFurtherEvaluation;
        this.value = value;
    }

    public static EventResult pass() {
        return PASS;
    }

    /** Whether later listeners and the default behaviour are skipped (the event invoker stops on a present result). */
    public boolean isPresent() {
        return this.interruptsFurtherEvaluation;
    }

    public boolean isFalse() {
        return Boolean.FALSE.equals(this.value);
    }
}

// Stand-in for dev.architectury.event.Event (Architectury API 13), written for running this project here.
package dev.architectury.event;

/**
 * An event that listeners register with; its invoker calls them.
 */
public interface Event<T> {
    /** The object that, when called, calls every registered listener. */
    T invoker();

    void register(T listener);
}

// Stand-in for dev.architectury.event.EventFactory (Architectury API 13), written for running this project here.
package dev.architectury.event;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Makes events whose invoker is a proxy of the listener interface.
 */
public final class EventFactory {
    private EventFactory() {
    }

    /** An event whose invoker calls every listener in registration order; the result is that of the last one. */
    @SafeVarargs
    @SuppressWarnings("unchecked")
    public static <T> Event<T> createLoop(T... typeGetter) {
        if (typeGetter.length != 0) throw new IllegalStateException("array must be empty!");
        return createLoop((Class<T>) typeGetter.getClass().getComponentType());
    }

    /** The same, for an explicit listener type. */
    public static <T> Event<T> createLoop(Class<T> type) {
        return new ListenerEvent<>(type, false);
    }

    /**
     * An event whose invoker calls the listeners in order until one answers an interrupting result
     * (a non-"pass" EventResult), and answers that; else the last result.
     */
    @SafeVarargs
    @SuppressWarnings("unchecked")
    public static <T> Event<T> createEventResult(T... typeGetter) {
        if (typeGetter.length != 0) throw new IllegalStateException("array must be empty!");
        return new ListenerEvent<>((Class<T>) typeGetter.getClass().getComponentType(), true);
    }

    private static final class ListenerEvent<T> implements Event<T> {
        private final List<T> listeners = new ArrayList<>();
        private final T invoker;

        @SuppressWarnings("unchecked")
        ListenerEvent(Class<T> type, boolean stopOnInterrupt) {
            InvocationHandler handler = (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) return objectMethod(proxy, method, args);
                Object result = null;
                for (T listener : new ArrayList<>(this.listeners)) {
                    try {
                        result = method.invoke(listener, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    if (stopOnInterrupt && interrupts(result)) return result;
                }
                if (result == null && method.getReturnType() != void.class) {
                    result = defaultResult(method.getReturnType());
                }
                return result;
            };
            this.invoker = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
        }

        private static Object objectMethod(Object proxy, Method method, Object[] args) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "EventInvoker@" + Integer.toHexString(System.identityHashCode(proxy));
            }
        }

        /** A result interrupts when it has an isPresent() that answers true (EventResult/CompoundEventResult). */
        private static boolean interrupts(Object result) {
            if (result == null) return false;
            try {
                Method isPresent = result.getClass().getMethod("isPresent");
                return Boolean.TRUE.equals(isPresent.invoke(result));
            } catch (ReflectiveOperationException e) {
                return false;
            }
        }

        /** With no listener, a result-returning event answers its type's static pass() if it has one. */
        private static Object defaultResult(Class<?> type) {
            try {
                return type.getMethod("pass").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }

        @Override
        public T invoker() {
            return this.invoker;
        }

        @Override
        public void register(T listener) {
            this.listeners.add(Objects.requireNonNull(listener));
        }
    }
}

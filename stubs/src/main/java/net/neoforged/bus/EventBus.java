// Stand-in for NeoForge 21.1: only the members this project calls.
package net.neoforged.bus;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.*;
import net.neoforged.bus.api.*;

public class EventBus implements IEventBus {
    private static final class L {
        final Object owner; final Class<?> type; final EventPriority prio; final boolean rc; final Consumer<Object> fn;
        final Set<Class<?>> rejected = ConcurrentHashMap.newKeySet();
        L(Object owner, Class<?> type, EventPriority prio, boolean rc, Consumer<Object> fn) { this.owner = owner; this.type = type; this.prio = prio; this.rc = rc; this.fn = fn; }
    }
    private final List<L> listeners = new CopyOnWriteArrayList<>();
    private final Predicate<Class<?>> accepts;
    private final String rejectMessage;

    public EventBus() { this(c -> true, ""); }
    public EventBus(Predicate<Class<?>> accepts, String rejectMessage) { this.accepts = accepts; this.rejectMessage = rejectMessage; }

    public boolean accepts(Class<?> eventType) { return accepts.test(eventType); }

    private synchronized void add(L l) {
        if (l.type != null && !accepts.test(l.type)) throw new IllegalArgumentException(l.type.getName() + ": " + rejectMessage);
        int i = 0;
        while (i < listeners.size() && listeners.get(i).prio.ordinal() <= l.prio.ordinal()) i++;
        listeners.add(i, l);
    }

    @Override public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        int found = 0;
        for (Class<?> c = cls; c != null && c != Object.class; c = isClass ? null : c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
                if (sub == null) continue;
                if (Modifier.isStatic(m.getModifiers()) != isClass)
                    throw new IllegalArgumentException("Method " + m + " must " + (isClass ? "" : "not ") + "be static to be registered with " + target);
                Class<?>[] ps = m.getParameterTypes();
                if (ps.length != 1 || !Event.class.isAssignableFrom(ps[0]))
                    throw new IllegalArgumentException("Method " + m + " must take exactly one Event argument");
                m.setAccessible(true);
                Object inst = isClass ? null : target;
                add(new L(target, ps[0], sub.priority(), sub.receiveCanceled(), e -> invoke(m, inst, e)));
                found++;
            }
        }
        if (found == 0) throw new IllegalArgumentException(cls + " has no @SubscribeEvent methods");
    }

    private static void invoke(Method m, Object inst, Object event) {
        try { m.invoke(inst, event); }
        catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error r) throw r;
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) { throw new RuntimeException(e); }
    }

    @Override public void unregister(Object target) { listeners.removeIf(l -> l.owner == target); }

    @SuppressWarnings("unchecked")
    private <T extends Event> void addL(EventPriority p, boolean rc, Class<T> type, Consumer<T> c) { add(new L(c, type, p, rc, (Consumer<Object>) (Consumer<?>) c)); }
    @Override public <T extends Event> void addListener(Consumer<T> c) { addL(EventPriority.NORMAL, false, null, c); }
    @Override public <T extends Event> void addListener(Class<T> type, Consumer<T> c) { addL(EventPriority.NORMAL, false, type, c); }
    @Override public <T extends Event> void addListener(EventPriority p, Consumer<T> c) { addL(p, false, null, c); }
    @Override public <T extends Event> void addListener(EventPriority p, Class<T> type, Consumer<T> c) { addL(p, false, type, c); }
    @Override public <T extends Event> void addListener(EventPriority p, boolean rc, Consumer<T> c) { addL(p, rc, null, c); }
    @Override public <T extends Event> void addListener(EventPriority p, boolean rc, Class<T> type, Consumer<T> c) { addL(p, rc, type, c); }
    @Override public <T extends Event> void addListener(boolean rc, Consumer<T> c) { addL(EventPriority.NORMAL, rc, null, c); }

    @Override
    public <T extends Event> T post(T event) {
        for (L l : listeners) {
            if (l.type != null ? !l.type.isInstance(event) : l.rejected.contains(event.getClass())) continue;
            if (!l.rc && event instanceof ICancellableEvent c && c.isCanceled()) continue;
            if (l.type != null) { l.fn.accept(event); continue; }
            // A listener added without an event class gets every event; if its lambda's cast
            // throws, the event class goes into rejected and is skipped from then on, and such
            // listeners also skip the accepts check in add. NeoForge instead resolves the lambda's
            // event type when the listener is added.
            try { l.fn.accept(event); }
            catch (ClassCastException e) {
                StackTraceElement[] st = e.getStackTrace();
                if (st.length == 0 || !(st[0].getClassName().equals(EventBus.class.getName()) || st[0].getClassName().contains("$$Lambda"))) throw e;
                l.rejected.add(event.getClass());
            }
        }
        return event;
    }
}

// Stand-in for FML 1.7.10 cpw.mods.fml.common.eventhandler.EventBus: dispatch by event type and priority.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.*;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private record Handler(Object target, Method method, EventPriority priority) {}

    private final List<Handler> handlers = new CopyOnWriteArrayList<>();

    public synchronized void register(Object target) {
        for (Method m : target.getClass().getMethods()) {
            SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
            if (s == null || m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) continue;
            m.setAccessible(true);
            int i = handlers.size();
            while (i > 0 && handlers.get(i - 1).priority.compareTo(s.priority()) > 0) i--;
            handlers.add(i, new Handler(target, m, s.priority()));
        }
    }

    public boolean post(Event event) {
        for (Handler h : handlers) {
            if (!h.method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                h.method.invoke(h.target, event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        // This always returns false; FML returns whether a cancelable event was canceled.
        return false;
    }
}

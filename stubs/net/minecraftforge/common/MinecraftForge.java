// Stands in for Forge's MinecraftForge: holds the game's event bus.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    public static class EventBus {
        private final Set<Method> handlers = new LinkedHashSet<>();

        /** Takes the class's static @SubscribeEvent methods. */
        public void register(Class<?> subscriber) {
            for (Method m : subscriber.getMethods()) {
                if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers())) handlers.add(m);
            }
        }

        /** Calls each handler whose parameter takes the event. */
        public void post(Object event) throws ReflectiveOperationException {
            for (Method m : handlers) {
                if (m.getParameterTypes()[0].isInstance(event)) m.invoke(null, event);
            }
        }
    }
}

/*
 * Process-wide singleton map from a class to its registered service, with a typed lookup.
 */
package app.config.di;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide registry of the SDK's shared services, keyed by their class.
 */
public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    /**
     * Concurrent map so registration and lookup can happen on different threads; it rejects null
     * keys and null services.
     */
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    /**
     * Marks a class that builds one of the registered services.
     */
    public interface ServiceFactory<T> {
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public <T> void register(Class<T> type, T service) {
        // Registering the same class again replaces the earlier service.
        services.put(type, service);
    }

    public <T> T getInstance(Class<T> type) {
        // Returns null for a class never registered; the cast keeps the return typed.
        return type.cast(services.get(type));
    }
}

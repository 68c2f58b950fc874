// Realm stand-in: the handles ("native pointers") given out for store objects, and what each points at.
package io.realm.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class NativeContext {
    private static final Map<Long, Object> objects = new ConcurrentHashMap<>();
    private static final AtomicLong lastPtr = new AtomicLong();

    public static long add(Object object) {
        long ptr = lastPtr.incrementAndGet();
        // Entries are never removed here, unlike Realm, which frees native objects once they
        // become unreachable.
        objects.put(ptr, object);
        return ptr;
    }

    public static Object get(long ptr) {
        Object object = objects.get(ptr);
        if (object == null) {
            throw new IllegalStateException("No native object at " + ptr);
        }
        return object;
    }
}

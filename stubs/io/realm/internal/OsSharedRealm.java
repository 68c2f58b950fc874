// Realm stand-in: the in-memory store shared by all Realm instances, one Table per model class.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public final class OsSharedRealm {
    private final NativeContext context = new NativeContext();
    private final Map<Class<?>, Table> tables = new HashMap<>();
    private final long nativePtr = NativeContext.add(this);

    public long getNativePtr() {
        return nativePtr;
    }

    public synchronized Table table(Class<?> clazz) {
        Table table = tables.get(clazz);
        if (table == null) {
            // Any class gets a table here, whereas Realm rejects classes outside its schema.
            table = new Table(context, clazz);
            tables.put(clazz, table);
        }
        return table;
    }
}

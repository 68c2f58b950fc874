// Realm stand-in: the stored objects of one model class, unique by the model's @PrimaryKey field.
package io.realm.internal;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

public class Table {
    public final NativeContext context;
    public final long nativeTableRefPtr;
    private final Field primaryKey;
    private final List<Object> rows = new ArrayList<>();

    Table(NativeContext context, Class<?> clazz) {
        this.context = context;
        this.nativeTableRefPtr = NativeContext.add(this);
        Field key = null;
        // Only public fields are searched for @PrimaryKey here, whereas Realm also accepts private
        // fields.
        for (Field field : clazz.getFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                key = field;
            }
        }
        this.primaryKey = key;
    }

    /** A query with no condition yet: it matches every row of the table at that handle. */
    public long nativeWhere(long tablePtr) {
        return NativeContext.add(new TableQuery.Where((Table) NativeContext.get(tablePtr)));
    }

    public synchronized void add(Object row) {
        if (primaryKey != null) {
            Object key = keyOf(row);
            for (Object stored : rows) {
                if (Objects.equals(keyOf(stored), key)) {
                    throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key);
                }
            }
        }
        rows.add(row);
    }

    public synchronized void remove(Object row) {
        rows.remove(row);
    }

    public synchronized List<Object> rows() {
        return new ArrayList<>(rows);
    }

    private Object keyOf(Object row) {
        try {
            return primaryKey.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Realm stand-in: a query over one model class with equal-to conditions; findFirst() finds the first match.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        try {
            // getField finds only public fields; Realm also queries private persisted fields.
            fields.add(clazz.getField(fieldName));
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + clazz.getSimpleName());
        }
        values.add(value);
        return this;
    }

    /** The first stored object that meets every condition, or null. */
    public E findFirst() {
        realm.checkIfValid();
        for (Object row : realm.schema.getSchemaForClass(clazz).table.rows()) {
            if (matches(row)) {
                // Returns the stored object itself, not a managed one.
                return clazz.cast(row);
            }
        }
        return null;
    }

    private boolean matches(Object row) {
        try {
            for (int i = 0; i < fields.size(); i++) {
                if (!Objects.equals(fields.get(i).get(row), values.get(i))) {
                    return false;
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

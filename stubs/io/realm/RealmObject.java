// Realm stand-in: RealmObject, the base of the stored models; deleteFromRealm() deletes the object from the store.
package io.realm;

import io.realm.internal.Table;

public abstract class RealmObject {
    Table table;

    public final void deleteFromRealm() {
        // No write transaction is checked here, which Realm requires.
        if (table == null) {
            throw new IllegalStateException("Object is not stored in a Realm.");
        }
        table.remove(this);
        table = null;
    }
}

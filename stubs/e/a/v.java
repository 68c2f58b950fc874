// Realm stand-in: RealmObject, the base of the stored models; e() deletes the object from the store.
package e.a;

import io.realm.internal.Table;

public abstract class v {
    Table table;

    public final void e() {
        if (table == null) {
            throw new IllegalStateException("Object is not stored in a Realm.");
        }
        table.remove(this);
        table = null;
    }
}

// Realm stand-in: RealmResults, the results of a query over one model class.
package e.a;

import io.realm.internal.OsResults;

public class z<E> extends m {
    public z(o realm, OsResults results, Class<E> clazz) {
        super(realm, results);
    }
}

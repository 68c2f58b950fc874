// Realm stand-in: RealmResults, the results of a query over one model class.
package io.realm;

import io.realm.internal.OsResults;

/**
 * The class argument is ignored here, while Realm keeps it for the result type.
 */
public class RealmResults<E> extends OrderedRealmCollectionImpl {
    public RealmResults(Realm realm, OsResults results, Class<E> clazz) {
        super(realm, results);
    }
}

// Realm stand-in: the ordered results of a query and their iterator.
package io.realm;

import io.realm.internal.OsResults;

public abstract class OrderedRealmCollectionImpl {
    public final Realm baseRealm;
    public final OsResults osResults;

    OrderedRealmCollectionImpl(Realm realm, OsResults results) {
        this.baseRealm = realm;
        this.osResults = results;
    }

    public class RealmCollectionIterator extends OsResults.Iterator {
        public RealmCollectionIterator() {
            super(osResults);
        }
    }
}

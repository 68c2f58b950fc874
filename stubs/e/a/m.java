// Realm stand-in: the ordered results of a query and their iterator.
package e.a;

import io.realm.internal.OsResults;

public abstract class m {
    public final o j;
    public final OsResults m;

    m(o realm, OsResults results) {
        this.j = realm;
        this.m = results;
    }

    public class a_2 extends OsResults.a_2 {
        public a_2() {
            super(m);
        }
    }
}

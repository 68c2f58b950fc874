// Realm stand-in: a Realm instance over the one in-memory store of the process.
package e.a;

import android.content.Context;

import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;

public class o {
    private static Context context;
    private static OsSharedRealm store;

    public final OsSharedRealm m_2;
    public final Schema r = new Schema();
    private final Thread thread = Thread.currentThread();

    private o(OsSharedRealm store) {
        this.m_2 = store;
    }

    /** Realm.init: opens the store, which then lives as long as the process. */
    public static synchronized void T(Context ctx, String userAgent) {
        context = ctx.getApplicationContext();
        if (store == null) {
            store = new OsSharedRealm();
        }
    }

    /** Realm.getDefaultInstance: an instance for the calling thread. */
    public static synchronized o S() {
        if (context == null) {
            throw new IllegalStateException("Call T(context) before S()");
        }
        return new o(store);
    }

    /** checkIfValid: an instance is used only on the thread that got it. */
    public void h() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Realm access from incorrect thread.");
        }
    }

    /** executeTransaction: runs the transaction while holding the store. */
    public void R(a_2 transaction) {
        h();
        synchronized (m_2) {
            transaction.a(this);
        }
    }

    /** copyToRealm: stores the object; a second object with a stored primary key is refused. */
    public <E extends v> E Q(E object) throws RealmPrimaryKeyConstraintException {
        h();
        Table table = r.b(object.getClass()).c;
        table.add(object);
        object.table = table;
        return object;
    }

    public interface a_2 {
        void a(o realm);
    }

    public final class Schema {
        public TableInfo b(Class<?> clazz) {
            return new TableInfo(m_2.table(clazz));
        }
    }

    public static final class TableInfo {
        public final Table c;

        TableInfo(Table c) {
            this.c = c;
        }
    }
}

// Realm stand-in: a Realm instance over the one in-memory store of the process.
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;

public class Realm {
    private static Context context;
    private static OsSharedRealm store;

    public final OsSharedRealm sharedRealm;
    public final RealmSchema schema = new RealmSchema();
    private final Thread thread = Thread.currentThread();

    private Realm(OsSharedRealm store) {
        this.sharedRealm = store;
    }

    /** Opens the store, which then lives as long as the process. */
    public static synchronized void init(Context ctx, String userAgent) {
        context = ctx.getApplicationContext();
        if (store == null) {
            store = new OsSharedRealm();
        }
    }

    /** An instance for the calling thread. */
    public static synchronized Realm getDefaultInstance() {
        if (context == null) {
            throw new IllegalStateException("Call init(context) before getDefaultInstance()");
        }
        // A new instance on each call; Realm caches one per thread.
        return new Realm(store);
    }

    /** An instance is used only on the thread that got it. */
    public void checkIfValid() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Realm access from incorrect thread.");
        }
    }

    /** Runs the transaction while holding the store. */
    public void executeTransaction(Transaction transaction) {
        checkIfValid();
        // No rollback: changes made by a failing transaction stay, whereas Realm cancels the
        // transaction.
        synchronized (sharedRealm) {
            transaction.execute(this);
        }
    }

    /** Stores the object; a second object with a stored primary key is refused. */
    public <E extends RealmObject> E copyToRealm(E object) throws RealmPrimaryKeyConstraintException {
        // Unlike Realm, needs no write transaction and returns the object itself, not a managed
        // copy.
        checkIfValid();
        Table table = schema.getSchemaForClass(object.getClass()).table;
        table.add(object);
        object.table = table;
        return object;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public final class RealmSchema {
        public RealmObjectSchema getSchemaForClass(Class<?> clazz) {
            return new RealmObjectSchema(sharedRealm.table(clazz));
        }
    }

    public static final class RealmObjectSchema {
        public final Table table;

        RealmObjectSchema(Table table) {
            this.table = table;
        }
    }
}

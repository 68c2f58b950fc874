// Realm stand-in: a query over a Table, held behind a handle.
package io.realm.internal;

public class TableQuery {
    public final Table j;
    public final long k;

    public TableQuery(NativeContext context, Table table, long nativeQueryPtr) {
        this.j = table;
        this.k = nativeQueryPtr;
    }

    /** validateQuery: the handle must hold a query over this query's table. */
    public void a() {
        Object query = NativeContext.get(k);
        if (!(query instanceof Where) || ((Where) query).table != j) {
            throw new UnsupportedOperationException("Query does not belong to its table");
        }
    }

    static final class Where {
        final Table table;

        Where(Table table) {
            this.table = table;
        }
    }
}

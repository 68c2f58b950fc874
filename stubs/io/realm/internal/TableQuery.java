// Realm stand-in: a query over a Table, held behind a handle.
package io.realm.internal;

public class TableQuery {
    public final Table table;
    public final long nativePtr;

    public TableQuery(NativeContext context, Table table, long nativeQueryPtr) {
        this.table = table;
        this.nativePtr = nativeQueryPtr;
    }

    /** The handle must hold a query over this query's table. */
    public void validateQuery() {
        Object query = NativeContext.get(nativePtr);
        if (!(query instanceof Where) || ((Where) query).table != table) {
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

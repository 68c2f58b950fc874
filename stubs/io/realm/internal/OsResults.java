// Realm stand-in: query results behind a handle, evaluated on demand, and their iterator.
package io.realm.internal;

import java.util.List;
import java.util.NoSuchElementException;

import io.realm.internal.core.DescriptorOrdering;

public class OsResults {
    public final long nativePtr;
    public boolean loaded;

    public OsResults(OsSharedRealm sharedRealm, Table table, long nativePtr) {
        this.nativePtr = nativePtr;
    }

    public static long nativeCreateResults(long sharedRealmPtr, long queryPtr, long orderingPtr) {
        OsSharedRealm sharedRealm = (OsSharedRealm) NativeContext.get(sharedRealmPtr);
        TableQuery.Where query = (TableQuery.Where) NativeContext.get(queryPtr);
        DescriptorOrdering ordering = (DescriptorOrdering) NativeContext.get(orderingPtr);
        // The query's condition and the ordering are not applied here, unlike Realm, which filters
        // and sorts results.
        return NativeContext.add(new Rows(query.table));
    }

    /** Runs the query once: the rows stored at this moment. */
    public static void nativeEvaluateQueryIfNeeded(long resultsPtr, boolean wantsNotifications) {
        Rows results = (Rows) NativeContext.get(resultsPtr);
        if (results.rows == null) {
            // The rows are read once and never refreshed, unlike Realm's live results, which
            // follow later writes.
            results.rows = results.table.rows();
        }
    }

    public void notifyChangeListeners(long nativeChangeSetPtr) {
        // Only marks the results loaded; no listeners are called, unlike Realm.
        loaded = true;
    }

    List<Object> rows() {
        nativeEvaluateQueryIfNeeded(nativePtr, false);
        return ((Rows) NativeContext.get(nativePtr)).rows;
    }

    private static final class Rows {
        final Table table;
        List<Object> rows;

        Rows(Table table) {
            this.table = table;
        }
    }

    public static class Iterator implements java.util.Iterator<Object> {
        private final OsResults results;
        private int pos;

        public Iterator(OsResults results) {
            this.results = results;
        }

        @Override
        public boolean hasNext() {
            return pos < results.rows().size();
        }

        @Override
        public Object next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            return results.rows().get(pos++);
        }
    }
}

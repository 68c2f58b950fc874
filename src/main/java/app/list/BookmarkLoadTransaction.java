/*
 * Fills the activity's bookmark lists from every PrimaryEntry stored in Realm. It builds the table
 * query, the native result set and a RealmResults wrapper directly from Realm's internal classes.
 * If the results are not loaded yet it forces evaluation, then it iterates over them. Each entry
 * appends its label to bookmarkTitles and its value to bookmarkUrls, so both lists grow in step.
 * Entries are appended to what the lists already hold rather than replacing it.
 */
package app.list;

import io.realm.OrderedRealmCollectionImpl;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import app.ads.model.PrimaryEntry;

import midafen.downloader.secureincognitobrowser.Activities.BookmarkActivity;

public class BookmarkLoadTransaction implements Realm.Transaction {
    public final BookmarkActivity activity;

    public BookmarkLoadTransaction(BookmarkActivity activity) {
        this.activity = activity;
    }

    // Queries all stored bookmarks and copies their values into the activity's lists
    @Override
    public void execute(Realm realm) {
        realm.checkIfValid();
        // An empty ordering, so the results come back in table order without any sort.
        DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
        TableQuery query;
        if(!RealmObject.class.isAssignableFrom(PrimaryEntry.class)){
            query = null;
        }
        else{
            Table table = realm.schema.getSchemaForClass(PrimaryEntry.class).table;
            // A query with no conditions, which matches every row of the table.
            long nativeWhere = table.nativeWhere(table.nativeTableRefPtr);
            query = new TableQuery(table.context, table, nativeWhere);
        }
        realm.checkIfValid();
        OsSharedRealm sharedRealm = realm.sharedRealm;
        query.validateQuery();
        long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.nativePtr, descriptorOrdering.nativePtr);
        OsResults osResults = new OsResults(sharedRealm, query.table, nativeResults);
        OrderedRealmCollectionImpl results = new RealmResults<>(realm, osResults, PrimaryEntry.class);
        results.baseRealm.checkIfValid();
        OsResults loadedResults = results.osResults;
        // Runs the query now if it has not run yet, so the iterator below sees the rows.
        if(!loadedResults.loaded) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.nativePtr, false);
            loadedResults.notifyChangeListeners(0L);
        }
        OsResults.Iterator iterator = results.new RealmCollectionIterator();
        PrimaryEntry entry;
        while (iterator.hasNext()) {
            entry = (PrimaryEntry) iterator.next();
            // Title and URL are added in the same loop step, so index i in both lists refers to
            // the same entry.
            this.activity.bookmarkTitles.add(entry.getLabel());
            this.activity.bookmarkUrls.add(entry.getValue());
        }
    }
}

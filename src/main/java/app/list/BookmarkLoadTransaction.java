package app.list;

import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import app.ads.model.PrimaryEntry;

import midafen.downloader.secureincognitobrowser.Activities.BookmarkActivity;

public class BookmarkLoadTransaction implements e.a.o.a_2 {
    public final BookmarkActivity activity;

    public BookmarkLoadTransaction(BookmarkActivity activity) {
        this.activity = activity;
    }

    // Queries all stored bookmarks and copies their values into the activity's lists
    @Override
    public void a(e.a.o realm) {
        realm.h();
        // Empty ordering, so rows come back unsorted.
        DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
        TableQuery query;
        if(!e.a.v.class.isAssignableFrom(PrimaryEntry.class)){
            query = null;
        }
        else{
            // No condition is added to this query, so it matches every PrimaryEntry row.
            Table table = realm.r.b(PrimaryEntry.class).c;
            long nativeWhere = table.nativeWhere(table.j);
            query = new TableQuery(table.k, table, nativeWhere);
        }
        realm.h();
        OsSharedRealm sharedRealm = realm.m_2;
        int mode = OsResults.r;
        query.a();
        long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.k, descriptorOrdering.j);
        OsResults osResults = new OsResults(sharedRealm, query.j, nativeResults);
        e.a.m results = new e.a.z<>(realm, osResults, PrimaryEntry.class);
        results.j.h();
        OsResults loadedResults = results.m;
        if(!loadedResults.n) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.j, false);
            loadedResults.notifyChangeListeners(0L);
        }
        OsResults.a_2 iterator = results.new a_2();
        PrimaryEntry obj;
        // Titles and URLs are appended together, so index i in bookmarkTitles pairs with index i
        // in bookmarkUrls. Entries are added to whatever the lists already hold.
        while (iterator.hasNext()) {
            obj = (PrimaryEntry) iterator.next();
            this.activity.bookmarkTitles.add(obj.getLabel());
            this.activity.bookmarkUrls.add(obj.getValue());
        }
    }
}

package app.list;

import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import app.ads.model.SecondaryEntry;

import midafen.downloader.secureincognitobrowser.Activities.DownloadActivity;

public class DownloadLoadTransaction implements e.a.o.a_2 {
    public final DownloadActivity activity;

    public DownloadLoadTransaction(DownloadActivity activity) {
        this.activity = activity;
    }

    // Queries all stored downloads and copies their values into the activity's lists
    @Override
    public void a(e.a.o realm) {
        realm.h();
        // Empty ordering, so rows come back unsorted.
        DescriptorOrdering descriptorOrdering = new DescriptorOrdering();
        TableQuery query;
        if(!e.a.v.class.isAssignableFrom(SecondaryEntry.class)){
            query = null;
        }
        else{
            // No condition is added to this query, so it matches every SecondaryEntry row.
            Table table = realm.r.b(SecondaryEntry.class).c;
            long nativeWhere = table.nativeWhere(table.j);
            query = new TableQuery(table.k, table, nativeWhere);
        }
        realm.h();
        OsSharedRealm sharedRealm = realm.m_2;
        int mode = OsResults.r;
        query.a();
        long nativeResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.k, descriptorOrdering.j);
        OsResults osResults = new OsResults(sharedRealm, query.j, nativeResults);
        e.a.m results = new e.a.z<>(realm, osResults, SecondaryEntry.class);
        results.j.h();
        OsResults loadedResults = results.m;
        if(!loadedResults.n) {
            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.j, false);
            loadedResults.notifyChangeListeners(0L);
        }
        OsResults.a_2 iterator = results.new a_2();
        SecondaryEntry obj;
        // Titles and URLs are appended together, so index i in downloadTitles pairs with index i
        // in downloadUrls. Entries are added to whatever the lists already hold.
        while (iterator.hasNext()) {
            obj = (SecondaryEntry) iterator.next();
            this.activity.downloadTitles.add(obj.getLabel());
            this.activity.downloadUrls.add(obj.getValue());
        }
    }
}

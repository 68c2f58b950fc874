/*
 * Realm transaction that stores one download record with its URL and file name. copyToRealm
 * enforces the primary key, so a record whose key already exists throws
 * RealmPrimaryKeyConstraintException. That exception is caught here and shown as a short toast
 * instead of leaving execute.
 */
package app.list;

import android.widget.Toast;

import app.ads.model.SecondaryEntry;

import io.realm.Realm;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;

public class DownloadInsertTransaction implements Realm.Transaction{
    public final MainActivity activity;
    public final String url;
    public final String fileName;

    public DownloadInsertTransaction(MainActivity activity, String url, String fileName) {
        this.activity=activity;
        this.url=url;
        this.fileName=fileName;
    }

    @Override
    public void execute(Realm realm) {
        try{
            SecondaryEntry entry = new SecondaryEntry();
            entry.url = url;
            entry.fileName = fileName;
            realm.copyToRealm(entry);
        }catch(RealmPrimaryKeyConstraintException constraintException){
            Toast.makeText(activity.getApplicationContext(),"Download exists!",Toast.LENGTH_SHORT).show();
        }
    }

}

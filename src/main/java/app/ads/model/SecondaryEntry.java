/*
 * Realm model of one download row, keyed by its URL.
 */
package app.ads.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A download: the file name it is saved under as label and its URL as value. The URL is the
 * primary key, so a second download of the same URL is refused.
 */
public class SecondaryEntry extends RealmObject {
    @PrimaryKey
    public String url;
    public String fileName;

    /**
     * fileName and url are exposed under the same getLabel/getValue names that PrimaryEntry uses,
     * so both models can be read through one pair of accessors.
     */
    public String getLabel() {
        return fileName;
    }

    public String getValue() {
        return url;
    }
}

/*
 * Realm model of one bookmark row, whose getters return the public fields exactly as stored, with
 * no conversion.
 */
package app.ads.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A bookmark: the page's host as label and its URL as value. The URL is the primary key, so a
 * second bookmark of the same URL is refused.
 */
public class PrimaryEntry extends RealmObject {
    /**
     * May repeat across rows; only value must be unique.
     */
    public String label;
    @PrimaryKey
    public String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}

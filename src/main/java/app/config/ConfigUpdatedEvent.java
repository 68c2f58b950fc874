/*
 * Event with no fields that StoreConfigTask posts on the event bus after storing a new remote
 * config, so its Parcelable methods write and read nothing.
 */
package app.config;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfigUpdatedEvent implements Parcelable {
    public ConfigUpdatedEvent() {
    }

    public ConfigUpdatedEvent(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }

    /**
     * Builds a fresh empty instance from any parcel, which matches the empty writeToParcel.
     */
    public static final Creator<ConfigUpdatedEvent> CREATOR = new Creator<ConfigUpdatedEvent>() {
        @Override
        public ConfigUpdatedEvent createFromParcel(Parcel in) {
            return new ConfigUpdatedEvent(in);
        }

        @Override
        public ConfigUpdatedEvent[] newArray(int i) {
            return new ConfigUpdatedEvent[i];
        }
    };
}

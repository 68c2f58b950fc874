/*
 * A Parcelable with no state: writeToParcel writes nothing, the Parcel constructor reads nothing,
 * and CREATOR builds instances and arrays for the platform.
 */
package app.config;

import android.os.Parcel;
import android.os.Parcelable;

public class EmptyParcelable implements Parcelable {
    public EmptyParcelable() {
    }

    public static final Creator<EmptyParcelable> CREATOR = new Creator<EmptyParcelable>() {
        @Override
        public EmptyParcelable createFromParcel(Parcel in) {
            return new EmptyParcelable(in);
        }

        @Override
        public EmptyParcelable[] newArray(int size) {
            return new EmptyParcelable[size];
        }
    };

    /**
     * Reads nothing, matching writeToParcel, so the parcel position stays where the next value
     * begins.
     */
    public EmptyParcelable(Parcel in) {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

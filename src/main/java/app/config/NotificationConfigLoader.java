/*
 * Reads a NotificationConfig back from preferences, where it is stored as a Base64 string of
 * parcel bytes. The bytes are unmarshalled into a fresh Parcel and read as a Parcelable.
 */
package app.config;

import android.os.Parcel;
import android.util.Base64;

import com.anchorfree.sdk.NotificationConfig;

import java.util.concurrent.Callable;

public final class NotificationConfigLoader implements Callable {
    public final SdkComponent component;

    @Override
    public final Object call() {
        byte[] bytes = Base64.decode(this.component.preferences.getString("sdk:config:extra:notification", ""), Base64.DEFAULT);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the position at the end of the data, so it must be rewound before
        // reading.
        parcel.setDataPosition(0);
        // The NotificationConfig class loader lets the parcel find that type's CREATOR.
        NotificationConfig config = (NotificationConfig) parcel.readParcelable(NotificationConfig.class.getClassLoader());
        // The config has already been read out, so the parcel can go back to the pool.
        parcel.recycle();
        return config;
    }

    public NotificationConfigLoader(SdkComponent component) {
        this.component = component;
    }
}

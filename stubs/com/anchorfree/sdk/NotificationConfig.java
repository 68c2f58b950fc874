/*
 * Parcels only the title: writeToParcel writes that one string, and CREATOR reads it back.
 */
package com.anchorfree.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the VPN SDK's notification settings: the title of the VPN status notification.
 */
public class NotificationConfig implements Parcelable {
    public final String title;

    public NotificationConfig(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
    }

    public static final Creator<NotificationConfig> CREATOR = new Creator<NotificationConfig>() {
        @Override
        public NotificationConfig createFromParcel(Parcel in) {
            return new NotificationConfig(in.readString());
        }

        @Override
        public NotificationConfig[] newArray(int size) {
            return new NotificationConfig[size];
        }
    };
}

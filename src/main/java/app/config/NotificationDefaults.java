/*
 * Fixed channel id and icon for the status notification, plus the app's own label as the title.
 */
package app.config;

import android.content.Context;

/**
 * What the VPN status notification shows unless a NotificationConfig says otherwise.
 */
public class NotificationDefaults {
    public final String channelId = "vpn_status";
    public final CharSequence title;
    /**
     * A platform drawable, so it exists without any app resources.
     */
    public final int smallIcon = android.R.drawable.ic_lock_lock;

    public NotificationDefaults(Context context) {
        // The label is read once, here; a later change of label is not seen.
        this.title = context.getApplicationInfo().loadLabel(context.getPackageManager());
    }
}

/*
 * Static helpers with no shared state; ConnectionEngine.read uses readStream to turn both success
 * and error bodies into strings.
 */
package common.util.helpers;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.provider.Settings;

import app.core.vpn.errors.ApiError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class Utils {
    private Utils() {
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Never returns null: a missing ANDROID_ID becomes an empty string.
        return id == null ? "" : id;
    }

    public static ApiError toApiError(Throwable throwable) {
        // An ApiError is returned as it is, so converting twice never nests it.
        return throwable instanceof ApiError ? (ApiError) throwable : new ApiError(throwable);
    }

    public static Throwable getRootCause(Throwable throwable) {
        Throwable cause = throwable;
        // The loop stops at a cause that points to itself, so a throwable that is its own cause
        // ends it.
        while (cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        return cause;
    }

    public static String readStream(InputStream stream) throws IOException {
        // try-with-resources closes the caller's stream, even when reading fails.
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // The whole body is buffered and then decoded as UTF-8 in one step, so a multibyte
            // character split across two 4096-byte reads stays intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * True when the calling process is the application's main process (named after the package).
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // When the process list cannot be had, the caller is treated as the main process.
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            // Only the entry with this process's own pid decides; a process declared with a suffix
            // such as ":remote" has a different name and gives false.
            if (info.pid == Process.myPid()) {
                return context.getPackageName().equals(info.processName);
            }
        }
        // If its own pid is missing from the list, the process also counts as the main one.
        return true;
    }
}

/*
 * Loggers are cheap to build, since callers make a new one for each log line, and all instances
 * share the static sink.
 */
package app.vpn.logging;

import android.util.Log;

import app.vpn.LogSink;

/**
 * Tagged logger; lines go to the process-wide sink once one is installed, else to android.util.Log.
 */
public class Logger {
    /**
     * The sink is static and set from outside, so one assignment redirects every Logger in the
     * process.
     */
    public static LogSink sink;

    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        write(Log.DEBUG, message);
    }

    public void error(String format, Object... args) {
        write(Log.ERROR, String.format(format, args));
    }

    private void write(int priority, String message) {
        // The sink is read once into a local, so a change by another thread cannot slip in between
        // the null check and the call.
        LogSink current = sink;
        if (current != null) {
            current.write(priority, tag, message);
        } else {
            Log.println(priority, tag, message);
        }
    }
}

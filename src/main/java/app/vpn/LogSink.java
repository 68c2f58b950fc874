/*
 * Logger sends each line here once the static Logger.sink is set; write passes the priority and
 * tag unchanged to Log.println.
 */
package app.vpn;

import android.util.Log;

import app.config.Preferences;
import com.google.gson.Gson;

/**
 * The process-wide sink of Logger lines, installed by SdkRegistry: each line goes to android.util.Log.
 */
public class LogSink {
    public LogSink(Gson gson, Preferences preferences) {
    }

    public void write(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }
}

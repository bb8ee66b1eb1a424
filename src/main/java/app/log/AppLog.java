package app.log;

import android.util.Log;

public final class AppLog {

    public static final class Logger {

        public static void log(String tag, String message) {
            Log.d(tag, message);
        }
    }
}

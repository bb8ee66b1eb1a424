package app.core.common.log;

import android.util.Log;

public final class AppLog {

    public static final AppLog instance = new AppLog();

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void error(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }
}

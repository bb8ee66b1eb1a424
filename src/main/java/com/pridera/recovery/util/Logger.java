package com.pridera.recovery.util;

import android.util.Log;

public final class Logger {

    public static void logError(String tag, Exception e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}

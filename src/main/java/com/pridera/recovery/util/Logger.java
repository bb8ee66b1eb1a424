package com.pridera.recovery.util;

import app.core.common.log.AppLog;

public final class Logger {

    public static void logError(String tag, Exception e) {
        AppLog.instance.error(tag, e);
    }
}

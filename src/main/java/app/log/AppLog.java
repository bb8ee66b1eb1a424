package app.log;

public final class AppLog {

    public static final class Logger {

        public static void log(String tag, String message) {
            app.core.common.log.AppLog.instance.debug(tag, message);
        }
    }
}

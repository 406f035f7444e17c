// Stand-in: alias of the com.orhanobut.logger.Logger printer (LoggerPrinter.log(priority,
// throwable, message, args)) under the renamed name app.common.util.log.AppLogger; hands on to Logger.log
package app.common.util.log;

public final class AppLogger {
    private AppLogger() {
    }

    public static void log(int priority, Throwable throwable, String message, Object... args) {
        String text = args == null || args.length == 0 ? message : String.format(message, args);
        com.orhanobut.logger.Logger.log(priority, null, text, throwable);
    }
}

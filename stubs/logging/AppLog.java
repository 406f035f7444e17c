// Stand-in: alias of the com.orhanobut.logger.Logger printer (LoggerPrinter.log(priority,
// throwable, message, args)) under the renamed name logging.AppLog; hands on to Logger.log
package logging;

public final class AppLog {
    public static final AppLog INSTANCE = new AppLog();

    private AppLog() {
    }

    public void log(int priority, Throwable throwable, String message, Object... args) {
        String text = args == null || args.length == 0 ? message : String.format(message, args);
        com.orhanobut.logger.Logger.log(priority, null, text, throwable);
    }
}

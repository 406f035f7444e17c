// Stand-in: alias of the com.orhanobut.logger.Logger printer (LoggerPrinter.log(priority,
// throwable, message, args)) under the renamed name app.logging.Logger; hands on to Logger.log
package app.logging;

public final class Logger {
    public static final Logger instance = new Logger();

    private Logger() {
    }

    public void log(int priority, Throwable throwable, String message, Object... args) {
        String text = args == null || args.length == 0 ? message : String.format(message, args);
        com.orhanobut.logger.Logger.log(priority, null, text, throwable);
    }
}

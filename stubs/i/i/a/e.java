// Stand-in: alias of the com.orhanobut.logger.Logger printer (LoggerPrinter.log(priority,
// throwable, message, args)) under the renamed name i.i.a.e; hands on to Logger.log
package i.i.a;

public final class e {
    public static final e a = new e();

    private e() {
    }

    public void b(int priority, Throwable throwable, String message, Object... args) {
        String text = args == null || args.length == 0 ? message : String.format(message, args);
        com.orhanobut.logger.Logger.log(priority, null, text, throwable);
    }
}

// Stand-in: alias of the com.orhanobut.logger.Logger printer (LoggerPrinter.log(priority,
// throwable, message, args)) under the renamed name q9.d_2; hands on to Logger.log
package q9;

public final class d_2 {
    public static final d_2 a = new d_2();

    private d_2() {
    }

    public void r(int priority, Throwable throwable, String message, Object... args) {
        String text = args == null || args.length == 0 ? message : String.format(message, args);
        com.orhanobut.logger.Logger.log(priority, null, text, throwable);
    }
}

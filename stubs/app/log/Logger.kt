// Stand-in: alias of the com.orhanobut.logger.Logger printer (LoggerPrinter.log(priority,
// throwable, message, args)) under the renamed name app.log.Logger; hands on to Logger.log.
// A Kotlin object, as its callers use it: Logger.log(...) from Kotlin, Logger.instance /
// Logger.INSTANCE from Java.
package app.log

object Logger {
    @JvmField
    val instance: Logger = this

    fun log(priority: Int, throwable: Throwable?, message: String?, vararg args: Any?) {
        val text = if (args.isEmpty() || message == null) message else String.format(message, *args)
        com.orhanobut.logger.Logger.log(priority, null, text, throwable)
    }
}

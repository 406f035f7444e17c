// Stand-in: alias of the com.orhanobut.logger.Logger printer (LoggerPrinter.log(priority,
// throwable, message, args)) under the renamed name app.log.Logger; hands on to Logger.log
// (an object, so Kotlin callers reach log on it and Java callers its fields)
package app.log

object Logger {
    @JvmField
    val instance: Logger = this

    @JvmField
    val printer: Logger = this

    fun log(priority: Int, throwable: Throwable?, message: String?, vararg args: Any?) {
        val text = if (args.isEmpty()) message else String.format(message ?: "null", *args)
        com.orhanobut.logger.Logger.log(priority, null, text, throwable)
    }
}

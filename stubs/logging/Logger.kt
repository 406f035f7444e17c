// Stand-in: alias of the com.orhanobut.logger.Logger printer (LoggerPrinter.log(priority,
// throwable, message, args)) under the renamed name logging.Logger; hands on to Logger.log
// (an object, so Kotlin callers reach log/e on it and Java callers its INSTANCE and fields)
package logging

object Logger {
    @JvmField
    val instance: Logger = this

    @JvmField
    val log: Logger = this

    @JvmField
    val printer: Logger = this

    @JvmField
    val logger: Logger = this

    fun log(priority: Int, throwable: Throwable?, message: String?, vararg args: Any?) {
        val text = if (args.isEmpty()) message else String.format(message ?: "null", *args)
        com.orhanobut.logger.Logger.log(priority, null, text, throwable)
    }

    fun r(priority: Int, throwable: Throwable?, message: String?, vararg args: Any?) {
        log(priority, throwable, message, *args)
    }

    fun e(message: String) {
        com.orhanobut.logger.Logger.e(message)
    }
}

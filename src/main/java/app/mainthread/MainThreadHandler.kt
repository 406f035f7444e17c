package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import lb.ViewBindings
import yc.Result

/**
 * Creates the main-thread dispatcher and handlers bound to a [Looper].
 */
object MainThreadHandler {
  @Volatile
  private var choreographer: Choreographer? = null

  init {
    // Any failure while building the main dispatcher is caught and turned into null, so
    // initializing this object never throws.
    val main = run {
      try {
        MainDispatcher(
          createHandler(Looper.getMainLooper(), true), null, false
        )
      } catch (e: Throwable) {
        ViewBindings.createFailure(e)
      }.let { if (it is Result.ResultFailure) null else it }
    }.let { it as DispatcherHolder? }
  }

  /**
   * Creates a [Handler] on [looper]; when [async] is set, an asynchronous handler is
   * created where the platform allows it.
   */
  @JvmStatic
  fun createHandler(looper: Looper?, async: Boolean): Handler {
    return if (!async) {
      // The looper must not be null here or this throws.
      Handler(looper!!)
    } else {
      if (Build.VERSION.SDK_INT >= 28) {
        // Handler.createAsync is available from API 28
        val invoke = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper)
        invoke as Handler
      } else {
        try {
          // Below API 28 the constructor taking Looper, Callback and an async flag is looked up;
          // if it is absent, a plain synchronous handler is used.
          val constructor: Constructor<Handler> = Handler::class.java.getDeclaredConstructor(
            Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
          )
          constructor.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
          Handler(looper!!)
        }
      }
    }
  }
}

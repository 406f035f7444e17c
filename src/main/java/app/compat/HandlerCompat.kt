/*
 * Creates a Handler for a looper, asynchronous when asked: on API 28 and up through a reflective
 * call to Handler.createAsync, below that through the hidden three-argument constructor, and as a
 * plain Handler otherwise.
 */
package app.compat

import android.os.Build
import android.os.Handler
import android.os.Looper

internal fun createHandler(
  looper: Looper,
  async: Boolean
): Handler {
  if (async) {
    if (Build.VERSION.SDK_INT >= 28) {
      val createAsyncMethod =
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
      // Reflection failures on this path are not caught here, so they reach the caller, where
      // mainDispatcher's runCatching turns them into null.
      return createAsyncMethod.invoke(null, looper) as Handler
    }

    try {
      val ctor = Handler::class.java.getDeclaredConstructor(
          Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
      )
      return ctor.newInstance(looper, null, true)
    } catch (ignored: NoSuchMethodException) {
        // Hidden constructor absent. Fall through.
    }

  }

  return Handler(looper)
}

/**
 * Wraps an async main-looper handler in MainThreadHandler; this stays null if any step throws.
 */
private val mainDispatcher: HandlerHolder? = runCatching {
    MainThreadHandler(
        createHandler(
            Looper.getMainLooper(),
            true
        ),
        null,
        false
    )
}.getOrNull()

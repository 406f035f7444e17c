package contextutil

import android.app.Activity
import android.content.Context
import app.callbacks.ContextUtils

/**
 * The activity this context belongs to, unwrapping ContextWrappers; null if there is none.
 */
fun Context.findActivity(): Activity? = ContextUtils.findActivity(this)

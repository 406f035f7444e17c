/*
 * Keeps one Context in a public static field that any code can overwrite.
 */
package app.data.context;

import android.content.Context;

/**
 * 持有应用上下文
 */
public final class AppContextHolder {
  public static Context appContext;
}

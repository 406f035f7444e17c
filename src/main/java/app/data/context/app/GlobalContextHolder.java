/*
 * Holds a Context in one public static field, null until assigned.
 */
package app.data.context.app;

import android.content.Context;

/**
 * 全局上下文持有者
 */
public final class GlobalContextHolder {
  public static Context appContext;
}

/*
 * Both lookups climb a Context's wrapper chain: when the context is not the wanted type but is a
 * ContextWrapper, they recurse into getBaseContext, stopping with null at a null or non-wrapper
 * context. An Activity is itself a ContextWrapper, so the type test must come before the unwrap;
 * findAppCompatActivity keeps unwrapping past an Activity that is not a BaseActivity.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import app.base.BaseActivity;

public final class ContextUtils {
    /**
     * 查找指定 Context 关联的 Activity 对象。
     */
    public static final Activity findActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * 查找指定 Context 关联的 BaseActivity 对象
     */
    public static final BaseActivity findAppCompatActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof BaseActivity) {
            return (BaseActivity) context;
        }
        if (context instanceof ContextWrapper) {
            return findAppCompatActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }
}

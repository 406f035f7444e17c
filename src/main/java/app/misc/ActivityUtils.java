/*
 * Finds the Activity behind a Context by following ContextWrapper base contexts until it reaches
 * an Activity, or an AppCompatActivity in the second variant. It returns null for a null context,
 * or when the chain ends at a non-wrapper that does not match.
 */
package app.misc;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class ActivityUtils {
    public static final Activity getActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity)context;
        }
        // Each call unwraps one level through getBaseContext, so a wrapper around a wrapper around
        // an Activity resolves after two recursive steps.
        if (context instanceof ContextWrapper) {
            return ActivityUtils.getActivity(((ContextWrapper)context).getBaseContext());
        }
        return null;
    }

    /** Same as getActivity, under the name the dialog and parser callers use. */
    public static final Activity findActivity(Context context) {
        return ActivityUtils.getActivity(context);
    }

    /**
     * Same unwrapping as getActivity, but stops at an AppCompatActivity instead.
     */
    public static final androidx.appcompat.app.AppCompatActivity getAppCompatActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof androidx.appcompat.app.AppCompatActivity) {
            return (androidx.appcompat.app.AppCompatActivity)context;
        }
        if (context instanceof ContextWrapper) {
            return ActivityUtils.getAppCompatActivity(((ContextWrapper)context).getBaseContext());
        }
        return null;
    }
}

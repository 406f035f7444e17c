// Stand-in: alias of androidx.viewbinding.ViewBindings under the renamed name viewutils.ViewUtils,
// into which R8 also merged the project's size formatter (util.ViewUtil.formatSize)
package viewutils;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewUtils {
    private ViewUtils() {
    }

    // Returns View, not a type parameter: Kotlin infers Nothing for an uncast call (`?: return@bind`)
    // and the view then fails the cast to Void.
    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static String formatSize(long size) {
        return util.ViewUtil.formatSize(size);
    }
}

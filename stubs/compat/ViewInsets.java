// Stand-in: alias of androidx.core.view.ViewCompat under the renamed name compat.ViewInsets
package compat;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class ViewInsets {
    public static InsetsController getInsetsController(View view) {
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
        return controller == null ? null : new InsetsController(controller);
    }

    private ViewInsets() {
    }
}

// Stand-in: R8 class lb.d_2 holding androidx.viewbinding.ViewBindings.findChildViewById (d) and
// kotlin.ResultKt.throwOnFailure (z)
package lb;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class d_2 {
    private d_2() {
    }

    public static <T extends View> T d(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static void z(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}

// Stand-in: alias of androidx.lifecycle.ViewModel under the renamed name h.q.a0 (b = clear, which
// runs onCleared).
package h.q;

import androidx.lifecycle.ViewModel;

public abstract class a0 extends ViewModel {
    /**
     * Runs onCleared only; ViewModel.clear also closes attached Closeables.
     */
    public final void b() {
        onCleared();
    }
}

// Stand-in: alias of androidx.lifecycle.ViewModelStore under the renamed name h.q.g0; its map is a
// (get, put), handing on to the store's get and put.
package h.q;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

public class g0 extends ViewModelStore {
    public final Entries a = new Entries();

    public final class Entries {
        public a0 get(String key) {
            ViewModel viewModel = g0.this.get(key);
            return viewModel instanceof a0 ? (a0) viewModel : null;
        }

        /** ViewModelStore.put already clears a replaced model, so none is handed back. */
        public a0 put(String key, a0 viewModel) {
            g0.this.put(key, viewModel);
            return null;
        }
    }
}

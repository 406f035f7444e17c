// Stand-in: alias of androidx.appcompat.app.AppCompatActivity under the renamed name h.b.k.j_2;
// its getViewModelStore gives the renamed store h.q.g0, kept by this activity across
// configuration changes as the real store is.
package h.b.k;

import androidx.appcompat.app.AppCompatActivity;

import h.q.g0;

public class j_2 extends AppCompatActivity {
    private g0 store;

    @Override
    public g0 getViewModelStore() {
        // Unlike ComponentActivity, asking before attachment to the Application never throws.
        if (store == null) {
            Object last = getLastCustomNonConfigurationInstance();
            store = last instanceof g0 ? (g0) last : new g0();
        }
        return store;
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return store;
    }
}

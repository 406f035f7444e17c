// Stand-in: alias of androidx.appcompat.app.AppCompatActivity under the renamed name h.b.k.j_2;
// its getViewModelStore gives the renamed store h.q.g0 (kept by this activity).
package h.b.k;

import androidx.appcompat.app.AppCompatActivity;

import h.q.g0;

public class j_2 extends AppCompatActivity {
    private g0 store;

    @Override
    public g0 getViewModelStore() {
        if (store == null) {
            store = new g0();
        }
        return store;
    }
}

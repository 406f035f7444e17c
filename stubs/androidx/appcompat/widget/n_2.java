// Stand-in: view binding of layout/view_category_key (a RecyclerView root) under the renamed name
// androidx.appcompat.widget.n_2, as CategorySearchKeyView uses it
package androidx.appcompat.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class n_2 implements ViewBinding {
    public final RecyclerView rootView;
    public final RecyclerView d_22;

    public n_2(RecyclerView rootView, RecyclerView d_22) {
        this.rootView = rootView;
        this.d_22 = d_22;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

// viewBinding
public final class SimpleListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recycler;

  /**
   * Smallest binding: a ConstraintLayout root with one RecyclerView; getRoot returns the root, not
   * the list.
   */
  public SimpleListBinding(ConstraintLayout rootView, RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

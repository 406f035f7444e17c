/*
 * Wraps one recycler list inside a ConstraintLayout root. The static bind finds that list beneath
 * an already inflated root and builds the binding, or throws with the id's resource name.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.findtv.xmys.R;

// viewBinding
public final class SimpleListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recycler;

  public SimpleListBinding(ConstraintLayout rootView, RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds the views of layout/layout_episode_list.xml under rootView; a missing one throws
   * NullPointerException naming its id.
   */
  public static SimpleListBinding bind(View rootView) {
    // Set before the lookup so that the throw below can name the id that came back null.
    int id = 0;
    missing: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missing;
      }
      // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
      return new SimpleListBinding((ConstraintLayout) rootView, recycler);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

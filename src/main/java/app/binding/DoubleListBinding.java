/*
 * Holds three recycler lists and a divider view under a RelativeLayout root. The static bind finds
 * them beneath an already inflated root in the order group, line, play, source, and builds the
 * binding only when all four are present.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.findtv.xmys.R;

// viewBinding
public final class DoubleListBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RecyclerView group;

  public final View line;

  public final RecyclerView play;

  public final RecyclerView source;

  public DoubleListBinding(RelativeLayout rootView, RecyclerView group,
      View line, RecyclerView play, RecyclerView source) {
    this.rootView = rootView;
    this.group = group;
    this.line = line;
    this.play = play;
    this.source = source;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds the views of layout/video_right_controller.xml under rootView; a missing one throws
   * NullPointerException naming its id.
   */
  public static DoubleListBinding bind(View rootView) {
    // Set before each lookup, so after a break it still holds the first id that came back null.
    int id = 0;
    // Any failed lookup leaves this block early and falls through to the throw below; only a full
    // set reaches the return. For example, if group and line are found but play is not, id is
    // R.id.play and the message names it.
    missing: {
      id = R.id.group;
      RecyclerView group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missing;
      }
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missing;
      }
      id = R.id.play;
      RecyclerView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missing;
      }
      id = R.id.source;
      RecyclerView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missing;
      }
      // The root must really be a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new DoubleListBinding((RelativeLayout) rootView, group, line, play, source);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}

package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

// viewBinding
public final class DoubleListBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RecyclerView group;

  public final View line;

  public final RecyclerView play;

  public final RecyclerView source;

  /**
   * Holds three separate RecyclerViews; line is typed as a plain View, so any view kind fits it.
   */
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
}

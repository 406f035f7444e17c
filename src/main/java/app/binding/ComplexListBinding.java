/*
 * Holds direct references to the views of a ConstraintLayout screen: two recycler lists, a Group
 * for the left side, a right-hand frame, a loading view and a title text. Instances come only from
 * the constructor, which stores each argument as given, with no lookup and no null check.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.video.base.LoadingView;

// viewBinding
public final class ComplexListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView left;

  public final Group leftGroup;

  public final RecyclerView right;

  public final FrameLayout rightView;

  public final LoadingView loadingView;

  public final TextView tvEpgTitle;

  public ComplexListBinding(ConstraintLayout rootView, RecyclerView left,
      Group leftGroup, RecyclerView right, FrameLayout rightView,
      LoadingView loadingView, TextView tvClock,
      TextView tvEpgTitle) {
    this.rootView = rootView;
    this.left = left;
    this.leftGroup = leftGroup;
    this.right = right;
    this.rightView = rightView;
    this.loadingView = loadingView;
    this.tvEpgTitle = tvEpgTitle;
  }

  /**
   * Returns the ConstraintLayout given to the constructor, the top of the bound view tree.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}

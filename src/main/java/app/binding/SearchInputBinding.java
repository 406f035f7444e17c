/*
 * Holds a ConstraintLayout root with an EditText, a divider, a TextView and a bottom view.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class SearchInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View bottomView;

  /**
   * Takes seven positional arguments, with a RelativeLayout and a FragmentContainerView between
   * the EditText and the divider. dividerView and bottomView are both plain Views, so swapping
   * them compiles without error.
   */
  public SearchInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
      @NonNull RelativeLayout categoryListView, @NonNull FragmentContainerView containerView,
      @NonNull View dividerView, @NonNull TextView titleView, @NonNull View bottomView) {
    this.rootView = rootView;
    this.editText = editText;
    this.dividerView = dividerView;
    this.titleView = titleView;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

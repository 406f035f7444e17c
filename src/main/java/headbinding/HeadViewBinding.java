/*
 * Keeps the views of the shared header layout: the back area, a title and an edit text. getRoot()
 * returns the root view.
 */
package headbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/view_header.xml, written by hand: the caller looks the views up and passes them in.
 */
public final class HeadViewBinding implements ViewBinding {
  @NonNull
  public final View root;

  /**
   * backLayout is a FrameLayout, so the back tap covers the whole frame, not just an icon.
   */
  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  public HeadViewBinding(@NonNull View root,
      @NonNull FrameLayout backLayout,
      @NonNull TextView tvEdit,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.backLayout = backLayout;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}

/*
 * Keeps the views of a video description panel in final public fields: a back control, a title,
 * two info lines and a description text. getRoot() returns the RelativeLayout root.
 */
package desbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/view_des.xml, written by hand: the caller looks the views up and passes them in.
 */
public final class VideoDesViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * btnBack is a FrameLayout, not a Button, so a click on any part of that frame reaches its
   * listener.
   */
  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvInfoTitle;

  public VideoDesViewBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout btnBack,
      @NonNull TextView tvDes,
      @NonNull TextView tvInfo1,
      @NonNull TextView tvInfo2,
      @NonNull TextView tvInfoTitle) {
    this.root = root;
    this.btnBack = btnBack;
    this.tvDes = tvDes;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvInfoTitle = tvInfoTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}

/*
 * Holds a LinearLayout root with three RelativeLayouts (headerLayout, actionLayout and
 * footerLayout), four TextViews (nameView, descView, countView and timeView), a HeadView, a
 * ProgressBar and a CheckBox.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.video.widget.HeadView;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final RelativeLayout actionLayout;

  /**
   * Only the CheckBox reference is kept here; its checked state lives in the view itself, not in
   * this holder.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * Takes fifteen positional arguments, including two adjacent ImageViews and TextViews spread
   * across the list. Same-typed neighbours such as closeView and checkView swap without a compile
   * error, so callers must follow this exact order.
   */
  public ProfileBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull RelativeLayout headerLayout, @NonNull TextView nameView,
      @NonNull TextView descView, @NonNull HeadView headView, @NonNull ProgressBar progressBar,
      @NonNull TextView countView, @NonNull ImageView closeView, @NonNull ImageView checkView,
      @NonNull TextView timeView, @NonNull RelativeLayout actionLayout,
      @NonNull TextView textView, @NonNull CheckBox checkBox,
      @NonNull RelativeLayout footerLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.nameView = nameView;
    this.descView = descView;
    this.headView = headView;
    this.progressBar = progressBar;
    this.countView = countView;
    this.timeView = timeView;
    this.actionLayout = actionLayout;
    this.checkBox = checkBox;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Holds ten views of the me screen, found by the caller, in public final fields; getRoot returns
 * the ConstraintLayout root. The class only stores the references it is given and checks none of
 * them for null at run time.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.video.widget.HeadView;

/**
 * View binding of layout/activity_me.xml, written by hand: the caller looks the views up and passes them in.
 */
public final class ActivityMeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout btnSetting;

  @NonNull
  public final FrameLayout btnShare;

  /**
   * Typed as plain View, so only generic View calls such as visibility or background apply to it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final HeadView headView;

  /**
   * ico1n and icon are both ImageViews, and name and name1 are both TextViews; callers tell each
   * pair apart only by field name.
   */
  @NonNull
  public final ImageView ico1n;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView name1;

  @NonNull
  public final RecyclerView recyclerMe;

  /**
   * The argument order must match the caller's lookups exactly, because the compiler accepts the
   * same-typed pairs swapped.
   */
  public ActivityMeBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout btnSetting,
      @NonNull FrameLayout btnShare,
      @NonNull View divider,
      @NonNull HeadView headView,
      @NonNull ImageView ico1n,
      @NonNull ImageView icon,
      @NonNull TextView name,
      @NonNull TextView name1,
      @NonNull RecyclerView recyclerMe) {
    this.root = root;
    this.btnSetting = btnSetting;
    this.btnShare = btnShare;
    this.divider = divider;
    this.headView = headView;
    this.ico1n = ico1n;
    this.icon = icon;
    this.name = name;
    this.name1 = name1;
    this.recyclerMe = recyclerMe;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}

/*
 * Keeps the views of the unlock-more screen in final public fields: the header and loading
 * overlay, the login and sign-in blocks with their texts, a list and a group for the logged-out
 * views. Nothing is looked up or changed here; getRoot() returns the ConstraintLayout root. Every
 * field is set once in the constructor and never replaced, so one instance serves the whole life
 * of the screen.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.video.base.LoadingView;
import com.video.widget.HeadView;

/**
 * View binding of layout/activity_deblocking_more.xml, written by hand: the caller looks the views up and passes them in.
 */
public final class UnlockMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one call shows
   * or hides the whole logged-out set.
   */
  @NonNull
  public final Group groupNotLogin;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ConstraintLayout layoutLogin;

  @NonNull
  public final ConstraintLayout layoutSign;

  /**
   * headView and loadingView are the app's own widget types, reachable here without a cast.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final View next;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView titleTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignDay;

  @NonNull
  public final TextView tvSignNext;

  @NonNull
  public final TextView tvTip;

  /**
   * All seventeen views must be passed in field order and non-null; the constructor stores them
   * without checking, and a swapped argument of the same type would go unnoticed.
   */
  public UnlockMoreBinding(@NonNull ConstraintLayout root,
      @NonNull View divider,
      @NonNull Group groupNotLogin,
      @NonNull HeadView headView,
      @NonNull ImageView header,
      @NonNull ConstraintLayout layoutLogin,
      @NonNull ConstraintLayout layoutSign,
      @NonNull LoadingView loadingView,
      @NonNull View next,
      @NonNull RecyclerView recycler,
      @NonNull TextView titleTop,
      @NonNull TextView tvContent,
      @NonNull TextView tvName,
      @NonNull TextView tvSign,
      @NonNull TextView tvSignDay,
      @NonNull TextView tvSignNext,
      @NonNull TextView tvTip) {
    this.root = root;
    this.divider = divider;
    this.groupNotLogin = groupNotLogin;
    this.headView = headView;
    this.header = header;
    this.layoutLogin = layoutLogin;
    this.layoutSign = layoutSign;
    this.loadingView = loadingView;
    this.next = next;
    this.recycler = recycler;
    this.titleTop = titleTop;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvSign = tvSign;
    this.tvSignDay = tvSignDay;
    this.tvSignNext = tvSignNext;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}

/*
 * Holds seven views of the favourites screen, already found by the caller, in public final fields,
 * and getRoot returns the ConstraintLayout root. The class does no lookups and no null checks at
 * run time.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.video.base.LoadingView;
import com.video.widget.HeadView;

/**
 * View binding of layout/activity_favorite.xml, written by hand: the caller looks the views up and passes them in.
 */
public final class ActivityFavoriteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout bottomInfoLayout;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Same name as the list field in ActivityHistoryBinding, so code using either binding's list
   * reads alike.
   */
  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final TextView selectAllText;

  /**
   * deleteText and selectAllText are both TextViews, so swapping those two arguments compiles and
   * only shows up at run time.
   */
  public ActivityFavoriteBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout bottomInfoLayout,
      @NonNull TextView deleteText,
      @NonNull HeadView headView,
      @NonNull LoadingView loadingView,
      @NonNull RecyclerView recyclerHistory,
      @NonNull TextView selectAllText) {
    this.root = root;
    this.bottomInfoLayout = bottomInfoLayout;
    this.deleteText = deleteText;
    this.headView = headView;
    this.loadingView = loadingView;
    this.recyclerHistory = recyclerHistory;
    this.selectAllText = selectAllText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}

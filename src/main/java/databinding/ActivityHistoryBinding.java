/*
 * Holds seven views of the history screen, already found by the caller, in public final fields,
 * and getRoot returns the ConstraintLayout root. Nothing here looks views up or checks them for
 * null.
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
 * View binding of layout/activity_history.xml, written by hand: the caller looks the views up and passes them in.
 */
public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The names differ from ActivityFavoriteBinding's (bottomInfoLl, deleteTv and selectAllTv
   * against bottomInfoLayout, deleteText and selectAllText), so code moving between the two
   * bindings must use each class's own names.
   */
  @NonNull
  public final LinearLayout bottomInfoLl;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final TextView selectAllTv;

  /**
   * deleteTv and selectAllTv share the TextView type, so passing them swapped still compiles.
   */
  public ActivityHistoryBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout bottomInfoLl,
      @NonNull TextView deleteTv,
      @NonNull HeadView headView,
      @NonNull LoadingView loadingView,
      @NonNull RecyclerView recyclerHistory,
      @NonNull TextView selectAllTv) {
    this.root = root;
    this.bottomInfoLl = bottomInfoLl;
    this.deleteTv = deleteTv;
    this.headView = headView;
    this.loadingView = loadingView;
    this.recyclerHistory = recyclerHistory;
    this.selectAllTv = selectAllTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}

/*
 * Keeps the views of a quality-picker dialog layout: a list, a cancel text and the RelativeLayout
 * root returned by getRoot().
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/dl_dialog_video_quality.xml, written by hand: the caller looks the views up and passes them in.
 */
public final class MigrationSet implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCancel;

  /**
   * Only stores the three views; each must be found and non-null beforehand.
   */
  public MigrationSet(@NonNull RelativeLayout root,
      @NonNull RecyclerView recycler,
      @NonNull TextView tvCancel) {
    this.root = root;
    this.recycler = recycler;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}

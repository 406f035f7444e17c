/*
 * Keeps the views of the finished-downloads screen in final public fields: the list, the edit row
 * with its select-all and delete buttons, the header and the loading overlay. getRoot() returns
 * the RelativeLayout root.
 */
package ha;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.video.base.LoadingView;
import com.video.widget.HeadView;

/**
 * View binding of layout/fragment_dl_finish.xml, written by hand: the caller looks the views up and passes them in.
 */
public final class FragmentDlFinishBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button btnAll;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerFinish;

  @NonNull
  public final HeadView toolbar;

  /**
   * Each of the seven views must already be found and non-null; the constructor stores them in
   * field order and never replaces them.
   */
  public FragmentDlFinishBinding(@NonNull RelativeLayout root,
      @NonNull Button btnAll,
      @NonNull Button btnDelete,
      @NonNull LinearLayout layoutEdit,
      @NonNull LoadingView loadingView,
      @NonNull RecyclerView recyclerFinish,
      @NonNull HeadView toolbar) {
    this.root = root;
    this.btnAll = btnAll;
    this.btnDelete = btnDelete;
    this.layoutEdit = layoutEdit;
    this.loadingView = loadingView;
    this.recyclerFinish = recyclerFinish;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}

/*
 * Keeps the views of the download detail screen in final public fields: the editing row with its
 * two buttons, the progress texts and bar, the list, the header and the loading overlay. The
 * constructor stores each view once, and getRoot() returns the LinearLayout root as the view that
 * the fragment shows. Nothing here changes a view; all behaviour lives in the code that reads
 * these fields.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.video.base.LoadingView;
import com.video.widget.HeadView;

/**
 * View binding of layout/fragment_dl_detail.xml, written by hand: the caller looks the views up and passes them in.
 */
public final class DlDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button btnAll;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout fragmentRunning;

  /**
   * ivDlTip is typed RelativeLayout, so it is a container of views, not an ImageView.
   */
  @NonNull
  public final RelativeLayout ivDlTip;

  @NonNull
  public final LinearLayout layoutEdit;

  /**
   * loadingView and toolbar are the app's own widget types, so code can call their methods
   * directly without a cast.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerDl;

  @NonNull
  public final HeadView toolbar;

  @NonNull
  public final TextView tvDlName;

  @NonNull
  public final TextView tvDlProgress;

  @NonNull
  public final TextView tvSpace;

  /**
   * No argument is checked at run time; a null view stays null in its final field and fails only
   * where it is used.
   */
  public DlDetailBinding(@NonNull LinearLayout root,
      @NonNull Button btnAll,
      @NonNull Button btnDelete,
      @NonNull View divider,
      @NonNull RelativeLayout fragmentRunning,
      @NonNull RelativeLayout ivDlTip,
      @NonNull LinearLayout layoutEdit,
      @NonNull LoadingView loadingView,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerDl,
      @NonNull HeadView toolbar,
      @NonNull TextView tvDlName,
      @NonNull TextView tvDlProgress,
      @NonNull TextView tvSpace) {
    this.root = root;
    this.btnAll = btnAll;
    this.btnDelete = btnDelete;
    this.divider = divider;
    this.fragmentRunning = fragmentRunning;
    this.ivDlTip = ivDlTip;
    this.layoutEdit = layoutEdit;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.recyclerDl = recyclerDl;
    this.toolbar = toolbar;
    this.tvDlName = tvDlName;
    this.tvDlProgress = tvDlProgress;
    this.tvSpace = tvSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}

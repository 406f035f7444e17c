/*
 * Keeps the views of the album screen in final public fields: the album list, the header and the
 * loading overlay. getRoot() returns the ConstraintLayout root.
 */
package ha;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.video.base.LoadingView;
import com.video.widget.HeadView;

/**
 * View binding of layout/activity_album.xml, written by hand: the caller looks the views up and passes them in.
 */
public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView albumRecycler;

  @NonNull
  public final HeadView header;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Only stores the four views; each must be found and non-null first, as nothing here checks or
   * looks them up.
   */
  public ActivityAlbumBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView albumRecycler,
      @NonNull HeadView header,
      @NonNull LoadingView loadingView) {
    this.root = root;
    this.albumRecycler = albumRecycler;
    this.header = header;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}

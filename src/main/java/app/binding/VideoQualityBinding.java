/*
 * Holds the recycler list and the cancel text of dl_dialog_video_quality under a RelativeLayout
 * root. VideoQualityBindingInitializer inflates that layout, checks that both views exist and then
 * calls this constructor.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

// viewBinding
public final class VideoQualityBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RecyclerView recycler;

  public final TextView tvCancel;

  public VideoQualityBinding(RelativeLayout rootView, RecyclerView recycler,
      TextView tvCancel) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tvCancel = tvCancel;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

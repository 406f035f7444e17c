/*
 * Holds a back button, a confirm button, a list container, a loading view, a recycler list and a
 * HeadView under a RelativeLayout root. It has the same shape as VideoListAltBinding, and the
 * constructor stores each argument as given, with no lookup.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.video.base.LoadingView;
import com.video.widget.HeadView;

// viewBinding
public final class VideoListBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final Button back;

  public final Button confirm;

  public final LinearLayout layoutList;

  public final LoadingView loadingView;

  public final RecyclerView recycler;

  public final HeadView tvClock;

  public VideoListBinding(RelativeLayout rootView, Button back, Button confirm,
      LinearLayout layoutList, LoadingView loadingView,
      RecyclerView recycler, HeadView tvClock) {
    this.rootView = rootView;
    this.back = back;
    this.confirm = confirm;
    this.layoutList = layoutList;
    this.loadingView = loadingView;
    this.recycler = recycler;
    this.tvClock = tvClock;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

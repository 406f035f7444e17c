/*
 * Holds the views of a panel under a LinearLayout root: two buttons, a divider, a full-screen
 * RelativeLayout, an inner panel layout, a loading view, a progress bar, a recycler list, a
 * HeadView and two title texts. The constructor only stores references and performs no lookup or
 * null check, so a null passed in stays null in its field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.video.base.LoadingView;
import com.video.widget.HeadView;

// viewBinding
public final class PlayerPanelBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button btnFirst;

  public final Button btnSecond;

  public final View divider;

  public final RelativeLayout fullScreen;

  public final LinearLayout layoutPanel;

  public final LoadingView loadingView;

  public final ProgressBar progressBar;

  public final RecyclerView recycler;

  /**
   * Typed as HeadView, not TextView, despite its name.
   */
  public final HeadView tvClock;

  public final TextView tvFullTitle;

  public final TextView tvTitle;

  public PlayerPanelBinding(LinearLayout rootView, Button btnFirst,
      Button btnSecond, View divider, RelativeLayout fullScreen,
      RelativeLayout layoutFull, LinearLayout layoutPanel,
      LoadingView loadingView, ProgressBar progressBar,
      RecyclerView recycler, HeadView tvClock, TextView tvFullTitle,
      TextView tvTitle, TextView tvTvg) {
    this.rootView = rootView;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.divider = divider;
    this.fullScreen = fullScreen;
    this.layoutPanel = layoutPanel;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.tvClock = tvClock;
    this.tvFullTitle = tvFullTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

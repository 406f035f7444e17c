/*
 * Keeps the four views of the loading overlay in final public fields: the progress bar, the error
 * image, the error text and the retry control. getRoot() returns the overlay root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/view_loading.xml, written by hand: the caller looks the views up and passes them in.
 */
public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  public final View root;

  /**
   * btnRetry is a TextView, not a Button, so it is clicked as a plain view.
   */
  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvError;

  public LoadingViewBinding(@NonNull View root,
      @NonNull TextView btnRetry,
      @NonNull ImageView ivError,
      @NonNull ProgressBar loading,
      @NonNull TextView tvError) {
    this.root = root;
    this.btnRetry = btnRetry;
    this.ivError = ivError;
    this.loading = loading;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}

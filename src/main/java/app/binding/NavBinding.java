/*
 * Holds a ConstraintLayout root with a LinearLayoutCompat and a LoadingView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.video.base.LoadingView;

public final class NavBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Stores the three views unchanged; getRoot returns the ConstraintLayout as a View to satisfy
   * ViewBinding.
   */
  public NavBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat linearLayout, @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Holds the splash screen's ConstraintLayout root, a LinearLayoutCompat and a LoadingView, all
 * found by the caller, in public final fields; getRoot returns the root.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.video.base.LoadingView;

/**
 * View binding of layout/activity_splash.xml, written by hand: the caller looks the views up and passes them in.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as LinearLayoutCompat, so callers can add child views through the usual ViewGroup
   * methods.
   */
  @NonNull
  public final LinearLayoutCompat adRoot;

  @NonNull
  public final LoadingView splashLoadingView;

  public ActivitySplashBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayoutCompat adRoot,
      @NonNull LoadingView splashLoadingView) {
    this.root = root;
    this.adRoot = adRoot;
    this.splashLoadingView = splashLoadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}

/*
 * Retry click for the album screen. It shows the loading view at once, then one second later posts
 * an AlbumRetryRunnable that carries the same two ints. That runnable checks the activity again
 * before it reloads.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.video.AlbumActivity;

public final class AlbumClickListener implements View.OnClickListener {

  public final AlbumActivity activity;
  public final int value;
  public final int value2;

  public AlbumClickListener(AlbumActivity albumActivity, int i, int i2) {
    this.activity = albumActivity;
    this.value = i;
    this.value2 = i2;
  }

  @Override
  public final void onClick(View view) {
    AlbumActivity albumActivity = this.activity;
    int i = this.value;
    int i2 = this.value2;
    int i3 = AlbumActivity.DEFAULT_VALUE;
    Intrinsics.checkNotNullParameter(albumActivity, "this$0");
    albumActivity.getBinding().loadingView.showLoading();
    // The delay runs on the loading view's handler, so the reload starts on the UI thread.
    albumActivity.getBinding().loadingView.postDelayed(new AlbumRetryRunnable(albumActivity, i, i2), 1000L);
  }
}

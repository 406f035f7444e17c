/*
 * Delayed step posted by AlbumClickListener. It calls loadAlbum with the two stored ints in the
 * order they were given, but only if the activity is not finishing or destroyed when the step
 * runs.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import com.video.AlbumActivity;

public final class AlbumRetryRunnable implements Runnable {
  public final AlbumActivity activity;
  public final int value;
  public final int value2;

  public AlbumRetryRunnable(AlbumActivity albumActivity, int i, int i2) {
    this.activity = albumActivity;
    this.value = i;
    this.value2 = i2;
  }

  @Override
  public final void run() {
    AlbumActivity albumActivity = this.activity;
    int i = this.value;
    int i2 = this.value2;
    Intrinsics.checkNotNullParameter(albumActivity, "this$0");
    if (!albumActivity.isFinishingOrDestroyed()) {
      albumActivity.loadAlbum(i, i2);
    }
  }
}

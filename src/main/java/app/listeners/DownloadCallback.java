/*
 * Holds three callbacks for VideoDownloadActivity. f() is the source of a reactive stream: it
 * measures free space on the download path's volume and subtracts a value read from the favorite
 * DAO, clamping the result at zero. It stores that result in the activity's availableStorage and
 * emits the formatted text, or "" when no path is set. accept() consumes that text and shows it in
 * tvRomSize with its tail highlighted. onItemClick starts downloadM3u8 for the tapped position.
 */
package app.listeners;

import io.reactivex.functions.Consumer;
import com.orhanobut.logger.Logger;
import kotlin.jvm.internal.Intrinsics;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.findtv.xmys.R;
import com.video.VideoDownloadActivity;
import com.video.common.db.RoomDatabaseUtils;

import app.download.DownloadConfig;
import utils.ViewBindings;

import java.io.File;
import java.util.Arrays;

public final class DownloadCallback implements OnItemClickListener, zb.o_2, Consumer {

  public final VideoDownloadActivity activity;

  public DownloadCallback(VideoDownloadActivity videoDownloadActivity, int i) {
    this.activity = videoDownloadActivity;
  }

  @Override
  public void accept(Object obj) {
    VideoDownloadActivity videoDownloadActivity = activity;
    String str = (String) obj;
    int i = VideoDownloadActivity.DEFAULT_INDEX;
    Intrinsics.checkNotNullParameter(videoDownloadActivity, "this$0");
    // Empty strings and strings of 7 characters or fewer leave the previous text unchanged. Longer
    // ones pass the range from length-6 to length, for example 6 to 12 for a 12-character string.
    if (!TextUtils.isEmpty(str) && str.length() > 7) {
      videoDownloadActivity.getBinding().tvRomSize.setText(videoDownloadActivity.createHighlightedText(str, str.length() - 6, str.length()));
    }
  }

  // Emits the free-space text, or an empty string when no download path is set.
  @Override
  public void f(zb.n_2 completableEmitter) {
    VideoDownloadActivity videoDownloadActivity = activity;
    int i = VideoDownloadActivity.DEFAULT_INDEX;
    Intrinsics.checkNotNullParameter(videoDownloadActivity, "this$0");
    // Without a download path there is no volume to query with StatFs, so an empty string is
    // emitted instead.
    if (!videoDownloadActivity.hasDownloadPath()) {
      ((kc.a0_2.a_2) completableEmitter).onNext("");
    } else {
      DownloadConfig downloadConfig = DownloadConfig.instance;
      String downloadPath = DownloadConfig.getInstance().getDownloadPath();
      File file = new File(downloadPath);
      StatFs statFs = new StatFs(file.getPath());
      long blockSizeLong = statFs.getBlockSizeLong();
      // Free bytes are the available blocks times the block size, for example 1,000 blocks of 4096
      // bytes gives 4,096,000. The result is written to the activity field, so later code can read
      // it.
      videoDownloadActivity.availableStorage = statFs.getAvailableBlocksLong() * blockSizeLong;
      Long a2 = RoomDatabaseUtils.companion.getInstance().getFavoriteDao().getLatestId();
      // A null result from getLatestId counts as 0, so nothing is subtracted.
      long longValue = a2 == null ? 0L : a2.longValue();
      String o = "未完成的下载所占空间 -> " + longValue;
      Intrinsics.checkNotNullParameter(o, "obj");
      Logger.e(o.toString());
      videoDownloadActivity.availableStorage -= longValue;
      // The clamp keeps the displayed size from going negative when the subtracted value is larger
      // than the free space.
      if (videoDownloadActivity.availableStorage < 0) {
        videoDownloadActivity.availableStorage = 0L;
      }
      String string = videoDownloadActivity.getString(R.string.tv_download_store_space);
      Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.tv_download_store_space)");
      // The resource string is filled with one argument, the human-readable form of the clamped
      // byte count.
      String format = String.format(string, Arrays.copyOf(new Object[]{ViewBindings.formatSize(videoDownloadActivity.availableStorage)}, 1));
      Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
      ((kc.a0_2.a_2) completableEmitter).onNext(format);
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
    VideoDownloadActivity videoDownloadActivity = activity;
    int i2 = VideoDownloadActivity.DEFAULT_INDEX;
    Intrinsics.checkNotNullParameter(videoDownloadActivity, "this$0");
    Intrinsics.checkNotNullParameter(baseQuickAdapter, "$noName_0");
    Intrinsics.checkNotNullParameter(view, "$noName_1");
    // The adapter and view are only checked for null. The position alone selects what to download.
    videoDownloadActivity.downloadM3u8(i);
  }
}

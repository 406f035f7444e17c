/*
 * Builds the free-space label for the download screen on an RxJava stream. Without a download path
 * it emits an empty string. Otherwise it measures the free space at the path and subtracts a
 * stored byte count, clamping the result at zero. It then stores that result in availableStorage
 * and emits it formatted into a string resource.
 */
package app.listeners;

import com.orhanobut.logger.Logger;
import com.findtv.xmys.R;
import app.download.DownloadPrefs;
import app.download.FileUtils;
import com.video.VideoDownloadActivity;
import com.video.common.db.RoomDatabaseUtils;

import java.io.File;

import util.ViewUtil;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class VideoDownloadStorageSource implements ObservableOnSubscribe<String> {
    public final VideoDownloadActivity self;

    public VideoDownloadStorageSource(VideoDownloadActivity self) {
        this.self = self;
    }

    @Override
    public final void subscribe(ObservableEmitter<String> it) {
        if (!self.hasDownloadPath()) {
            it.onNext("");
        } else {
            String downloadPath = DownloadPrefs.Companion.getInstance().getDownloadPath();
            self.availableStorage = FileUtils.availableSpace(new File(downloadPath));
            // The deducted amount comes from getFavoriteDao().getLatestId(), and a null result
            // counts as 0.
            Long totalBytes = RoomDatabaseUtils.Companion.getInstance().getFavoriteDao().getLatestId();
            long pendingBytes = totalBytes == null ? 0L : totalBytes;
            Logger.e("未完成的下载所占空间 -> " + pendingBytes);
            self.availableStorage -= pendingBytes;
            // Clamping keeps the figure from going negative: for example, 2 GB free minus 3 GB
            // deducted shows 0.
            if (self.availableStorage < 0L) {
                self.availableStorage = 0L;
            }
            String format = self.getString(R.string.tv_download_store_space);
            String formatStr = String.format(format, ViewUtil.formatSize(self.availableStorage));
            it.onNext(formatStr);
        }
    }
}

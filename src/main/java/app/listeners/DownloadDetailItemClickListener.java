/*
 * Handles taps on rows of the download detail list. The tapped position indexes the album
 * adapter's data. In edit mode the tap flips that entry's selected flag and redraws only that row.
 * Otherwise it opens the finished-download screen for the entry's video id.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.video.DownloadDetailActivity;
import com.video.DownloadFinishActivity;
import com.video.common.db.entity.DownloadEntity;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadDetailItemClickListener implements OnItemClickListener {
    public final DownloadDetailActivity activity;

    public DownloadDetailItemClickListener(DownloadDetailActivity downloadDetailActivity) {
        this.activity = downloadDetailActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        DownloadDetailActivity downloadDetailActivity = this.activity;
        int i2 = DownloadDetailActivity.ZERO;
        Intrinsics.checkNotNullParameter(downloadDetailActivity, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        // Position i comes from the adapter callback and is used directly as an index into
        // getData(), so a position outside the data throws here.
        DownloadEntity downloadEntity = (DownloadEntity) downloadDetailActivity.getAlbumAdapter().getData().get(i);
        if (downloadDetailActivity.getAlbumAdapter().editMode) {
            downloadEntity.setSelected(!downloadEntity.isSelected());
            downloadDetailActivity.getAlbumAdapter().notifyItemChanged(i);
            // Returning here keeps an edit-mode tap from also opening the finished-download
            // screen.
            return;
        }
        Intent intent = new Intent(downloadDetailActivity, DownloadFinishActivity.class);
        // The video id is stored under the extra key "videoId", so the started screen has to read
        // it with that same key.
        intent.putExtra("videoId", downloadEntity.getVideoId());
        downloadDetailActivity.startActivity(intent);
    }
}

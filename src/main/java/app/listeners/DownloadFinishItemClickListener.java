/*
 * Handles a tap on a finished download. In the adapter's edit mode the tap flips that row's
 * selected flag and redraws only that row; otherwise it opens DownloadPlayerActivity with the
 * row's video id and list position.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.video.DownloadFinishActivity;
import com.video.DownloadPlayerActivity;
import com.video.common.db.entity.DownloadEntity;

public final class DownloadFinishItemClickListener implements OnItemClickListener {
    public final DownloadFinishActivity self;

    public DownloadFinishItemClickListener(DownloadFinishActivity self) {
        this.self = self;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DownloadEntity data = (DownloadEntity) self.getAdapter().getData().get(position);
        if (self.getAdapter().editMode) {
            data.setSelected(!data.isSelected());
            self.getAdapter().notifyItemChanged(position);
        } else {
            Intent intent = new Intent(self, DownloadPlayerActivity.class);
            // The id is widened to long, so the player has to read this extra as a long, while the
            // position travels as an int.
            intent.putExtra("videoId", (long) data.getVideoId());
            intent.putExtra("AROUTER_KEY_DOWNLOAD_INDEX", position);
            self.startActivity(intent);
        }
    }
}

/*
 * Toggles edit mode on the finished-downloads screen, but only while the activity is alive and the
 * adapter holds at least one entry; a null or empty list leaves the mode unchanged.
 */
package app.listeners;

import android.view.View;

import com.video.DownloadFinishActivity;
import com.video.common.db.entity.DownloadEntity;

import java.util.Collection;

public final class DownloadFinishRefreshClickListener implements View.OnClickListener {
    public final DownloadFinishActivity self;

    public DownloadFinishRefreshClickListener(DownloadFinishActivity self) {
        this.self = self;
    }

    @Override
    public final void onClick(View v) {
        if (self.isFinishingOrDestroyed()) return;
        Collection<DownloadEntity> data = self.getAdapter().getData();
        if (data != null && !data.isEmpty()) {
            self.toggleEditMode();
        }
    }
}

/*
 * Deletes the download entries the user has ticked on the finished-downloads screen. It collects
 * every selected entity from the adapter's list, hands them to DownloadActions.deleteDownloads and
 * drops them from the list. It then leaves edit mode, and shows an empty-state message once
 * nothing remains.
 */
package app.listeners;

import android.view.View;

import com.findtv.xmys.R;
import app.download.DownloadActions;
import com.video.DownloadFinishActivity;
import com.video.common.db.entity.DownloadEntity;

import java.util.ArrayList;
import java.util.Collection;

public final class DeleteSelectedClickListener implements View.OnClickListener {
    public final DownloadFinishActivity self;

    public DeleteSelectedClickListener(DownloadFinishActivity self) {
        this.self = self;
    }

    @Override
    public final void onClick(View v) {
        ArrayList<DownloadEntity> selectedList = new ArrayList<>();
        for (DownloadEntity entity : self.getAdapter().getData()) {
            if (entity.isSelected()) {
                selectedList.add(entity);
            }
        }
        // A click with nothing ticked does nothing, so edit mode stays on.
        if (!selectedList.isEmpty()) {
            DownloadActions.deleteDownloads(selectedList);
            self.getAdapter().getData().removeAll(selectedList);
            self.getAdapter().notifyDataSetChanged();
            self.isSelectAll = false;
            self.toggleEditMode();
            Collection<DownloadEntity> data = self.getAdapter().getData();
            // Once the last item is gone, the no-task message replaces the list layout.
            if (data == null || data.isEmpty()) {
                self.getBinding().loadingView.showMessage(self.getString(R.string.dl_no_task));
                self.getBinding().idLayout.hideAll();
            }
        }
    }
}

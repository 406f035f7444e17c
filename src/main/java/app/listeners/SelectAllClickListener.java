/*
 * Select-all toggle for the finished-downloads list: it flips the activity's editMode flag,
 * relabels the button to offer the opposite action, sets every entity's selected flag to the new
 * value, and redraws the whole list.
 */
package app.listeners;

import android.view.View;

import com.findtv.xmys.R;
import com.video.DownloadFinishActivity;
import com.video.common.db.entity.DownloadEntity;

public final class SelectAllClickListener implements View.OnClickListener {
    public final DownloadFinishActivity self;

    public SelectAllClickListener(DownloadFinishActivity self) {
        this.self = self;
    }

    @Override
    public final void onClick(View v) {
        self.editMode = !self.editMode;
        String text;
        if (self.editMode) {
            text = self.getString(R.string.btn_all_cancel);
        } else {
            text = self.getString(R.string.btn_all);
        }
        self.getBinding().btnAll.setText(text);
        // Ticking and unticking both follow the flag, so a second click clears all selections.
        for (DownloadEntity entity : self.getAdapter().getData()) {
            entity.setSelected(self.editMode);
        }
        self.getAdapter().notifyDataSetChanged();
    }
}

/*
 * Select-all toggle for the download detail list. It flips the activity's shared isSelected flag,
 * relabels the button to match, and copies that flag onto every entry in the album adapter. With
 * an empty list nothing happens, so the flag and the label stay as they were.
 */
package app.listeners;

import android.view.View;

import com.findtv.xmys.R;
import com.video.DownloadDetailActivity;
import com.video.common.db.entity.DownloadEntity;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadSelectAllClickListener implements View.OnClickListener {
    public final DownloadDetailActivity activity;

    public DownloadSelectAllClickListener(DownloadDetailActivity downloadDetailActivity) {
        this.activity = downloadDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        DownloadDetailActivity downloadDetailActivity = this.activity;
        int i = DownloadDetailActivity.ZERO;
        Intrinsics.checkNotNullParameter(downloadDetailActivity, "this$0");
        int size = downloadDetailActivity.getAlbumAdapter().getData().size();
        if (size > 0) {
            // The flag must be flipped first because the label and the loop both read it back. For
            // example, false becomes true, the label switches to the cancel text, and every entry
            // is marked selected.
            downloadDetailActivity.setSelected(!downloadDetailActivity.isSelected());
            String string = downloadDetailActivity.isSelected() ? downloadDetailActivity.getString(R.string.btn_all_cancel) : downloadDetailActivity.getString(R.string.btn_all);
            Intrinsics.checkNotNullExpressionValue(string, "if (isSelected) {\n                    getString(R.string.btn_all_cancel)\n                } else {\n                    getString(R.string.btn_all)\n                }");
            downloadDetailActivity.getBinding().btnAll.setText(string);
            if (!(size <= 0)) {
                int i2 = 0;
                do {
                    ((DownloadEntity) downloadDetailActivity.getAlbumAdapter().getData().get(i2)).setSelected(downloadDetailActivity.isSelected());
                    // The whole list is redrawn on every pass, so n entries cause n full
                    // notifications.
                    downloadDetailActivity.getAlbumAdapter().notifyDataSetChanged();
                    i2++;
                } while (i2 < size);
            }
        }
    }
}

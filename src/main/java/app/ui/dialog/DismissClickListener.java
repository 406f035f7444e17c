/*
 * Click handler that dismisses the VideoQualityDialog given to its constructor and ignores the
 * clicked view.
 */
package app.ui.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final VideoQualityDialog dialog;

    public DismissClickListener(VideoQualityDialog videoQualityDialog) {
        this.dialog = videoQualityDialog;
    }

    @Override
    public final void onClick(View view) {
        VideoQualityDialog videoQualityDialog = this.dialog;
        videoQualityDialog.dismiss();
    }
}

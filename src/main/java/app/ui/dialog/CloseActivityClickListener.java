/*
 * Click handler that dismisses a DownloadRewardDialog and then finishes the Activity its context
 * resolves to, if there is one.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.View;

import app.misc.ActivityUtils;

public final class CloseActivityClickListener implements View.OnClickListener {
    public final DownloadRewardDialog dialog;

    public CloseActivityClickListener(DownloadRewardDialog downloadRewardDialog) {
        this.dialog = downloadRewardDialog;
    }

    @Override
    public final void onClick(View view) {
        DownloadRewardDialog downloadRewardDialog = this.dialog;
        downloadRewardDialog.dismiss();
        // The context is read after dismiss; if ActivityUtils finds no Activity behind it, only
        // the dialog closes.
        Activity activity = ActivityUtils.getActivity(downloadRewardDialog.getContext());
        if (activity != null) {
            activity.finish();
        }
    }
}

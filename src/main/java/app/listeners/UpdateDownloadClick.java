/*
 * Click handler for an update prompt on MainActivity. It opens the bean's file URI with an
 * ACTION_VIEW intent from the application context and then, unless the update is forced, dismisses
 * the confirm dialog.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.data.context.AppContextHolder;
import com.video.MainActivity;
import com.video.common.bean.UpdategradeBean;

public final class UpdateDownloadClick
        implements View.OnClickListener {
    public final UpdategradeBean updateBean;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        UpdategradeBean tt = updateBean;
        try {
            if (!TextUtils.isEmpty(tt.getFile())) {
                if (!TextUtils.isEmpty(tt.getFile())) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // NEW_TASK is required because the intent is started from the application
                    // context, not an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(tt.getFile()));
                    AppContextHolder.appContext.startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For a forced update the dialog is left showing, so this click cannot close it.
        if (!tt.is_force_update()) {
            activity.dismissConfirmDialog();
        }
    }

    public UpdateDownloadClick(UpdategradeBean updateBean, MainActivity activity) {
        this.updateBean = updateBean;
        this.activity = activity;
    }
}

/*
 * Handles the two buttons of BaseActivity2's upgrade dialog, with the constructor's parameter
 * order choosing mode. The upgrade button reports the choice, opens the update file's address in a
 * new task, dismisses updateDialog unless the update is forced and stores flag in
 * BaseApplication.initFlag. The cancel button reports, stores flag, then finishes the activity on
 * a forced update or otherwise dismisses the dialog. A positive stored flag makes isUpgradeIgnored
 * true, so onNetworkEvent stops checking and showUpgradeDialog returns early.
 */
package app.base;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.video.base.BaseApplication;
import com.video.common.bean.UpdategradeBean;

import app.data.context.AppContextHolder;

import java.util.HashMap;

public final class UpdateDialogClickListener implements View.OnClickListener {
    /**
     * Bean first selects mode 0, the upgrade button.
     */
    public UpdateDialogClickListener(UpdategradeBean updateInfo, BaseActivity2 activity, int flag) {
        this.mode = 0;
        this.updateInfo = updateInfo;
        this.activity = activity;
        this.flag = flag;
    }

    /**
     * Int first selects mode 1, the cancel button.
     */
    public UpdateDialogClickListener(int flag, UpdategradeBean updateInfo, BaseActivity2 activity) {
        this.mode = 1;
        this.flag = flag;
        this.updateInfo = updateInfo;
        this.activity = activity;
    }

    // 0: upgrade button, 1: cancel button
    public final int mode;
    public final UpdategradeBean updateInfo;
    public final BaseActivity2 activity;
    public final int flag;


    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                HashMap<String, Object> params = new HashMap<>();
                params.put("user_select", "升级");
                MobclickAgent.onEventObject(AppContextHolder.appContext, "upgrade", params);
                Log.d("analysis", "upgrade -> " + params);

                String href = updateInfo.getFile();

                try {
                    // A null or empty address opens nothing, yet the dismissal and initFlag below
                    // still run.
                    if (!TextUtils.isEmpty(href)) {
                        if (!TextUtils.isEmpty(href)) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            // FLAG_ACTIVITY_NEW_TASK is required because the start goes through
                            // the application context, not an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.parse(href));

                            AppContextHolder.appContext.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    // Any start failure is only printed, so the rest of the handler still runs.
                    e.printStackTrace();
                }
                if (!updateInfo.is_force_update()) {
                    if (activity.updateDialog != null) {
                        activity.updateDialog.dismiss();
                    }
                }
                BaseApplication.initFlag = flag;
                return;
            }
            // Covers mode 1 and any other mode value.
            default: {
                HashMap<String, Object> params = new HashMap<>();
                params.put("user_select", "取消");
                MobclickAgent.onEventObject(AppContextHolder.appContext, "upgrade", params);
                Log.d("analysis", "upgrade -> " + params);
                // initFlag is written before finish, so the choice is recorded even when the
                // activity closes.
                BaseApplication.initFlag = flag;
                if (updateInfo.is_force_update()) {
                    activity.finish();
                } else {
                    if (activity.updateDialog != null) {
                        activity.updateDialog.dismiss();
                    }
                }
                return;
            }
        }
    }
}

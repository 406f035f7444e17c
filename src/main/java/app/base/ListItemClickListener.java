/*
 * One click listener class that plays three roles, chosen by the constructor that built it and
 * stored in mode. Modes 0 and 1 are the upgrade and cancel buttons of a BaseActivity upgrade
 * dialog. Each reports the choice to analytics and writes flag into BaseApplication.initFlag; the
 * upgrade button also opens the update file's address, and the cancel button finishes the activity
 * on a forced update. Mode 2 forwards a click on a ClarityAdapter item to the adapter's callback.
 * The untyped firstArg and secondArg are cast in onClick according to mode.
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

import java.util.HashMap;

import app.adapter.ClarityAdapter;
import app.data.context.AppContextHolder;
import app.episode.EpisodeSelectCallback;

public final class ListItemClickListener implements View.OnClickListener {
    /**
     * Bean first selects mode 0, the upgrade button.
     */
    public ListItemClickListener(UpdategradeBean updateInfo, BaseActivity activity, int flag) {
        this.mode = 0;
        this.firstArg = updateInfo;
        this.secondArg = activity;
        this.flag = flag;
    }

    /**
     * Int first selects mode 1, the cancel button; parameter order is the only difference from the
     * constructor above.
     */
    public ListItemClickListener(int flag, UpdategradeBean updateInfo, BaseActivity activity) {
        this.mode = 1;
        this.flag = flag;
        this.firstArg = updateInfo;
        this.secondArg = activity;
    }

    public ListItemClickListener(ClarityAdapter adapter, int flag, ClarityAdapter.ViewHolder holder) {
        this.mode = 2;
        this.firstArg = adapter;
        this.flag = flag;
        this.secondArg = holder;
    }

    // 0: upgrade button, 1: cancel button, 2: adapter item
    public final int mode;
    public final int flag;
    /**
     * Holds the bean or adapter; a type that does not match the mode fails with ClassCastException
     * at click time, not here.
     */
    public final Object firstArg;
    public final Object secondArg;


    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                UpdategradeBean updateInfo = (UpdategradeBean) firstArg;
                BaseActivity activity = (BaseActivity) secondArg;
                int flag = this.flag;
                HashMap<String, Object> params = new HashMap<>();
                params.put("user_select", "升级");
                MobclickAgent.onEventObject(AppContextHolder.appContext, "upgrade", params);
                Log.d("analysis", "upgrade -> " + params);

                String href = updateInfo.getFile();

                try {
                    // A null or empty address skips opening it, but the dialog handling and
                    // initFlag below still run.
                    if (!TextUtils.isEmpty(href)) {
                        if (!TextUtils.isEmpty(href)) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity
                            // from the application context instead of an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.parse(href));

                            AppContextHolder.appContext.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    // A failing start, such as no app able to view the address, is only printed,
                    // so the rest of the click still runs.
                    e.printStackTrace();
                }
                // On a forced update the dialog stays open after the link is opened.
                if (!updateInfo.is_force_update()) {
                    if (activity.updateDialog != null) {
                        activity.updateDialog.dismiss();
                    }
                }
                BaseApplication.initFlag = flag;
                return;
            }
            case 1: {
                int flag = this.flag;
                UpdategradeBean updateInfo = (UpdategradeBean) firstArg;
                BaseActivity activity = (BaseActivity) secondArg;
                HashMap<String, Object> params = new HashMap<>();
                params.put("user_select", "取消");
                MobclickAgent.onEventObject(AppContextHolder.appContext, "upgrade", params);
                Log.d("analysis", "upgrade -> " + params);
                BaseApplication.initFlag = flag;
                // Declining a forced update closes the activity instead of just the dialog.
                if (updateInfo.is_force_update()) {
                    activity.finish();
                } else {
                    if (activity.updateDialog != null) {
                        activity.updateDialog.dismiss();
                    }
                }
                return;
            }
            // Reached for mode 2, the only other value the constructors set.
            default: {
                ClarityAdapter adapter = (ClarityAdapter) firstArg;
                int flag = this.flag;
                ClarityAdapter.ViewHolder holder = (ClarityAdapter.ViewHolder) secondArg;
                EpisodeSelectCallback callback = adapter.callback;
                if (callback != null) {
                    // With no callback set the click does nothing; otherwise the callback gets
                    // flag and whether selectedView is currently visible.
                    callback.onSelect(flag, holder.selectedView.getVisibility() == View.VISIBLE);
                }
                return;
            }
        }
    }
}

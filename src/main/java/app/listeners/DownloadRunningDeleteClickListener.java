/*
 * Deletes the selected download tasks on the running-downloads screen. A click collects each
 * adapter item whose DownloadEntity is selected and hands them to DownloadActions.deleteTasks. It
 * then removes them from the adapter's list and resets the delete button's color and text. If the
 * list is now empty, edit mode is switched off, the empty message is shown and the bottom edit bar
 * is hidden; otherwise the adapter is refreshed.
 */
package app.listeners;

import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import com.findtv.xmys.R;
import com.video.DownloadRunningActivity;
import com.video.base.LoadingView;
import com.video.common.db.entity.DownloadEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import app.listeners.common.CommonContextUtils;
import app.download.DownloadActions;

public final class DownloadRunningDeleteClickListener implements View.OnClickListener {
    public final DownloadRunningActivity activity;

    public DownloadRunningDeleteClickListener(DownloadRunningActivity downloadRunningActivity) {
        this.activity = downloadRunningActivity;
    }

    @Override
    public final void onClick(View view) {
        DownloadRunningActivity activity = this.activity;
        // Nothing happens on a finishing or destroyed screen, with null or empty data, or when no
        // item is selected.
        if (!activity.isDestroyedOrFinishing()) {
            Collection data = activity.getAdapter().getData();
            if (data != null && !data.isEmpty()) {
                Iterable items = activity.getAdapter().getData();
                ArrayList selected = new ArrayList<>();
                // Every item is cast to DownloadEntity, so the adapter must hold only that type or
                // the loop throws ClassCastException.
                for (Object item : items) {
                    if (((DownloadEntity) item).isSelected()) {
                        selected.add(item);
                    }
                }
                if (!selected.isEmpty()) {
                    DownloadActions.deleteTasks(selected);
                    // removeAll matches by equals, so any remaining item equal to a selected one
                    // also leaves the list.
                    activity.getAdapter().getData().removeAll(selected);
                    Button deleteButton = activity.getBinding().btnDelete;
                    Resources resources = CommonContextUtils.appContext.getResources();
                    int color;
                    // The getColor overload that takes a theme exists from API 23; older versions
                    // use the one-argument form. With null Resources the color stays 0, which is
                    // fully transparent.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (resources != null) {
                            color = resources.getColor(R.color.c9B9B9B, CommonContextUtils.appContext.getTheme());
                        } else {
                            color = 0;
                        }
                    } else if (resources != null) {
                        color = resources.getColor(R.color.c9B9B9B);
                    } else {
                        color = 0;
                    }
                    deleteButton.setTextColor(color);
                    Button deleteTextButton = activity.getBinding().btnDelete;
                    // The format receives no arguments, so the resource string is used unchanged
                    // unless it holds format specifiers.
                    String text = String.format(
                            CommonContextUtils.appContext.getResources().getString(R.string.btn_delete),
                            Arrays.copyOf(new Object[0], 0));
                    deleteTextButton.setText(text);
                    if (activity.getAdapter().getData().isEmpty()) {
                        // The flag is cleared before toggleEditMode runs, so the toggle starts
                        // from edit mode off.
                        activity.isEditMode = false;
                        activity.toggleEditMode();
                        LoadingView loadingView = activity.getBinding().loadingView;
                        String string = activity.getString(R.string.dl_no_download);
                        loadingView.showEmpty(string);
                        activity.getBinding().bottomEditLayout.hide();
                    } else {
                        activity.getAdapter().notifyDataSetChanged();
                    }
                }
            }
        }
    }
}

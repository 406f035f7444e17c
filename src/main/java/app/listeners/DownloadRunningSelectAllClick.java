/*
 * Flips the select-all state of the running-downloads list and updates the screen to match. One
 * click toggles the activity's isAllSelected flag, relabels the select-all button, sets every
 * adapter item to the new state and refreshes the list. It then restyles the delete button. When
 * all items are selected, the button gets the cFF0000 colour and a label with the item count. When
 * none are selected, it gets the c9B9B9B colour and the plain delete label. An empty or null list
 * leaves the button as it was.
 */
package app.listeners;

import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import app.data.context.AppContextHolder;
import com.findtv.xmys.R;
import com.video.DownloadRunningActivity;
import com.video.common.db.entity.DownloadEntity;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class DownloadRunningSelectAllClick
        implements View.OnClickListener {
    public final DownloadRunningActivity activity;

    /**
     * Toggles select-all; isAllSelected holds the current all-selected state.
     */
    @Override
    public final void onClick(View view) {
        // Toggled first so every step below reads the new state; it lives on the activity, so it
        // carries over between clicks.
        activity.isAllSelected = !activity.isAllSelected;
        String string = activity.isAllSelected ? activity.getString(R.string.btn_all_cancel) : activity.getString(R.string.btn_all);
        activity.getBinding().btnAll.setText(string);
        // Every item gets the same value, so choices made one by one before this click are
        // overwritten.
        Iterator<DownloadEntity> it = activity.getAdapter().getData().iterator();
        while (it.hasNext()) {
            it.next().setSelected(activity.isAllSelected);
        }
        activity.getAdapter().notifyDataSetChanged();
        boolean z = activity.isAllSelected;
        Collection<DownloadEntity> data = activity.getAdapter().getData();
        // With no items the delete button keeps its current colour and label.
        if (data == null || data.isEmpty()) {
            // ignore if empty
        } else if (z) {
            Button button = activity.getBinding().btnDelete;
            Resources resources = AppContextHolder.appContext.getResources();
            // API 23 and later use the two-argument getColor with the app theme, older versions
            // the one-argument form; a null Resources leaves the colour at 0.
            int obj = Build.VERSION.SDK_INT;
            int i = 0;
            if (obj >= 23) {
                if (resources != null) {
                    i = resources.getColor(R.color.cFF0000, AppContextHolder.appContext.getTheme());
                }
            } else if (resources != null) {
                i = resources.getColor(R.color.cFF0000);
            }
            button.setTextColor(i);
            Button button2 = activity.getBinding().btnDelete;
            String string2 = AppContextHolder.appContext.getResources().getString(R.string.delete_download_num);
            Object[] objArr = new Object[1];
            objArr[0] = Integer.valueOf(activity.getAdapter().getData().size());
            // The delete_download_num template receives the item count as its single argument,
            // e.g. 5 items fill it with 5.
            String format = String.format(string2, Arrays.copyOf(objArr, 1));
            button2.setText(format);
        } else {
            Button button3 = activity.getBinding().btnDelete;
            Resources resources2 = AppContextHolder.appContext.getResources();
            int obj2 = Build.VERSION.SDK_INT;
            int i2 = 0;
            if (obj2 >= 23) {
                if (resources2 != null) {
                    i2 = resources2.getColor(R.color.c9B9B9B, AppContextHolder.appContext.getTheme());
                }
            } else if (resources2 != null) {
                i2 = resources2.getColor(R.color.c9B9B9B);
            }
            button3.setTextColor(i2);
            Button button4 = activity.getBinding().btnDelete;
            // btn_delete is formatted with an empty argument array and used as the plain label.
            String format2 = String.format(AppContextHolder.appContext.getResources().getString(R.string.btn_delete), Arrays.copyOf(new Object[0], 0));
            button4.setText(format2);
        }
    }

    public DownloadRunningSelectAllClick(DownloadRunningActivity activity) {
        this.activity = activity;
    }
}

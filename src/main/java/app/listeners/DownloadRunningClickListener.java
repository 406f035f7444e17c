/*
 * Handles button clicks on the in-progress downloads screen, with the type field choosing the
 * action. Type 0 toggles select-all over every row and updates the select-all and delete buttons
 * to match. Type 1 removes the selected rows through DownloadOps and from the adapter; once
 * nothing is left, it calls toggleEditMode, shows the empty message and hides the edit bar. Type 2
 * calls toggleEditMode when there is data, and any other type dismisses the common dialog and
 * opens SettingsActivity. Every handler works on the held DownloadRunningActivity's adapter,
 * binding and isAllSelected flag, which DownloadRunningCallback also updates.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import app.data.context.AppContextHolder;
import app.download.DownloadOps;
import com.findtv.xmys.R;
import com.video.DownloadRunningActivity;
import com.video.SettingsActivity;
import com.video.base.LoadingView;
import com.video.common.db.entity.DownloadEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadRunningClickListener implements View.OnClickListener {

    /**
     * Fixed at construction: 0, 1 and 2 each pick their own action, and every other value, such as
     * the 3 used for the network dialog's confirm button, opens settings.
     */
    public final int type;

    /**
     * Screen whose adapter data and isAllSelected flag the handlers change in place.
     */
    public final DownloadRunningActivity activity;

    public DownloadRunningClickListener(DownloadRunningActivity downloadRunningActivity, int type) {
        this.type = type;
        this.activity = downloadRunningActivity;
    }

    @Override
    public final void onClick(View view) {
        // Starts at 1, meaning empty, and only type 2 clears it, when the adapter has rows.
        int emptyFlag = 1;
        switch (this.type) {
            case 0:
                DownloadRunningActivity downloadRunningActivity = this.activity;
                int companionState = DownloadRunningActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(downloadRunningActivity, "this$0");
                // Select-all is a toggle of the current flag, so a second click undoes the first.
                // The button label is switched to match before the rows are updated.
                downloadRunningActivity.isAllSelected = !downloadRunningActivity.isAllSelected;
                String string = downloadRunningActivity.isAllSelected ? downloadRunningActivity.getString(R.string.btn_all_cancel) : downloadRunningActivity.getString(R.string.btn_all);
                Intrinsics.checkNotNullExpressionValue(string, "if (isSelected) {\n      …ng.btn_all)\n            }");
                downloadRunningActivity.getBinding().btnAll.setText(string);
                // Every row gets the same selection, then notifyDataSetChanged redraws them all at
                // once.
                Iterator<DownloadEntity> it = downloadRunningActivity.getAdapter().getData().iterator();
                while (it.hasNext()) {
                    it.next().setSelected(downloadRunningActivity.isAllSelected);
                }
                downloadRunningActivity.getAdapter().notifyDataSetChanged();
                boolean allSelected = downloadRunningActivity.isAllSelected;
                Collection entries = downloadRunningActivity.getAdapter().getData();
                // With no rows, the delete button is left as it was.
                if (!(entries == null || entries.isEmpty())) {
                    // When all rows are selected, the delete button turns red and shows the full
                    // row count, so 4 rows give delete_download_num formatted with 4. Otherwise it
                    // turns grey with the plain label.
                    if (allSelected) {
                        Button button = downloadRunningActivity.getBinding().btnDelete;
                        Context context = AppContextHolder.appContext;
                        // appContext must be set; otherwise the Kotlin intrinsic throws
                        // UninitializedPropertyAccessException. The same check guards every later
                        // use.
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appContext");
                            throw null;
                        }
                        Resources resources = context.getResources();
                        int color;
                        // A null Resources gives color 0, which is fully transparent text.
                        if (resources == null) {
                            color = 0;
                        } else {
                            Context themeContext = AppContextHolder.appContext;
                            if (themeContext == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                throw null;
                            }
                            color = resources.getColor(R.color.cFF0000, themeContext.getTheme());
                        }
                        button.setTextColor(color);
                        Button button2 = downloadRunningActivity.getBinding().btnDelete;
                        Context context2 = AppContextHolder.appContext;
                        if (context2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appContext");
                            throw null;
                        }
                        String string3 = context2.getResources().getString(R.string.delete_download_num);
                        Intrinsics.checkNotNullExpressionValue(string3, "CommonContextUtils.appCo…esources.getString(strID)");
                        String format2 = String.format(string3, Arrays.copyOf(new Object[]{Integer.valueOf(downloadRunningActivity.getAdapter().getData().size())}, 1));
                        Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                        button2.setText(format2);
                    } else {
                        Button button = downloadRunningActivity.getBinding().btnDelete;
                        Context context = AppContextHolder.appContext;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appContext");
                            throw null;
                        }
                        Resources resources = context.getResources();
                        int color;
                        if (resources == null) {
                            color = 0;
                        } else {
                            Context themeContext = AppContextHolder.appContext;
                            if (themeContext == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                throw null;
                            }
                            color = resources.getColor(R.color.c9B9B9B, themeContext.getTheme());
                        }
                        button.setTextColor(color);
                        Button button2 = downloadRunningActivity.getBinding().btnDelete;
                        Context context2 = AppContextHolder.appContext;
                        if (context2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appContext");
                            throw null;
                        }
                        String string2 = context2.getResources().getString(R.string.btn_delete);
                        Intrinsics.checkNotNullExpressionValue(string2, "CommonContextUtils.appCo…esources.getString(strID)");
                        // The label is formatted with an empty argument array, so btn_delete must
                        // not contain argument specifiers.
                        String format = String.format(string2, Arrays.copyOf(new Object[0], 0));
                        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                        button2.setText(format);
                    }
                }
                break;
            case 1:
                DownloadRunningActivity downloadRunningActivity2 = this.activity;
                int companionState2 = DownloadRunningActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(downloadRunningActivity2, "this$0");
                // Delete is ignored on a finishing or destroyed screen and on an empty list.
                if (!downloadRunningActivity2.isFinishingOrDestroyed()) {
                    Collection data = downloadRunningActivity2.getAdapter().getData();
                    if (!(data == null || data.isEmpty())) {
                        Iterable data2 = downloadRunningActivity2.getAdapter().getData();
                        // The selected rows are collected first, so the adapter list is not
                        // modified while it is being iterated.
                        ArrayList arrayList = new ArrayList();
                        Iterator it2 = data2.iterator();
                        while (it2.hasNext()) {
                            Object next = it2.next();
                            if (((DownloadEntity) next).isSelected()) {
                                arrayList.add(next);
                            }
                        }
                        // With nothing selected, the click does nothing at all.
                        if (!arrayList.isEmpty()) {
                            // Stored downloads are removed before the rows leave the adapter list.
                            // removeAll drops every element equal to any entity in the selection.
                            DownloadOps.removeDownloads(arrayList);
                            downloadRunningActivity2.getAdapter().getData().removeAll(arrayList);
                            // After a delete no selected row remains, so the delete button goes
                            // back to grey with its plain label.
                            Button button3 = downloadRunningActivity2.getBinding().btnDelete;
                            Context context = AppContextHolder.appContext;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                throw null;
                            }
                            Resources resources = context.getResources();
                            int color;
                            if (resources == null) {
                                color = 0;
                            } else {
                                Context themeContext = AppContextHolder.appContext;
                                if (themeContext == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                    throw null;
                                }
                                color = resources.getColor(R.color.c9B9B9B, themeContext.getTheme());
                            }
                            button3.setTextColor(color);
                            Button button4 = downloadRunningActivity2.getBinding().btnDelete;
                            Context context2 = AppContextHolder.appContext;
                            if (context2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                throw null;
                            }
                            String string4 = context2.getResources().getString(R.string.btn_delete);
                            Intrinsics.checkNotNullExpressionValue(string4, "CommonContextUtils.appCo…esources.getString(strID)");
                            String format3 = String.format(string4, Arrays.copyOf(new Object[0], 0));
                            Intrinsics.checkNotNullExpressionValue(format3, "format(format, *args)");
                            button4.setText(format3);
                            // If the list is now empty, select-all is cleared, toggleEditMode is
                            // called, the dl_no_download message is shown and the edit bar is
                            // hidden. Otherwise only the remaining rows are redrawn.
                            if (downloadRunningActivity2.getAdapter().getData().isEmpty()) {
                                downloadRunningActivity2.isAllSelected = false;
                                downloadRunningActivity2.toggleEditMode();
                                LoadingView loadingView = downloadRunningActivity2.getBinding().loadingView;
                                String string5 = downloadRunningActivity2.getString(R.string.dl_no_download);
                                Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.dl_no_download)");
                                loadingView.showError(string5);
                                downloadRunningActivity2.getBinding().layoutEdit.setVisibility(View.GONE);
                                break;
                            } else {
                                downloadRunningActivity2.getAdapter().notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
                break;
            case 2:
                DownloadRunningActivity downloadRunningActivity3 = this.activity;
                int companionState3 = DownloadRunningActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(downloadRunningActivity3, "this$0");
                // toggleEditMode runs only on a live screen with at least one row; with no data
                // the click is ignored.
                if (!downloadRunningActivity3.isFinishingOrDestroyed()) {
                    Collection data3 = downloadRunningActivity3.getAdapter().getData();
                    if (data3 != null && !data3.isEmpty()) {
                        emptyFlag = 0;
                    }
                    if (emptyFlag == 0) {
                        downloadRunningActivity3.toggleEditMode();
                        break;
                    }
                }
                break;
            // Every type other than 0, 1 and 2 lands here. The common dialog is closed before
            // SettingsActivity is started.
            default:
                DownloadRunningActivity downloadRunningActivity4 = this.activity;
                int companionState4 = DownloadRunningActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(downloadRunningActivity4, "this$0");
                downloadRunningActivity4.dismissCommonDialog();
                downloadRunningActivity4.startActivity(new Intent(downloadRunningActivity4, SettingsActivity.class));
                break;
        }
    }
}

/*
 * Drives the in-progress downloads screen from one listener object whose type field picks its
 * role. As an RxJava Consumer, type 1 takes the loaded download list and either fills the adapter
 * or shows the empty message. Any other type ignores what it receives and only shows the empty
 * message. As an item-click listener, it toggles selection and refreshes the delete and select-all
 * buttons when the adapter is editable. Otherwise it starts, pauses or asks before downloading,
 * depending on AppFlags.available and AppFlags.usingWifi. Every handler works through the held
 * DownloadRunningActivity and reads strings and colors from the shared
 * AppContextHolder.appContext.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import app.data.context.AppContextHolder;
import app.dialog.CommonDialog;
import app.download.DownloadConfig;
import app.download.DownloadOps;
import app.callbacks.AppFlags;
import app.callbacks.ContextUtils;
import app.callbacks.ToastHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.findtv.xmys.R;
import com.video.DownloadRunningActivity;
import com.video.common.db.entity.DownloadEntity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * onItemClick never reads type, so any instance can serve as the click listener, while accept
 * depends on type.
 */
public final class DownloadRunningCallback implements OnItemClickListener, Consumer {

    /**
     * Fixed at construction: 1 selects the list-result branch of accept, and any other value
     * selects the fallback that shows the empty message.
     */
    public final int type;

    /**
     * Screen whose adapter, binding, isAllSelected flag and common dialog the handlers read and
     * write.
     */
    public final DownloadRunningActivity activity;

    public DownloadRunningCallback(DownloadRunningActivity downloadRunningActivity, int type) {
        this.type = type;
        this.activity = downloadRunningActivity;
    }

    @Override
    public void accept(Object obj) {
        switch (this.type) {
            case 1:
                DownloadRunningActivity downloadRunningActivity = this.activity;
                ArrayList arrayList = (ArrayList) obj;
                int companionState = DownloadRunningActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(downloadRunningActivity, "this$0");
                // All view work is skipped once the activity is finishing or destroyed, so a late
                // emission never touches a torn-down binding.
                if (!downloadRunningActivity.isFinishingOrDestroyed()) {
                    // A null list and an empty list are handled the same way: the loading states
                    // are hidden and the empty-downloads message is shown instead of an empty
                    // list.
                    if (arrayList == null || arrayList.isEmpty()) {
                        downloadRunningActivity.getBinding().loadingView.hideAll();
                        downloadRunningActivity.getBinding().loadingView.showError("尚未有下载内容！");
                        return;
                    } else {
                        // setList replaces the adapter data with this list before the loading
                        // overlay is hidden.
                        downloadRunningActivity.getAdapter().setList(arrayList);
                        downloadRunningActivity.getBinding().loadingView.hideAll();
                        return;
                    }
                }
                return;
            // Any type other than 1 never looks at obj, so it suits an error stream: on a live
            // screen the result is always the empty message.
            default:
                DownloadRunningActivity downloadRunningActivity2 = this.activity;
                int companionState2 = DownloadRunningActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(downloadRunningActivity2, "this$0");
                if (!downloadRunningActivity2.isFinishingOrDestroyed()) {
                    downloadRunningActivity2.getBinding().loadingView.hideAll();
                    downloadRunningActivity2.getBinding().loadingView.showError("尚未有下载内容！");
                    return;
                }
                return;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        DownloadRunningActivity downloadRunningActivity = this.activity;
        int companionState = DownloadRunningActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(downloadRunningActivity, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        DownloadEntity downloadEntity = (DownloadEntity) downloadRunningActivity.getAdapter().getData().get(position);
        boolean editMode = downloadRunningActivity.getAdapter().editable;
        int askFlag = 1;
        if (editMode) {
            // Flips only this row's selection and redraws just that row. The counts below are
            // recomputed from the whole list on each click rather than tracked incrementally.
            downloadEntity.setSelected(!downloadEntity.isSelected());
            downloadRunningActivity.getAdapter().notifyItemChanged(position);
            Collection data = downloadRunningActivity.getAdapter().getData();
            if (!(data == null || data.isEmpty())) {
                Iterator<DownloadEntity> it = downloadRunningActivity.getAdapter().getData().iterator();
                // Counts the selected rows: for example, 2 selected out of 5 rows gives
                // selectedCount 2.
                int selectedCount = 0;
                while (it.hasNext()) {
                    if (it.next().isSelected()) {
                        selectedCount++;
                    }
                }
                // With nothing selected, the delete button shows its plain label in grey
                // (c9B9B9B); otherwise it shows the count label in red (cFF0000).
                if (selectedCount == 0) {
                    Button button = downloadRunningActivity.getBinding().btnDelete;
                    // appContext must already be set. If it is not, the Kotlin intrinsic throws
                    // UninitializedPropertyAccessException and the click fails; the same check
                    // repeats before every later use of appContext.
                    Context context = AppContextHolder.appContext;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appContext");
                        throw null;
                    }
                    // The label is formatted with an empty argument array, so the btn_delete
                    // resource must not contain argument specifiers.
                    String format = String.format(ResourceStringUtils.getStringRes(context, R.string.btn_delete,
                            "CommonContextUtils.appCo…esources.getString(strID)"), Arrays.copyOf(new Object[0], 0));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    button.setText(format);
                    Button button1 = downloadRunningActivity.getBinding().btnDelete;
                    Context context1 = AppContextHolder.appContext;
                    if (context1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appContext");
                        throw null;
                    }
                    Resources resources = context1.getResources();
                    int color;
                    // A null Resources falls back to color 0, which is fully transparent text.
                    if (resources == null) {
                        color = 0;
                    } else {
                        Context context2 = AppContextHolder.appContext;
                        if (context2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appContext");
                            throw null;
                        }
                        // The color is resolved against the application context's theme, not the
                        // activity's.
                        color = resources.getColor(R.color.c9B9B9B, context2.getTheme());
                    }
                    button1.setTextColor(color);
                } else {
                    Button button2 = downloadRunningActivity.getBinding().btnDelete;
                    Context context = AppContextHolder.appContext;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appContext");
                        throw null;
                    }
                    // delete_download_num takes the selected count as its single argument, so 2
                    // selected rows put 2 into the label.
                    String format2 = String.format(ResourceStringUtils.getStringRes(context, R.string.delete_download_num,
                            "CommonContextUtils.appCo…esources.getString(strID)"),
                            Arrays.copyOf(new Object[]{Integer.valueOf(selectedCount)}, 1));
                    Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                    button2.setText(format2);
                    Button button1 = downloadRunningActivity.getBinding().btnDelete;
                    Context context1 = AppContextHolder.appContext;
                    if (context1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appContext");
                        throw null;
                    }
                    Resources resources = context1.getResources();
                    int color;
                    if (resources == null) {
                        color = 0;
                    } else {
                        Context context2 = AppContextHolder.appContext;
                        if (context2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appContext");
                            throw null;
                        }
                        color = resources.getColor(R.color.cFF0000, context2.getTheme());
                    }
                    button1.setTextColor(color);
                }
                // Select-all state follows the count. When every row is selected, for example 5 of
                // 5, isAllSelected becomes true and the button offers to cancel. Any lower count
                // resets the flag, so deselecting one row after select-all switches the button
                // back to its plain label.
                if (selectedCount == downloadRunningActivity.getAdapter().getData().size()) {
                    downloadRunningActivity.isAllSelected = true;
                    Button button3 = downloadRunningActivity.getBinding().btnAll;
                    Context context = AppContextHolder.appContext;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appContext");
                        throw null;
                    }
                    String string3 = context.getResources().getString(R.string.btn_all_cancel);
                    Intrinsics.checkNotNullExpressionValue(string3, "CommonContextUtils.appCo…esources.getString(strID)");
                    button3.setText(string3);
                } else {
                    downloadRunningActivity.isAllSelected = false;
                    Button button4 = downloadRunningActivity.getBinding().btnAll;
                    Context context = AppContextHolder.appContext;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appContext");
                        throw null;
                    }
                    String string4 = context.getResources().getString(R.string.btn_all);
                    Intrinsics.checkNotNullExpressionValue(string4, "CommonContextUtils.appCo…esources.getString(strID)");
                    button4.setText(string4);
                }
            }
        } else {
            // Outside edit mode a click controls the download. With AppFlags.available false, the
            // click only shows a failure toast.
            boolean isConnected = AppFlags.available;
            if (isConnected) {
                // Because isConnected is already true here, this test reduces to not being on
                // Wi-Fi. On Wi-Fi the row is started or paused straight away; off Wi-Fi it needs
                // the net-play setting or a confirmation.
                if ((!isConnected || AppFlags.usingWifi ? 0 : askFlag) != 0) {
                    DownloadConfig instance = DownloadConfig.getInstance();
                    // When the config's isNetPlay flag is set, the row is toggled off Wi-Fi
                    // without asking.
                    if (DownloadConfig.getInstance().isNetPlay()) {
                        DownloadOps.playOrPause(downloadEntity);
                    } else {
                        // Ask before downloading off Wi-Fi; "forward" leads to the settings page.
                        Context context = AppContextHolder.appContext;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appContext");
                            throw null;
                        }
                        String message = ResourceStringUtils.getStringRes(context, R.string.phone_download_tips,
                                "CommonContextUtils.appCo…esources.getString(strID)");
                        Context context1 = AppContextHolder.appContext;
                        if (context1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appContext");
                            throw null;
                        }
                        String forward = ResourceStringUtils.getStringRes(context1, R.string.forward,
                                "CommonContextUtils.appCo…esources.getString(strID)");
                        // Type 3 falls into DownloadRunningClickListener's default branch, which
                        // dismisses the common dialog and opens SettingsActivity.
                        DownloadRunningClickListener downloadRunningClickListener = new DownloadRunningClickListener(downloadRunningActivity, 3);
                        Context context2 = AppContextHolder.appContext;
                        if (context2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appContext");
                            throw null;
                        }
                        String cancel = ResourceStringUtils.getStringRes(context2, R.string.btn_cancel,
                                "CommonContextUtils.appCo…esources.getString(strID)");
                        DownloadRunningClickListener2 cancelListener = new DownloadRunningClickListener2(downloadRunningActivity);
                        Intrinsics.checkNotNullParameter(message, "msg");
                        CommonDialog commonDialog = new CommonDialog(downloadRunningActivity, 0, 2);
                        commonDialog.setContent(message, forward, downloadRunningClickListener, cancel, cancelListener);
                        // The dialog is shown only while the resolved host activity exists and is
                        // not finishing; otherwise the click has no visible effect.
                        Activity hostActivity = ContextUtils.findActivity(downloadRunningActivity);
                        if (hostActivity != null && !hostActivity.isFinishing()) {
                            commonDialog.show();
                            // Kept as the activity's common dialog, so that both buttons close it
                            // through dismissCommonDialog.
                            downloadRunningActivity.setCommonDialog(commonDialog);
                        }
                    }
                } else {
                    // On Wi-Fi the row is started or paused directly, with no check of the
                    // net-play setting.
                    DownloadOps.playOrPause(downloadEntity);
                }
            } else {
                // Without a connection, no download call is made and only the service_faild
                // message is shown.
                Context context = AppContextHolder.appContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
                String string7 = context.getResources().getString(R.string.service_faild);
                Intrinsics.checkNotNullExpressionValue(string7, "CommonContextUtils.appCo…esources.getString(strID)");
                Intrinsics.checkNotNullParameter(string7, "message");
                try {
                    // One Toast is shared through ToastHolder: the first call creates it and later
                    // calls only change its text, so repeated clicks replace the message instead
                    // of stacking toasts.
                    Toast toast = ToastHolder.toast;
                    if (toast == null) {
                        Context toastContext = AppContextHolder.appContext;
                        if (toastContext == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appContext");
                            throw null;
                        }
                        ToastHolder.toast = Toast.makeText(toastContext, string7, Toast.LENGTH_LONG);
                    } else {
                        toast.setText(string7);
                    }
                    Toast toast2 = ToastHolder.toast;
                    if (toast2 != null) {
                        toast2.show();
                    }
                } catch (Exception e10) {
                    e10.printStackTrace();
                }
            }
        }
    }
}

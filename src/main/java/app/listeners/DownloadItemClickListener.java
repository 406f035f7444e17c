/*
 * Reacts to a tap on a row of the running-downloads list in one of two modes. In the adapter's
 * edit mode, the tap toggles the row's selection and recounts all selected rows. It then rewrites
 * the delete and select-all buttons to match and sets the activity's isLoaded flag to record
 * whether every row is selected. Outside edit mode it starts or pauses the download through
 * DownloadActions, asks about mobile-data downloading with a CommonDialog, or shows a long toast,
 * depending on AppConfig flags and DownloadPrefs. Every string and color is read through
 * AppContextHolder.appContext, and each read throws if that context is still null.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.findtv.xmys.R;
import com.video.DownloadRunningActivity;
import com.video.common.db.entity.DownloadEntity;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import app.data.context.AppContextHolder;
import app.dialog.CommonDialog;
import app.misc.ActivityUtils;
import app.misc.AppConfig;
import app.misc.ToastUtils;
import app.download.DownloadActions;
import app.download.DownloadPrefs;
import app.util.res.text.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadItemClickListener implements OnItemClickListener {
    /**
     * Activity whose adapter, binding and isLoaded flag every tap reads and writes; it is also the
     * owner passed to the dialog and to both of its button listeners.
     */
    public final DownloadRunningActivity activity;

    public DownloadItemClickListener(DownloadRunningActivity activity) {
        this.activity = activity;
    }

    /**
     * Position indexes straight into the adapter's data list, so it must be a valid row index; the
     * adapter and view arguments are only null-checked and otherwise unused.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View it, int position) {
        DownloadRunningActivity activity = this.activity;
        int i = DownloadRunningActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$noName_0");
        Intrinsics.checkNotNullParameter(it, "$noName_1");
        // The row is fetched from the activity's own adapter rather than from the adapter
        // argument.
        DownloadEntity entity = (DownloadEntity) activity.getAdapter().getData().get(position);
        // z is only set in the non-edit branch below, where it ends up true exactly when AppConfig
        // allows mobile downloads.
        boolean z = false;
        if (activity.getAdapter().editMode) {
            entity.setSelected(!entity.isSelected());//把选中状态设置为取反的状态

            // Rebinds just this position so the row shows its flipped selection state without
            // redrawing the whole list.
            activity.getAdapter().notifyItemChanged(position);

            Collection data = activity.getAdapter().getData();
            // The count and button updates are skipped for a null or empty list, though a list
            // that held the tapped row is not empty here.
            if (!(data == null || data.isEmpty())) {
                // i2 counts selected rows by walking the whole list after the toggle; for example,
                // with three rows where the tapped one was the only selected row, the toggle
                // clears it and i2 ends at 0.
                int i2 = 0;
                Iterator it2 = activity.getAdapter().getData().iterator();
                while (it2.hasNext()) {
                    if (((DownloadEntity) it2.next()).isSelected()) {
                        i2++;
                    }
                }
                // With nothing selected, the delete button reverts to the btn_delete label and the
                // c9B9B9B color; otherwise it shows the selected count in the cFF0000 color.
                if (i2 == 0) {
                    //改回原始状态
                    Button btnDelete = activity.getBinding().btnDelete;
                    Context context = AppContextHolder.appContext;
                    if (context != null) {
                        // The btn_delete string is passed through String.format with an empty
                        // argument array.
                        String format = String.format(StringFormatter.getString(context, R.string.btn_delete, "CommonContextUtils.appContext.resources.getString(strID)"), Arrays.copyOf(new Object[0], 0));
                        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                        btnDelete.setText(format);
                        Button btnDelete2 = activity.getBinding().btnDelete;
                        Context context2 = AppContextHolder.appContext;
                        if (context2 != null) {
                            Resources resources = context2.getResources();
                            // From API level 23 the color is resolved against the app context's
                            // theme, while older levels use the theme-less getColor; a null
                            // Resources gives color value 0.
                            int color = Build.VERSION.SDK_INT >= 23 ? (resources == null ? 0 : resources.getColor(R.color.c9B9B9B, AppContextHolder.appContext.getTheme())) : (resources == null ? 0 : resources.getColor(R.color.c9B9B9B));
                            btnDelete2.setTextColor(color);
                        } else {
                            // Reached only when the app context was never set; the helper always
                            // throws UninitializedPropertyAccessException, so the throw null after
                            // it only ends the branch.
                            Intrinsics.throwUninitializedPropertyAccessException("appContext");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("appContext");
                        throw null;
                    }
                } else {
                    Button btnDelete3 = activity.getBinding().btnDelete;
                    Context context3 = AppContextHolder.appContext;
                    if (context3 != null) {
                        // delete_download_num receives the selected count as its single argument;
                        // with two rows selected, i2 is 2 and the label is formatted with 2.
                        String format2 = String.format(StringFormatter.getString(context3, R.string.delete_download_num, "CommonContextUtils.appContext.resources.getString(strID)"), Arrays.copyOf(new Object[]{Integer.valueOf(i2)}, 1));
                        Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
                        btnDelete3.setText(format2);

                        Button btnDelete4 = activity.getBinding().btnDelete;
                        Context context4 = AppContextHolder.appContext;
                        if (context4 != null) {
                            Resources resources2 = context4.getResources();
                            // Same API-level split as above, here for the color used while at
                            // least one row is selected.
                            int color2 = Build.VERSION.SDK_INT >= 23 ? (resources2 == null ? 0 : resources2.getColor(R.color.cFF0000, AppContextHolder.appContext.getTheme())) : (resources2 == null ? 0 : resources2.getColor(R.color.cFF0000));
                            btnDelete4.setTextColor(color2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("appContext");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("appContext");
                        throw null;
                    }
                }

                //如果选中的条目跟全部条目相同
                if (i2 == activity.getAdapter().getData().size()) {
                    // isLoaded true records that every row is selected, and the select-all button
                    // switches to btn_all_cancel; for example, 4 of 4 selected sets it true, while
                    // 3 of 4 sets it false.
                    activity.isLoaded = true;
                    //修改为全部取消的文本
                    Button btnSelectAll = activity.getBinding().btnSelectAll;
                    Context context5 = AppContextHolder.appContext;
                    if (context5 != null) {
                        String string = context5.getResources().getString(R.string.btn_all_cancel);
                        Intrinsics.checkNotNullExpressionValue(string, "CommonContextUtils.appContext.resources.getString(strID)");
                        btnSelectAll.setText(string);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("appContext");
                        throw null;
                    }
                } else {
                    // Any count below the list size, including zero, clears isLoaded and restores
                    // the btn_all label.
                    activity.isLoaded = false;
                    Button btnSelectAll2 = activity.getBinding().btnSelectAll;
                    Context context6 = AppContextHolder.appContext;
                    if (context6 != null) {
                        String string2 = context6.getResources().getString(R.string.btn_all);
                        Intrinsics.checkNotNullExpressionValue(string2, "CommonContextUtils.appContext.resources.getString(strID)");
                        btnSelectAll2.setText(string2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("appContext");
                        throw null;
                    }
                }
            }
        } else {
            // Outside edit mode, AppConfig.mobileDownloadTip decides between the mobile-data check
            // below and the service_faild toast in the else branch.
            if (AppConfig.mobileDownloadTip) {
                // Because mobileDownloadTip is already true inside this branch, the condition
                // reduces to mobileDownloadAllowed.
                if (AppConfig.mobileDownloadTip && (!AppConfig.mobileDownloadTip || AppConfig.mobileDownloadAllowed)) {
                    z = true;
                }
                // When either AppConfig or the saved DownloadPrefs setting permits mobile
                // downloads, the row's download is toggled directly with no dialog.
                if (z || DownloadPrefs.Companion.getInstance().isMobileDownloadEnabled()) {
                    DownloadActions.playOrPause(entity);
                } else {
                    // Otherwise a two-button dialog is built from the phone_download_tips message,
                    // a forward button handled by DownloadRunningSettingsClickListener and a
                    // cancel button handled by DownloadRunningClickListener2, both bound to this
                    // activity.
                    Context context7 = AppContextHolder.appContext;
                   if (context7 != null) {
                       String string3 = StringFormatter.getString(context7, R.string.phone_download_tips, "CommonContextUtils.appContext.resources.getString(strID)");
                       Context context8 = AppContextHolder.appContext;
                       if (context8 != null) {
                           String string4 = StringFormatter.getString(context8, R.string.forward, "CommonContextUtils.appContext.resources.getString(strID)");
                           DownloadRunningSettingsClickListener downloadRunningSettingsClickListener = new DownloadRunningSettingsClickListener(activity);

                           Context context9 = AppContextHolder.appContext;
                           if (context9 != null) {
                               String string5 = StringFormatter.getString(context9, R.string.btn_cancel, "CommonContextUtils.appContext.resources.getString(strID)");
                               DownloadRunningClickListener2 downloadRunningClickListener2 = new DownloadRunningClickListener2(activity);
                               Intrinsics.checkNotNullParameter(string3, "msg");
                               CommonDialog commonDialog = new CommonDialog(activity, 0, 2);
                               commonDialog.setContent(string3, string4, downloadRunningSettingsClickListener, string5, downloadRunningClickListener2);
                               // The dialog is shown only when the activity resolves to an
                               // Activity that is not finishing, so no window is attached to a
                               // screen that is closing.
                               Activity activity2 = ActivityUtils.getActivity(activity);
                               if (activity2 != null && !activity2.isFinishing()) {
                                   commonDialog.show();
                               }
                           } else {
                               Intrinsics.throwUninitializedPropertyAccessException("appContext");
                               throw null;
                           }
                       } else {
                           Intrinsics.throwUninitializedPropertyAccessException("appContext");
                           throw null;
                       }
                   } else {
                       Intrinsics.throwUninitializedPropertyAccessException("appContext");
                       throw null;
                   }
                }
            } else {
                Context context10 = AppContextHolder.appContext;
                if (context10 != null) {
                    // Shows the service_faild string as a long toast through the shared
                    // ToastUtils.toast.
                    String message = context10.getResources().getString(R.string.service_faild);
                    Intrinsics.checkNotNullExpressionValue(message, "CommonContextUtils.appContext.resources.getString(strID)");
                    Intrinsics.checkNotNullParameter(message, "message");
                    try {
                        // ToastUtils.toast is created once with the app context and later calls
                        // only replace its text, so a newer message replaces the one on screen
                        // instead of queueing another toast.
                        Toast toast = ToastUtils.toast;
                        if (toast == null) {
                            Context context11 = AppContextHolder.appContext;
                            if (context11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                                throw null;
                            }
                            ToastUtils.toast = Toast.makeText(context11, message, Toast.LENGTH_LONG);
                        } else {
                            toast.setText(message);
                        }
                        Toast currentToast = ToastUtils.toast;
                        if (currentToast != null) {
                            currentToast.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
            }
        }
    }
}

/*
 * Click handler for SettingsActivity dialog buttons. Type 0 closes the dialog and opens the update
 * file URL, falling back to this app's store page; any other type only closes the dialog.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.video.SettingsActivity;
import com.video.common.bean.UpdategradeBean;
import app.base.BaseActivity;

public final class SettingsClickListener implements View.OnClickListener {

    public final SettingsActivity settingsActivity;
    public final int type;
    private final void onClick0(View view) {
        SettingsActivity this$0 = settingsActivity;
        int i = SettingsActivity.$stable;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissCommonDialog();

        UpdategradeBean updategradeBean = this$0.updateInfo;
        // Null when no update check has stored updateInfo yet.
        String uRL = updategradeBean == null ? null : updategradeBean.getFile();

        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // A null or unhandled URL makes parse or startActivity throw, which sends control to
            // the store fallback.
            Uri uri = Uri.parse(uRL);
            intent.setData(uri);
            this$0.startActivity(intent);
        } catch (Exception unused) {
            String packageName = this$0.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
            try {
                Uri uri2 = Uri.parse(
                        "market://details?id=".concat(packageName));
                Intent intent2 = new Intent("android.intent.action.VIEW", uri2);
                // The market intent is bound to the com.android.vending package; if that fails
                // too, the failure is dropped and only the dialog dismissal remains.
                intent2.setPackage("com.android.vending");
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this$0.startActivity(intent2);
            } catch (Exception unused2) {
            }
        }
    }

    private final void onClick1(View view) {
        BaseActivity this$0 = settingsActivity;
        int i = SettingsActivity.$stable;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissCommonDialog();
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                onClick0( view);
                break;
            default:
                onClick1(view);
        }
    }

    public SettingsClickListener(SettingsActivity settingsActivity, int i) {
        this.type = i;
        this.settingsActivity = settingsActivity;
    }
}

/*
 * Handles the update button on the settings screen. It closes the common dialog and tries to open
 * the update file URL from the activity's updateInfo with a VIEW intent. If that launch throws, it
 * falls back to this app's store listing.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.video.SettingsActivity;
import com.video.common.bean.UpdategradeBean;


public final class SettingsUpdateClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsUpdateClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;
        activity.dismissCommonDialog();
        UpdategradeBean updateBean = activity.updateInfo;
        // With no updateInfo, the URL passed on is null.
        String fileUrl = updateBean == null ? null : updateBean.getFile();
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(fileUrl));
            activity.startActivity(intent);
        } catch (Exception e) {
            // Fall back to the store page of this app.
            String packageName = activity.getPackageName();
            try {
                Uri uri = Uri.parse(kotlin.jvm.internal.Intrinsics.stringPlus("market://details?id=", packageName));
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // Restricting the intent to the package com.android.vending sends the market link
                // to that store app. The new-task flag lets the store open outside this screen's
                // task.
                intent.setPackage("com.android.vending");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }
}

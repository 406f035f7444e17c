/*
 * Checked-change listener serving two targets, chosen by constructor. For a SettingsActivity
 * switch it saves the network-play preference, repaints the switch icon and sets the run
 * requirements of both download managers. For a ConfirmDialog checkbox it records or resets the
 * dialog's selected id in AppSettings. The target is held as Object and cast back in the handler
 * that matches type.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.widget.CompoundButton;

import com.findtv.xmys.R;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.video.SettingsActivity;
import app.dialog.ConfirmDialog;
import app.callbacks.AppSettings;
import app.download.DownloadConfig;
import video.cache.storage.StorageCacheManager;
import video.cache.download.DownloadCacheManager;

public final class CompoundCheckedListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Set only by the constructors: 0 for SettingsActivity, 1 for ConfirmDialog; the cast in each
     * handler depends on this pairing.
     */
    public final int type;
    public final Object target;
    private final void onCheckedChanged0(CompoundButton compoundButton, boolean z) {
        SettingsActivity this$0 = (SettingsActivity) target;
        int i = SettingsActivity.$stable;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (z) {
            this$0.getBinding().switchCheckBox.setBackgroundResource(
                    R.drawable.xmys_icon_setting_on);
        } else {
            this$0.getBinding().switchCheckBox.setBackgroundResource(
                    R.drawable.xmys_icon_settting_off);
        }
        DownloadConfig companion = DownloadConfig.instance;
        // apply updates the in-memory preferences at once and writes to disk in the background.
        DownloadConfig.getInstance().prefs.edit().putBoolean("is_net_play",z).apply();

        // The branch reads the flag back through isNetPlay rather than using z directly.
        if (DownloadConfig.getInstance().isNetPlay()) {
            StorageCacheManager offlineCacheManager = StorageCacheManager.instance;
            DownloadManager offlineManager = StorageCacheManager.downloadManager;
            // A null manager is skipped; the two managers are updated independently of each other.
            if (offlineManager != null) {
                // Requirements(1) is ExoPlayer's NETWORK flag, so downloads may run on any
                // connection.
                offlineManager.setRequirements(new Requirements(1));
            }
            DownloadCacheManager downloadCacheManager = DownloadCacheManager.instance;
            DownloadManager cacheManager = DownloadCacheManager.downloadManager;
            if (cacheManager != null) {
                cacheManager.setRequirements( new Requirements(1));
            }
        } else {
            StorageCacheManager offlineCacheManager = StorageCacheManager.instance;
            DownloadManager offlineManager = StorageCacheManager.downloadManager;
            if (offlineManager != null) {
                // Requirements(2) is the NETWORK_UNMETERED flag, so downloads wait for an
                // unmetered connection.
                offlineManager.setRequirements(new Requirements(2));
            }
            DownloadCacheManager downloadCacheManager = DownloadCacheManager.instance;
            DownloadManager cacheManager = DownloadCacheManager.downloadManager;
            if (cacheManager != null) {
                cacheManager.setRequirements(new Requirements(2));
            }
        }

    }

    private final void onCheckedChanged1(CompoundButton compoundButton, boolean z) {
        ConfirmDialog this$0 = (ConfirmDialog) target;
        int i = ConfirmDialog.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Without a selectedValue the toggle writes nothing.
        if (this$0.selectedValue != null) {
            if (z) {
                AppSettings companion = AppSettings.Companion.getInstance();
                Integer v1 = this$0.selectedValue;
                Intrinsics.checkNotNull(v1);
                int intValue = v1;
                // Checked stores the selected id through the fourth AppSettings property delegate;
                // unchecked stores -1 in the same slot.
                companion.notifyDialogIdDelegate.setValue(companion,
                        AppSettings.properties[3], intValue);
            } else {
                AppSettings companion2 = AppSettings.Companion.getInstance();
                companion2.notifyDialogIdDelegate.setValue(companion2,
                        AppSettings.properties[3], -1);
            }
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Any type other than 0 falls to the ConfirmDialog handler.
        switch (type) {
            case 0:
                onCheckedChanged0(compoundButton,z);
                break;
            default:
                onCheckedChanged1( compoundButton, z);
        }
    }

    public CompoundCheckedListener(SettingsActivity settingsActivity) {
        this.type = 0;
        this.target = settingsActivity;
    }

    public CompoundCheckedListener(ConfirmDialog confirmDialog) {
        this.type = 1;
        this.target = confirmDialog;
    }
}

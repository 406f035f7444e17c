/*
 * Handles the network-play switch in settings. It swaps the switch artwork, saves the choice in
 * DownloadPrefs, and then passes a mode value to each of the two cache managers. The managers are
 * static fields that may still be null; a null manager is skipped.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.findtv.xmys.R;
import com.video.SettingsActivity;

import app.download.DownloadPrefs;
import video.cache.download.DownloadCacheManager;
import video.cache.storage.StorageCacheManager;

public final class SettingsNetPlayToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public SettingsNetPlayToggleListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsActivity activity = this.activity;
        if (isChecked) {
            activity.getBinding().netPlaySwitch.setBackgroundResource(R.drawable.xmys_icon_setting_on);
        } else {
            activity.getBinding().netPlaySwitch.setBackgroundResource(R.drawable.xmys_icon_settting_off);
        }
        DownloadPrefs.Companion companion = DownloadPrefs.Companion;
        // The value is stored under the key is_net_play using apply. That call updates the
        // in-memory preferences at once and writes to disk in the background.
        companion.getInstance().sharedPreferences.edit().putBoolean("is_net_play", isChecked).apply();
        // The branch follows what DownloadPrefs reports after the write, not isChecked itself.
        // When enabled, each manager present gets 1; otherwise, each gets 2.
        if (companion.getInstance().isNetPlayEnabled()) {
            i.g.b.b.d3.s downloadManager = DownloadCacheManager.manager;
            if (downloadManager != null) {
                i.b.b.a.a.Y(1, downloadManager);
            }
            i.g.b.b.d3.s storageManager = StorageCacheManager.manager;
            if (storageManager != null) {
                i.b.b.a.a.Y(1, storageManager);
            }
        } else {
            i.g.b.b.d3.s downloadManager = DownloadCacheManager.manager;
            if (downloadManager != null) {
                i.b.b.a.a.Y(2, downloadManager);
            }
            i.g.b.b.d3.s storageManager = StorageCacheManager.manager;
            if (storageManager != null) {
                i.b.b.a.a.Y(2, storageManager);
            }
        }
    }
}

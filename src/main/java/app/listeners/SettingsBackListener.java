/*
 * Click handler that asks the settings activity to dismiss its common dialog whenever the bound
 * view is tapped; it has no other effect.
 */
package app.listeners;

import android.view.View;

import com.video.SettingsActivity;

public final class SettingsBackListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsBackListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.dismissCommonDialog();
    }
}

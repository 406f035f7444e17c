// Stand-in: YouTubeInitializationResult of the YouTube Android Player API (not served); the
// error dialog is a plain dialog naming the result.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING,
    SERVICE_VERSION_UPDATE_REQUIRED,
    SERVICE_DISABLED,
    INTERNAL_ERROR;

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        // Only names the result; the library's dialog offers recovery.
        return new AlertDialog.Builder(activity).setMessage(name()).create();
    }
}

/*
 * Receives the result of the splash screen's permission request and decides what happens next. A
 * TRUE result lets the activity continue through onPermissionsGranted; false or null leads to one
 * of two non-cancelable dialogs. If the system says a rationale should be shown for any requested
 * permission, the dialog offers to request again or finish the activity. Otherwise, it offers the
 * PermissionDialogAction choices 0 and 1.
 */
package app.listeners;

import io.reactivex.functions.Consumer;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import com.video.SplashActivity;

import app.dialog.FinishActivityAction;
import app.dialog.NegativeClickListener;
import app.dialog.PositiveClickListener;
import unnamed.PermissionDialogAction;

public final class SplashPermissionCallback implements Consumer {
    public final SplashActivity activity;

    public SplashPermissionCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        SplashActivity activity = this.activity;
        Boolean granted = (Boolean) obj;
        // areEqual treats a null result like false, so only an explicit TRUE counts as granted.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(granted, Boolean.TRUE)) {
            String[] permissions = activity.getPermissions();
            int length = permissions.length;
            int index = 0;
            int showRationale;
            // Scans the requested permissions and stops at the first one that needs a rationale.
            // For [A, B] where only B does, showRationale becomes 1 at index 1.
            while (true) {
                if (index >= length) {
                    showRationale = 0;
                    break;
                }
                String permission = permissions[index];
                // Rationale checks exist only from API 23. On older devices, no permission counts
                // as needing one, so the settings dialog is shown.
                if (Build.VERSION.SDK_INT >= 23 ? activity.shouldShowRequestPermissionRationale(permission) : false) {
                    showRationale = 1;
                    break;
                }
                index++;
            }
            if (showRationale != 0) {
                // Explain the request and offer to ask again.
                PermissionRequestAction requestAction = new PermissionRequestAction(activity);
                FinishActivityAction finishAction = new FinishActivityAction(activity);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("\u63d0\u793a");
                builder.setMessage("\u8bf7\u6c42\u5b9a\u4f4d\u6743\u9650\u662f\u4e3a\u4e86\u66f4\u597d\u7684\u64ad\u653e\u4f53\u9a8c\uff0c\u6211\u4eec\u9700\u8981\u6839\u636e\u60a8\u7684\u4f4d\u7f6e\u6765\u5206\u914d\u7ebf\u8def\uff0c\u4e14\u53ea\u4f1a\u6267\u884c\u4e00\u6b21\uff01");
                // The dialog is non-cancelable, so the user must pick one of the two buttons.
                builder.setCancelable(false);
                builder.setPositiveButton("\u6388\u6743", new PositiveClickListener(requestAction));
                builder.setNegativeButton("\u62d2\u7edd", new NegativeClickListener(finishAction));
                builder.create().show();
                return;
            }
            // Permission permanently denied: point the user to the system settings.
            PermissionDialogAction settingsAction = new PermissionDialogAction(0, activity);
            PermissionDialogAction exitAction = new PermissionDialogAction(1, activity);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("\u63d0\u793a");
            builder.setMessage("\u8bf7\u524d\u5f80\u8bbe\u7f6e-\u5e94\u7528-\u6743\u9650\u4e2d\u8bbe\u7f6e\u6743\u9650\uff0c\u5df2\u4fdd\u8bc1\u6b63\u5e38\u4f7f\u7528\u8be5\u529f\u80fd\uff01");
            builder.setCancelable(false);
            builder.setPositiveButton("\u524d\u5f80", new PositiveClickListener(settingsAction));
            builder.setNegativeButton("\u9000\u51fa", new NegativeClickListener(exitAction));
            builder.create().show();
            return;
        }
        activity.onPermissionsGranted();
    }
}

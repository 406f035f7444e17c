// Stand-in: alias of androidx.core.content.ContextCompat.checkSelfPermission under the renamed name
// permission.PermissionChecker.check (0 granted, -1 denied)
package permission;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}

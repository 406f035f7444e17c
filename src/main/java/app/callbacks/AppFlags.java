package app.callbacks;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * 网络相关标记
 */
public final class AppFlags {
    public static final AppFlags INSTANCE = new AppFlags();

    /**
     * Whether a network is up; NetworkStateCallback clears it on onLost and sets it on onAvailable.
     */
    public static boolean available = true;

    /**
     * Whether the home screen may fetch its genres (DoHttpHomeCoroutine); nothing clears it.
     */
    public static boolean updateHome = true;

    private AppFlags() {
    }

    /**
     * Operator of the SIM: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 any other or none.
     */
    public final int getMode(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = tm == null ? null : tm.getSimOperator();
            if (TextUtils.isEmpty(operator)) {
                return 0;
            }
            switch (operator) {
                case "46000":
                case "46002":
                case "46004":
                case "46007":
                case "46008":
                    return 1;
                case "46001":
                case "46006":
                case "46009":
                    return 2;
                case "46003":
                case "46005":
                case "46011":
                    return 3;
                default:
                    return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}

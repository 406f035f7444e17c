/*
 * Holds network flags that the whole process reads and writes directly, and reads SIM and
 * interface state on demand. getOperatorType first rules out a missing SIM and, where the API
 * allows, switched-off mobile data, then falls back to getMode's operator lookup. isUserVpn scans
 * the network interfaces.
 */
package app.callbacks;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.util.Collections;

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

    /**
     * Set by BaseApplication at start; the first network result NetworkStateCallback sees is
     * reported once and clears it.
     */
    public static boolean startPending;

    /**
     * Whether the last validated network is Wi-Fi or Ethernet (NetworkStateCallback).
     */
    public static boolean usingWifi;

    private AppFlags() {
    }

    /**
     * Operator of the SIM: 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 any other or none.
     */
    public final int getMode(Context context) {
        try {
            // When there is no telephony service the manager is null, which is treated like a
            // missing operator.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = tm == null ? null : tm.getSimOperator();
            if (TextUtils.isEmpty(operator)) {
                return 0;
            }
            // Matches the exact code string the SIM reports, so any code not listed returns 0.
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

    /**
     * -1 no SIM, -2 mobile data switched off (known from API 26; without READ_PHONE_STATE it is
     * not known), otherwise the operator as getMode (0..3).
     */
    public final int getOperatorType(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any state but READY, e.g. absent, locked or not yet loaded, counts as no SIM.
            if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
                return -1;
            }
            // Below API 26 this check is skipped, so mobile data that is switched off goes unseen.
            if (Build.VERSION.SDK_INT >= 26 && !tm.isDataEnabled()) {
                return -2;
            }
        } catch (Exception e) {
            // A failed check still falls through to getMode, so it is reported as the operator and
            // never as -1 or -2.
            e.printStackTrace();
        }
        return getMode(context);
    }

    /**
     * Whether a tun0 / ppp0 interface is up with an address (a VPN is in use).
     */
    public final boolean isUserVpn() {
        try {
            // getNetworkInterfaces may return null, which makes Collections.list throw; the catch
            // below then yields false.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // An interface counts only if it is up, has at least one address and is named
                // exactly tun0 or ppp0, so an up tun1 with an address returns false.
                if (networkInterface.isUp() && !networkInterface.getInterfaceAddresses().isEmpty()
                        && ("tun0".equals(networkInterface.getName()) || "ppp0".equals(networkInterface.getName()))) {
                    return true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }
}

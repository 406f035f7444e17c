/*
 * Gathers device identifiers (tid, IMEI, IMSI, Wi-Fi MAC, model, manufacturer) and caches most of
 * them in static volatile fields, so later calls skip the system lookups. The enabled flag gates
 * the tid, IMEI and IMSI lookups; while it is false those getters return whatever is cached, or an
 * empty string. Failed lookups are swallowed and reported as empty strings rather than exceptions.
 * getWifiMac falls back to getWlan0Mac when the system hides the real address, and getMacHash
 * passes the colon-free MAC on to t.d.
 */
package app.device;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import h.x.t;
import sdk.tunnel.core.common.codec.CodecTable;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

public class DeviceInfo {
    public static volatile String imei;
    public static volatile String tid;
    public static volatile String deviceKey;
    public static volatile String imsi;
    public static volatile String macAddress;
    /**
     * Checked before each tid, IMEI and IMSI lookup; once a value is cached the getters no longer
     * read it.
     */
    public static volatile boolean enabled = true;

    /**
     * Reads the stored tid from the sp_common preferences, maps it character by character through
     * the CodecTable alphabets and caches the result. A missing or empty stored value caches an
     * empty string, so the preferences are not read again; on an exception nothing is cached and
     * the next call retries.
     */
    public static String getTid(Context context) {
        if (tid == null) {
            try {
                if (enabled) {
                    String string = context.getSharedPreferences("sp_common", 0).getString("tid", null);
                    byte[] table = CodecTable.table;
                    String decoded;
                    if (TextUtils.isEmpty(string)) {
                        decoded = "";
                    } else {
                        // replace every character found in the source alphabet by the character at the same index of the mapped alphabet
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < string.length(); i++) {
                            char ch = string.charAt(i);
                            char[] sourceChars = CodecTable.sourceChars;
                            // Linear search for ch in the source alphabet; index ends as -1 when
                            // it is absent, so that character is appended unchanged.
                            int index = 0;
                            while (true) {
                                if (index >= sourceChars.length) {
                                    index = -1;
                                    break;
                                }
                                if (ch == sourceChars[index]) {
                                    break;
                                }
                                index++;
                            }
                            if (index >= 0) {
                                ch = CodecTable.mappedChars[index];
                            }
                            sb.append(ch);
                        }
                        decoded = sb.toString();
                    }
                    TextUtils.isEmpty(decoded);
                    tid = decoded;
                }
            } catch (Exception unused) {
            }
        }
        // Still null when enabled is false or reading threw, so callers get an empty string
        // instead.
        if (tid == null) {
            return "";
        }
        return tid;
    }

    /**
     * Uses getImei on API 26 and above and getDeviceId below, since getImei only exists from API
     * 26. Any Throwable, such as a missing phone-state permission, leaves the value null, which is
     * then cached as an empty string so the lookup is not retried.
     */
    public static String getImei(Context context) {
        if (imei == null && enabled) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService("phone");
                if (Build.VERSION.SDK_INT >= 26) {
                    imei = telephonyManager.getImei();
                } else {
                    imei = telephonyManager.getDeviceId();
                }
            } catch (Throwable unused) {
            }
            if (imei == null) {
                imei = "";
            }
        }
        // Reached with null only when enabled is false and nothing was cached, because the block
        // above is skipped entirely.
        if (imei == null) {
            return "";
        }
        return imei;
    }

    /**
     * Build.MODEL and Build.MANUFACTURER come from the system build properties; a null is turned
     * into an empty string.
     */
    public static String getModel() {
        String str = Build.MODEL;
        return str == null ? "" : str;
    }

    public static String getManufacturer() {
        String str = Build.MANUFACTURER;
        return str == null ? "" : str;
    }

    /**
     * Only returns the cached deviceKey, or an empty string if it was never set; nothing in this
     * class assigns it.
     */
    public static String getDeviceKey() {
        TextUtils.isEmpty(deviceKey);
        if (deviceKey == null) {
            return "";
        }
        return deviceKey;
    }

    /**
     * Unlike getImei, a false enabled flag still caches an empty string here, because the null
     * check below runs whether or not the lookup was attempted; after that, turning the flag on
     * does not bring a lookup back for this value.
     */
    public static String getImsi(Context context) {
        if (imsi == null) {
            try {
                if (enabled) {
                    imsi = ((TelephonyManager) context.getApplicationContext().getSystemService("phone")).getSubscriberId();
                }
            } catch (Exception unused) {
            }
            if (imsi == null) {
                imsi = "";
            }
        }
        if (imsi == null) {
            return "";
        }
        return imsi;
    }

    /**
     * Passes the colon-free MAC string from getWifiMac to t.d and returns its long result.
     */
    public static long getMacHash(Context context) {
        return t.d(getWifiMac(context));
    }

    /**
     * Returns the cached MAC when one is set; otherwise asks WifiManager, strips the colons and
     * caches only a non-empty result, so an empty or failed read is retried on the next call.
     * Example: AA:BB:CC:DD:EE:FF is cached and returned as AABBCCDDEEFF.
     */
    public static String getWifiMac(Context context) {
        if (TextUtils.isEmpty(macAddress)) {
            try {
                WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
                if (wifiManager != null) {
                    WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                    if (connectionInfo != null) {
                        String macAddress2 = connectionInfo.getMacAddress();
                        // on API 23+ the system reports a fixed placeholder, so read the interface directly
                        if (Build.VERSION.SDK_INT >= 23 && macAddress2 != null && macAddress2.equals("02:00:00:00:00:00")) {
                            macAddress2 = getWlan0Mac();
                        }
                        if (macAddress2 != null && macAddress2.length() > 0) {
                            String replace = macAddress2.replace(":", "");
                            if (replace != null && replace.length() > 0) {
                                macAddress = replace;
                            }
                            return replace;
                        }
                        return "";
                    }
                    return "";
                }
                return "";
            } catch (Exception unused) {
                return "";
            }
        }
        return macAddress;
    }

    /**
     * Scans network interfaces for one named wlan0, ignoring case, and formats its hardware
     * address as uppercase hex pairs joined by colons. Returns an empty string when no such
     * interface exists, it has no hardware address, or enumeration throws.
     */
    public static String getWlan0Mac() {
        String str = "";
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces != null) {
                Iterator it = Collections.list(networkInterfaces).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    NetworkInterface networkInterface = (NetworkInterface) it.next();
                    if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                        byte[] hardwareAddress = networkInterface.getHardwareAddress();
                        if (hardwareAddress == null) {
                            return "";
                        }
                        StringBuilder sb = new StringBuilder();
                        for (byte b : hardwareAddress) {
                            // For a Byte argument %02X adds 256 to negative values, so -1 prints
                            // as FF and 10 as 0A; each pair gets a trailing colon.
                            sb.append(String.format("%02X:", Byte.valueOf(b)));
                        }
                        // Drops the colon left after the last pair; an empty address array leaves
                        // the builder empty and skips this.
                        if (sb.length() > 0) {
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        str = sb.toString();
                        break;
                    }
                }
            }
        } catch (Exception unused) {
        }
        return str;
    }
}

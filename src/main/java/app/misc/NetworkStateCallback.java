package app.misc;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

import app.common.log.core.AppLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Mirrors system connectivity events into AppConfig flags. Only onAvailable runs the supplied
 * callback; loss events just clear networkAvailable.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    /**
     * Runs on every onAvailable. It is never run on capability changes, losing, lost or
     * unavailable events.
     */
    public final Function0<Unit> callback;

    public NetworkStateCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onAvailable(@NonNull Network network) {
        AppLogger.log(3, null, "network -> onAvailable...", new Object[0]);
        super.onAvailable(network);
        // Set before the callback runs, so the callback already reads networkAvailable as true.
        AppConfig.networkAvailable = true;
        callback.invoke();
    }

    @Override
    public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        AppLogger.log(3, null, "network -> " +" 网络连接改变", new Object[0]);
        // Flags change only for validated networks. An unvalidated change leaves networkAvailable,
        // unmetered and allowMobileData as they were.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            AppConfig.networkAvailable = true;
            // Wi-Fi and Ethernet are tested first, so a network reporting Wi-Fi plus VPN
            // transports takes this branch, not the VPN one.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                AppLogger.log(3, null, "network -> " +" 使用WI-FI", new Object[0]);
                AppConfig.unmetered = true;
                AppConfig.allowMobileData = false;
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                AppLogger.log(3, null, "network -> " +" 使用数据网络", new Object[0]);
                AppConfig.unmetered = false;
                AppConfig.allowMobileData = false;
            }
            else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                AppConfig.unmetered = true;
                AppConfig.allowMobileData = true;
            }
            else {
                AppLogger.log(3, null, "network -> " +" 当前在使用其他网络包括蓝牙等", new Object[0]);
                AppConfig.unmetered = false;
                AppConfig.allowMobileData = false;
            }
        }
    }

    @Override
    public void onLosing(@NonNull Network network, int maxMsToLive) {
        super.onLosing(network, maxMsToLive);
        AppLogger.log(3, null, "network -> onLosing...", new Object[0]);
        // Cleared on the loss warning, while the network may still carry traffic for up to
        // maxMsToLive milliseconds.
        AppConfig.networkAvailable  = false;
    }

    @Override
    public void onLost(@NonNull Network network) {
        super.onLost(network);
        AppLogger.log(3, null, "network -> onLost...", new Object[0]);
        AppConfig.networkAvailable  = false;
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
        AppLogger.log(3, null, "network -> onUnavailable...", new Object[0]);
        // Handled the same as a lost network; the callback is not run.
        AppConfig.networkAvailable  = false;
    }
}

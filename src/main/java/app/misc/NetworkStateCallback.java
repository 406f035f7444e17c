/*
 * Receives ConnectivityManager network events and mirrors them into three static AppConfig flags:
 * networkAvailable, unmetered and allowMobileData. onAvailable sets availability and then runs the
 * supplied callback. onCapabilitiesChanged sets the two transport flags, but only for validated
 * networks. onLosing, onLost and onUnavailable clear availability, and every handler logs through
 * Logger.
 */
package app.misc;

import com.orhanobut.logger.Logger;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final Function0<Unit> callback;

    /**
     * The callback is invoked only from onAvailable. A null callback makes onAvailable throw after
     * the flag has already been set.
     */
    public NetworkStateCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onAvailable(@NonNull Network network) {
        Logger.d("network -> onAvailable...");
        super.onAvailable(network);
        AppConfig.networkAvailable = true;
        callback.invoke();
    }

    @Override
    public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        Logger.d("network -> " +" 网络连接改变");
        // Unvalidated capability changes leave every flag untouched. Transports are tested in
        // order, so a validated network reporting both Wi-Fi and cellular counts as Wi-Fi:
        // networkAvailable true, unmetered true, allowMobileData false.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            AppConfig.networkAvailable = true;
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                Logger.d("network -> " +" 使用WI-FI");
                AppConfig.unmetered = true;
                AppConfig.allowMobileData = false;
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                Logger.d("network -> " +" 使用数据网络");
                AppConfig.unmetered = false;
                AppConfig.allowMobileData = false;
            }
            else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                AppConfig.unmetered = true;
                AppConfig.allowMobileData = true;
            }
            else {
                Logger.d("network -> " +" 当前在使用其他网络包括蓝牙等");
                AppConfig.unmetered = false;
                AppConfig.allowMobileData = false;
            }
        }
    }

    @Override
    public void onLosing(@NonNull Network network, int maxMsToLive) {
        super.onLosing(network, maxMsToLive);
        Logger.d("network -> onLosing...");
        // Availability is cleared here even though the network may stay usable for up to
        // maxMsToLive milliseconds.
        AppConfig.networkAvailable  = false;
    }

    @Override
    public void onLost(@NonNull Network network) {
        super.onLost(network);
        Logger.d("network -> onLost...");
        AppConfig.networkAvailable  = false;
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
        Logger.d("network -> onUnavailable...");
        AppConfig.networkAvailable  = false;
    }
}

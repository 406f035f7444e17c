/*
 * Listens for connectivity changes and mirrors them into static AppFlags fields. Capability
 * changes on a validated network set AppFlags.usingWifi, while onAvailable, onLost and
 * onUnavailable set AppFlags.available. Only onAvailable also posts a NetworkEvent on the default
 * EventBus. AppFlags.startPending acts as a one-shot flag: whichever of those three callbacks runs
 * first while it is true clears it and passes a map with a single "network" entry, together with
 * the app context, to n0.d_2.a.
 */
package app.callbacks;

import com.orhanobut.logger.Logger;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.video.common.bean.event.NetworkEvent;

import java.util.HashMap;

import app.data.context.AppContextHolder;
import org.greenrobot.eventbus.EventBus;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(networkCapabilities, "networkCapabilities");
        super.onCapabilitiesChanged(network, networkCapabilities);
        String message = "network ->  网络连接改变";
        Intrinsics.checkNotNullParameter(message, "obj");
        Logger.d(message.toString());
        // Capability updates without validation leave usingWifi unchanged, so it keeps the last
        // validated result.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            boolean isWifi;
            // Ethernet counts as Wi-Fi here; cellular, Bluetooth and any other transport give
            // false.
            if (!(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                isWifi = false;
                String otherMessage = "network ->  当前在使用其他网络包括蓝牙等";
                Intrinsics.checkNotNullParameter(otherMessage, "obj");
                Logger.d(otherMessage.toString());
            } else {
                isWifi = true;
                String wifiMessage = "network ->  使用WI-FI";
                Intrinsics.checkNotNullParameter(wifiMessage, "obj");
                Logger.d(wifiMessage.toString());
            }
            AppFlags.usingWifi = isWifi;
        }
    }

    @Override
    public void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onLost(network);
        String message = "network -> onLost...";
        Intrinsics.checkNotNullParameter(message, "obj");
        Logger.d(message.toString());
        // No event is posted on loss, so EventBus subscribers only ever receive NetworkEvent(true)
        // from this class.
        AppFlags.available = false;
        if (AppFlags.startPending) {
            String value = "启动网络状态 -> false";
            Intrinsics.checkNotNullParameter("event_app", "event");
            Intrinsics.checkNotNullParameter("network", "key");
            Intrinsics.checkNotNullParameter(value, "value");
            HashMap<String, String> params = new HashMap<>();
            params.put("network", value);
            // The flag is cleared before the context check, so even if that check throws, later
            // callbacks do not send the start-up state again.
            AppFlags.startPending = false;
            Context context = AppContextHolder.appContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
            n0.d_2.a(context, "event_app", params, "event_app", " -> ", params, "analysis");
        }
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
        String message = "network -> onUnavailable...";
        Intrinsics.checkNotNullParameter(message, "obj");
        Logger.d(message.toString());
        // Mirrors onLost step for step, including the one-shot start-up entry.
        AppFlags.available = false;
        if (AppFlags.startPending) {
            String value = "启动网络状态 -> false";
            Intrinsics.checkNotNullParameter("event_app", "event");
            Intrinsics.checkNotNullParameter("network", "key");
            Intrinsics.checkNotNullParameter(value, "value");
            HashMap<String, String> params = new HashMap<>();
            params.put("network", value);
            AppFlags.startPending = false;
            Context context = AppContextHolder.appContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
            n0.d_2.a(context, "event_app", params, "event_app", " -> ", params, "analysis");
        }
    }

    @Override
    public void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        String message = "network -> onAvailable...";
        Intrinsics.checkNotNullParameter(message, "obj");
        Logger.d(message.toString());
        super.onAvailable(network);
        // Set before posting, so subscribers that read AppFlags.available see the same true value
        // the event carries.
        AppFlags.available = true;
        EventBus.getDefault().post(new NetworkEvent(AppFlags.available));
        if (AppFlags.startPending) {
            // Differs from the onLost and onUnavailable value only in its final word, true.
            String value = "启动网络状态 -> true";
            Intrinsics.checkNotNullParameter("event_app", "event");
            Intrinsics.checkNotNullParameter("network", "key");
            Intrinsics.checkNotNullParameter(value, "value");
            HashMap<String, String> params = new HashMap<>();
            params.put("network", value);
            AppFlags.startPending = false;
            Context context = AppContextHolder.appContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
            n0.d_2.a(context, "event_app", params, "event_app", " -> ", params, "analysis");
        }
    }
}

// Stand-in: R8 class h.x.t into which static methods of several libraries and of the app were
// merged; each member does what it stands for (W = ExoPlayer Assertions.checkState,
// j2 = Gson Primitives.wrap, u1 = ParseCallback.onSuccess with the header left at its default
// (null), t1 = NoDoubleClickListener's default onClick: a click within 500 ms of the last
// accepted one, shared by all such listeners, is dropped, K0 = the quality list's label of a play
// source id, the same as the source list's)
package h.x;

import android.view.View;

import com.google.android.exoplayer2.util.Assertions;
import com.google.gson.internal.Primitives;

import java.util.Calendar;
import java.util.Map;

import app.crypto.NoDoubleClickListener;
import app.parse.ParseCallback;

public final class t {
    private t() {
    }

    public static void W(boolean expression) {
        Assertions.checkState(expression);
    }

    public static <T> Class<T> j2(Class<T> type) {
        return Primitives.wrap(type);
    }

    /** onSuccess$default: bit 4 of mask = header left at its default (null) */
    public static void u1(ParseCallback callback, String tag, String url, Map<String, String> header, int mask,
            Object unused) {
        callback.onSuccess(tag, url, (mask & 4) != 0 ? null : header);
    }

    public static String K0(int id) {
        return net.NetworkUtils.formatSourceId(id);
    }

    public static void t1(NoDoubleClickListener listener, View view) {
        long now = Calendar.getInstance().getTimeInMillis();
        if (now - NoDoubleClickListener.ClickTimeHolder.lastClickTime < 500L) {
            return;
        }
        NoDoubleClickListener.ClickTimeHolder.lastClickTime = now;
        listener.onNoDoubleClick(view);
    }
}

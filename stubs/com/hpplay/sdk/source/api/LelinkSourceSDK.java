// Stand-in: the Lebo (hpplay) cast SDK's LelinkSourceSDK, which can't run here. No device search:
// the one TV found on this machine takes each cast. It is a small in-process player: it asks the
// listener what to play, fetches that address over HTTP (an HLS playlist, then each segment as it
// plays it, in real time) and reports loading, start, the position each second, and completion and
// stop at the stream's end, or an error where the address can't be had.
package com.hpplay.sdk.source.api;

import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.easycast.IEasyCastListener;
import com.hpplay.sdk.source.easycast.bean.EasyCastBean;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class LelinkSourceSDK {
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();

    private final Handler main = new Handler(Looper.getMainLooper());
    private IEasyCastListener easyCastListener;

    private LelinkSourceSDK() {
    }

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    public void setEasyCastListener(IEasyCastListener listener) {
        this.easyCastListener = listener;
        main.post(() -> {
            LelinkServiceInfo tv = new LelinkServiceInfo();
            EasyCastBean bean = listener.onCast(tv);
            listener.onCastLoading(tv, bean);
            new Thread(() -> play(listener, tv, bean), "lelink-tv").start();
        });
    }

    /** The TV: plays the playlist's segments one after the other; callbacks go to the main thread. */
    private void play(IEasyCastListener listener, LelinkServiceInfo tv, EasyCastBean bean) {
        try {
            URL playlist = new URL(bean.url);
            List<String> segments = new ArrayList<>();
            List<Long> lengths = new ArrayList<>();
            String[] lines = new String(fetch(playlist), StandardCharsets.UTF_8).split("\n");
            for (int i = 0; i + 1 < lines.length; i++) {
                if (lines[i].startsWith("#EXTINF:")) {
                    lengths.add((long) (Double.parseDouble(lines[i].substring(8).split(",")[0]) * 1000));
                    segments.add(lines[i + 1].trim());
                }
            }
            long duration = lengths.stream().mapToLong(Long::longValue).sum();
            main.post(() -> listener.onCastStart(tv, bean));
            long position = 0;
            long segmentEnd = 0;
            for (int next = 0; position < duration; ) {
                if (position >= segmentEnd) {
                    fetch(new URL(playlist, segments.get(next)));
                    segmentEnd += lengths.get(next++);
                }
                Thread.sleep(1000);
                position = Math.min(position + 1000, duration);
                long now = position;
                if (now < duration) main.post(() -> listener.onCastPositionUpdate(tv, bean, duration, now));
            }
            main.post(() -> {
                listener.onCastCompletion(tv, bean);
                listener.onCastStop(tv, bean);
            });
        } catch (IOException | RuntimeException | InterruptedException e) {
            main.post(() -> listener.onCastError(tv, bean, -1, 0));
        }
    }

    private static byte[] fetch(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        } finally {
            connection.disconnect();
        }
    }
}

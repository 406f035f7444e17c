/*
 * Checks what application start-up, which Robolectric runs before the test, leaves behind: exactly
 * one registered network callback and the start-pending flag set. The test fires onAvailable on
 * that callback with a Receiver registered on the default EventBus. With the default posting
 * thread mode, events are delivered during the call itself, so they are recorded before it
 * returns. Exactly one event reporting a network must arrive, and the flag must then be cleared.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;

import com.video.common.bean.event.NetworkEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkStartTest {
    /**
     * EventBus finds subscriber methods by reflection and calls them, so the class and its method
     * are public.
     */
    public static class Receiver {
        final List<NetworkEvent> events = new ArrayList<>();

        @Subscribe
        public void onNetworkEvent(NetworkEvent event) {
            events.add(event);
        }
    }

    @Test
    public void theStartRegistersTheCallbackThatPostsNetworkEvent() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        assertTrue(AppFlags.startPending);
        assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());
        ConnectivityManager.NetworkCallback callback = shadowOf(cm).getNetworkCallbacks().iterator().next();

        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        // The finally block unregisters the receiver even if the callback throws, so the shared
        // default bus never keeps it for later tests.
        try {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        } finally {
            EventBus.getDefault().unregister(receiver);
        }

        assertEquals(1, receiver.events.size());
        assertTrue(receiver.events.get(0).isNetwork());
        // the start-up network report is sent once
        assertFalse(AppFlags.startPending);
    }
}

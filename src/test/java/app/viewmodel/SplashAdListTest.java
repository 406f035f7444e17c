/*
 * Reproduces the splash's ad chain on AdViewModel.launchRequest. First comes an app-check step
 * built from AppCheckCoroutine, AppCheckFetch and CheckResponseCallback. Then comes the ad list
 * step built from SplashAdListContinuation, SplashAdRequestContinuation and AdListCallback. Setup
 * starts the server with 60 s tokens, sets the token expiry to 0 and clears the ads database
 * singleton, so no cached list exists. The test expects the server's list to be parsed, delivered
 * and stored.
 */
package app.viewmodel;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obleza.adutils.db.AdRoomUtils;

import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ad.model.AdGroup;
import app.callbacks.AppSettings;
import app.net.ApiClient;
import app.net.FakeAndroidKeyStore;
import app.net.MessageCallback;
import kotlin.jvm.internal.Ref.ObjectRef;
import server.ContentServer;

/**
 * The splash's ad step as SplashActivity.requestAds chains it: with no cached list the server's
 * list (getNewAd) comes back through AdListCallback, which needs its reply type to parse it.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdListTest {
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(0, Paths.get(ContentServer.DEFAULT_DATA), 60);
        System.setProperty("xmys.baseUrl", server.baseUrl());
        ApiClient.getInstance().retrofit = null;
        FakeAndroidKeyStore.Companion.install();
        // An expiry of 0 lies in the past, so any token left in the settings counts as expired.
        AppSettings.getInstance().setTokenOutTime(0);
        AdRoomUtils.instance = null;
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("xmys.baseUrl");
    }

    /**
     * Polls slot 0, which the callbacks fill; a one-element array is used because anonymous
     * classes can only capture effectively final locals.
     */
    private void await(Object[] result) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (result[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void serverAdListReachesTheSplash() throws Exception {
        AdViewModel viewModel = new AdViewModel();
        // Either a Boolean or an error message ends the wait; which one arrived is not asserted.
        final Object[] token = {null};
        MessageCallback<Boolean> tokenCallback = new MessageCallback<Boolean>() {
            @Override
            public void onError(String message) {
                token[0] = message;
            }

            @Override
            public void onSuccess(Boolean response) {
                token[0] = response;
            }
        };
        viewModel.launchRequest(new AppCheckCoroutine(tokenCallback, null),
                new AppCheckFetch(viewModel, null), new CheckResponseCallback(tokenCallback));
        await(token);

        final Object[] ads = {null};
        final String[] error = {null};
        MessageCallback<List<AdGroup>> callback = new MessageCallback<List<AdGroup>>() {
            @Override
            public void onError(String message) {
                error[0] = message;
                // The message also goes into ads[0] so that a failure ends the wait, and the
                // assertNull below then reports it.
                ads[0] = message;
            }

            @Override
            public void onSuccess(List<AdGroup> response) {
                ads[0] = response;
            }
        };
        // The same ObjectRef goes to both continuations, so they share one mutable version value.
        ObjectRef<Long> version = new ObjectRef<>();
        viewModel.launchRequest(new SplashAdListContinuation(viewModel, version, callback, null),
                new SplashAdRequestContinuation(viewModel, version, null),
                new AdListCallback(viewModel, callback));
        await(ads);

        assertNull(error[0]);
        // ads[0] holds a list only after onSuccess, and the error check above comes first, so the
        // cast follows from it.
        assertTrue(((List<?>) ads[0]).size() > 0);
        assertTrue(AdRoomUtils.getInstance().getAdDao().getAll().size() > 0);
    }
}

/*
 * Drives the splash token request end to end against a local ContentServer. The test points
 * ApiClient at the server through the xmys.baseUrl system property and runs
 * AdViewModel.launchRequest with the check coroutine, the fetch step and the response callback. It
 * then pumps the main looper until the MessageCallback reports back. It checks that the reply was
 * accepted and that AppSettings now holds a 32-character token with an expiry in the future. The
 * setup has to run in order: start the server, set the property, clear the cached retrofit, then
 * fake the key store.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.callbacks.AppSettings;
import app.net.ApiClient;
import app.net.FakeAndroidKeyStore;
import app.net.MessageCallback;
import server.ContentServer;

/**
 * The splash's token step as SplashActivity.requestToken chains it: with no stored token the
 * stored-token check gives way to login.do, and CheckResponseCallback stores the token it returns.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTokenCheckTest {
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take a free port, and baseUrl() reports the one it got.
        server = ContentServer.start(0, Paths.get(ContentServer.DEFAULT_DATA), 60);
        System.setProperty("xmys.baseUrl", server.baseUrl());
        // The cached retrofit field is nulled so that one built for an earlier test's server is
        // not reused for this request.
        ApiClient.getInstance().retrofit = null;
        FakeAndroidKeyStore.Companion.install();
        // no unexpired token from an earlier test, so the check goes to login.do
        AppSettings.getInstance().setTokenOutTime(0);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("xmys.baseUrl");
    }

    @Test
    public void loginReplyIsParsedAndStored() throws Exception {
        // One-element arrays let the anonymous callback hand results to the test thread. Null in
        // both slots means no answer has arrived yet.
        final Boolean[] allowed = {null};
        final String[] error = {null};
        MessageCallback<Boolean> callback = new MessageCallback<Boolean>() {
            @Override
            public void onError(String message) {
                error[0] = message;
            }

            @Override
            public void onSuccess(Boolean response) {
                allowed[0] = response;
            }
        };
        AdViewModel viewModel = new AdViewModel();
        viewModel.launchRequest(new AppCheckCoroutine(callback, null),
                new AppCheckFetch(viewModel, null),
                new CheckResponseCallback(callback));
        // Polls for up to 10 s. Each pass idles the main looper so posted callbacks run, and the
        // loop ends as soon as either slot is set.
        long deadline = System.currentTimeMillis() + 10_000;
        while (allowed[0] == null && error[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(error[0]);
        assertEquals(Boolean.TRUE, allowed[0]);
        assertEquals(32, AppSettings.getInstance().getToken().length());
        assertEquals(true, AppSettings.getInstance().getTokenOutTime() > System.currentTimeMillis());
    }
}

/*
 * Checks where the splash activity goes next, run under Robolectric against a local content
 * server. The launcher path logs in and starts Home, and a second launch with a saved token skips
 * the login. A pushed videoId starts the detail screen. A refusing server leads to a retry/exit
 * dialog whose retry succeeds. The open ad's load decides what Home shows. setUp points the app at
 * the server through the base URL property and drops the cached Retrofit; tearDown resets the
 * static ad state. awaitNext is the wait every test shares: it pumps the main looper until the
 * activity starts another.
 */
package com.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;

import app.base.BaseActivity;
import com.obleza.adutils.utils.ReOpenAdTools;
import app.callbacks.AppSettings;
import app.net.ApiClient;
import app.net.FakeAndroidKeyStore;
import server.ContentServer;

/**
 * The start of the app: the launcher logs in (32-character token) and opens Home, or the
 * pushed video's detail screen; a refused login offers retry/exit, and retry logs in again.
 * The open ad of slot 1100000012 shows before Home, and a failed load still reaches Home.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Component name of the pushed intent, so the push targets the splash by its class name as an
     * outside intent would.
     */
    private static final String SPLASH = "com.video.SplashActivity";
    private ContentServer server;
    private final Class<? extends Activity> splash = SplashActivity.class;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, so server.paths lists only the calls this test caused; the
        // tests look up and count paths in it.
        server = ContentServer.start(0, Paths.get(ContentServer.DEFAULT_DATA), 60);
        // The property and the null retrofit go together: every switch of server in this class
        // sets the property first and then clears the cached client.
        System.setProperty("xmys.baseUrl", server.baseUrl());
        ApiClient.getInstance().retrofit = null;
        // Installed in each setUp before any activity is built; StartApp does the same before it
        // launches.
        FakeAndroidKeyStore.Companion.install();
        // Each test starts from the same token expiry, whatever an earlier test of this JVM
        // stored.
        AppSettings.getInstance().setTokenOutTime(0);
        // location status 0 asks for the location permissions; granted, the splash goes on to the ads
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        // failLoads is static, so a test that made ad loads fail would otherwise make later tests'
        // loads fail too.
        com.google.android.gms.ads.AdStandIn.failLoads = false;
        // the open ad a test loaded stays in these statics for the next test of this process
        ReOpenAdTools.loadedAd = null;
        ReOpenAdTools.adLoaded = false;
        ReOpenAdTools.adConfig = null; // else the next test's Home shows this test's open ad
        server.stop();
        // Cleared so a later test that does not set the property does not inherit this test's
        // server address.
        System.clearProperty("xmys.baseUrl");
    }

    /**
     * Polls for up to 15 s of wall time. Each round runs 20 ms of queued main-looper work, then
     * checks the activity's started-activity queue. It returns the first intent found, or null on
     * timeout. getNextStartedActivity removes the intent it returns, so a second call sees only a
     * later one.
     */
    private static Intent awaitNext(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // A real sleep, because idleFor only moves the looper's clock; replies from the server
            // arrive on real threads and need real time to post back.
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void launcherLogsInAndOpensHome() throws Exception {
        BaseActivity activity = (BaseActivity) Robolectric.buildActivity(splash).setup().get();
        Intent next = awaitNext(activity);
        assertNotNull(next);
        assertEquals("com.video.MainActivity", next.getComponent().getClassName());
        assertEquals(32, AppSettings.getInstance().getToken().length());
        // Proves the token came from a login call to this test's own server and not from state
        // left by another test.
        assertTrue(server.paths.contains("/ctaid/user/login.do"));
    }

    @Test
    public void unexpiredTokenIsReusedWithoutLogin() throws Exception {
        // The first launch must reach its next screen before the token is read, as the login that
        // stores it runs in the background.
        assertNotNull(awaitNext(Robolectric.buildActivity(splash).setup().get()));
        String token = AppSettings.getInstance().getToken();
        assertNotNull(awaitNext(Robolectric.buildActivity(splash).setup().get()));
        // Counts login calls over both launches. Exactly one means the second launch used the
        // saved token; a second login would make the count 2.
        assertEquals(1, server.paths.stream().filter("/ctaid/user/login.do"::equals).count());
        assertEquals(token, AppSettings.getInstance().getToken());
    }

    @Test
    public void pushedVideoOpensItsDetail() throws Exception {
        // The extra is put as the String "42", yet the detail intent carries the long 42, so the
        // splash converts it on the way.
        Intent push = new Intent().setClassName(RuntimeEnvironment.getApplication(), SPLASH).putExtra("videoId", "42");
        Activity activity = Robolectric.buildActivity(splash, push).setup().get();
        Intent next = awaitNext(activity);
        assertNotNull(next);
        assertEquals("com.video.VideoDetailActivity", next.getComponent().getClassName());
        assertEquals(42L, next.getLongExtra("videoId", -1));
    }

    @Test
    public void refusedLoginOffersRetryThenLogsInAgain() throws Exception {
        // a server that refuses every call: its plain error answer has no body or ticket
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        // Every path answers HTTP 200 with a success field of the string "false", so the failure
        // comes from the app reading the answer and not from a transport error.
        refusing.createContext("/", ex -> {
            byte[] body = "{\"success\":\"false\",\"msg\":\"refused\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        refusing.start();
        // The port is read back after start because port 0 lets the system pick a free one.
        System.setProperty("xmys.baseUrl", "http://127.0.0.1:" + refusing.getAddress().getPort() + "/");
        // Clearing the cached client makes the next request go to the refusing server's URL.
        ApiClient.getInstance().retrofit = null;
        BaseActivity activity = (BaseActivity) Robolectric.buildActivity(splash).setup().get();
        long end = System.currentTimeMillis() + 15_000;
        // The loop ends on the first non-null dialog or after 15 s; on timeout the asserts below
        // fail on null.
        while (activity.getCommonDialog() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // Stopped before the asserts, so a failing assert does not leave the server running; a
        // delay of 0 stops it at once.
        refusing.stop(0);
        assertNotNull(activity.getCommonDialog());
        assertTrue(activity.getCommonDialog().isShowing());
        // The second button is retry and the first is exit; the click below relies on this order.
        assertEquals(activity.getString(com.findtv.xmys.R.string.retry),
                activity.getCommonDialog().getBinding().secondButton.getText().toString());
        assertEquals(activity.getString(com.findtv.xmys.R.string.exit),
                activity.getCommonDialog().getBinding().firstButton.getText().toString());

        // retry, with the server answering again: the splash logs in and opens Home
        System.setProperty("xmys.baseUrl", server.baseUrl());
        ApiClient.getInstance().retrofit = null;
        // The property and the client reset come before the click, so the retried login reaches
        // the working server.
        activity.getCommonDialog().getBinding().secondButton.performClick();
        // The same activity is polled: retry does not start a new splash, this instance logs in
        // again and starts Home.
        Intent next = awaitNext(activity);
        assertNotNull(next);
        assertEquals("com.video.MainActivity", next.getComponent().getClassName());
    }

    @Test
    public void openAdLoadedOnTheSplashShowsOverHome() throws Exception {
        Intent next = awaitNext(Robolectric.buildActivity(splash).setup().get());
        assertNotNull(next);
        assertEquals("com.video.MainActivity", next.getComponent().getClassName());
        // adLoaded is static and filled during the splash, so it is already true when Home starts;
        // tearDown clears it.
        assertTrue(ReOpenAdTools.adLoaded);

        // Home is built from the splash's own intent, so it gets the same extras; its start is
        // where the loaded ad is expected to show.
        Robolectric.buildActivity(MainActivity.class, next).setup();
        // idle() runs everything queued, including the ad dialog's show.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(isShowing(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void failedOpenAdLoadStillReachesHome() throws Exception {
        // Every ad load fails for this test only; tearDown sets the flag back.
        com.google.android.gms.ads.AdStandIn.failLoads = true;
        Intent next = awaitNext(Robolectric.buildActivity(splash).setup().get());
        assertNotNull(next);
        // The failed load does not keep the splash from moving on to Home within awaitNext's 15 s.
        assertEquals("com.video.MainActivity", next.getComponent().getClassName());

    }

    /**
     * Null-safe, so the assert reports false instead of throwing when no dialog was ever shown.
     */
    private static boolean isShowing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }
}

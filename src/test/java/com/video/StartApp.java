/*
 * Runs the app end to end under Robolectric with native graphics. start() resolves the launcher
 * activity through the package manager and builds it. It then waits for the shown activity to
 * start another and builds that one, for at most two hops after the first screen. waitForNext and
 * idle pump the main looper in small steps with real sleeps in between, so network and database
 * threads can post back. print and collect walk the visible view tree for its texts, and save
 * draws the decor view into a PNG; all reports go to standard out.
 */
package com.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.net.FakeAndroidKeyStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Paths;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.ContentServer;

/**
 * The start command (README): runs the program in Robolectric from the manifest's launcher, as
 * Android would (the Application first, then the launcher activity), follows each activity that
 * opens until the first screen after the splash has shown, prints each with the texts it shows, and
 * saves a PNG of the last screen as target/screen.png. It starts the stand-in content server first
 * and points the app at it. Not a test: surefire runs *Test classes only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * The wait per hop can be changed with -Dstart.waitMs; Long.getLong falls back to 15000 when
     * the property is unset or not a number.
     */
    static final long WAIT_MS = Long.getLong("start.waitMs", 15000);

    @Test
    public void start() throws Exception {
        // the stand-in content server on this machine, and the one setting that points the app at it
        ContentServer server = ContentServer.start(0, Paths.get(ContentServer.DEFAULT_DATA), 3600);
        // Set before any activity exists, so the app's first request is built against this server.
        System.setProperty("xmys.baseUrl", server.baseUrl());
        System.out.println("== content server at " + server.baseUrl());
        FakeAndroidKeyStore.Companion.install();
        // the splash asks for location once (stored location status 0); answered yes, as a user would
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        // setPackage limits the query to this app's own launcher entries; get(0) takes the first
        // and throws if the manifest has none.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // The resolved component is set on the intent because launch() loads the class by that
        // name.
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity activity = launch(launcher);
        // screens counts hops after the launcher, so at most two more activities are followed. For
        // example, splash to Home to one more screen stops there. A null from waitForNext stops
        // the loop early and keeps the current screen.
        for (int screens = 1; screens < 3; screens++) {
            Intent next = waitForNext(activity);
            if (next == null) {
                break;
            }
            activity = launch(next);
        }
        // Another 1.5 s for the last screen to load its content before its texts and its picture
        // are taken.
        idle(1500);
        print(activity);
        save(activity, new File("target/screen.png"));
        server.stop();
    }

    @SuppressWarnings("unchecked")
    static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        System.out.println("== opened " + cls.getName() + (intent.getExtras() != null ? " extras=" + intent.getExtras() : ""));
        return activity;
    }

    /** Idles the main looper while background work (network, database) goes on. */
    static Intent waitForNext(Activity activity) throws InterruptedException {
        // Polls until WAIT_MS of wall time has passed. The first started intent is returned after
        // the screen that started it is printed. On timeout the screen is printed once more with a
        // note, and null is returned.
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end) {
            idle(50);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                print(activity);
                return next;
            }
        }
        print(activity);
        System.out.println("== no further activity within " + WAIT_MS + " ms");
        return null;
    }

    /**
     * A do-while, so even 0 ms runs one round. Each round moves the looper clock 10 ms and sleeps
     * 10 ms of real time; for 1500 ms that is at most about 150 rounds, fewer when a round takes
     * longer.
     */
    static void idle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        // The walk starts at the decor view, so texts in the window's frame are included and not
        // just the content layout.
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("   " + activity.getClass().getSimpleName() + " shows: " + texts);
    }

    static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE stops the walk for its whole subtree, even for children set
        // VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; the list follows depth-first child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view's laid-out size is used, with 1080 by 1920 as the fallback for any side
        // that is 0, as in a window that was never measured.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // draw renders the view tree onto the bitmap; the class's native graphics mode is what
        // gives it real pixels.
        root.draw(new Canvas(bitmap));
        // Creates the folder if it is absent; getParentFile is non-null for the relative path that
        // start() passes.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + file);
    }
}

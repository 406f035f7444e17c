/*
 * Keeps a static list of activities in creation order: onActivityCreated appends and
 * onActivityDestroyed removes, so the last entry is the newest activity not yet destroyed. goBack
 * only delegates to back, and the other lifecycle callbacks do nothing.
 */
package com.video;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Leaves the screen on top: back() and goBack() finish the most recently created activity that is
 * still alive. The application registers INSTANCE so the list follows the activities' lifecycles.
 */
public final class Navigator implements Application.ActivityLifecycleCallbacks {
    public static final Navigator INSTANCE = new Navigator();
    /**
     * Static and shared by every caller. It is filled only while INSTANCE is registered, since
     * nothing else adds or removes entries.
     */
    private static final List<Activity> activities = new ArrayList<>();

    private Navigator() {
    }

    public static void back() {
        Activity top = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        // An activity that is already finishing is skipped. A second back() before its
        // onActivityDestroyed therefore does nothing and does not reach the activity below.
        if (top != null && !top.isFinishing()) {
            top.finish();
        }
    }

    public static void goBack() {
        back();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}

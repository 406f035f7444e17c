/*
 * Checks that the application Robolectric creates is the very object that
 * BaseApplication.getInstance() and AppContextHolder.appContext return, so starting the
 * application fills both holders.
 */
package com.video.base;

import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.context.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {
    @Test
    public void startSetsTheContextHolders() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.getInstance());
        assertSame(app, AppContextHolder.appContext);
    }
}

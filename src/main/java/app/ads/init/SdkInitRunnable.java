/*
 * Runs as a task that passes b_2.a(context) to the stored service's a method; any Exception is
 * printed and swallowed, so the thread running it carries on.
 */
package app.ads.init;

import android.content.Context;

import com.ironsource.sdk.service.b_2;
import com.ironsource.sdk.service.e_2;

public final class SdkInitRunnable implements Runnable {
    public e_2 service;
    public Context context;
    public SdkInitRunnable(e_2 service, Context context) {
        this.service = service;
        this.context = context;
    }
    @Override
    public final void run() {
        try {
            service.a(b_2.a(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

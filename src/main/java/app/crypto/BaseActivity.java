/*
 * Base activity for the app's screens. onCreate sets a black navigation bar and closes a duplicate
 * launcher start. It then installs the view from createContentView and runs the initView, initData
 * and afterCreate hooks in that order. The confirm and loading dialogs live in fields that the
 * show and dismiss methods reuse and that onDestroy releases. getResources rescales the display
 * metrics so the screen is 360 units wide, caching the values in DisplayConfig, and pause and
 * resume are forwarded to IronSource.
 */
package app.crypto;

import kotlin.Lazy;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import com.ironsource.mediationsdk.IronSource;

import h.b.k.j_2;
import h.q.a0;
import h.q.b0;
import h.q.d0;
import h.q.f0;
import h.q.g0;

import app.dialog.CommonDialog;
import app.dialog.LoadingDialog;
import app.misc.ActivityUtils;
import app.misc.DensityConfigListener;
import app.misc.DisplayConfig;

public abstract class BaseActivity extends j_2 {

    public CommonDialog alertDialog;
    public LoadingDialog progressDialog;

    public final boolean isFinishingOrDestroyed() {
        return isFinishing() || isDestroyed();
    }

    public void initView(){

    }

    public void initData(){

    }

    public View createContentView() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setNavigationBarColor(Color.BLACK);

        // a launcher start that lands on top of a running task only closes itself again
        boolean finished;
        try {
            if (!isTaskRoot()) {
                Intent intent = getIntent();
                String action = intent.getAction();
                if (action != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    finished = true;
                } else {
                    finished = false;
                }
            } else {
                finished = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            finished = false;
        }
        // Returning here skips setContentView and every init hook, so subclasses cannot rely on
        // them having run for such a duplicate start.
        if (finished) {
            return;
        }
        // layoutId always ends up 0, so the content view always comes from createContentView,
        // which subclasses override.
        Integer layoutId = null;
        if(layoutId == null) {
            layoutId = 0;

        }
        if (layoutId > 0) {
            setContentView(layoutId);
        } else {
            setContentView(createContentView());
        }

        initView();
        initData();
        afterCreate(savedInstanceState);
    }

    public void afterCreate(Bundle savedInstanceState) {

    }

    /**
     * The second Back of the double-press exit (MainActivity.onBackPressed): closes this activity
     * and those below it in the task, so the app leaves the screen.
     */
    public void cancelPending() {
        finishAffinity();
    }

    @Override
    public void onDestroy() {
        // Both dialogs were created with this activity as their context, so they are dismissed and
        // the references dropped before the activity is destroyed.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        alertDialog = null;

        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        progressDialog = null;

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        IronSource.onResume(this);
    }

    /**
     * The key is a fixed prefix plus the class's canonical name, which is null for local and
     * anonymous classes, so those are rejected. A stored model of the right class is reused, with
     * f0's b called on it. Otherwise a model is made by d0's c(key, class) or by the factory's
     * a(class) and stored under the key, and any model it displaces gets b() called.
     */
    public <T extends a0> T provideViewModel(Class<T> modelClass) {
        b0 factory = b0.b(getApplication());
        g0 store = getViewModelStore();
        String canonicalName = modelClass.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        } else {
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            a0 viewModel = store.a.get(key);
            if (modelClass.isInstance(viewModel)) {
                if ((Object) factory instanceof f0) {
                    ((f0) (Object) factory).b(viewModel);
                }
            } else {
                if ((Object) factory instanceof d0) {
                    viewModel = (a0) ((d0) (Object) factory).c(key, modelClass);
                } else {
                    viewModel = factory.a(modelClass);
                }

                a0 oldViewModel = store.a.put(key, viewModel);
                if (oldViewModel != null) {
                    oldViewModel.b();
                }
            }

            return (T)viewModel;
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        {
            if (res != null) {
                try {
                    DisplayMetrics dm = res.getDisplayMetrics();
                    // A nonzero cached value means the scale was already worked out. Reusing it
                    // keeps each of the frequent getResources calls from recomputing it and
                    // registering the listener again.
                    if (DisplayConfig.scaledDensity != 0
                            || DisplayConfig.density != 0
                            || DisplayConfig.densityDpi != 0) {
                        dm.density = DisplayConfig.density;
                        dm.scaledDensity = DisplayConfig.scaledDensity;
                        dm.densityDpi = DisplayConfig.densityDpi;
                    } else {
                        Configuration config = res.getConfiguration();
                        // A missing configuration is treated as portrait; in landscape the height
                        // is used, so the scale still follows the portrait width.
                        boolean isDefaultVal = config != null
                                ? (config.orientation == Configuration.ORIENTATION_PORTRAIT)
                                : true;

                        int width = isDefaultVal ? dm.widthPixels : dm.heightPixels;
                        // the layout is scaled so that the screen is 360 units wide
                        float px = (float) width / 360;
                        // Example: 1080 px across gives density 3.0 and densityDpi 480;
                        // scaledDensity keeps the system font-to-density ratio, so a ratio of 1.1
                        // gives 3.3.
                        DisplayConfig.density = px;
                        DisplayConfig.scaledDensity = px * (dm.scaledDensity / dm.density);
                        DisplayConfig.densityDpi = (int) (px * 160);

                        // Registered only on the pass that fills DisplayConfig, since later calls
                        // take the cached branch.
                        getApplicationContext().registerComponentCallbacks(new DensityConfigListener(dm, this));

                        dm.density = DisplayConfig.density;
                        dm.scaledDensity = DisplayConfig.scaledDensity;
                        dm.densityDpi = DisplayConfig.densityDpi;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return res;
    }

    /**
     * With no dialog yet, one is created: given a no listener it is not cancelable and gets both
     * buttons, otherwise it gets only the yes button. It is kept only if the host activity is
     * still usable; if not, alertDialog stays null and nothing shows. An existing dialog is reused
     * with its content rewritten, and the final show covers both paths.
     */
    public void showConfirmDialog(String msg, String yesText, View.OnClickListener yesClickListener,
                                  String noText, View.OnClickListener noClickListener) {

        if (alertDialog == null) {
            if (noClickListener != null) {
                CommonDialog commonDialog = new CommonDialog((Context)this, 0, 2);
                commonDialog.setCancelable(false);
                commonDialog.setContent(msg, yesText, yesClickListener, noText, noClickListener);
                Activity activity = ActivityUtils.findActivity(this);
                if (activity != null && !activity.isFinishing()) {
                    commonDialog.show();
                    alertDialog = commonDialog;
                }
            } else {
                CommonDialog commonDialog = new CommonDialog((Context)this, 0, 2);
                commonDialog.setContent(msg, yesText, yesClickListener, null, null);
                Activity activity = ActivityUtils.findActivity(this);
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    commonDialog.show();
                    alertDialog = commonDialog;
                }
            }
        } else if (alertDialog != null) {
            alertDialog.setContent(msg, yesText, yesClickListener, noText, noClickListener);
        }

        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    /**
     * The dialog is kept, so the next showConfirmDialog reuses it.
     */
    public void dismissConfirmDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * Creates the loading dialog once; later calls show the same instance only when it is not
     * already showing.
     */
    public final void showProgressDialog() {
        if (progressDialog == null) {
            LoadingDialog loadingDialog = new LoadingDialog((Context)this, 0, 2);
            loadingDialog.show();
            progressDialog = loadingDialog;
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }

        progressDialog.show();
    }

    public final void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}

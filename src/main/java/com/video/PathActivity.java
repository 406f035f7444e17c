/*
 * Lets the user choose where downloads are stored: phone storage, or a secondary external files
 * directory found at startup. initView finds that directory and checks the row that matches the
 * stored download path, and initData fills in the capacity text. initData reads externalPath,
 * which only initView sets, so the external text is filled only if initView has already run. Row
 * taps go through onNoDoubleClick, which flips phoneSelected and calls applyStoragePath. That runs
 * PathHasDataChecker off the main thread, then on the main thread either shows a confirm dialog or
 * updates DownloadConfig and the check marks.
 */
package com.video;

import kotlin.LazyKt;
import io.reactivex.schedulers.Schedulers;
import com.orhanobut.logger.Logger;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.base.OnNoDoubleClickListener;
import app.callbacks.ErrorIgnoreHandler;
import app.callbacks.ResultCallback;
import app.callbacks.SafeResultCallback;
import app.data.context.AppContextHolder;
import databinding.ActivityDataPathBinding;
import app.download.DownloadConfig;
import app.listeners.PathClickListener;
import app.listeners.ResourceStringUtils;
import app.download.callbacks.LogFormat;
import app.misc.FileSizeFormatter;

import com.video.common.bean.event.DownloadPathEvent;

import java.io.File;

public final class PathActivity extends BaseActivity implements OnNoDoubleClickListener {

    public static final int DEFAULT_CODE = 0;

    /**
     * True when phone storage is the chosen or requested target. The click handler flips it before
     * applyStoragePath runs, and PathSaveCallback reads it to decide which path to store.
     */
    public boolean phoneSelected;
    /**
     * Absolute path of the first secondary external files directory found in initView, or null
     * when there is none or the lookup threw.
     */
    public String externalPath;

    /**
     * The layout is inflated once, on the first getValue, by PathBindingInflater;
     * createContentView is one caller that triggers it.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new PathBindingInflater());

    @Override
    public View createContentView() {
        LinearLayout root = getBinding().root;
        return root;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Total bytes are block size times block count; for example, 4096-byte blocks times
        // 1,000,000 blocks gives 4,096,000,000 bytes before formatting.
        StatFs phoneFs = new StatFs(Environment.getDataDirectory().getPath());
        long phoneTotal = phoneFs.getBlockSizeLong() * phoneFs.getBlockCountLong();
        String phoneTotalStr = FileSizeFormatter.formatFileSize(phoneTotal, true);

        File phoneFile = Environment.getDataDirectory();
        phoneFs = new StatFs(phoneFile.getPath());
        // Uses the available block count, the blocks usable by apps, rather than the total count,
        // so this is at most the total computed above.
        long phoneAvailable = phoneFs.getBlockSizeLong() * phoneFs.getAvailableBlocksLong();
        String phoneAvailableStr = FileSizeFormatter.formatFileSize(phoneAvailable, true);

        // The resource string takes two values: first the total, then the available size.
        String phoneInfo = String.format(ResourceStringUtils.getStringRes(AppContextHolder.appContext, com.findtv.xmys.R.string.data_path_info, "CommonContextUtils.appCo\u2026esources.getString(strID)"), phoneTotalStr, phoneAvailableStr);
        getBinding().storeInfoTv.setText(phoneInfo);

        // The external info text is set only when the external row is active and a directory was
        // found; otherwise outInfoTv keeps whatever the layout gives it.
        if (!phoneSelected && !TextUtils.isEmpty(this.externalPath)) {
            // Starts at 0 so that an empty path would format as a zero size.
            long storeAvailable = 0;

            String sdPath = this.externalPath;
            if (!TextUtils.isEmpty(sdPath)) {
                StatFs stat = new StatFs(sdPath);
                long blockSize = stat.getBlockSizeLong();
                long availableBlocks = stat.getAvailableBlocksLong();
                storeAvailable = blockSize * availableBlocks;
            }

            String storeAvailableStr = FileSizeFormatter.formatFileSize(storeAvailable, true);
            String storeInfo = String.format(ResourceStringUtils.getStringRes(AppContextHolder.appContext, com.findtv.xmys.R.string.data_path_info, "CommonContextUtils.appCo\u2026esources.getString(strID)"), phoneTotalStr, storeAvailableStr);
            getBinding().outInfoTv.setText(storeInfo);
        }

        // Logs the download path currently held by DownloadConfig, so each visit to this screen
        // records the active target.
        Logger.e(LogFormat.format("当前的存储路径 -> ", DownloadConfig.getInstance().getDownloadPath(), "obj"));
    }

    @Override
    public void initView() {
        String path;
        try {
            File externalPathFile = null;
            // With index 0, the length check only requires the array to be non-empty.
            final int optionIndex = 0;
            // The primary external files directory, skipped in the loop below. If it is null, the
            // getAbsolutePath call in the loop throws, and the catch leaves path null.
            File selectDir = getExternalFilesDir(null);
            // One entry per storage volume; an entry can be null when its volume is unavailable,
            // hence the null check in the loop.
            File[] externalFilesDir = getExternalFilesDirs(null);
            // Picks the first existing external files dir other than the primary one.
            if (externalFilesDir != null && externalFilesDir.length > optionIndex) {
                int length = externalFilesDir.length;
                for (int i = 0; i < length; i++) {
                    File next = externalFilesDir[i];
                    // For entries [primary, null, sdDir], index 0 is skipped as the primary, index
                    // 1 as null, and sdDir is picked.
                    if (next != null && next.exists() && next.isDirectory() &&
                            !next.getAbsolutePath().equals(selectDir.getAbsolutePath())) {

                        externalPathFile = next;
                        break;
                    }
                }
            }
            if (externalPathFile != null) {
                path = externalPathFile.getAbsolutePath();
            }else{
                path = null;
            }

        } catch (Exception e) {
            // Any failure during the lookup leaves externalPath null, so the branch below hides
            // the external row and forces phone storage.
            e.printStackTrace();
            path = null;
        }
        this.externalPath = path;

        // The initial choice comes from the stored download path. Without an external path, phone
        // storage is forced and the external row is hidden.
        this.phoneSelected = DownloadConfig.getInstance().isPathInApp(DownloadConfig.getInstance().getDownloadPath());
        if (TextUtils.isEmpty(this.externalPath)) {
            getBinding().outStoreRl.setVisibility(View.GONE);
            this.phoneSelected = true;
            setPhoneSelected();
        } else if (this.phoneSelected) {
            setPhoneSelected();
        } else {
            setSdSelected();
        }
    }

    // Asks for confirmation when stored records exist, otherwise switches the download path.
    public final void applyStoragePath() {
        // Receives the Boolean from PathHasDataChecker on the main thread. true means records
        // exist; anything else, null included, goes straight to switching the path.
        final class PathSaveCallback extends Lambda implements Function1 {


            PathSaveCallback() {
                super(1);
            }

            public final Unit invoke(Boolean hasData) {
                // Intrinsics.areEqual against TRUE treats null as false, so only a real true shows
                // the dialog. In that case DownloadConfig is left unchanged here.
                if (Intrinsics.areEqual(hasData, Boolean.TRUE)) {
                    PathActivity activity = PathActivity.this;
                    String msg = ResourceStringUtils.getStringRes(AppContextHolder.appContext, com.findtv.xmys.R.string.switch_path_msg, "CommonContextUtils.appCo\u2026esources.getString(strID)");
                    String confirm = ResourceStringUtils.getStringRes(AppContextHolder.appContext, com.findtv.xmys.R.string.btn_confirm, "CommonContextUtils.appCo\u2026esources.getString(strID)");
                    String cancel = ResourceStringUtils.getStringRes(AppContextHolder.appContext, com.findtv.xmys.R.string.btn_cancel, "CommonContextUtils.appCo\u2026esources.getString(strID)");

                    // Listener built with 0 goes to the confirm button and the one built with 1 to
                    // the cancel button, in that order in the showCommonDialog call.
                    PathClickListener pathClickListener = new PathClickListener(activity, 0);

                    PathClickListener pathClickListener2 = new PathClickListener(activity, 1);

                    activity.showCommonDialog(msg, confirm, pathClickListener, cancel, pathClickListener2);
                } else {
                  
                    // Phone target: update the check marks and store the in-app path by passing
                    // true with no explicit path.
                    if (PathActivity.this.phoneSelected) {
                        setPhoneSelected();

                        DownloadConfig.getInstance().updateDownloadPath(true, null);
                    } else {
                        // External was requested but no directory is known, so it falls back to
                        // phone storage.
                        if (TextUtils.isEmpty(PathActivity.this.externalPath)) {
                            setPhoneSelected();
                            DownloadConfig.getInstance().updateDownloadPath(true, null);
                        } else {
                            File selectDir = new File(PathActivity.this.externalPath);
                            if (!selectDir.exists()) {
                                // Creates the directory if it is missing, then checks again; if it
                                // still does not exist, only the check marks revert to phone, and
                                // DownloadConfig and phoneSelected are not changed.
                                selectDir.mkdirs();
                            }
                            if (!selectDir.exists()) {
                                setPhoneSelected();
                            } else {
                                DownloadConfig.getInstance().updateDownloadPath(false, PathActivity.this.externalPath);

                                String savePath = PathActivity.this.externalPath;
                                // Also writes the chosen external path under "user_sd_path";
                                // apply() queues the write without blocking the main thread.
                                DownloadConfig.getInstance().prefs.edit().putString("user_sd_path", savePath).apply();
                                setSdSelected();
                            }
                        }
                    }

                    // Sits after all the branches, so a new DownloadPathEvent is handed over for
                    // every non-dialog outcome, including the one where the directory could not be
                    // created.
                    org.greenrobot.eventbus.a_2.b().f(new DownloadPathEvent());
                    String downloadPath = LogFormat.format("当前的存储路径 -> ", DownloadConfig.getInstance().getDownloadPath(), "obj");
                    Logger.e(downloadPath);
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object obj) {
                // Bridges the erased Function1 call to the typed invoke; a non-Boolean value would
                // throw ClassCastException.
                return invoke((Boolean) obj);
            }
        }

        final PathHasDataChecker pathHasDataChecker = PathHasDataChecker.INSTANCE;

        final PathSaveCallback pathSaveCallback = new PathSaveCallback();

        ErrorIgnoreHandler errorIgnoreHandler = ErrorIgnoreHandler.INSTANCE;

        // subscribeOn(io) runs the upstream work, the favorites query, off the main thread.
        // observeOn(mainThread) brings the result back so PathSaveCallback can change views.
        // Errors go to the second ResultCallback, which wraps errorIgnoreHandler.
        zb.l_2.create(new SafeResultCallback(pathHasDataChecker, errorIgnoreHandler, 0))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ResultCallback(pathSaveCallback, 0),
                        new ResultCallback(errorIgnoreHandler, 1)
                );
    }

    public final ActivityDataPathBinding getBinding() {
        // The first call inflates the layout; it throws NullPointerException if any required view
        // is missing.
        return (ActivityDataPathBinding) binding$delegate.getValue();
    }

    public final void setPhoneSelected() {
        // Only the two check-mark backgrounds change here; phoneSelected and DownloadConfig are
        // left to the callers.
        getBinding().phoneSelectCb.setBackgroundResource(com.findtv.xmys.R.drawable.xmys_icon_checked);
        getBinding().outSelectCb.setBackgroundResource(com.findtv.xmys.R.drawable.xmys_icon_check_normal);
    }

    public final void setSdSelected() {
        getBinding().phoneSelectCb.setBackgroundResource(com.findtv.xmys.R.drawable.xmys_icon_check_normal);
        getBinding().outSelectCb.setBackgroundResource(com.findtv.xmys.R.drawable.xmys_icon_checked);
    }

    @Override
    public void onClick(View view) {
        // Hands every click to NoDoubleClickHelper with this listener; the row and back-button
        // logic is in onNoDoubleClick.
        OnNoDoubleClickListener.NoDoubleClickHelper.dispatchClick(this, view);
    }

    @Override
    public void initListener() {
        getBinding().backLayout.setOnClickListener(this);
        getBinding().phoneRl.setOnClickListener(this);
        // Registered even when initView has hidden outStoreRl.
        getBinding().outStoreRl.setOnClickListener(this);
    }

    @Override
    public void onNoDoubleClick(View view2) {
        // Tapping the row that is already selected does nothing: phone_rl acts only when
        // phoneSelected is false, and out_store_rl only when it is true. The flag is flipped
        // before applyStoragePath because its callback reads the new value.
        int x = view2.getId();
        if (x == com.findtv.xmys.R.id.backLayout) {
            finish();
        } else if (x != com.findtv.xmys.R.id.out_store_rl) {
            if (x == com.findtv.xmys.R.id.phone_rl) {
                if (this.phoneSelected) {
                } else {
                    this.phoneSelected = true;
                    applyStoragePath();
                }
            }
        } else if (this.phoneSelected) {
            this.phoneSelected = false;
            applyStoragePath();
        }
    }

    /**
     * Looks up each child by id in turn and updates iD before each lookup, so the exception names
     * the first view that is missing.
     */
    final class PathBindingInflater extends Lambda implements Function0 {

        PathBindingInflater() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Inflated with no parent and not attached; the root is cast to LinearLayout when the
            // binding is built.
            View objInflate = LayoutInflater.from(PathActivity.this).inflate(com.findtv.xmys.R.layout.activity_data_path, null, false);
            int iD = com.findtv.xmys.R.id.backLayout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(objInflate, com.findtv.xmys.R.id.backLayout);
            if (frameLayout != null) {
                iD = com.findtv.xmys.R.id.out_info_tv;
                TextView textView = (TextView) ViewBindings.findChildViewById(objInflate, com.findtv.xmys.R.id.out_info_tv);
                if (textView != null) {
                    iD = com.findtv.xmys.R.id.out_iv;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(objInflate, com.findtv.xmys.R.id.out_iv);
                    if (imageView != null) {
                        iD = com.findtv.xmys.R.id.out_name_tv;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(objInflate, com.findtv.xmys.R.id.out_name_tv);
                        if (textView2 != null) {
                            iD = com.findtv.xmys.R.id.out_select_cb;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(objInflate, com.findtv.xmys.R.id.out_select_cb);
                            if (textView3 != null) {
                                iD = com.findtv.xmys.R.id.out_store_rl;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(objInflate, com.findtv.xmys.R.id.out_store_rl);
                                if (relativeLayout != null) {
                                    iD = com.findtv.xmys.R.id.phone_iv;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(objInflate, com.findtv.xmys.R.id.phone_iv);
                                    if (imageView2 != null) {
                                        iD = com.findtv.xmys.R.id.phone_rl;
                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(objInflate, com.findtv.xmys.R.id.phone_rl);
                                        if (relativeLayout2 != null) {
                                            iD = com.findtv.xmys.R.id.phone_select_cb;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(objInflate, com.findtv.xmys.R.id.phone_select_cb);
                                            if (textView4 != null) {
                                                iD = com.findtv.xmys.R.id.store_info_tv;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(objInflate, com.findtv.xmys.R.id.store_info_tv);
                                                if (textView5 != null) {
                                                    iD = com.findtv.xmys.R.id.store_name_tv;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(objInflate, com.findtv.xmys.R.id.store_name_tv);
                                                    if (textView6 != null) {
                                                        return new ActivityDataPathBinding((LinearLayout) objInflate, frameLayout, textView, imageView, textView2, textView3, relativeLayout, imageView2, relativeLayout2, textView4, textView5, textView6);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // For example, if out_iv were missing, iD would still hold out_iv and the message
            // would contain its resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(objInflate.getResources().getResourceName(iD)));
        }
    }

}

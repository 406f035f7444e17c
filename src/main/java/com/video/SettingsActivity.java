/*
 * Builds and runs a settings screen with a storage-location row, a cache-size row with a clear
 * action, a net-play switch and a version-update row. The view binding and the MainViewModel are
 * each built lazily on first use, so the lifecycle hooks can call getBinding in any order and all
 * share one inflated layout. initData launches an upgrade check through the view model. The public
 * updateInfo field is only read here: a tap on the version row compares it with the installed
 * version code and, when it is newer, shows a dialog built from its log text. An EventBus
 * subscriber refreshes the storage label whenever a DownloadPathEvent arrives.
 */
package com.video;

import kotlin.text.StringsKt;
import kotlin.LazyKt;
import com.orhanobut.logger.Logger;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import androidx.viewbinding.ViewBindings;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.p_2;
import androidx.appcompat.widget.q_2;

import app.base.BaseActivity;
import app.base.OnNoDoubleClickListener;

import com.findtv.xmys.R;
import com.video.base.BaseApplication;
import com.video.common.bean.UpdategradeBean;
import com.video.common.bean.event.DownloadPathEvent;
import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.HomeModel;
import com.video.widget.HeadView;
import com.obleza.adutils.db.AdRoomUtils;

import app.db.HomeDao;

import databinding.ActivitySettingsBinding;

import app.download.DownloadConfig;


import app.listeners.CompoundCheckedListener;
import app.listeners.SettingsClickListener;
import app.listeners.UpgradeCheckCallback;

import app.viewmodel.MainViewModel;
import app.viewmodel.UpgradeCheckCoroutine;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SettingsActivity extends BaseActivity implements OnNoDoubleClickListener {
    public static final int $stable;

    /**
     * Upgrade data that the version-row click compares against; while it is null the click treats
     * the offered version as 0, so no dialog is shown.
     */
    public UpdategradeBean updateInfo;

    /**
     * Holds the MainViewModel; the initializer runs on the first getValue call, not when the
     * activity object is constructed.
     */
    public final Lazy presenterLazy$delegate;

    /**
     * Holds the inflated binding; LazyKt.lazy defaults to synchronized initialization, so the
     * layout is inflated at most once.
     */
    public final Lazy bindingLazy$delegate;

    static {
        $stable = 0;
    }

    final class PresenterInitializer extends Lambda implements Function0 {
        PresenterInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Resolves the view model through the activity's own getViewModel, which is why the
            // lookup is deferred inside a lazy rather than done in the constructor.
            return (MainViewModel) SettingsActivity.this.getViewModel(MainViewModel.class);
        }
    }

    public SettingsActivity() {
        this.presenterLazy$delegate = LazyKt.lazy(new PresenterInitializer());
        this.bindingLazy$delegate = LazyKt.lazy(new BindingInitializer());
    }

    final class BindingInitializer extends Lambda implements Function0 {
        BindingInitializer() {
            super(0);
        }

        // Looks up every view of the layout and fails with the name of the first one that is missing
        @Override
        public Object invoke() {
            // Inflated with no parent and no attach, so the root returned here is the layout's own
            // top view, later cast to LinearLayout.
            View root = LayoutInflater.from(SettingsActivity.this)
                    .inflate(R.layout.activity_settings, null, false);
            // viewId is updated before each lookup, so when a lookup returns null it still holds
            // the id that failed and the error message can name it.
            int viewId = R.id.btnLogout;
            Button btnLogout = (Button) ViewBindings.findChildViewById(root, R.id.btnLogout);
            if (btnLogout != null) {
                viewId = R.id.clear_memory_rl;
                RelativeLayout clearMemoryRl = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.clear_memory_rl);
                if (clearMemoryRl != null) {
                    viewId = R.id.current_version_tv;
                    TextView currentVersionTv = (TextView) ViewBindings.findChildViewById(root, R.id.current_version_tv);
                    if (currentVersionTv != null) {
                        viewId = R.id.download_path_tv;
                        TextView downloadPathTv = (TextView) ViewBindings.findChildViewById(root, R.id.download_path_tv);
                        if (downloadPathTv != null) {
                            viewId = R.id.headView;
                            HeadView headView = (HeadView) ViewBindings.findChildViewById(root, R.id.headView);
                            if (headView != null) {
                                viewId = R.id.loading;
                                ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(root, R.id.loading);
                                if (loading != null) {
                                    viewId = R.id.memory_size_tv;
                                    TextView memorySizeTv = (TextView) ViewBindings.findChildViewById(root, R.id.memory_size_tv);
                                    if (memorySizeTv != null) {
                                        viewId = R.id.next_icon_iv;
                                        ImageView nextIconIv = (ImageView) ViewBindings.findChildViewById(root, R.id.next_icon_iv);
                                        if (nextIconIv != null) {
                                            viewId = R.id.next_store_icon_iv;
                                            ImageView nextStoreIconIv = (ImageView) ViewBindings.findChildViewById(root,
                                                    R.id.next_store_icon_iv);
                                            if (nextStoreIconIv != null) {
                                                viewId = R.id.red_update_tv;
                                                TextView redUpdateTv = (TextView) ViewBindings.findChildViewById(root, R.id.red_update_tv);
                                                if (redUpdateTv != null) {
                                                    viewId = R.id.save_data_rl;
                                                    RelativeLayout saveDataRl = (RelativeLayout) ViewBindings.findChildViewById(root,
                                                            R.id.save_data_rl);
                                                    if (saveDataRl != null) {
                                                        viewId = R.id.save_data_tv;
                                                        TextView saveDataTv = (TextView) ViewBindings.findChildViewById(root,
                                                                R.id.save_data_tv);
                                                        if (saveDataTv != null) {
                                                            viewId = R.id.switch_iv;
                                                            CheckBox switchIv = (CheckBox) ViewBindings.findChildViewById(root, R.id.switch_iv);
                                                            if (switchIv != null) {
                                                                viewId = R.id.version_update_rl;
                                                                RelativeLayout versionUpdateRl = (RelativeLayout) ViewBindings.findChildViewById(root,
                                                                        R.id.version_update_rl);
                                                                if (versionUpdateRl != null) {
                                                                    // Reached only when all fourteen child lookups
                                                                    // succeeded; the order of constructor arguments must
                                                                    // match the binding class's field order.
                                                                    return new ActivitySettingsBinding((LinearLayout) root,
                                                                            btnLogout, clearMemoryRl, currentVersionTv,
                                                                            downloadPathTv, headView, loading, memorySizeTv,
                                                                            nextIconIv, nextStoreIconIv, redUpdateTv,
                                                                            saveDataRl, saveDataTv, switchIv,
                                                                            versionUpdateRl);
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
                    }
                }
            }
            String resourceName = root.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Every access goes through the lazy delegate, so the first caller triggers inflation and
     * later callers get the same instance.
     */
    public final ActivitySettingsBinding getBinding() {
        return (ActivitySettingsBinding) this.bindingLazy$delegate.getValue();
    }

    public final void showStoreName() {
        // The row is shown on every call.
        getBinding().saveDataLayout.setVisibility(View.VISIBLE);
        // Chooses the label from where the current download path lives: a path inside the app's
        // storage shows phone_store, anything else shows sd_store.
        if (DownloadConfig.getInstance().isPathInApp(DownloadConfig.getInstance().getDownloadPath())) {
            getBinding().downloadPathTv.setText(getString(R.string.phone_store));
        } else {
            getBinding().downloadPathTv.setText(getString(R.string.sd_store));
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed through Navigator instead of the default back handling, then the
        // right/left slide animations are applied.
        Navigator.back();
        overridePendingTransition(R.anim.anim_enter_right, R.anim.anim_exit_left);
    }

    @Override
    public void onClick(View v) {
        // Clicks are not handled directly here; the helper filters repeated taps, and
        // onNoDoubleClick holds the per-view handling.
        OnNoDoubleClickListener.NoDoubleClickHelper.dispatchClick(this, v);
    }

    @Override
    public void onNoDoubleClick(View v) {
        int vId = v.getId();
        if (vId == R.id.clear_memory_rl) {
            // The cache label is set to 0M right away instead of being measured again after the
            // directory call.
            q_2.h(BaseApplication.getInstance().getExternalCacheDir());
            getBinding().memorySizeText.setText("0M");
            // Empties the ad table, then every Room table below except the play-record table,
            // which is rebuilt rather than just emptied.
            AdRoomUtils.companion.getInstance().getAdDao().deleteAll();
            RoomDatabaseUtils.Companion companion3 = RoomDatabaseUtils.companion;
            companion3.getInstance().getCacheDao().deleteAll();
            companion3.getInstance().getProgressDao().deleteAll();
            companion3.getInstance().getMovieDao().deleteAll();
            companion3.getInstance().getChannelDao().deleteAll();
            companion3.getInstance().getSourceDao().deleteAll();
            companion3.getInstance().getConfigDao().deleteAll();
            companion3.getInstance().getSearchDao().deleteAll();
            companion3.getInstance().getNoticeDao().deleteAll();
            HomeDao cacheDao = companion3.getInstance().getPlayRecordDao();
            // The single play-record row is read before deleteAll so two of its values can be
            // copied into the replacement; if the table was already empty, model is null and both
            // copied values become null.
            HomeModel model = cacheDao.query();
            cacheDao.deleteAll();
            // Keep the aoe and analysis of the old entry in the new empty one
            HomeModel cacheModel = new HomeModel(Long.valueOf(0L), model == null ? null : model.getAoe(), 0, null,
                    model != null ? model.getAnalysis() : null, null);
            // The table ends up holding exactly one row with id 0.
            cacheDao.insert(cacheModel);
            return;
        }
        if (vId == R.id.save_data_rl) {
            startActivity(new Intent(this, PathActivity.class));
            return;
        }
        if (vId != R.id.version_update_rl) {
            return;
        }
        // Reads the installed version code; on API 28+ the long code is cast to int, which keeps
        // only its low 32 bits.
        PackageManager packageManager = getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= 28) {
                versionCode = (int) packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed lookup leaves the installed version at 0, so any positive offered version
            // counts as newer.
            versionCode = 0;
        }
        UpdategradeBean updategradeBean = this.updateInfo;
        // Example: an offered version_number of 12 against an installed code of 10 opens the
        // dialog; equal codes or a null updateInfo do nothing.
        if ((updategradeBean == null ? 0 : updategradeBean.getVersion_number()) > versionCode) {
            UpdategradeBean updategradeBean2 = this.updateInfo;
            String string;
            // A null or empty log falls back to the default update text.
            if (TextUtils.isEmpty(updategradeBean2 == null ? null : updategradeBean2.getLog())) {
                string = getString(R.string.update_content_default);
            } else {
                StringBuilder stringBuilderAppend = new StringBuilder();
                UpdategradeBean updategradeBean3 = this.updateInfo;
                String log;
                List parts;
                if (updategradeBean3 != null && (log = updategradeBean3.getLog()) != null) {
                    // Splits on the full-width semicolon; the pieces are later joined with an
                    // ASCII semicolon plus newline.
                    parts = StringsKt.split(log, new String[]{"；"}, false, 0);
                } else {
                    parts = null;
                }
                if (parts != null) {
                    Iterator it = parts.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        Object next2 = it.next();
                        // The index can only go negative after integer overflow; this mirrors the
                        // checked index of Kotlin's indexed iteration.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        stringBuilderAppend.append((String) next2);
                        // Separators go only between parts. Example: "a；b；c" becomes "a;\nb;\nc",
                        // while "a；b；" splits into a, b and an empty string and becomes
                        // "a;\nb;\n".
                        if (index < parts.size() - 1) {
                            stringBuilderAppend.append(";");
                            stringBuilderAppend.append("\n");
                        }
                        index++;
                    }
                }
                string = stringBuilderAppend.toString();
            }
            // Confirm and cancel each get a SettingsClickListener on this activity, told apart by
            // the 0 and 1 argument.
            showCommonDialog(string, getString(R.string.google_play_update), new SettingsClickListener(this, 0), getString(R.string.btn_cancel), new SettingsClickListener(this, 1));
        }
    }

    @Override
    public View createContentView() {
        // Returning the binding's root makes the lazy binding inflate if nothing has asked for it
        // yet.
        LinearLayout root = getBinding().rootView;
        return root;
    }

    @Override
    public void initListener() {
        getBinding().clearMemoryLayout.setOnClickListener(this);
        getBinding().versionUpdateRl.setOnClickListener(this);
        // The switch gets a checked-change listener instead of a click listener, so programmatic
        // setChecked calls also reach it once it is attached.
        getBinding().switchCheckBox.setOnCheckedChangeListener(new CompoundCheckedListener(this));
        getBinding().saveDataLayout.setOnClickListener(this);
    }

    @Override
    public void initView() {
        getBinding().headView.setTitleAndActions(getString(R.string.sys_settings));
        // The stored net-play flag sets both the checked state and the on/off background drawable,
        // which must be kept in step by hand.
        boolean isNetplay = DownloadConfig.getInstance().isNetPlay();
        getBinding().switchCheckBox.setChecked(isNetplay);
        if (isNetplay) {
            getBinding().switchCheckBox.setBackgroundResource(R.drawable.xmys_icon_setting_on);
        } else {
            getBinding().switchCheckBox.setBackgroundResource(R.drawable.xmys_icon_settting_off);
        }
        File file = BaseApplication.getInstance().getExternalCacheDir();
        // The value returned for the external cache directory is divided by 1048576 (2^20) so the
        // row can show it with an M suffix.
        float cacheSizeMb = (q_2.k(file) + 0L) / 1048576.0f;
        // Values below 1 go through the one-decimal %.1f pattern; values of 1 or more are rounded
        // to a whole number, for example 1.5 becomes 2 and 2.4 becomes 2.
        String sizeText = cacheSizeMb < 1.0f ? p_2.a(new Object[]{Float.valueOf(cacheSizeMb)}, 1, "%.1f", "format(format, *args)") : String.valueOf(Math.round(cacheSizeMb));
        TextView textView = getBinding().memorySizeText;
        // A tiny nonzero cache such as 0.04 formats as 0.0, which is shown as plain 0 so the row
        // reads 0M, matching the text set after clearing.
        if (TextUtils.equals("0.0", sizeText)) {
            sizeText = "0";
        }
        textView.setText(sizeText + "M");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The storage label is filled in before the upgrade request starts, so it does not wait on
        // the network.
        showStoreName();
        MainViewModel presenter = (MainViewModel) this.presenterLazy$delegate.getValue();
        UpgradeCheckCallback callback = new UpgradeCheckCallback(this);
        // Each run of the lambda builds a new UpgradeCheckCoroutine on the same view model and
        // gives it the continuation; UpgradeCheckCallback holds this activity.
        presenter.launchApiRequest(c -> new UpgradeCheckCoroutine(presenter).invoke((kotlin.coroutines.Continuation) c), callback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void downloadPathEvent(DownloadPathEvent event) {
        String message = event.toString();
        Object[] arr = new Object[0];
        // The event text is passed as the message with an empty argument array, so there are no
        // format arguments for it.
        Logger.e(message, arr);
        showStoreName();
    }
}

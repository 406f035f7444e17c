/*
 * Lists the finished downloads of one video, chosen by the "videoId" intent extra, and lets the
 * user select and delete them in an edit mode. initData reads the rows from the database on a
 * background scheduler and sorts them with EpisodeIndexComparator. It then hands them to the
 * adapter on the main thread, titles the toolbar with the first row's video name and wires the
 * toolbar action to toggleEditMode. onDownloadEvent appends matching rows that arrive over the
 * event bus. toggleEditMode flips the adapter's editMode flag and swaps the edit bar and the menu
 * text to match. The adapter starts empty, so initView can attach it before any data arrives.
 */
package com.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.findtv.xmys.R;
import com.video.adapter.DlFinishEpisodeAdapter;
import com.video.base.LoadingView;
import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.DownloadEntity;
import com.video.widget.HeadView;
import com.video.widget.WrapLinearLayoutManager;

import app.misc.SubscribeAction;
import common.FunctionConsumer;

import ha.FragmentDlFinishBinding;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBindings;

import app.listeners.DownloadFinishItemClickListener;

import app.download.DownloadEntityList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.listeners.EpisodeIndexComparator;

import uc.Schedulers;

import app.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import kotlin.collections.CollectionsKt;

/**
 * 下载完成
 */
public final class DownloadFinishActivity extends BaseActivity {

    /**
     * Set once in initData, with 0 when the extra is absent. It is used both for the database
     * query and to filter bus events.
     */
    public int videoId;

    /**
     * missingId tracks the view being looked up, so the exception names the first absent view in
     * this order.
     */
    public final Lazy<FragmentDlFinishBinding> binding = LazyKt.lazy(() -> {
        View view = LayoutInflater.from(DownloadFinishActivity.this).inflate(R.layout.fragment_dl_finish, null, false);
        int missingId = R.id.btnAll;
        Button btnAll = (Button) ViewBindings.findChildViewById(view, R.id.btnAll);
        if (btnAll != null) {
            missingId = R.id.btnDelete;
            Button btnDelete = (Button) ViewBindings.findChildViewById(view, R.id.btnDelete);
            if (btnDelete != null) {
                missingId = R.id.layout_edit;
                LinearLayout layoutEdit = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_edit);
                if (layoutEdit != null) {
                    missingId = R.id.loadingView;
                    LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(view, R.id.loadingView);
                    if (loadingView != null) {
                        missingId = R.id.recyclerFinish;
                        RecyclerView recyclerFinish = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerFinish);
                        if (recyclerFinish != null) {
                            missingId = R.id.toolbar;
                            HeadView toolbar = (HeadView) ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (toolbar != null) {
                                return new FragmentDlFinishBinding((RelativeLayout) view, btnAll, btnDelete, layoutEdit,
                                        loadingView, recyclerFinish, toolbar);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    });
    /**
     * The adapter is created lazily with an empty list and reused by every getAdapter call.
     */
    public final Lazy<DlFinishEpisodeAdapter> adapter = LazyKt.lazy(() -> new DlFinishEpisodeAdapter(new ArrayList<>()));
    public boolean editMode;

    @Override
    public View createContentView() {
        return binding.getValue().root;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        videoId = intent == null ? 0 : intent.getIntExtra("videoId", 0);
        // With no valid id, the menu text is hidden, so edit mode cannot be entered.
        if (videoId <= 0) {
            binding.getValue().loadingView.showError(getString(R.string.dl_no_task));
            binding.getValue().toolbar.hideMenuText();
            return;
        }

        binding.getValue().loadingView.showLoading();

        // A null or empty query result is reported as an error so the fail callback shows the "no
        // task" message. sortedWith returns a new sorted list, which is emitted as a single item.
        Function1<ObservableEmitter<List<DownloadEntity>>, Unit> callback = it -> {
            List<DownloadEntity> entities = RoomDatabaseUtils.Companion.getInstance().getFavoriteDao().getByState(videoId);
            if (entities == null || entities.isEmpty()) {
                it.onError(new NullPointerException());
            } else {
                it.onNext(CollectionsKt.sortedWith(entities, new EpisodeIndexComparator<>()));
            }
            return Unit.INSTANCE;
        };
        // The title comes from the first row, with null mapped to "". The toolbar action that
        // toggles edit mode is attached only here, after rows have loaded.
        Function1<List<DownloadEntity>, Unit> success = list -> {
            if (!isFinishingOrDestroyed()) {
                adapter.getValue().setList(list);
                String videoName = adapter.getValue().getData().isEmpty() ? "" : adapter.getValue().getData().get(0).getVideoName();
                if (videoName == null) videoName = "";

                binding.getValue().toolbar.setTitleAndActions(videoName, v -> toggleEditMode());
                binding.getValue().loadingView.hideAll();
            }
            return Unit.INSTANCE;
        };
        // The same function goes to SubscribeAction and to the error consumer. It hides the menu
        // text so edit mode stays unreachable.
        Function1<Throwable, Unit> fail = throwable -> {
            if (!isFinishingOrDestroyed()) {
                binding.getValue().loadingView.hideAll();
                binding.getValue().loadingView.showError(getString(R.string.dl_no_task));
                binding.getValue().toolbar.hideMenuText();
            }
            return Unit.INSTANCE;
        };
        // subscribeOn moves the query off the main thread. observeOn delivers both results on the
        // main thread, where the callbacks update views.
        Observable.create(new SubscribeAction(callback, fail))
                .subscribeOn(Schedulers.b)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FunctionConsumer(success, 0), new FunctionConsumer(fail, 1));
    }

    @Override
    public void initView() {
        // mask 6: orientation and reverse layout take their default values
        WrapLinearLayoutManager manager = new WrapLinearLayoutManager(this, 0, false, 6);
        binding.getValue().recyclerFinish.setLayoutManager(manager);
        binding.getValue().recyclerFinish.setAdapter(adapter.getValue());
    }

    @Override
    public void initListener() {
        binding.getValue().btnAll.setOnClickListener(v -> {
            DownloadFinishActivity.this.getAdapter().selectAll();
        });

        // Deleting the selection also calls toggleEditMode, which leaves edit mode when it was on.
        binding.getValue().btnDelete.setOnClickListener(v -> {
            DownloadFinishActivity.this.getAdapter().deleteSelection();
            toggleEditMode();
        });

        adapter.getValue().setOnItemClickListener(new DownloadFinishItemClickListener(this));
    }

    /**
     * The handler runs on the main thread. Only entities of this video whose state equals 4 are appended, and a
     * null, empty or fully filtered batch leaves the list untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onDownloadEvent(DownloadEntityList event) {
        if (isFinishingOrDestroyed()) return;
        List<DownloadEntity> entities = event.entities;
        if (entities == null || entities.isEmpty()) return;

        List<DownloadEntity> filtered = new ArrayList<>();
        for (DownloadEntity entity : entities) {
            if (entity.getState() == 4 && entity.getVideoId() == videoId) {
                filtered.add(entity);
            }
        }
        if (filtered.isEmpty()) return;
        // Appended rows are not run through EpisodeIndexComparator, so they follow the sorted rows
        // in arrival order.
        getAdapter().addData(filtered);
    }

    public final DlFinishEpisodeAdapter getAdapter() {
        return adapter.getValue();
    }

    public final FragmentDlFinishBinding getBinding() {
        return binding.getValue();
    }


    /**
     * Returns true without changing anything once the activity is finishing. Otherwise it returns
     * false after the toggle. For example, a false flag becomes true, which shows layoutEdit and
     * sets the menu text to menu_finish. notifyDataSetChanged rebinds every row so each one
     * reflects the new flag.
     */
    public final boolean toggleEditMode() {
        if (isFinishingOrDestroyed()) return true;
        getAdapter().editMode = !getAdapter().editMode;
        if (getAdapter().editMode) {
            getBinding().layoutEdit.setVisibility(View.VISIBLE);
            getBinding().toolbar.setMenuText(getString(R.string.menu_finish));
        } else {
            getBinding().layoutEdit.setVisibility(View.GONE);
            getBinding().toolbar.setMenuText(getString(R.string.menu_edit));
        }
        getAdapter().notifyDataSetChanged();
        return false;
    }
}

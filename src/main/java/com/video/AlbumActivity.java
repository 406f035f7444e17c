/*
 * Shows the items of one album in a three-column grid, with the album picked by the "album_name",
 * "album_id" and "album_version" intent extras. initData titles the header, rejects a missing or
 * non-positive id with the empty message, and otherwise shows the loading state and calls
 * loadAlbum. loadAlbum builds a success and a failure callback and passes them, with one cache
 * DAO, to the view model's launchTask. Both callbacks touch views only while the activity is not
 * finishing or destroyed, and the failure retry calls loadAlbum again with the same id and
 * version.
 */
package com.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.findtv.xmys.R;
import com.video.adapter.CategoryListAdapter;
import com.video.base.LoadingView;
import com.video.common.bean.CommonModel;
import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.AlbumModel;
import com.video.widget.HeadView;
import com.video.widget.WrapGridLayoutManager;

import app.listeners.AlbumItemClickListener;

import app.db.AlbumDao;

import ha.ActivityAlbumBinding;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;

import app.viewmodel.AlbumListFetch;
import app.viewmodel.AlbumListFetcher;
import app.viewmodel.AlbumSaveCallback;
import app.viewmodel.AlbumViewModel;

import app.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class AlbumActivity extends BaseActivity {
    /** Read (and unused) by AlbumClickListener. */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Views are looked up in layout order, and missingId moves ahead before each lookup, so the
     * exception names the first absent view. For example, a found recycler but an absent header
     * leaves missingId at R.id.header.
     */
    public final Lazy binding = LazyKt.lazy(() -> {
        View view = LayoutInflater.from(AlbumActivity.this).inflate(R.layout.activity_album, null, false);
        int missingId = R.id.albumRecycler;
        RecyclerView albumRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.albumRecycler);
        if (albumRecycler != null) {
            missingId = R.id.header;
            HeadView header = (HeadView) ViewBindings.findChildViewById(view, R.id.header);
            if (header != null) {
                missingId = R.id.loadingView;
                LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(view, R.id.loadingView);
                if (loadingView != null) {
                    return new ActivityAlbumBinding((ConstraintLayout) view, albumRecycler, header, loadingView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    });
    public final Lazy viewModel = LazyKt.lazy(() -> (AlbumViewModel) AlbumActivity.this.getViewModel(AlbumViewModel.class));


    @Override
    public View createContentView() {
        return getBinding().root;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // getStringExtra gives null when the extra is absent, so the next line turns that into ""
        // before it reaches the header title.
        String albumName = intent == null ? "" : intent.getStringExtra("album_name");
        if (albumName == null) albumName = "";
        getBinding().header.setTitleAndActions(albumName);

        // An absent extra yields 0, which the check below treats like a bad id, and no load is
        // started.
        int albumId = intent == null ? 0 : intent.getIntExtra("album_id", 0);
        if (albumId <= 0) {
            getBinding().loadingView.showError(getString(R.string.category_list_empty));
            return;
        }
        // The version is not checked, and it defaults to 0 when absent.
        int albumVersion = intent == null ? 0 : intent.getIntExtra("album_version", 0);

        getBinding().loadingView.showLoading();
        loadAlbum(albumId, albumVersion);
    }

    @Override
    public void initView() {
        getBinding().albumRecycler.setLayoutManager(new WrapGridLayoutManager(this, 3));
    }

    /**
     * 加载内容
     */
    public final void loadAlbum(final int albumId, final int version) {
        AlbumViewModel model = (AlbumViewModel) viewModel.getValue();
        // Null or empty album data shows the same empty message as a bad id. Otherwise the grid
        // gets a new adapter and a plain three-column GridLayoutManager, which replaces the
        // wrapping one set in initView.
        Function1<AlbumModel, Unit> success = albumModel -> {
            if (!isFinishingOrDestroyed()) {
                getBinding().loadingView.hideAll();
                ArrayList<CommonModel> data = albumModel.data;
                if (data == null || data.isEmpty()) {
                    getBinding().loadingView.showError(getString(R.string.category_list_empty));
                } else {
                    CategoryListAdapter adapter = new CategoryListAdapter(data);
                    adapter.setOnItemClickListener(new AlbumItemClickListener(AlbumActivity.this, adapter));
                    getBinding().albumRecycler.setLayoutManager(new GridLayoutManager(AlbumActivity.this, 3));
                    getBinding().albumRecycler.setAdapter(adapter);
                }
            }
            return Unit.INSTANCE;
        };
        // The message argument is not shown. The retry action rebuilds both callbacks by calling
        // loadAlbum again.
        Function1<String, Unit> fail = message -> {
            if (!isFinishingOrDestroyed()) {
                getBinding().loadingView.hideAll();
                getBinding().loadingView.showErrorWithRetry(getString(R.string.error_retry_list), getString(R.string.btn_retry), v -> loadAlbum(albumId, version));
            }
            return Unit.INSTANCE;
        };
        // The same DAO instance goes to all three task objects. Success reaches both the fetcher
        // and the save callback, while failure reaches only the save callback.
        AlbumDao dao = RoomDatabaseUtils.Companion.getInstance().getCacheDao();
        model.launchTask(new AlbumListFetcher(version, success, dao, albumId, null),
                new AlbumListFetch(dao, albumId, model, version, null),
                new AlbumSaveCallback(albumId, dao, model, success, fail));
    }

    /**
     * The first call inflates the layout. createContentView makes that call, so later calls reuse
     * the same views.
     */
    public final ActivityAlbumBinding getBinding() {
        return (ActivityAlbumBinding) binding.getValue();
    }
}

/*
 * Shows the stored play history in a list and lets the user select entries and delete them from
 * both the adapter and the database DAO. The binding, the view model and the adapter are each
 * created lazily on first use. Every handler reads and writes the same state: the adapter's data
 * list, each entry's isSelect flag and the adapter's editMode flag. initData shows the loading
 * view and starts an asynchronous load whose callbacks either fill the adapter or show the
 * no-history message. onClick, toggleSelection and onBackPressed keep the bottom bar, the head
 * menu text and the delete button's label and colour in step with that state.
 */
package com.video;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.q_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import coroutines.CoroutineUtils;

import app.base.BaseActivity;

import com.findtv.xmys.R;
import com.video.adapter.HistoryAdapter;
import com.video.base.LoadingView;
import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.HistoryVideoEntity;
import com.video.widget.HeadView;

import app.data.context.AppContextHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import databinding.ActivityHistoryBinding;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;


import app.listeners.HistoryItemListener;
import app.listeners.ResourceStringUtils;

import app.callbacks.AppUtils;

import app.viewmodel.HistoryLoadContinuation;
import app.viewmodel.SplashViewModel;

import androidx.viewbinding.ViewBindings;

public final class HistoryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each delegate builds its value on the first getValue call and reuses it afterwards, so every
     * getBinding or getAdapter call sees the same instance.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(
        new ViewModelFactory());

    public final Lazy binding$delegate = LazyKt.lazy(
        new BindingInflater());

    public final Lazy adapter$delegate = LazyKt.lazy(
        HistoryAdapterFactory.INSTANCE);

    /**
     * Supplies the lazy view model by passing SplashViewModel.class to the activity's
     * createViewModel.
     */
    private final class ViewModelFactory extends Lambda implements Function0 {
        public ViewModelFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (SplashViewModel) HistoryActivity.this.createViewModel(SplashViewModel.class);
        }
    }

    // Inflates the layout and binds its views; reports the first view that is missing.
    private final class BindingInflater extends Lambda implements Function0 {
        public BindingInflater() {
            super(0);
        }

        @Override
        public Object invoke() {
            View view = LayoutInflater.from(HistoryActivity.this)
                    .inflate(R.layout.activity_history, null, false);
            // missingId is advanced before each lookup, so when a lookup returns null the chain
            // falls through holding that view's id; a layout lacking delete_tv, for example, fails
            // with delete_tv's resource name.
            int missingId = R.id.bottom_info_ll;
            LinearLayout bottomInfoLl = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bottom_info_ll);
            if (bottomInfoLl != null) {
                missingId = R.id.delete_tv;
                TextView deleteTv = (TextView) ViewBindings.findChildViewById(view, R.id.delete_tv);
                if (deleteTv != null) {
                    missingId = R.id.headView;
                    HeadView headView = (HeadView) ViewBindings.findChildViewById(view, R.id.headView);
                    if (headView != null) {
                        missingId = R.id.loadingView;
                        LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(view, R.id.loadingView);
                        if (loadingView != null) {
                            missingId = R.id.recyclerHistory;
                            RecyclerView recyclerHistory = (RecyclerView) ViewBindings.findChildViewById(view,
                                    R.id.recyclerHistory);
                            if (recyclerHistory != null) {
                                missingId = R.id.select_all_tv;
                                TextView selectAllTv = (TextView) ViewBindings.findChildViewById(view, R.id.select_all_tv);
                                if (selectAllTv != null) {
                                    return new ActivityHistoryBinding((ConstraintLayout) view, bottomInfoLl, deleteTv,
                                            headView, loadingView, recyclerHistory, selectAllTv);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; the id is turned into its resource name
            // for the exception message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public final ActivityHistoryBinding getBinding() {
        return (ActivityHistoryBinding) binding$delegate.getValue();
    }

    public final HistoryAdapter getAdapter() {
        return (HistoryAdapter) adapter$delegate.getValue();
    }

    @Override
    public void onBackPressed() {
        HistoryAdapter hist = getAdapter();
        // While editing, back leaves edit mode and keeps the screen open.
        if (hist.editMode) {
            getAdapter().editMode = false;
            getAdapter().notifyDataSetChanged();
            getBinding().bottomInfoLl.setVisibility(View.GONE);
            HeadView headView = getBinding().headView;
            String string = AppContextHolder.appContext.getResources().getString(R.string.edit);
            headView.setMenuText(string);
            return;
        }
        // Outside edit mode, navigates back and, when the launching intent carried from=1, applies
        // the right-slide transition; a missing intent or extra counts as 0.
        Navigator.back();
        Intent intent = getIntent();
        int from = intent != null ? intent.getIntExtra("from", 0) : 0;
        if (from == 1) {
            overridePendingTransition(R.anim.anim_enter_right, R.anim.anim_exit_left);
        }
    }

    @Override
    public void onClick(View view) {
        // The select-all label doubles as the toggle state: while it reads select_all, every entry
        // gets selected and the delete label shows the full count in red (5 entries gives
        // delete_num formatted with 5); otherwise all entries are cleared and the grey plain
        // delete label returns.
        if (Objects.equals(view, getBinding().selectAllTv)) {
            if (Objects.equals(getBinding().selectAllTv.getText(), AppUtils.getString(R.string.select_all))) {
                getBinding().selectAllTv.setText(AppUtils.getString(R.string.cancle_select_all));
                getBinding().deleteTv.setText(String.format(AppUtils.getString(R.string.delete_num),
                        Arrays.copyOf(new Object[]{Integer.valueOf(getAdapter().getData().size())}, 1)));
                getBinding().deleteTv.setTextColor(AppUtils.getColor(R.color.cFF0000));
                Iterator it = getAdapter().getData().iterator();
                while (it.hasNext()) {
                    ((HistoryVideoEntity) it.next()).isSelect = true;
                }
            } else {
                getBinding().deleteTv.setText(AppUtils.getString(R.string.delete));
                getBinding().deleteTv.setTextColor(AppUtils.getColor(R.color.c9B9B9B));
                getBinding().selectAllTv.setText(AppUtils.getString(R.string.select_all));
                Iterator it3 = getAdapter().getData().iterator();
                while (it3.hasNext()) {
                    ((HistoryVideoEntity) it3.next()).isSelect = false;
                }
            }
            // One full refresh after flipping the flags, so every visible row redraws its
            // selection.
            getAdapter().notifyDataSetChanged();
            return;
        }
        if (Objects.equals(view, getBinding().deleteTv)) {
            // Collects the selected entries first, so the adapter list is not modified while it is
            // being iterated.
            List data = getAdapter().getData();
            ArrayList list = new ArrayList();
            for (Object next : data) {
                if (((HistoryVideoEntity) next).isSelect) {
                    list.add(next);
                }
            }
            // Nothing happens when no entry is selected.
            if (!list.isEmpty()) {
                // Entries leave the adapter list before the DAO calls, and each removed entry is
                // then deleted with its own DAO call.
                getAdapter().getData().removeAll((List) list);
                getAdapter().notifyDataSetChanged();
                Iterator it4 = list.iterator();
                while (it4.hasNext()) {
                    RoomDatabaseUtils.companion.getInstance().getHomeDao().delete((HistoryVideoEntity) it4.next());
                }
                // Counts the entries that are still selected
                Iterable data2 = getAdapter().getData();
                int i = 0;
                if ((data2 instanceof Collection) && ((Collection) data2).isEmpty()) {
                    i = 0;
                } else {
                    Iterator it5 = data2.iterator();
                    while (it5.hasNext()) {
                        // A negative pre-increment result means the int count wrapped past
                        // Integer.MAX_VALUE, which is reported as an ArithmeticException.
                        if (((HistoryVideoEntity) it5.next()).isSelect && ++i < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
                TextView textView = getBinding().deleteTv;
                Context context = AppContextHolder.appContext;
                // The label shows the recount taken after removal; deleting 3 selected entries out
                // of 5 leaves 2 unselected ones, so it reads delete_num with 0.
                textView.setText(String.format(ResourceStringUtils.getStringRes(context, R.string.delete_num,
                        "CommonContextUtils.appCo\u2026esources.getString(strID)"),
                        Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1)));
                // When the list is now empty, the bottom bar is hidden, the menu text returns to
                // edit, and the loading view shows the no-history message in place of the list.
                if (getAdapter().getData().isEmpty()) {
                    getBinding().bottomInfoLl.setVisibility(View.GONE);
                    HeadView headView2 = getBinding().headView;
                    String string = getString(R.string.edit);
                    headView2.setMenuText(string);
                    LoadingView loadingView = getBinding().loadingView;
                    String string2 = getString(R.string.no_history_list);
                    loadingView.showError(string2);
                }
            }
        } else if (getAdapter().getData().size() != 0) {
            getAdapter().editMode = !getAdapter().editMode;
            Iterator it = getAdapter().getData().iterator();
            while (it.hasNext()) {
                ((HistoryVideoEntity) it.next()).isSelect = false;
            }
            getBinding().selectAllTv.setText(AppUtils.getString(R.string.select_all));
            getBinding().deleteTv.setText(AppUtils.getString(R.string.delete));
            getBinding().deleteTv.setTextColor(AppUtils.getColor(R.color.c9B9B9B));
            getAdapter().notifyDataSetChanged();
            // The menu text becomes btn_cancel when entering edit mode and edit when leaving it;
            // the isEmpty check skips the update if the resolved string is empty.
            String string = getAdapter().editMode ? AppUtils.getString(R.string.btn_cancel) : null;
            if (getAdapter().editMode) {
                getBinding().bottomInfoLl.setVisibility(View.VISIBLE);
            } else {
                getBinding().bottomInfoLl.setVisibility(View.GONE);
                string = AppUtils.getString(R.string.edit);
            }
            if (!TextUtils.isEmpty(string)) {
                getBinding().headView.setMenuText(string);
            }
        }
    }

    @Override
    public void initListener() {
        // Two HistoryItemListener instances, told apart by their second argument, handle clicks on
        // child views and on whole rows.
        getAdapter().setOnItemChildClickListener(new HistoryItemListener(this, 0));
        getAdapter().setOnItemClickListener(new HistoryItemListener(this, 1));
    }

    @Override
    public View createContentView() {
        // Reading the binding here triggers the lazy inflation if nothing has read it earlier.
        ConstraintLayout constraintLayout = getBinding().root;
        return constraintLayout;
    }

    @Override
    public void initData(Bundle bundle) {
        HeadView headView = getBinding().headView;
        String string = getString(R.string.play_history);
        headView.setTitleAndActions(string, this);
        getBinding().recyclerHistory.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerHistory.setHasFixedSize(true);
        getBinding().recyclerHistory.setAdapter(getAdapter());
        // The loading indicator stays up until one of the two callbacks below calls hideAll.
        getBinding().loadingView.showLoading();
        SplashViewModel viewModel = (SplashViewModel) viewModel$delegate.getValue();
        // Receives the loaded list, drops any rows already in the adapter and hands the new list
        // to setList.
        final class HistoryLoadedCallback extends Lambda implements Function1 {
            public HistoryLoadedCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object result) {
                List list = (List) result;
                HistoryActivity.this.getBinding().loadingView.hideAll();
                HistoryActivity.this.getAdapter().getData().clear();
                HistoryActivity.this.getAdapter().setList(list);
                return Unit.INSTANCE;
            }
        }
        HistoryLoadedCallback loadedCallback = new HistoryLoadedCallback();
        // Shows the no-history message in the loading view and hides the head menu text.
        final class LoadFailedCallback extends Lambda implements Function1 {
            public LoadFailedCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object message) {
                HistoryActivity.this.getBinding().loadingView.hideAll();
                LoadingView loadingView = HistoryActivity.this.getBinding().loadingView;
                String emptyText = HistoryActivity.this.getString(R.string.no_history_list);
                loadingView.showError(emptyText);
                HistoryActivity.this.getBinding().headView.hideMenuText();
                return Unit.INSTANCE;
            }
        }
        LoadFailedCallback failedCallback = new LoadFailedCallback();
        // Throws NullPointerException before the launch if the lazy view model resolved to null.
        Objects.requireNonNull(viewModel);
        // Both callbacks travel inside a HistoryLoadContinuation that is launched through
        // CoroutineUtils; the remaining arguments are passed exactly as written.
        CoroutineUtils.launch(q_2.n(viewModel), null, null,
                new HistoryLoadContinuation(failedCallback, loadedCallback, null), 3, null);
        // The delete and select-all buttons route their clicks to onClick.
        getBinding().deleteTv.setOnClickListener(this);
        getBinding().selectAllTv.setOnClickListener(this);
    }

    /**
     * Flips one entry's selection, then recounts the selected entries across the whole list to set
     * the labels. With 4 entries: 4 selected shows cancel-select-all and delete_num with 4 in red;
     * 2 selected shows delete_num with 2 in red and restores select_all; 0 selected shows the grey
     * plain delete label. It does not notify the adapter itself.
     */
    public final void toggleSelection(HistoryVideoEntity history) {
        history.isSelect = !history.isSelect;

        Iterator it = getAdapter().getData().iterator();
        int i = 0;
        while (it.hasNext()) {
            if (((HistoryVideoEntity) it.next()).isSelect) {
                i++;
            }
        }

        // An empty list also lands in this branch, since 0 >= 0.
        if (i >= getAdapter().getData().size()) {
            getBinding().selectAllTv.setText(AppContextHolder.appContext.getResources().getString(R.string.cancle_select_all));
            TextView textView = getBinding().deleteTv;
            Context context = AppContextHolder.appContext;
            textView.setText(String.format(ResourceStringUtils.getStringRes(context, R.string.delete_num,
                    "CommonContextUtils.appCo\u2026esources.getString(strID)"),
                    Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1)));
            TextView textView2 = getBinding().deleteTv;
            Resources resources2 = AppContextHolder.appContext.getResources();
            // When getResources returns null, the colour falls back to 0.
            textView2.setTextColor(resources2 == null ? 0 : resources2.getColor(R.color.cFF0000, AppContextHolder.appContext.getTheme()));
            return;
        }

        if (i > 0) {
            TextView textView3 = getBinding().deleteTv;
            Context context3 = AppContextHolder.appContext;
            textView3.setText(String.format(ResourceStringUtils.getStringRes(context3, R.string.delete_num,
                    "CommonContextUtils.appCo\u2026esources.getString(strID)"),
                    Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1)));
            TextView textView4 = getBinding().deleteTv;
            Resources resources4 = AppContextHolder.appContext.getResources();
            textView4.setTextColor(resources4 == null ? 0 : resources4.getColor(R.color.cFF0000, AppContextHolder.appContext.getTheme()));
        } else {
            getBinding().deleteTv.setText(AppContextHolder.appContext.getResources().getString(R.string.delete));
            TextView textView5 = getBinding().deleteTv;
            Resources resources5 = AppContextHolder.appContext.getResources();
            textView5.setTextColor(resources5 == null ? 0 : resources5.getColor(R.color.c9B9B9B, AppContextHolder.appContext.getTheme()));
        }
        getBinding().selectAllTv.setText(AppContextHolder.appContext.getResources().getString(R.string.select_all));
    }
}

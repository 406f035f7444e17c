/*
 * Shows the categories the user can unlock as a list. The presenter, view model and view binding
 * are each created lazily on first use, and getBinding is the single way the views are reached.
 * After initView sets up the header and list, initData registers the presenter with the lifecycle,
 * shows the loading view and calls loadUnlockMore. Its callback then shows a retry/cancel dialog
 * on error, an error text when the data is null or empty, or fills the list with an AreaAdapter.
 * BaseApplication.directMode decides whether the view model runs one request or a chained pair.
 */
package com.video;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.search.AreaAdapter;

import app.base.BaseActivity;

import com.findtv.xmys.R;
import com.video.base.BaseApplication;
import com.video.base.LoadingView;
import com.video.common.db.entity.UnlockMoreModel;
import com.video.present.UnlockMorePresenter;
import com.video.widget.HeadView;

import databinding.UnlockMoreBinding;


import jd.p_2;

import app.listeners.UnlockMoreClickListener;
import app.listeners.UnlockMoreGenreClickListener;

import app.net.MessageCallback;

import app.viewmodel.ActiveViewModel;
import app.viewmodel.UnlockListContinuation;
import app.viewmodel.UnlockListCoroutine;
import app.viewmodel.UnlockMoreCallbackGuard;
import app.viewmodel.UnlockMoreCallbackRelay;
import app.viewmodel.UnlockMoreContinuation;


/*
 * 解锁更多页：展示可解锁的分类列表。
 */
public final class UnlockMoreActivity extends BaseActivity {
    /**
     * Equals the fallback that onBackPressed uses when the "from" extra is absent.
     */
    public static final int defaultFrom = 0;

    /**
     * Kotlin's default lazy is synchronized, so PresenterFactory runs at most once per activity
     * instance, on the first getValue.
     */
    public final Lazy presenter = LazyKt.lazy(PresenterFactory.INSTANCE);

    /**
     * Resolved through getViewModel on first access, which happens in loadUnlockMore.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelSupplier());

    /**
     * Inflation is deferred until getBinding is first called, normally from createContentView.
     */
    public final Lazy binding = LazyKt.lazy(new BindingInflater());


    final class ViewModelSupplier extends Lambda implements Function0 {
        public ViewModelSupplier() {
            super(0);
        }

        @Override
        public Object invoke() {
            return UnlockMoreActivity.this.getViewModel(ActiveViewModel.class);
        }
    }


    /**
     * Builds the binding by hand: it inflates the layout, looks up each required child by id, and
     * throws if any one is absent.
     */
    final class BindingInflater extends Lambda implements Function0 {
        public BindingInflater() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Inflated with no parent and no attach, so the root's layout parameters are only
            // applied once it becomes the content view.
            View view = LayoutInflater.from(UnlockMoreActivity.this)
                    .inflate(R.layout.activity_deblocking_more, null, false);
            // Holds the id being checked at each step, so after a break it names the view that was
            // not found; if tvTip were absent it would be R.id.tvTip.
            int missingId;
            // Resolve every required child view; the first missing one is reported below
            lookup:
            {
                missingId = R.id.divider;
                View divider = ViewBindings.findChildViewById(view, missingId);
                if (divider == null) {
                    break lookup;
                }
                missingId = R.id.groupNotLogin;
                Group groupNotLogin = (Group) ViewBindings.findChildViewById(view, missingId);
                if (groupNotLogin == null) {
                    break lookup;
                }
                missingId = R.id.headView;
                HeadView headView = (HeadView) ViewBindings.findChildViewById(view, missingId);
                if (headView == null) {
                    break lookup;
                }
                missingId = R.id.header;
                ImageView header = (ImageView) ViewBindings.findChildViewById(view, missingId);
                if (header == null) {
                    break lookup;
                }
                missingId = R.id.layoutLogin;
                ConstraintLayout layoutLogin = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
                if (layoutLogin == null) {
                    break lookup;
                }
                missingId = R.id.layoutSign;
                ConstraintLayout layoutSign = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
                if (layoutSign == null) {
                    break lookup;
                }
                missingId = R.id.loadingView;
                LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(view, missingId);
                if (loadingView == null) {
                    break lookup;
                }
                missingId = R.id.next;
                View next = ViewBindings.findChildViewById(view, missingId);
                if (next == null) {
                    break lookup;
                }
                missingId = R.id.recycler;
                RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
                if (recycler == null) {
                    break lookup;
                }
                missingId = R.id.titleTop;
                TextView titleTop = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (titleTop == null) {
                    break lookup;
                }
                missingId = R.id.tvContent;
                TextView tvContent = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (tvContent == null) {
                    break lookup;
                }
                missingId = R.id.tvName;
                TextView tvName = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (tvName == null) {
                    break lookup;
                }
                missingId = R.id.tvSign;
                TextView tvSign = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (tvSign == null) {
                    break lookup;
                }
                missingId = R.id.tvSignDay;
                TextView tvSignDay = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (tvSignDay == null) {
                    break lookup;
                }
                missingId = R.id.tvSignNext;
                TextView tvSignNext = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (tvSignNext == null) {
                    break lookup;
                }
                missingId = R.id.tvTip;
                TextView tvTip = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (tvTip == null) {
                    break lookup;
                }
                // The root must be a ConstraintLayout or this cast throws, and the arguments must
                // stay in the order of UnlockMoreBinding's constructor.
                return new UnlockMoreBinding((ConstraintLayout) view, divider, groupNotLogin, headView, header,
                        layoutLogin, layoutSign, loadingView, next, recycler, titleTop, tvContent, tvName,
                        tvSign, tvSignDay, tvSignNext, tvTip);
            }
            // Reached only through a break; getResourceName turns the id into its
            // "package:type/entry" name for the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }


    @Override
    public View createContentView() {
        // This is the first getBinding call, so the layout is inflated here.
        ConstraintLayout root = getBinding().root;
        return root;
    }

    @Override
    public void initView() {
        HeadView headView = this.getBinding().headView;
        String string = this.getString(R.string.unlock_more);
        headView.setTitleAndActions(string);
        this.getBinding().recycler.setLayoutManager(new LinearLayoutManager(this));
        // The list's own size does not depend on its contents, so RecyclerView can skip a full
        // relayout when items change.
        this.getBinding().recycler.setHasFixedSize(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reading the lazy value creates the presenter, and the cast shows UnlockMorePresenter is
        // a lifecycle observer, so it receives this activity's lifecycle events from here on.
        getLifecycle().addObserver((UnlockMorePresenter) presenter.getValue());
        // Both callbacks in loadUnlockMore hide the loading view again, so it stays visible until
        // the request answers.
        getBinding().groupNotLogin.setVisibility(View.GONE);
        getBinding().loadingView.showLoading();
        loadUnlockMore();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first, so the transition below applies to that
        // finish.
        super.onBackPressed();
        Intent intent = getIntent();
        // A missing intent or missing extra counts as 0; only a value of 1 gets the
        // right-enter/left-exit animation.
        if ((intent != null ? intent.getIntExtra("from", 0) : 0) == 1) {
            this.overridePendingTransition(R.anim.anim_enter_right, R.anim.anim_exit_left);
        }
    }

    public final void loadUnlockMore() {
        ActiveViewModel viewModel = (ActiveViewModel) this.viewModel.getValue();
        MessageCallback callback = new MessageCallback() {
            @Override
            public void onError(String msg) {
                // The reply can arrive after the screen is closing, and touching views or opening
                // a dialog then must be avoided.
                if (UnlockMoreActivity.this.isFinishing() || UnlockMoreActivity.this.isDestroyed()) {
                    return;
                }
                UnlockMoreActivity.this.getBinding().loadingView.hideAll();
                UnlockMoreActivity activity = UnlockMoreActivity.this;
                String string = activity.getString(R.string.error_net);
                // Both buttons use UnlockMoreClickListener with this activity and are told apart
                // only by the second argument.
                activity.showCommonDialog(string, activity.getString(R.string.btn_retry),new UnlockMoreClickListener(activity, 0), activity.getString(R.string.btn_cancel), new UnlockMoreClickListener(activity, 1));

            }

            @Override
            public void onSuccess(Object msgObj) {
                // The cast runs before the lifecycle check, so a result of another type throws
                // even when the activity is already closing.
                UnlockMoreModel t = (UnlockMoreModel) msgObj;
                if (UnlockMoreActivity.this.isFinishing() || UnlockMoreActivity.this.isDestroyed()) {
                    return;
                }
                UnlockMoreActivity.this.getBinding().loadingView.hideAll();
                // Null and empty data are handled the same way: the loading view shows the message
                // and no adapter is set.
                if (t.data == null || t.data.isEmpty()) {
                    UnlockMoreActivity.this.getBinding().loadingView.showError("当前没有可用的解锁分类!");
                    return;
                }
                UnlockMoreActivity.this.getBinding().recycler.setVisibility(View.VISIBLE);
                AreaAdapter adapter = new AreaAdapter(t.data);
                // The click listener receives the whole model and this activity, not just the
                // clicked item.
                adapter.itemClickListener = new UnlockMoreGenreClickListener(t, UnlockMoreActivity.this);
                UnlockMoreActivity.this.getBinding().recycler.setAdapter(adapter);
            }
        };
        // The application flag selects a single request or a chained one sharing a reference
        if (BaseApplication.directMode) {
            // A fresh LongRef goes to the coroutine each time, and the relay forwards the outcome
            // to the callback.
            viewModel.launchRequest(new UnlockListCoroutine(viewModel, new kotlin.jvm.internal.Ref.LongRef()),
                    new UnlockMoreCallbackRelay(viewModel, callback));
        } else {
            // One p_2 instance is shared by both continuations in the chain; the callback goes to
            // the first step and to the guard.
            p_2 ref = new p_2();
            viewModel.launchChainedRequest(new UnlockMoreContinuation(viewModel, ref, callback, null),
                    new UnlockListContinuation(viewModel, ref, null),
                    new UnlockMoreCallbackGuard(viewModel, callback));
        }
    }

    /**
     * Casts the lazy value, so the first call inflates through BindingInflater and every later
     * call returns that same binding.
     */
    public final UnlockMoreBinding getBinding() {
        return (UnlockMoreBinding) binding.getValue();
    }
}

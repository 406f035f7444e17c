/*
 * Shows the user's favorite entries in a list, with an edit mode for selecting and deleting them.
 * The view binding, the view model and the adapter are each built lazily on first use. initData
 * wires the list, shows a loading state and launches an asynchronous load whose success callback
 * fills the list and whose failure callback shows an empty message. Selection lives in each
 * FavoriteEntity's isSelect flag and in the adapter's editMode flag. onClick, toggleSelection and
 * onBackPressed all read and rewrite these flags and keep the bottom bar's select-all and delete
 * labels in step. Deleting removes the selected entries from the adapter and passes the same
 * entries to the database DAO.
 */
package com.video;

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
import androidx.viewbinding.ViewBindings;

import com.findtv.xmys.R;
import com.video.adapter.FavoriteAdapter;
import com.video.base.LoadingView;
import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.FavoriteEntity;
import com.video.widget.HeadView;

import app.data.context.AppContextHolder;

import databinding.ActivityFavoriteBinding;

import app.listeners.FavoriteItemListener;
import app.listeners.ResourceStringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import coroutines.CoroutineUtils;

import app.base.BaseActivity;

import app.callbacks.AppUtils;

import app.viewmodel.FavoriteLoadContinuation;
import app.viewmodel.SplashViewModel;

public final class FavoriteActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each of these three holders builds its value on the first getValue call and returns the same
     * instance afterwards; getBinding and getAdapter are the accessors the rest of the class uses.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer());
    public final Lazy binding = LazyKt.lazy(new BindingInitializer());
    public final Lazy adapter = LazyKt.lazy(FavoriteActivity$a.INSTANCE);

    public static final int DEFAULT_INDEX = 0;

    private final class ViewModelInitializer extends Lambda implements Function0 {
        ViewModelInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Obtains the view model through BaseActivity.getViewModel for the SplashViewModel
            // class; initData launches the favorites load on this instance.
            return (SplashViewModel) FavoriteActivity.this.getViewModel(SplashViewModel.class);
        }
    }

    /**
     * Builds the view binding by hand: it inflates the layout, finds each required child by ID and
     * throws if any of them is absent.
     */
    private final class BindingInitializer extends Lambda implements Function0 {
        BindingInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Inflates without a parent view, so the returned root stands alone and
            // createContentView hands it back as the screen's content.
            View view = LayoutInflater.from(FavoriteActivity.this)
                    .inflate(R.layout.activity_favorite, null, false);
            // missingId always holds the ID currently being looked up, so a failed lookup leaves
            // exactly that ID for the exception below; lookups run in a fixed order and the first
            // absent view is the one reported.
            int missingId = R.id.bottom_info_ll;
            LinearLayout bottomInfoLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bottom_info_ll);
            if (bottomInfoLayout != null) {
                missingId = R.id.delete_tv;
                TextView deleteText = (TextView) ViewBindings.findChildViewById(view, R.id.delete_tv);
                if (deleteText != null) {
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
                                TextView selectAllText = (TextView) ViewBindings.findChildViewById(view, R.id.select_all_tv);
                                if (selectAllText != null) {
                                    // Reached only when all six children are found; the root view
                                    // must be a ConstraintLayout or this cast fails.
                                    return new ActivityFavoriteBinding((ConstraintLayout) view, bottomInfoLayout,
                                            deleteText, headView, loadingView, recyclerHistory, selectAllText);
                                }
                            }
                        }
                    }
                }
            }
            // Example: if delete_tv is absent, missingId still equals R.id.delete_tv and the
            // message ends with that view's resource name.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public View createContentView() {
        // The first getBinding call, wherever it happens, inflates the layout; this method returns
        // the root of that same cached binding.
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Passes this activity as the header's action listener, so header clicks that reach
        // onClick fall through to its last branch, which toggles edit mode.
        getBinding().headView.setTitleAndActions(getString(R.string.my_store), this);
        getBinding().recyclerHistory.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerHistory.setHasFixedSize(true);
        getBinding().recyclerHistory.setAdapter(getAdapter());
        // The loading state stays visible until one of the two callbacks below calls hideAll.
        getBinding().loadingView.showLoading();

        SplashViewModel viewModel = (SplashViewModel) this.viewModel.getValue();

        // Receives the loaded favorites list, replaces the adapter's data with it and attaches the
        // item and child-click listeners; each FavoriteItemListener gets this activity plus a mode
        // argument of 0 or 1.
        final class LoadSuccessCallback extends Lambda implements Function1 {
            LoadSuccessCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object result) {
                List list = (List) result;
                Intrinsics.checkNotNullParameter(list, "it");
                FavoriteActivity.this.getBinding().loadingView.hideAll();
                FavoriteActivity.this.getAdapter().setList(list);
                FavoriteActivity.this.getAdapter().setOnItemChildClickListener(new FavoriteItemListener(FavoriteActivity.this, 0));
                FavoriteActivity.this.getAdapter().setOnItemClickListener(new FavoriteItemListener(FavoriteActivity.this, 1));
                return Unit.INSTANCE;
            }
        }

        // Ignores the message text it receives and shows the fixed no_favorite_list text instead,
        // then hides the header's menu text.
        final class LoadFailCallback extends Lambda implements Function1 {
            LoadFailCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object message) {
                Intrinsics.checkNotNullParameter((String) message, "it");
                FavoriteActivity.this.getBinding().loadingView.hideAll();
                LoadingView loadingView = FavoriteActivity.this.getBinding().loadingView;
                String string = FavoriteActivity.this.getString(R.string.no_favorite_list);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_favorite_list)");
                loadingView.showError(string);
                FavoriteActivity.this.getBinding().headView.hideMenuText();
                return Unit.INSTANCE;
            }
        }

        LoadSuccessCallback success = new LoadSuccessCallback();
        LoadFailCallback fail = new LoadFailCallback();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(fail, "fail");
        // Runs the load on the coroutine scope that q_2.n returns for the view model;
        // FavoriteLoadContinuation receives both callbacks and decides which one to invoke.
        CoroutineUtils.launch(q_2.n(viewModel), null, null, new FavoriteLoadContinuation(fail, success, null), 3, null);

        // Both bottom-bar buttons route to onClick, which tells them apart by view identity.
        getBinding().deleteText.setOnClickListener(this);
        getBinding().selectAllText.setOnClickListener(this);
    }

    /* Flips the selection of one item and updates the bottom bar to match. */
    public static final void toggleSelection(FavoriteActivity activity, FavoriteEntity item) {
        // The flag flips before counting, so the count below already includes this item's new
        // state.
        item.isSelect = !item.isSelect;
        Collection<FavoriteEntity> data = activity.getAdapter().getData();
        int i = 0;
        int selectedCount = 0;
        for (FavoriteEntity element : data) {
            if (element.isSelect) {
                selectedCount++;
            }
        }
        // Picks one of three cases by selected count: all, some or none. Example: with 3 items, 3
        // selected gives 3 >= 3 and this branch, 2 of 3 gives the middle branch, and 0 of 3 gives
        // the last. An empty list also meets 0 >= 0 and lands here.
        if (selectedCount >= activity.getAdapter().getData().size()) {
            TextView textView = activity.getBinding().selectAllText;
            // Every read of AppContextHolder.appContext throws
            // UninitializedPropertyAccessException if that global context has not been set.
            Context context = AppContextHolder.appContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
            String string = context.getResources().getString(R.string.cancle_select_all);
            Intrinsics.checkNotNullExpressionValue(string, "CommonContextUtils.appCo\u2026esources.getString(strID)");
            textView.setText(string);
            TextView textView2 = activity.getBinding().deleteText;
            Object obj = selectedCount;
            Context context2 = AppContextHolder.appContext;
            if (context2 != null) {
                String stringRes = ResourceStringUtils.getStringRes(context2, R.string.delete_num, "CommonContextUtils.appCo\u2026esources.getString(strID)");
                Object[] objArr = new Object[1];
                objArr[0] = obj;
                // Fills the delete_num pattern with the selected count; a count of 3, for example,
                // puts 3 into the delete label.
                String temp = String.format(stringRes, Arrays.copyOf(objArr, objArr.length));
                Intrinsics.checkNotNullExpressionValue(temp, "format(format, *args)");
                textView2.setText(temp);
                TextView textView3 = activity.getBinding().deleteText;
                Context context3 = AppContextHolder.appContext;
                if (context3 != null) {
                    Resources resources = context3.getResources();
                    if (resources != null) {
                        Context context4 = AppContextHolder.appContext;
                        if (context4 != null) {
                            // i starts at 0 and becomes the red colour only when the resources
                            // object is available.
                            i = resources.getColor(R.color.cFF0000, context4.getTheme());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("appContext");
                            throw null;
                        }
                    }
                    textView3.setTextColor(i);
                    // Returns early so the select-all label keeps its cancel text; the other two
                    // branches fall through to the tail, which resets that label.
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        } else if (selectedCount > 0) {
            TextView textView4 = activity.getBinding().deleteText;
            Context context5 = AppContextHolder.appContext;
            if (context5 != null) {
                String stringRes2 = ResourceStringUtils.getStringRes(context5, R.string.delete_num, "CommonContextUtils.appCo\u2026esources.getString(strID)");
                Object[] objArr2 = new Object[1];
                objArr2[0] = Integer.valueOf(selectedCount);
                String temp2 = String.format(stringRes2, Arrays.copyOf(objArr2, objArr2.length));
                Intrinsics.checkNotNullExpressionValue(temp2, "format(format, *args)");
                textView4.setText(temp2);
                TextView textView5 = activity.getBinding().deleteText;
                Context context6 = AppContextHolder.appContext;
                if (context6 != null) {
                    Resources resources2 = context6.getResources();
                    if (resources2 != null) {
                        Context context7 = AppContextHolder.appContext;
                        if (context7 != null) {
                            i = resources2.getColor(R.color.cFF0000, context7.getTheme());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("appContext");
                            throw null;
                        }
                    }
                    textView5.setTextColor(i);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
        } else {
            // Nothing is selected: the delete label goes back to its plain text in grey.
            TextView textView6 = activity.getBinding().deleteText;
            Context context8 = AppContextHolder.appContext;
            if (context8 != null) {
                String string2 = context8.getResources().getString(R.string.delete);
                Intrinsics.checkNotNullExpressionValue(string2, "CommonContextUtils.appCo\u2026esources.getString(strID)");
                textView6.setText(string2);
                TextView textView7 = activity.getBinding().deleteText;
                Context context9 = AppContextHolder.appContext;
                if (context9 != null) {
                    Resources resources3 = context9.getResources();
                    if (resources3 != null) {
                        Context context10 = AppContextHolder.appContext;
                        if (context10 != null) {
                            i = resources3.getColor(R.color.c9B9B9B, context10.getTheme());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("appContext");
                            throw null;
                        }
                    }
                    textView7.setTextColor(i);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
        }
        // This tail is shared by the partial and empty cases: not every item is selected, so
        // select-all offers to select all again.
        TextView textView8 = activity.getBinding().selectAllText;
        Context context11 = AppContextHolder.appContext;
        if (context11 != null) {
            String string3 = context11.getResources().getString(R.string.select_all);
            Intrinsics.checkNotNullExpressionValue(string3, "CommonContextUtils.appCo\u2026esources.getString(strID)");
            textView8.setText(string3);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        throw null;
    }

    /**
     * Created on the first call through FavoriteActivity$a and then shared; its data list holds
     * the selection state that every handler reads.
     */
    public final FavoriteAdapter getAdapter() {
        return (FavoriteAdapter) this.adapter.getValue();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view: select-all, delete, or any other view, which toggles
        // edit mode.
        Intrinsics.checkNotNull(view);
        if (Intrinsics.areEqual(view, getBinding().selectAllText)) {
            // The label's current text decides the direction: when it reads select_all every item
            // is selected, otherwise every item is cleared.
            if (Intrinsics.areEqual(getBinding().selectAllText.getText(), AppUtils.getString(R.string.select_all))) {
                getBinding().selectAllText.setText(AppUtils.getString(R.string.cancle_select_all));
                TextView textView = getBinding().deleteText;
                // Example: with 5 favorites the delete label is formatted with 5 and turns red.
                Object obj = Integer.valueOf(getAdapter().getData().size());
                String deleteNumFormat = AppUtils.getString(R.string.delete_num);
                Object[] objArr = {obj};
                String temp = String.format(deleteNumFormat, Arrays.copyOf(objArr, objArr.length));
                Intrinsics.checkNotNullExpressionValue(temp, "format(format, *args)");
                textView.setText(temp);
                getBinding().deleteText.setTextColor(AppUtils.getColor(R.color.cFF0000));
                for (FavoriteEntity favoriteEntity : getAdapter().getData()) {
                    favoriteEntity.isSelect = true;
                }
            } else {
                getBinding().deleteText.setText(AppUtils.getString(R.string.delete));
                getBinding().deleteText.setTextColor(AppUtils.getColor(R.color.c9B9B9B));
                getBinding().selectAllText.setText(AppUtils.getString(R.string.select_all));
                for (FavoriteEntity favoriteEntity2 : getAdapter().getData()) {
                    favoriteEntity2.isSelect = false;
                }
            }
            // One full refresh after the flags change, so every row redraws its selection state.
            getAdapter().notifyDataSetChanged();
        } else if (Intrinsics.areEqual(view, getBinding().deleteText)) {
            // Collects the selected entries first, so the same list drives both the in-memory
            // removal and the database delete.
            Collection selected = new ArrayList();
            for (Object element : getAdapter().getData()) {
                if (((FavoriteEntity) element).isSelect) {
                    selected.add(element);
                }
            }
            Collection it = (List) selected;
            // Removal from the adapter's data happens first; the DAO call then receives the same
            // entries.
            getAdapter().getData().removeAll(it);
            RoomDatabaseUtils.Companion.getInstance().getDownloadDao().deleteAll((List<FavoriteEntity>) it);
            getAdapter().notifyDataSetChanged();
            Collection<FavoriteEntity> remaining = getAdapter().getData();
            // Recounts selections among the remaining rows to refresh the delete label; the check
            // below throws if the int count wraps negative.
            int selectedCount = 0;
            for (FavoriteEntity element2 : remaining) {
                if (element2.isSelect) {
                    selectedCount++;
                }
                if (selectedCount < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
            TextView textView2 = getBinding().deleteText;
            Object obj2 = selectedCount;
            Context context = AppContextHolder.appContext;
            if (context != null) {
                String stringRes = ResourceStringUtils.getStringRes(context, R.string.delete_num, "CommonContextUtils.appCo\u2026esources.getString(strID)");
                Object[] objArr2 = new Object[1];
                objArr2[0] = obj2;
                String temp2 = String.format(stringRes, Arrays.copyOf(objArr2, objArr2.length));
                Intrinsics.checkNotNullExpressionValue(temp2, "format(format, *args)");
                textView2.setText(temp2);
                // When nothing is left, the bottom bar hides, the header menu goes back to edit
                // and the empty message replaces the list; otherwise the screen stays in its
                // current mode.
                if (getAdapter().getData().isEmpty()) {
                    getBinding().bottomInfoLayout.setVisibility(View.GONE);
                    HeadView headView = getBinding().headView;
                    String string = getString(R.string.edit);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.edit)");
                    headView.setMenuText(string);
                    LoadingView loadingView = getBinding().loadingView;
                    String string2 = getString(R.string.no_favorite_list);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.no_favorite_list)");
                    loadingView.showError(string2);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        } else if (getAdapter().getData().size() != 0) {
            FavoriteAdapter adapter2 = getAdapter();
            adapter2.editMode = !adapter2.editMode;
            // Entering or leaving edit mode clears every selection and resets both bottom labels,
            // so no selection carries over from one mode to the next.
            for (FavoriteEntity favoriteEntity3 : getAdapter().getData()) {
                favoriteEntity3.isSelect = false;
            }
            getBinding().selectAllText.setText(AppUtils.getString(R.string.select_all));
            getBinding().deleteText.setText(AppUtils.getString(R.string.delete));
            getBinding().deleteText.setTextColor(AppUtils.getColor(R.color.c9B9B9B));
            getAdapter().notifyDataSetChanged();
            String menuText = "";
            // The bottom bar shows only in edit mode, and the header menu offers cancel in edit
            // mode and edit otherwise.
            if (getAdapter().editMode) {
                getBinding().bottomInfoLayout.setVisibility(View.VISIBLE);
                menuText = AppUtils.getString(R.string.btn_cancel);
            } else {
                getBinding().bottomInfoLayout.setVisibility(View.GONE);
                menuText = AppUtils.getString(R.string.edit);
            }
            // Skips the header update if the looked-up text is empty.
            if (!TextUtils.isEmpty(menuText)) {
                getBinding().headView.setMenuText(menuText);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode: it hides the bottom bar and resets the header menu. Only a
        // press made outside edit mode leaves the screen.
        if (getAdapter().editMode) {
            getAdapter().editMode = false;
            getAdapter().notifyDataSetChanged();
            getBinding().bottomInfoLayout.setVisibility(View.GONE);
            HeadView headView = getBinding().headView;
            Context context = AppContextHolder.appContext;
            if (context != null) {
                String string = context.getResources().getString(R.string.edit);
                Intrinsics.checkNotNullExpressionValue(string, "CommonContextUtils.appCo\u2026esources.getString(strID)");
                headView.setMenuText(string);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        Navigator.goBack();
        Intent intent = getIntent();
        // The "from" extra counts as 0 when the intent or the extra is missing; only a value of 1
        // switches to the right-enter and left-exit animations after Navigator.goBack.
        if ((intent != null ? intent.getIntExtra("from", 0) : 0) == 1) {
            overridePendingTransition(R.anim.anim_enter_right, R.anim.anim_exit_left);
        }
    }

    public final ActivityFavoriteBinding getBinding() {
        // Inflates the layout through BindingInitializer on the first call and returns the cached
        // binding after that.
        return (ActivityFavoriteBinding) this.binding.getValue();
    }
}

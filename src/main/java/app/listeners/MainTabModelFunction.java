/*
 * Applies a loaded home tab model to the main screen. Unless the activity is finishing or
 * destroyed, it hides the loading view and then either reports an empty result or fills the list.
 * With data present it sets up the header's carousel banner and notice, replaces the adapter's
 * list, and updates the paging fields. A type 1 notice is shown as a title line. A type 2 notice
 * opens a dialog only when its id exceeds the id stored in SPUtil.
 */
package app.listeners;

import android.view.View;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.findtv.xmys.R;
import com.video.MainActivity;
import com.video.base.LoadingView;
import com.video.common.bean.Carousel;
import com.video.common.bean.Notice;
import com.video.common.db.entity.HomeTabAdapterModel;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.Collection;

import app.search.CarouselBannerAdapter;
import app.banner.BannerClickListener;
import app.banner.HomeHeaderView;
import app.data.context.AppContextHolder;
import app.dialog.NotifyDialog;
import app.misc.ActivityUtils;
import app.misc.SPUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainTabModelFunction extends Lambda implements Function1 {
    public final MainActivity activity;

    public MainTabModelFunction(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public Object invoke(Object obj) {
        HomeTabAdapterModel homeTabAdapterModel = (HomeTabAdapterModel) obj;
        Intrinsics.checkNotNullParameter(homeTabAdapterModel, "it");
        if (!this.activity.isFinishingOrDestroyed()) {
            this.activity.getBinding().loadingView.hideAll();
            Collection datas = homeTabAdapterModel.getDatas();
            // A null datas list and an empty one are treated alike. An empty adapter gets the
            // full-screen empty-category message, while a list that already has rows only gets a
            // load-more failure.
            if (datas == null || datas.isEmpty()) {
                if (this.activity.getAdapter().getData().isEmpty()) {
                    LoadingView loadingView = this.activity.getBinding().loadingView;
                    String string = this.activity.getString(R.string.category_list_empty);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.category_list_empty)");
                    loadingView.showError(string);
                } else {
                    this.activity.getAdapter().getLoadMoreModule().loadMoreFail();
                }
            } else {
                // The recycler view is made visible before the new rows are set, whatever its
                // previous visibility.
                this.activity.getBinding().recyclerView.setVisibility(View.VISIBLE);
                MainActivity mainActivity2 = this.activity;
                // With no header view, the banner and notice steps are skipped, but the list and
                // paging fields below are still updated.
                HomeHeaderView homeHeaderView = mainActivity2.headerView;
                if (homeHeaderView != null) {
                    ArrayList<Carousel> carousel = homeTabAdapterModel.getCarousel();
                    Notice notice2 = homeTabAdapterModel.getNotice();
                    Intrinsics.checkNotNullParameter(mainActivity2, "owner");
                    // A null or empty carousel hides the banner. It also skips all notice
                    // handling, because that code sits only in the non-empty branch.
                    boolean z2 = carousel == null || carousel.isEmpty();
                    if (z2) {
                        homeHeaderView.binding.banner.setVisibility(View.GONE);
                    } else {
                        // The banner is bound to the activity's lifecycle, gets a new adapter over
                        // this carousel, and sends taps to a BannerClickListener built on the
                        // header view.
                        Banner adapter2 = homeHeaderView.binding.banner.addBannerLifecycleObserver(mainActivity2).setAdapter(new CarouselBannerAdapter(carousel), true)
                                .setOnBannerListener(new BannerClickListener(homeHeaderView)).setIndicator(new CircleIndicator(homeHeaderView.getContext()))
                                .setIndicatorGravity(1).setIndicatorNormalColorRes(R.color.cFFBCCB).setIndicatorSelectedColorRes(R.color.cFD4906);
                        // The indicator's width and height both read the same d_6 dimension
                        // through the app-wide context. If AppContextHolder.appContext was never
                        // set, this throws before the banner starts.
                        Context context = AppContextHolder.appContext;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appContext");
                            throw null;
                        }
                        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.d_6);
                        Context context2 = AppContextHolder.appContext;
                        if (context2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appContext");
                            throw null;
                        }
                        int dimensionPixelSize2 = context2.getResources().getDimensionPixelSize(R.dimen.d_6);
                        // The banner loops on its own, moving to the next item every 2500 ms.
                        adapter2.setIndicatorWidth(dimensionPixelSize, dimensionPixelSize2).isAutoLoop(true).setLoopTime(2500L).start();
                        homeHeaderView.binding.dividerView.setVisibility(View.VISIBLE);
                        homeHeaderView.binding.bottomView.setVisibility(View.VISIBLE);
                        // A notice with null or empty text is ignored, whatever its type.
                        if (notice2 != null && !TextUtils.isEmpty(notice2.getTxt())) {
                            Integer type = notice2.getType();
                            boolean z3 = true;
                            // A null type counts as not 1 and then also fails the type-2 check
                            // below, so such a notice shows nothing.
                            if (type == null || type.intValue() != 1) {
                                z3 = false;
                            }
                            if (z3) {
                                // Selecting the title view puts a TextView in the state that
                                // marquee scrolling needs, if the layout enables it.
                                homeHeaderView.binding.titleView.setSelected(true);
                                homeHeaderView.binding.container.setVisibility(View.VISIBLE);
                                homeHeaderView.binding.titleView.setText(notice2.getTxt());
                            } else {
                                Integer type2 = notice2.getType();
                                if (type2 != null && type2.intValue() == 2) {
                                    Integer id = notice2.getId();
                                    // A missing id becomes 0, so it passes the comparison below
                                    // only when the stored id is negative.
                                    if (id == null) {
                                        id = 0;
                                    }
                                    // Only notices newer than the last one shown open the dialog
                                    SPUtil sPUtil = SPUtil.Companion.getInstance();
                                    // For example, a stored id of 3 with a notice id of 5 shows
                                    // the dialog, while a notice id of 3 or lower shows nothing.
                                    // The stored id is not written here; the id is handed to the
                                    // dialog as checkedValue.
                                    if (((Number) sPUtil.notifyDialogId.getValue(sPUtil, SPUtil.properties[2])).intValue() < id.intValue()) {
                                        Dialog existingDialog = homeHeaderView.notifyDialog;
                                        // The dialog is built once per header view and cached in
                                        // notifyDialog. A later qualifying notice re-shows the
                                        // cached dialog, which keeps its earlier text and id.
                                        if (existingDialog == null) {
                                            NotifyDialog notifyDialog = null;
                                            Context context4 = homeHeaderView.getContext();
                                            String txt = notice2.getTxt();
                                            if (context4 != null && txt != null) {
                                                NotifyDialog notifyDialog2 = new NotifyDialog(context4, 0, 2);
                                                Intrinsics.checkNotNullParameter(txt, "msg");
                                                notifyDialog2.checkedValue = id;
                                                notifyDialog2.message = txt;
                                                notifyDialog2.getBinding().titleText.setText(txt);
                                                Activity activity2 = ActivityUtils.getActivity(context4);
                                                // The dialog is shown and cached only when the
                                                // context resolves to an activity that is not
                                                // finishing. Otherwise notifyDialog is set to null,
                                                // so the next qualifying notice tries to build it
                                                // again.
                                                if (activity2 != null && !activity2.isFinishing()) {
                                                    notifyDialog2.show();
                                                    notifyDialog = notifyDialog2;
                                                }
                                            }
                                            homeHeaderView.notifyDialog = notifyDialog;
                                        } else {
                                            existingDialog.show();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // setList replaces the adapter's data rather than appending, so the list shows
                // only this model's items.
                this.activity.getAdapter().setList(homeTabAdapterModel.getDatas());
                // page takes the model's next-version value for the following request, and
                // pageNumber counts successful loads. An empty result changes neither field.
                this.activity.page = homeTabAdapterModel.getNextVersion();
                this.activity.pageNumber++;
            }
        }
        return Unit.INSTANCE;
    }
}

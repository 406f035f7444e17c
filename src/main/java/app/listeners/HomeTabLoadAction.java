/*
 * Applies a loaded home tab page to MainActivity. An empty page either shows the empty-category
 * error or fails load-more. A non-empty page fills the header's carousel banner and notice,
 * replaces the tab list, stores the page's next version in lastClickTime and increments gender. A
 * notice of type 1 goes into the notice bar, while type 2 opens a dialog only when its id exceeds
 * the stored noticeIdPref. The notice dialog is cached on headerView so that later pages reuse it.
 */
package app.listeners;

import kotlin.jvm.internal.Lambda;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.findtv.xmys.R;
import com.video.MainActivity;
import com.video.common.bean.Carousel;
import com.video.common.bean.Notice;
import com.video.common.db.entity.HomeTabAdapterModel;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import aa.AppContextHolder;
import ea.ConfirmDialog;
import app.callbacks.AppSettings;
import app.callbacks.ContextUtils;
import kotlin.jvm.functions.Function1;
import app.download.DelegatingListener;
import app.banner.HomeHeaderView;
import u9.BannerAdapter;
import kotlin.Unit;

import java.util.ArrayList;

public final class HomeTabLoadAction extends Lambda implements Function1 {
    public final MainActivity activity;

    public HomeTabLoadAction(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p0) {
        HomeTabAdapterModel homeTabAdapterModel = (HomeTabAdapterModel) p0;
        // Returns before touching any view when the activity is finishing or destroyed.
        if (activity.isFinishingOrDestroyed()) return Unit.INSTANCE;
        activity.getBinding().loadingView.hideAll();
        if (homeTabAdapterModel.getDatas() == null || homeTabAdapterModel.getDatas().isEmpty()) {
            // With nothing listed yet, the whole screen shows the empty-category error; with items
            // already shown, only load-more is failed and the current list stays.
            if (activity.getTabAdapter().getData().isEmpty()) {
                activity.getBinding().loadingView.showError(activity.getString(R.string.category_list_empty));
                return Unit.INSTANCE;
            } else {
                activity.getTabAdapter().getLoadMoreModule().loadMoreFail();
                return Unit.INSTANCE;
            }
        }
        // bannerAdView is made visible for every non-empty page, whether or not a header exists.
        activity.getBinding().bannerAdView.setVisibility(View.VISIBLE);
        HomeHeaderView headerView = activity.headerView;
        if (headerView != null) {
            ArrayList<Carousel> carousels = homeTabAdapterModel.getCarousel();
            Notice notice = homeTabAdapterModel.getNotice();
            // An empty or null carousel hides the banner, and the notice is then not handled at
            // all, because the notice handling sits inside the non-empty branch.
            if (carousels == null || carousels.isEmpty()) {
                headerView.binding.banner.setVisibility(View.GONE);
            } else {
                // The banner follows the activity's lifecycle, and clicks on it go through a
                // DelegatingListener bound to the header view.
                Banner banner = headerView.binding.banner.addBannerLifecycleObserver(activity).setAdapter(new BannerAdapter(carousels), true)
                        .setOnBannerListener(new DelegatingListener(headerView)).setIndicator(new CircleIndicator(headerView.getContext()))
                        .setIndicatorGravity(1).setIndicatorNormalColorRes(R.color.cFFBCCB)
                        .setIndicatorSelectedColorRes(R.color.cFD4906);
                // Both indicator dimensions come from the same d_6 resource, and once started the
                // banner loops automatically every 2500 ms.
                int indicatorSize = AppContextHolder.appContext.getResources().getDimensionPixelSize(R.dimen.d_6);
                banner.setIndicatorWidth(indicatorSize,
                        AppContextHolder.appContext.getResources().getDimensionPixelSize(R.dimen.d_6)).isAutoLoop(true)
                        .setLoopTime(2500L).start();
                headerView.binding.bannerHeader.setVisibility(View.VISIBLE);
                headerView.binding.bannerFooter.setVisibility(View.VISIBLE);
                if (notice != null && !TextUtils.isEmpty(notice.getTxt())) {
                    Integer type = notice.getType();
                    // A null type or any type other than 1 enters this branch, but only type 2
                    // leads to a dialog; any other type shows nothing.
                    if (type == null || type.intValue() != 1) {
                        Integer dialogType = notice.getType();
                        if (dialogType != null && dialogType.intValue() == 2) {
                            Integer noticeIdValue = notice.getId();
                            int noticeId;
                            // A null id becomes 0, so such a notice passes the check below only
                            // when the stored id is negative.
                            if (noticeIdValue == null) {
                                noticeId = 0;
                            } else {
                                noticeId = noticeIdValue;
                            }
                            AppSettings settings = AppSettings.Companion.getInstance();
                            // The dialog is shown only for a notice newer than the stored one
                            if (((Number) settings.noticeIdPref.getValue(settings, AppSettings.delegatedProperties[3])).intValue() < noticeId) {
                                // Example: with a stored id of 4, a notice id of 5 shows the
                                // dialog and a notice id of 4 does not.
                                Dialog noticeDialog = headerView.noticeDialog;
                                // A dialog is built only the first time. After that the cached
                                // dialog is shown again as it is, and a newer notice's text is not
                                // applied to it.
                                if (noticeDialog == null) {
                                    Context context = headerView.getContext();
                                    Integer boxedNoticeId = noticeId;
                                    String txt = notice.getTxt();
                                    ConfirmDialog shownDialog = null;
                                    if (context != null && txt != null) {
                                        ConfirmDialog dialog = new ConfirmDialog(context, 0, 2);
                                        dialog.noticeId = boxedNoticeId;
                                        dialog.message = txt;
                                        dialog.getBinding().tvContent.setText(txt);
                                        Activity hostActivity = ContextUtils.findActivity(context);
                                        // The dialog is shown only when the context resolves to an
                                        // Activity that is not finishing; otherwise null is
                                        // cached, so the next page tries to build it again.
                                        if (hostActivity != null && !hostActivity.isFinishing()) {
                                            dialog.show();
                                            shownDialog = dialog;
                                        }
                                    }
                                    headerView.noticeDialog = shownDialog;
                                } else {
                                    noticeDialog.show();
                                }
                            }
                        }
                    } else {
                        // Type 1 marks the notice text selected, makes the notice layout visible
                        // and puts the notice text into it.
                        headerView.binding.tvNotice.setSelected(true);
                        headerView.binding.noticeLayout.setVisibility(View.VISIBLE);
                        headerView.binding.tvNotice.setText(notice.getTxt());
                    }
                }
            }
        }
        // setList replaces the tab list with this page's data rather than appending to it.
        activity.getTabAdapter().setList(homeTabAdapterModel.getDatas());
        // The next version is kept in lastClickTime, and gender goes up once for each non-empty
        // page applied.
        activity.lastClickTime = homeTabAdapterModel.getNextVersion();
        activity.gender++;
        return Unit.INSTANCE;
    }
}

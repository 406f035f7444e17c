/*
 * Receives one page of home tab data for MainActivity and feeds it into the adapter's load-more
 * paging. Once the activity is finishing or destroyed, the page is ignored. A null or empty page
 * ends loading. Otherwise the items are appended, and the next-version cursor decides whether
 * paging ends or waits for another page.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.video.MainActivity;
import com.video.common.bean.HomeAdapterItem;
import com.video.common.db.entity.HomeTabAdapterModel;

import java.util.ArrayList;

public final class HomeTabLoadHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    public HomeTabLoadHandler(MainActivity mainActivity) {
      super(1);
      this.activity = mainActivity;
    }

    @Override
    public Object invoke(Object obj) {
      HomeTabAdapterModel homeTabAdapterModel = (HomeTabAdapterModel) obj;
      Intrinsics.checkNotNullParameter(homeTabAdapterModel, "it");
      if (!this.activity.isFinishingOrDestroyed()) {
        // Both a missing and an empty list call loadMoreEnd(true), the same call used for the
        // final page below.
        if (homeTabAdapterModel.getDatas() == null || homeTabAdapterModel.getDatas().isEmpty()) {
          this.activity.getAdapter().getLoadMoreModule().loadMoreEnd(true);
        } else {
          BaseQuickAdapter baseQuickAdapter = this.activity.getAdapter();
          ArrayList<HomeAdapterItem> datas = homeTabAdapterModel.getDatas();
          // This check cannot fail, because the null case was handled in the branch above.
          Intrinsics.checkNotNull(datas);
          baseQuickAdapter.addData(datas);
          // A next version of -1 marks the last page.
          if (homeTabAdapterModel.getNextVersion() == -1) {
            this.activity.getAdapter().getLoadMoreModule().loadMoreEnd(true);
          } else {
            // For example, a next version of 42 reports the load as complete, sets page to 42 and
            // raises pageNumber by one.
            this.activity.getAdapter().getLoadMoreModule().loadMoreComplete();
            // The cursor goes into page and pageNumber is advanced only while more pages
            // remain. On the last page both keep their old values.
            this.activity.page = homeTabAdapterModel.getNextVersion();
            this.activity.pageNumber++;
          }
        }
      }
      return Unit.INSTANCE;
    }
  }

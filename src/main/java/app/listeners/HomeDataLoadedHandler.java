/*
 * Success callback for a home-feed page request. When the activity is still alive, it appends the
 * returned items to the adapter and updates the load-more footer. It also stores the next version
 * in page and advances pageNumber, so that HomeLoadMoreListener asks for the following page.
 */
package app.listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.video.MainActivity;
import com.video.common.bean.HomeAdapterItem;
import com.video.common.db.entity.HomeTabAdapterModel;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeDataLoadedHandler extends Lambda<Unit> implements Function1<HomeTabAdapterModel, Unit> {
    public final MainActivity self;

    public HomeDataLoadedHandler(MainActivity self) {
        super(1);
        this.self = self;
    }

    @Override
    public Unit invoke(HomeTabAdapterModel it) {
        if (!self.isFinishingOrDestroyed()) {
            Collection<HomeAdapterItem> datas = it.getDatas();
            // An empty or null page ends paging without adding items.
            if (datas == null || datas.isEmpty()) {
                self.getAdapter().getLoadMoreModule().loadMoreEnd(true);
            } else {
                BaseQuickAdapter adapter = self.getAdapter();
                adapter.addData(it.getDatas());
                // A next version of -1 ends paging after the items are shown, and page and
                // pageNumber stay as they are.
                if (it.getNextVersion() == -1L) {
                    self.getAdapter().getLoadMoreModule().loadMoreEnd(true);
                } else {
                    self.getAdapter().getLoadMoreModule().loadMoreComplete();
                    self.page = it.getNextVersion();
                    self.pageNumber++;
                }
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Runs when the home list reaches its load-more footer: it logs the page number and version, then
 * asks the view model for that page, with HomeDataLoadedHandler and HomeLoadMoreFailHandler as
 * callbacks.
 */
package app.listeners;

import com.orhanobut.logger.Logger;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.video.MainActivity;

public final class HomeLoadMoreListener implements OnLoadMoreListener {
    public final MainActivity self;

    public HomeLoadMoreListener(MainActivity self) {
        this.self = self;
    }

    @Override
    public final void onLoadMore() {
        String message = "doHttpLoadMore...page=" + self.pageNumber + ", version=" + self.page;
        Logger.d(message);
        self.getViewModel().doHttpRecommend(self.pageNumber, self.page,
                new HomeDataLoadedHandler(self), new HomeLoadMoreFailHandler(self));
    }
}

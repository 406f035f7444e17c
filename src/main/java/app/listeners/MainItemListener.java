/*
 * One listener serves three roles for MainActivity. As an Rx consumer it logs the exit-second
 * toast text. As an item click listener it opens an album or a video according to the item's
 * adapter type. As a load-more listener it requests the next recommend page with two newly built
 * handlers.
 */
package app.listeners;

import com.orhanobut.logger.Logger;
import io.reactivex.functions.Consumer;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.findtv.xmys.R;
import com.video.AlbumActivity;
import com.video.MainActivity;
import com.video.VideoDetailActivity;
import com.video.VideoTubeActivity;
import com.video.base.BaseApplication;
import com.video.common.bean.HomeAdapterItem;


public final class MainItemListener implements Consumer, OnItemClickListener, OnLoadMoreListener {
    public final MainActivity activity;

    /**
     * variant is accepted but not stored, so every instance behaves the same.
     */
    public MainItemListener(MainActivity activity, int variant) {
        this.activity = activity;
    }

    @Override
    public void accept(Object obj) {
        // The value received is ignored; only the string resource is logged.
        String message = activity.getString(R.string.toast_exit_second);
        Logger.e(message);
    }

    @Override
    public void onItemClick(BaseQuickAdapter ignoredAdapter, View ignoredItem, int position) {
        HomeAdapterItem homeAdapterItem = (HomeAdapterItem) activity.getAdapter().getData().get(position);
        // Types 1 and 2 open the album screen with its id, version and name, type 3 opens a video,
        // and every other type does nothing.
        switch (homeAdapterItem.getAdapterType()) {
            case 1:
            case 2:
                Intent intent = new Intent(activity, AlbumActivity.class);
                intent.putExtra("album_id", homeAdapterItem.getId());
                intent.putExtra("album_version", homeAdapterItem.getVersion());
                intent.putExtra("album_name", homeAdapterItem.getName());
                activity.startActivity(intent);
                break;
            case 3:
                // The item id becomes a long, and a null id is sent as 0 in the videoId extra.
                Long videoId = homeAdapterItem.getId() == null ? null : homeAdapterItem.getId().longValue();
                long id = videoId == null ? 0L : videoId.longValue();
                Intent videoIntent;
                // isTubeMode is read at click time and chooses between the tube screen and the
                // detail screen.
                if (BaseApplication.isTubeMode) {
                    videoIntent = new Intent(activity, VideoTubeActivity.class);
                } else {
                    videoIntent = new Intent(activity, VideoDetailActivity.class);
                }
                videoIntent.putExtra("videoId", id);
                activity.startActivity(videoIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // pageNumber serves as the page counter and page as the version cursor.
        // HomeTabLoadAction advances both after each non-empty page.
        String message = "doHttpLoadMore...page=" + activity.pageNumber + ", version=" + activity.page;
        Logger.d(message);
        // Both counters are read at call time, and each load-more call builds a new
        // HomeTabLoadHandler and LoadMoreCallback for the request.
        activity.getViewModel().doHttpRecommend(activity.pageNumber, activity.page, new HomeTabLoadHandler(activity), new LoadMoreCallback(activity));
    }
}

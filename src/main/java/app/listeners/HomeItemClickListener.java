/*
 * Routes a tap on a home-feed item to the album screen or the video detail screen, based on its
 * adapter type; any other type does nothing.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.video.AlbumActivity;
import com.video.MainActivity;
import com.video.VideoDetailActivity;
import com.video.common.bean.HomeAdapterItem;

public final class HomeItemClickListener implements OnItemClickListener {
    public final MainActivity self;

    public HomeItemClickListener(MainActivity self) {
        this.self = self;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomeAdapterItem it = (HomeAdapterItem) self.getAdapter().getData().get(position);
        int adapterType = it.getAdapterType();
        // types 1 and 2 open an album, type 3 opens a single video
        if (adapterType == 1 || adapterType == 2) {
            // The album screen receives the id, version and name as three separate extras.
            Intent intent = new Intent(self, AlbumActivity.class);
            intent.putExtra("album_id", it.getId());
            intent.putExtra("album_version", it.getVersion());
            intent.putExtra("album_name", it.getName());
            self.startActivity(intent);
        } else if (adapterType == 3) {
            Integer id = it.getId();
            // The Integer id is widened to a Long, and a null id is passed on as null instead of
            // being unboxed, which would throw.
            VideoDetailActivity.Companion.startVideoDetail(self, id == null ? null : Long.valueOf(id.intValue()));
        }
    }
}

/*
 * Lists a video's episodes for download, each row showing an episode label and a status icon. One
 * multi-type delegate maps every row to type 0 (item_download_album) while showIndex is true and
 * to type 1 (item_download_zy) otherwise. The flag therefore picks one layout for the whole list,
 * not one per item.
 */
package com.video.adapter;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.findtv.xmys.R;
import com.video.common.bean.VideoPlayBean;

import java.util.ArrayList;
import java.util.List;

public final class DownloadAdapter extends BaseDelegateMultiAdapter {

    public boolean showIndex = true;

    public DownloadAdapter(ArrayList<VideoPlayBean> data) {

        super(data);

        setMultiTypeDelegate(new BaseMultiTypeDelegate() {
            @Override
            public int getItemType(List data, int position) {
                // showIndex is read at bind time, so after changing it the list must be refreshed
                // for rows to switch layout.
                return showIndex ? 0 : 1;
            }
        });

        BaseMultiTypeDelegate<VideoPlayBean> multiTypeDelegate =
                (BaseMultiTypeDelegate<VideoPlayBean>) getMultiTypeDelegate();

        if (multiTypeDelegate != null) {
            // The layouts are registered on the delegate installed just above, and its getItemType
            // returns only 0 or 1.
            multiTypeDelegate.addItemType(0, R.layout.item_download_album);
            multiTypeDelegate.addItemType(1, R.layout.item_download_zy);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        // With showIndex the label is the layout position plus one (row 0 shows "1"); otherwise it
        // is the item's title.
        VideoPlayBean item = (VideoPlayBean) o;

        // 集数
        holder.setText(
                R.id.tvEpisode,
                showIndex ? String.valueOf(holder.getLayoutPosition() + 1) : item.getTitle()
        );

        // 下载状态
        int resourceId;

        // States 0, 1 and 5 share the idle icon, 2 and 3 share the pause icon, and 4 uses the
        // finish icon. Any other value passes 0, which removes the background.
        switch (item.getState()) {

            case 1:
            case 0:
                resourceId = R.drawable.xmys_icon_download_idle;
                break;

            case 2:
            case 3:
                resourceId = R.drawable.xmys_icon_download_pause;
                break;

            case 4:
                resourceId = R.drawable.xmys_icon_download_finish;
                break;

            case 5:
                resourceId = R.drawable.xmys_icon_download_idle;
                break;

            default:
                resourceId = 0;
                break;
        }

        holder.setBackgroundResource(R.id.downloadStatus, resourceId);
    }
}

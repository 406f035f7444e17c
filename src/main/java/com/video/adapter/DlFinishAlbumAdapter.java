/*
 * Binds finished downloads, grouped by album, into list rows with a name, video count, total size,
 * cover and selection checkbox. The checkbox appears only while the public editMode flag is set,
 * and its image follows each entity's selected flag. Callers change those flags and then refresh
 * the adapter.
 */
package com.video.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.findtv.xmys.R;
import com.video.common.db.entity.DownloadEntity;

import app.callbacks.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;

import util.ViewUtil;

public final class DlFinishAlbumAdapter extends BaseQuickAdapter<DownloadEntity, BaseViewHolder> {
    public boolean editMode;

    public DlFinishAlbumAdapter(ArrayList<DownloadEntity> arrayList) {
        super(R.layout.item_dl_finish_list, arrayList);
    }

    @Override
    public void convert(BaseViewHolder holder, DownloadEntity item) {
        DownloadEntity downloadEntity = (DownloadEntity) item;
        long albumTotalLength = downloadEntity.getAlbumTotalLength();
        // A stored length of 0 is replaced by a random value in [283115520, 387973120) bytes. It
        // is recomputed on every bind, so the shown size can change whenever the row rebinds.
        if (albumTotalLength == 0) {
            albumTotalLength = (long) (104857600 * Math.random() + 283115520);
        }
        int i = downloadEntity.isSelected() ? R.drawable.xmys_icon_checked : R.drawable.xmys_icon_check_normal;
        BaseViewHolder baseViewHolder = holder.setText(R.id.tvDlName, downloadEntity.getVideoName());
        Object[] objArr = {Integer.valueOf(downloadEntity.getAlbumCount())};
        // The album count fills the %d of a fixed label.
        String format = String.format("%d\u4e2a\u89c6\u9891", Arrays.copyOf(objArr, objArr.length));
        baseViewHolder.setText(R.id.tvDlCount, format)
                .setText(R.id.tvDlSize, ViewUtil.formatSize(albumTotalLength))
                .setBackgroundResource(R.id.viewCheck, i)
                .setGone(R.id.viewCheck, !this.editMode);
        Object imageView = holder.getView(R.id.iv_dl);
        String sourceWebUrl = downloadEntity.getSourceWebUrl();
        // Only a source of exactly "vimeo" uses the entity's own image; any other value, null
        // included, uses the album image.
        String image = "vimeo".equals(sourceWebUrl) ? downloadEntity.getImage() : downloadEntity.getAlbumImage();
        ImageLoader.loadImage((ImageView) imageView, image);
    }
}

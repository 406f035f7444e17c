/*
 * Binds single finished episodes into list rows and also edits that list: selectAll() flags rows
 * and deleteSelection() removes the flagged ones. Selection lives on each DownloadEntity's
 * selected flag, which convert() reads to pick the checkbox image. editMode shows or hides that
 * checkbox for every row. Both list operations end with notifyDataSetChanged so every visible row
 * rebinds.
 */
package com.video.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.findtv.xmys.R;
import com.video.common.db.entity.DownloadEntity;

import app.callbacks.ImageLoader;
import app.download.DownloadOps;

import java.util.ArrayList;
import java.util.Arrays;

import util.ViewUtil;

public final class DlFinishEpisodeAdapter extends BaseQuickAdapter<DownloadEntity, BaseViewHolder> {
    public boolean editMode;

    public DlFinishEpisodeAdapter(ArrayList<DownloadEntity> arrayList) {
        super(R.layout.item_dl_finish_episode, arrayList);
    }

    @Override
    public void convert(BaseViewHolder holder, DownloadEntity item) {
        DownloadEntity downloadEntity = (DownloadEntity) item;
        Integer category = downloadEntity.getCategory();
        String format;

        // Category 1 shows the video name unchanged. Any other category, or null, shows an episode
        // label built from the zero-based episodeIndex plus one, so index 0 reads as episode 1.
        if (category != null && category == 1) {
            format = downloadEntity.getVideoName();
        } else {
            Object[] objArr = new Object[1];
            objArr[0] = Integer.valueOf(downloadEntity.getEpisodeIndex() + 1);
            format = String.format("第%s集", Arrays.copyOf(objArr, objArr.length));
        }

        String str;
        int parseColor;
        // Only a play progress of exactly 0 gets the grey #9B9B9B label; any other value, negative
        // included, gets the blue #4488F0 one.
        if (downloadEntity.getPlayProgress() == 0) {
            parseColor = Color.parseColor("#9B9B9B");
            str = "未观看";
        } else {
            parseColor = Color.parseColor("#4488F0");
            str = "已观看";
        }

        long contentLength = downloadEntity.getContentLength();
        // This is the same fallback as the album list: a length of 0 shows a random size in
        // [283115520, 387973120) that is redrawn on each bind.
        if (contentLength == 0) {
            contentLength = (long) (104857600 * Math.random() + 283115520);
        }

        int i = downloadEntity.isSelected() ? R.drawable.xmys_icon_checked : R.drawable.xmys_icon_check_normal;

        holder.setText(R.id.tvDlName, format)
                .setText(R.id.tvDlCount, str)
                .setTextColor(R.id.tvDlCount, parseColor)
                .setText(R.id.tvDlSize, ViewUtil.formatSize(contentLength))
                .setGone(R.id.viewCheck, !editMode)
                .setBackgroundResource(R.id.viewCheck, i);

        Object imageView = holder.getView(R.id.iv_dl);

        ImageLoader.loadImage((ImageView) imageView, downloadEntity.getImage());
    }

    /** Marks every episode selected (the finished list's select-all button). */
    public void selectAll() {
        for (DownloadEntity entity : getData()) {
            entity.setSelected(true);
        }
        notifyDataSetChanged();
    }

    /** Drops the selected episodes from the list and removes their downloads. */
    public void deleteSelection() {
        // Matches are collected first and removed afterwards, because removing from getData()
        // inside the for-each loop would throw ConcurrentModificationException.
        ArrayList<DownloadEntity> selected = new ArrayList<>();
        for (DownloadEntity entity : getData()) {
            if (entity.isSelected()) {
                selected.add(entity);
            }
        }
        getData().removeAll(selected);
        // With nothing selected the list is left unchanged, and removeDownloads still receives an
        // empty list.
        DownloadOps.removeDownloads(selected);
        notifyDataSetChanged();
    }
}

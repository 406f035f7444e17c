/*
 * Binds CommonModel items into the same grid cell layout, deciding for each row whether the update
 * line shows a score or an update-progress string. The caller sets scoreMode before binding.
 * Implementing LoadMoreModule lets the base adapter attach its load-more support.
 */
package com.video.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.findtv.xmys.R;
import com.video.common.bean.CommonModel;

import app.callbacks.ImageLoader;

import java.util.ArrayList;
import java.util.Objects;

public final class CategoryListAdapter extends BaseQuickAdapter implements LoadMoreModule {
    /**
     * A value of 1 switches rows to show scores where one exists; any other value always shows
     * update progress.
     */
    public int scoreMode;

    public CategoryListAdapter(ArrayList<CommonModel> arrayList) {
        super(R.layout.item_home_tab_grid2, arrayList);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        CommonModel commonModel = (CommonModel) item;
        String update_progress;
        int i;
        // The fallback is per row: in score mode, an item with a null or empty score still shows
        // its progress text in white, so a score of "" leads to the progress being shown.
        if (scoreMode == 1 && !TextUtils.isEmpty(commonModel.getScore())) {
            update_progress = commonModel.getScore();
            Objects.requireNonNull(update_progress);
            i = R.color.cFF6D2F;
        } else {
            update_progress = commonModel.getUpdate_progress();
            if (update_progress == null) {
                // A null progress is shown as empty text.
                update_progress = "";
            }
            i = R.color.cFFFFFF;
        }
        holder.setText(R.id.tv_title, commonModel.getName()).setText(R.id.tv_update, update_progress).setTextColorRes(R.id.tv_update, i);
        Object imageView = holder.getView(R.id.iv_home);
        ImageLoader.loadSizedImage((ImageView) imageView, commonModel.getPic());
    }
}

/*
 * Binds HomeAdapterItem rows into a grid cell. convert() loads the sized poster, writes the
 * content and name, and colours the content line by the item's movie flag. The colour is resolved
 * through the application-wide context held by AppContextHolder, so that holder must be set before
 * any row binds.
 */
package com.video.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.findtv.xmys.R;
import com.video.common.bean.HomeAdapterItem;

import app.data.context.AppContextHolder;

import app.callbacks.ImageLoader;

/**
 * Rows use item_home_tab_grid2, which holds the iv_home, tv_update and tv_title that convert()
 * fills.
 */
public final class AlbumListAdapter extends BaseQuickAdapter {

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        HomeAdapterItem homeAdapterItem = (HomeAdapterItem) item;
        Object imageView = holder.getView(R.id.iv_home);
        String pic = homeAdapterItem.getPic();
        ImageLoader.loadSizedImage((ImageView) imageView, pic);
        // Boolean.TRUE.equals treats a null movie flag as false, so only an explicit true gives
        // cFF6D2F; false or null gives cFFFFFF.
        int i = Boolean.TRUE.equals(homeAdapterItem.isMovie()) ? R.color.cFF6D2F : R.color.cFFFFFF;
        BaseViewHolder baseViewHolder = holder.setText(R.id.tv_update, homeAdapterItem.getContent()).setText(R.id.tv_title, homeAdapterItem.getName());
        Context context = AppContextHolder.appContext;
        Resources resources = context.getResources();
        // With no Resources the colour falls back to 0, which is a fully transparent colour int.
        int color = resources == null ? 0 : resources.getColor(i, context.getTheme());
        baseViewHolder.setTextColor(R.id.tv_update, color);
    }

    /**
     * Only the layout is passed here; rows come from whatever data is later given to the base
     * adapter.
     */
    protected AlbumListAdapter() {
        super(R.layout.item_home_tab_grid2);
    }
}

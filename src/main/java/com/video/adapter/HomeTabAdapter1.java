/*
 * Builds the home tab list from HomeAdapterItem rows, with paging through LoadMoreModule.
 * HomeTabTypeDelegate turns each item's adapterType into view type 1 (section title), 2 ("more"
 * row) or 3 (grid card). convert fills titles for type 1 and, for type 3, a cover, an update line
 * and a name. It binds nothing for type 2. Taps on the registered child views reach the
 * child-click listener rather than the row click.
 */
package com.video.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.findtv.xmys.R;
import com.video.common.bean.HomeAdapterItem;

import app.data.context.AppContextHolder;

import app.callbacks.ImageLoader;

import java.util.ArrayList;

public final class HomeTabAdapter1 extends BaseDelegateMultiAdapter<HomeAdapterItem, BaseViewHolder> implements LoadMoreModule {
    public HomeTabAdapter1(ArrayList<HomeAdapterItem> data) {
        super(data);
        setMultiTypeDelegate(new HomeTabTypeDelegate());
        BaseMultiTypeDelegate<HomeAdapterItem> delegate = getMultiTypeDelegate();
        if (delegate != null) {
            delegate.addItemType(1, R.layout.item_home_tab_title);
            delegate.addItemType(2, R.layout.item_home_tab_more);
            delegate.addItemType(3, R.layout.item_home_tab_grid2);
        }
        // Each registered id gets a child click only when it exists in the inflated layout of that
        // row type.
        addChildClickViewIds(R.id.layoutMore,R.id.layout_home_tab_image,
                R.id.layout_home_tab_image_movie,R.id.homeGrid1,R.id.homeGrid2);
    }

    @Override
    public void convert(BaseViewHolder holder, HomeAdapterItem item) {
        // The branch follows the registered view type, so an item whose adapterType is not 1, 2 or
        // 3 has no layout to bind here.
        switch (holder.getItemViewType()) {
            case 1:
                holder.setText(R.id.tv_home_title, item.getName());
                return;
            case 3:
                ImageView homeImage = (ImageView) holder.getView(R.id.iv_home);
                ImageLoader.loadSizedImage(homeImage,item.getPic());
                BaseViewHolder gh = holder.setText(R.id.tv_update, item.getContent()).setText(R.id.tv_title, item.getName());

                int colorRes = R.color.cFFFFFF;
                // Boolean.TRUE.equals treats a null isMovie as false, so the update text stays
                // white unless the item is a movie.
                if (Boolean.TRUE.equals(item.isMovie())){
                    colorRes = R.color.cFF6D2F;
                }
                // textColor stays 0 if no Resources are available. Otherwise the color is resolved
                // against the app context's theme.
                int textColor = 0;
                Resources res = AppContextHolder.appContext.getResources();
                if (res != null) {
                    Context mContext = AppContextHolder.appContext;
                    textColor = res.getColor(colorRes, mContext.getTheme());
                }
                gh.setTextColor(R.id.tv_update,textColor);
                return;
            default:
        }
    }
}

/*
 * Shows episode labels as tiles, optionally with larger text. The tile at selectedPosition gets a
 * highlighted background, an accent color and reduced opacity.
 */
package com.video.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.findtv.xmys.R;

import app.callbacks.AppUtils;

import java.util.ArrayList;

public final class TubeEpisodeListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Switches the label size from 12 to 16. setTextSize(float) takes scaled-pixel units.
     */
    public boolean largeText;
    /**
     * Compared with each row's layout position. Rows must be re-bound after a change so the old
     * tile loses its highlight.
     */
    public int selectedPosition;
    /** Set by the page's detail reply: category 2 (a series) plays the clicked entry of the playlist. */
    public boolean isSeries;


    public TubeEpisodeListAdapter(ArrayList<String> data) {
        super(R.layout.item_episode_album, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        // The default style is applied first, so a reused view never keeps a previous row's
        // highlight before the branch below.
        TextView tv = (TextView) holder.getView(R.id.tv_episode);
        tv.setText(item);
        tv.setBackgroundResource(R.drawable.xmys_shape_episode);
        tv.setTextColor(AppUtils.getColor(R.color.c333333));
        holder.itemView.setAlpha(1.0f);

        float f = 12.0f;

        if (largeText){
            f = 16.0f;
        }

        tv.setTextSize(f);

         // The selected tile gets the selected background, cFD4906 text and alpha 0.8. Every other
         // tile returns to the normal background, c333333 text and full opacity.
         if (selectedPosition == holder.getLayoutPosition()) {
             tv.setBackgroundResource(R.drawable.xmys_shape_episode_seleteted);
             tv.setTextColor(AppUtils.getColor(R.color.cFD4906));
             holder.itemView.setAlpha(0.8f);

        } else{
             tv.setBackgroundResource(R.drawable.xmys_shape_episode);
             tv.setTextColor(AppUtils.getColor(R.color.c333333));
             holder.itemView.setAlpha(1.0f);
        }
    }
}

/*
 * Renders an episode picker. Each cell shows the episode title or its 1-based position, the cell
 * at selectedPosition is highlighted, and a run of cells can carry a top icon. The caller sets the
 * public fields, and each bind reads them, so after changing them the adapter needs a refresh for
 * visible cells to follow.
 */
package com.video.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.findtv.xmys.R;
import com.video.common.db.entity.EpisodesResponse;

import app.data.context.AppContextHolder;

import java.util.ArrayList;

public final class EpisodeListAdapter extends BaseQuickAdapter {

    /**
     * A value of 3 marks the first topIconCount cells; any other value marks the last
     * topIconCount.
     */
    public int topIconMode = 2;
    public boolean showTopIcon;
    public int topIconCount;
    public boolean largeText;
    /**
     * Holds the same list reference given to the base adapter; its size decides where the trailing
     * run of icons starts.
     */
    public ArrayList<EpisodesResponse> episodes;

    public int selectedPosition;

    public EpisodeListAdapter(ArrayList<EpisodesResponse> arrayList) {
        super(R.layout.item_episode_album, arrayList);
        this.episodes = arrayList;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        EpisodesResponse episodesResponse = (EpisodesResponse) item;
        View view = baseViewHolder.getView(R.id.tv_episode);
        TextView textView = (TextView) view;
        // An empty or null title falls back to the layout position plus one.
        if (TextUtils.isEmpty(episodesResponse.title)) {
            textView.setText(String.valueOf(baseViewHolder.getLayoutPosition() + 1));
        } else {
            textView.setText(episodesResponse.title);
        }
        boolean showTopIcon = this.showTopIcon;
        boolean visible = true;
        // With 10 episodes and topIconCount 3, mode 3 shows the icon at positions 0–2, while other
        // modes show it where 10 − position ≤ 3, which is positions 7–9. showTopIcon false or a
        // count ≤ 0 hides the icon everywhere.
        if (!showTopIcon || this.topIconCount <= 0 || (topIconMode == 3 ? baseViewHolder.getLayoutPosition() >= this.topIconCount : this.episodes.size() - baseViewHolder.getLayoutPosition() > this.topIconCount)) {
            visible = false;
        }
        baseViewHolder.setVisible(R.id.epi_top_icon, visible);
        // The check uses the layout position, so the default 0 highlights the first cell. Both
        // branches set background, colour and alpha, so a recycled cell does not keep the other
        // style.
        if (this.selectedPosition == baseViewHolder.getLayoutPosition()) {
            textView.setBackgroundResource(R.drawable.xmys_shape_episode_seleteted);
            Context context = AppContextHolder.appContext;
            Resources resources = context.getResources();
            int color = 0;
            if (resources != null) {
                color = resources.getColor(R.color.cFD4906, context.getTheme());
            }
            textView.setTextColor(color);
            baseViewHolder.itemView.setAlpha(0.8f);
        } else {
            textView.setBackgroundResource(R.drawable.xmys_shape_episode);
            Context context2 = AppContextHolder.appContext;
            Resources resources2 = context2.getResources();
            int color2 = 0;
            if (resources2 != null) {
                color2 = resources2.getColor(R.color.c333333, context2.getTheme());
            }
            textView.setTextColor(color2);
            baseViewHolder.itemView.setAlpha(1.0f);
        }
        // TextView.setTextSize(float) uses sp units: 16 sp in large mode and 12 sp otherwise.
        textView.setTextSize(largeText ? 16.0f : 12.0f);
    }
}

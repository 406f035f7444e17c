/*
 * Episode picker adapter: each title string becomes a button whose background marks the selected
 * episode, and an icon marks a block of visibleCount episodes, the last ones in compact mode and
 * the first ones otherwise. compact also picks between two item layouts. Taps go through
 * EpisodeClickListener, which reports the position and whether the icon is shown.
 */
package app.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.findtv.xmys.R;
import video.player.view.OnStateChangedListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodeAdapter extends RecyclerView.Adapter {
    public final boolean compact;
    public final ArrayList<String> episodes;
    public OnStateChangedListener listener;
    /**
     * Compared with each bound position; nothing in this adapter or its click listener changes it,
     * so a new selection needs a rebind from outside to repaint.
     */
    public int selectedPos;
    /**
     * Zero or less marks no episode.
     */
    public final int visibleCount;

    public EpisodeAdapter(boolean compact, int selectedPos, int visibleCount, ArrayList<String> episodes) {
        Intrinsics.checkNotNullParameter(episodes, "episodes");
        this.compact = compact;
        this.selectedPos = selectedPos;
        this.visibleCount = visibleCount;
        this.episodes = episodes;
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.episodes.size();
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = this.compact ? LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode_1, parent, false) : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new EpisodeViewHolder(view);
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) holder;
        // The compact layout marks the last entries, the normal one the first entries.
        if (this.compact) {
            if (this.visibleCount > 0) {
                // Example: with 10 episodes and visibleCount 3, positions 7, 8 and 9 give 10 -
                // position of 3, 2 and 1, all at most 3, so only those show the icon.
                if (this.episodes.size() - position <= this.visibleCount) {
                    episodeViewHolder.iconView.setVisibility(View.VISIBLE);
                } else {
                    episodeViewHolder.iconView.setVisibility(View.GONE);
                }
            } else {
                episodeViewHolder.iconView.setVisibility(View.GONE);
            }
        } else {
            int count = this.visibleCount;
            if (count > 0) {
                // Example: visibleCount 3 shows the icon on positions 0, 1 and 2.
                if (position < count) {
                    episodeViewHolder.iconView.setVisibility(View.VISIBLE);
                } else {
                    episodeViewHolder.iconView.setVisibility(View.GONE);
                }
            } else {
                episodeViewHolder.iconView.setVisibility(View.GONE);
            }
        }
        // Both the icon visibility above and this background are set in every branch because
        // holders are recycled and would otherwise keep an earlier row's state.
        if (this.selectedPos == position) {
            episodeViewHolder.titleView.setBackgroundResource(R.drawable.xmys_shape_controller_episode_select);
        } else {
            episodeViewHolder.titleView.setBackgroundResource(R.drawable.xmys_shape_controller_episode);
        }
        episodeViewHolder.titleView.setText(this.episodes.get(position));
        // A new listener per bind captures this position and holder and reads the icon's
        // visibility only at tap time.
        episodeViewHolder.titleView.setOnClickListener(new EpisodeClickListener(this, position, episodeViewHolder));
    }

    public static final class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView titleView;

        public EpisodeViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.titleView = (TextView) itemView.findViewById(R.id.tv_episode);
            this.iconView = (ImageView) itemView.findViewById(R.id.epi_top_icon);
        }
    }
}

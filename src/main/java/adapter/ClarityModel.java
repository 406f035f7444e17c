/*
 * Feeds episode titles to a RecyclerView as item_speed rows. onBindViewHolder colours the row at
 * selectedIndex, shows its title and wires a tap that reports the bound position to
 * selectListener; while no listener is set, taps do nothing.
 */
package adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.findtv.xmys.R;

import java.util.ArrayList;

import playback.EpisodeSelectCallback;

/**
 * The episode titles of the player's episode panel, as a grid (grid true) or a list. selectedIndex
 * is the playing episode; a tap hands its position to selectListener.
 */
public final class ClarityModel extends RecyclerView.Adapter<ClarityModel.ViewHolder> {
    public final boolean grid;
    /**
     * Setting it repaints nothing by itself; rows take the new colours only when rebound, e.g.
     * after notifyDataSetChanged.
     */
    public int selectedIndex;
    public final int columnCount;
    public final ArrayList<String> titles;
    public EpisodeSelectCallback selectListener;

    public ClarityModel(boolean grid, int selectedIndex, int columnCount, ArrayList<String> titles) {
        this.grid = grid;
        this.selectedIndex = selectedIndex;
        this.columnCount = columnCount;
        this.titles = titles;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads it.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_speed, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Resources resources = holder.itemView.getResources();
        // selectedIndex 3 with two titles colours no row, and both stay cFFFFFF.
        holder.text.setTextColor(resources.getColor(selectedIndex == position ? R.color.cFD4906 : R.color.cFFFFFF));
        holder.text.setText(titles.get(position));
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectListener != null) {
                    // Sends the position captured at bind time and always true as the second
                    // argument.
                    selectListener.onEpisodeSelected(position, true);
                }
            }
        });
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ViewHolder(View view) {
            super(view);
            // Throws ClassCastException unless item_speed's root view is a TextView.
            this.text = (TextView) view;
        }
    }
}

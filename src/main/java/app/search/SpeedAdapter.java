/*
 * RecyclerView adapter listing text items, drawing the row at the selected index in one color and
 * all others in another. Each bound row gets a new SelectClickListener that carries this adapter
 * and the row's position.
 */
package app.search;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.findtv.xmys.R;

import java.util.ArrayList;

import video.player.view.OnRadioChangedListener;

public final class SpeedAdapter extends RecyclerView.Adapter {
    /**
     * Index of the highlighted row; a change shows only after the rows are bound again.
     */
    public int selected;
    public final ArrayList<String> items;
    public OnRadioChangedListener listener;

    public SpeedAdapter(int selected, ArrayList<String> episodes) {
        this.selected = selected;
        this.items = episodes;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        SpeedViewHolder holder = (SpeedViewHolder) viewHolder;
        Resources resources = holder.itemView.getResources();
        // Color is set in both branches because holders are recycled; otherwise a reused row could
        // keep the highlight.
        if (selected == position) {
            holder.text.setTextColor(resources.getColor(R.color.cFD4906));
        } else {
            holder.text.setTextColor(resources.getColor(R.color.cFFFFFF));
        }
        holder.text.setText(items.get(position));
        holder.text.setOnClickListener(new SelectClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_speed, parent, false);
        return new SpeedViewHolder(view);
    }


    public static final class SpeedViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public SpeedViewHolder(View view) {
            super(view);

            // The root of the inflated item layout must itself be a TextView, or this cast throws
            // ClassCastException.
            this.text = (TextView) view;
        }
    }
}

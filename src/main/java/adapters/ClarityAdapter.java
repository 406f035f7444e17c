/*
 * Feeds speed or clarity labels to a RecyclerView as item_speed rows, with the same row layout and
 * colours as ClarityModel. Binding colours the row at selectedIndex, shows its label and wires a
 * tap that passes the bound position to onOptionSelected; while no listener is set, taps do
 * nothing.
 */
package adapters;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.findtv.xmys.R;

import java.util.ArrayList;

import playback.OptionSelectCallback;

/**
 * Lists the speed or clarity labels of the player's side panel. selectedIndex is the row drawn in
 * the accent colour; a tap hands its position to selectListener.
 */
public final class ClarityAdapter extends RecyclerView.Adapter<ClarityAdapter.ViewHolder> {
    /**
     * Setting it alone repaints nothing; the rows must be rebound before the highlight moves.
     */
    public int selectedIndex;
    public final ArrayList<String> items;
    public OptionSelectCallback selectListener;

    public ClarityAdapter(int selectedIndex, ArrayList<String> items) {
        this.selectedIndex = selectedIndex;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty panel rather than failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_speed, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Resources resources = holder.itemView.getResources();
        holder.text.setTextColor(resources.getColor(selectedIndex == position ? R.color.cFD4906 : R.color.cFFFFFF));
        holder.text.setText(items.get(position));
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectListener != null) {
                    // The index is fixed when the row was bound, so an insertion without a rebind
                    // sends a stale position.
                    selectListener.onOptionSelected(position);
                }
            }
        });
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ViewHolder(View view) {
            super(view);
            // item_speed's root is the TextView itself.
            this.text = (TextView) view;
        }
    }
}

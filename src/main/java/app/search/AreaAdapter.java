/*
 * RecyclerView adapter that shows each area entry's name as one item_deblocking row and reports
 * row taps by position. Each bind attaches a new AreaClickListener that reads itemClickListener on
 * every click, so the listener can be set or replaced after binding; while it is null a tap does
 * nothing.
 */
package app.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.findtv.xmys.R;
import com.video.common.db.entity.DebLockingMoreEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AreaAdapter extends RecyclerView.Adapter {
    public final List<DebLockingMoreEntity> areas;
    /**
     * Set by the owner; while it is null, taps are ignored.
     */
    public OnAreaClickListener itemClickListener;

    public interface OnAreaClickListener {
        void onAreaClick(int position);
    }

    public AreaAdapter(List<DebLockingMoreEntity> areas) {
        Intrinsics.checkNotNullParameter(areas, "areas");
        this.areas = areas;
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.areas.size();
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p0, int p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        View tv = LayoutInflater.from(p0.getContext()).inflate(R.layout.item_deblocking, p0, false);
        Intrinsics.checkNotNullExpressionValue(tv, "from(p0.context).inflate(R.layout.item_deblocking, p0, false)");
        return new AreaViewHolder(tv);
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DebLockingMoreEntity debLockingMoreEntity = this.areas.get(position);
        ((AreaViewHolder) holder).nameView.setText(debLockingMoreEntity.getName());
        // The position captured here is the one at bind time; if rows are inserted or removed
        // without a rebind, a tap reports the old index.
        holder.itemView.setOnClickListener(new AreaClickListener(this, position));
    }

    public static final class AreaViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public AreaViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // tvArea must exist in item_deblocking, otherwise the not-null check throws when the
            // holder is built.
            View findViewById = itemView.findViewById(R.id.tvArea);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tvArea)");
            this.nameView = (TextView) findViewById;
        }
    }
}

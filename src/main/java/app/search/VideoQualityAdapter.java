/*
 * Adapter listing video URL entries, one dl_item_quailty row per VideoUrlInfo, labelled by the
 * entry's id. Id 14 shows a string resource; for every other id the label is the result of t.K0.
 * Each bind attaches a QualityClickListener to the whole row, which reports the row position to
 * listener at tap time.
 */
package app.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.findtv.xmys.R;
import com.video.common.bean.VideoPlayBean;

import app.data.context.AppContextHolder;
import h.x.t;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class VideoQualityAdapter extends RecyclerView.Adapter {
    /**
     * Read by QualityClickListener at tap time; while it is null, taps are ignored.
     */
    public OnQualityClickListener listener;
    public final ArrayList<VideoPlayBean.VideoUrlInfo> videoUrls;

    public interface OnQualityClickListener {
        void onQualityClick(int position);
    }

    public VideoQualityAdapter(ArrayList<VideoPlayBean.VideoUrlInfo> videoUrls) {
        Intrinsics.checkNotNullParameter(videoUrls, "videoUrls");
        this.videoUrls = videoUrls;
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.videoUrls.size();
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dl_item_quailty, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inflate(\n                R.layout.dl_item_quailty,\n                parent,\n                false\n            )");
        return new QualityViewHolder(view);
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        QualityViewHolder qualityViewHolder = (QualityViewHolder) holder;
        // When position is at or past the list size nothing is bound, so a recycled holder keeps
        // its earlier text and click handler.
        if (position < this.videoUrls.size()) {
            VideoPlayBean.VideoUrlInfo videoUrlInfo = this.videoUrls.get(position);
            Intrinsics.checkNotNullExpressionValue(videoUrlInfo, "videoUrls[position]");
            VideoPlayBean.VideoUrlInfo info = videoUrlInfo;
            // Id 14 gets its own label from the resources.
            if (info.getId() == 14) {
                TextView titleView = qualityViewHolder.titleView;
                // titleView comes from an unchecked lookup and can be null, so each setText is
                // guarded.
                if (titleView != null) {
                    // The label is read through the application context held by AppContextHolder,
                    // not the row's own context.
                    String string = AppContextHolder.appContext.getResources().getString(R.string.youtube_text);
                    Intrinsics.checkNotNullExpressionValue(string, "CommonContextUtils.appContext.resources.getString(strID)");
                    titleView.setText(string);
                }
            } else {
                TextView otherTitleView = qualityViewHolder.titleView;
                if (otherTitleView != null) {
                    otherTitleView.setText(t.K0(info.getId()));
                }
            }
            View rootView = qualityViewHolder.rootView;
            if (rootView != null) {
                // Each rebind replaces the previous click listener, so a rebound row reports its
                // current position.
                rootView.setOnClickListener(new QualityClickListener(this, position));
            }
        }
    }

    public static final class QualityViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView titleView;

        public QualityViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // The whole row is the tap target.
            this.rootView = itemView;
            this.titleView = (TextView) itemView.findViewById(R.id.tvQuality);
        }
    }
}

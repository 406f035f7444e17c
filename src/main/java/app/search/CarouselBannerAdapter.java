/*
 * Adapter for a banner carousel: each Carousel entry becomes an item_banner page whose ImageView
 * is given to a request chain built with the picture URL, shared default options, a 600 ms
 * cross-fade and automatic disk caching, and whose title shows the entry's name. The holder caches
 * both views once, and onBindView fills them on each page bind. A null entry sends a null URL and
 * clears the title; a null holder skips both.
 */
package app.search;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.findtv.xmys.R;
import com.video.common.bean.Carousel;
import com.youth.banner.adapter.BannerAdapter;

import app.callbacks.ImageLoader;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CarouselBannerAdapter extends BannerAdapter<Carousel, CarouselBannerAdapter.CarouselViewHolder> {
    public CarouselBannerAdapter(ArrayList<Carousel> data) {
        super(data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override  // com.youth.banner.adapter.BannerAdapter
    public CarouselViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(R.layout.item_banner, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent?.context).inflate(R.layout.item_banner, parent, false)");
        return new CarouselViewHolder(view);
    }

    @Override  // com.youth.banner.adapter.BannerAdapter
    public void onBindView(CarouselViewHolder holder, Carousel data, int position, int size) {
        ImageView imageView = holder != null ? holder.imageView : null;
        String pic = data != null ? data.getPic() : null;
        // The request is only started when the view has a context, because the chain is built from
        // that context.
        if (imageView != null && imageView.getContext() != null) {
            try {
                ((i.d.a.j_2) i.d.a.c.f(imageView.getContext()).m(pic).D_2(ImageLoader.getDefaultOptions())
                        .N(DrawableTransitionOptions.withCrossFade(600)).h(DiskCacheStrategy.AUTOMATIC))
                        .I(imageView);
            } catch (Exception e) {
                // A failure here is only printed, so the title below is still set.
                e.printStackTrace();
            }
        }
        if (holder != null) {
            holder.titleText.setText(data != null ? data.getName() : null);
        }
    }

    /**
     * Caches the image and title views found once per inflated page, so binding does no view
     * lookups.
     */
    public static final class CarouselViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public final TextView titleText;

        public CarouselViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.iv_banner);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.iv_banner)");
            this.imageView = (ImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.tvName);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tvName)");
            this.titleText = (TextView) findViewById2;
        }
    }
}

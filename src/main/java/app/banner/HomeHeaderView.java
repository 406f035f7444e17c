/*
 * Home page header that inflates its own layout into itself and shows a grid of genre shortcuts.
 * showCategories copies the given genres, drops the first, keeps at most five and binds them to a
 * five-column grid whose clicks go to GenreItemClickListener. That listener reads the list through
 * a shared Ref and calls onToLoginListener when a login is needed, so that listener has to be set
 * before such a tap for the prompt to fire.
 */
package app.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.findtv.xmys.R;
import com.video.adapter.HomeCategoryAdapter;
import com.video.common.bean.Genre;

import app.binding.BannerBinding;
import app.dialog.NotifyDialog;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class HomeHeaderView extends ConstraintLayout {
    public final BannerBinding binding;
    public NotifyDialog notifyDialog;
    public OnToLoginListener onToLoginListener;

    public interface OnToLoginListener {
        void onToLogin();
    }

    public HomeHeaderView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // With attachToRoot true, the layout is added as children of this view and the returned
        // root is this view, which BannerBinding binds to.
        BannerBinding bind = BannerBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_home_header, (ViewGroup) this, true));
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        this.binding = bind;
    }

    public final void showCategories(ArrayList<Genre> categories) {
        // A null or empty list leaves the grid as it was.
        if (!(categories == null || categories.isEmpty())) {
            // The first genre is dropped and at most five entries are shown.
            Ref.ObjectRef list = new Ref.ObjectRef();
            // Copying leaves the caller's list unchanged; for example ten genres become nine after
            // removing index 0, then five after take.
            list.element = new ArrayList(categories);
            ((ArrayList) list.element).remove(0);
            list.element = new ArrayList(CollectionsKt.take((Iterable) list.element, (int) 5));
            this.binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
            this.binding.recyclerView.setHasFixedSize(true);
            BaseQuickAdapter<Genre, BaseViewHolder> adapter = new HomeCategoryAdapter((ArrayList) list.element);
            adapter.setOnItemClickListener(new GenreItemClickListener(list, this));
            this.binding.recyclerView.setAdapter(adapter);
        }
    }

    public final OnToLoginListener getOnToLoginListener() {
        return this.onToLoginListener;
    }

    public final void setOnToLoginListener(OnToLoginListener listener) {
        this.onToLoginListener = listener;
    }
}

/*
 * Header view that inflates its layout into itself, binds the banner, category grid, divider,
 * notice row and close view, and fills the category grid from a genre list. The constructor looks
 * up each required child in turn and throws naming the first one missing, so binding is set
 * whenever construction returns. showCategories builds a five-column grid and wires item clicks
 * through CategoryItemClickListener, which receives the shared list holder and this view.
 * loginListener is only stored and read here through its accessors.
 */
package home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.findtv.xmys.R;
import com.video.adapter.HomeCategoryAdapter;
import com.video.common.bean.Genre;
import com.youth.banner.Banner;

import kotlin.collections.CollectionsKt;
import common.ref.MutableRef;
import common.view.ViewBindings;

import databinding.HomeHeaderBinding;

import dialog.ConfirmDialog;

import java.util.ArrayList;

import listener.CategoryItemClickListener;

public final class HomeHeaderView extends ConstraintLayout {
    public static final int DEFAULT_VALUE;
    public final HomeHeaderBinding binding;
    public ConfirmDialog loader;
    public OnLoginListener loginListener;

    public HomeHeaderView(Context context) {
        super(context);
        // attachToRoot is true, so inflate returns this view and the layout's children become its
        // own.
        View view = LayoutInflater.from(context).inflate(R.layout.view_home_header, this, true);
        // id is updated before each lookup, so the exception at the end reports the resource name
        // of the child that was not found.
        int id = R.id.banner;
        Banner banner = (Banner) ViewBindings.findChildViewById(view, id);
        if (banner != null) {
            id = R.id.categoryRecycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.headerDivider;
                View findChildViewById = ViewBindings.findChildViewById(view, id);
                if (findChildViewById != null) {
                    id = R.id.notifyLayout;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (relativeLayout != null) {
                        id = R.id.tvNotify;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.viewClose;
                            View findChildViewById2 = ViewBindings.findChildViewById(view, id);
                            if (findChildViewById2 != null) {
                                this.binding = new HomeHeaderBinding(view, banner, recyclerView, findChildViewById, relativeLayout, textView, findChildViewById2);
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    static {
        DEFAULT_VALUE = 0;
    }

    public final OnLoginListener getOnToLoginListener() {
        return this.loginListener;
    }

    public final void setOnToLoginListener(OnLoginListener onLoginListener) {
        this.loginListener = onLoginListener;
    }

    public interface OnLoginListener {
        void onLogin();
    }

    public final void showCategories(ArrayList<Genre> genres) {
        // Null or empty input leaves the grid as it was; otherwise the layout manager and adapter
        // are replaced on every call.
        if (genres != null) {
            if (!genres.isEmpty()) {
                // The list lives in a MutableRef so the click listener works on the same trimmed
                // list the adapter shows.
                final MutableRef objectRef = new MutableRef<>();
                objectRef.value = new ArrayList(genres);
                // The first genre is left out of the category grid
                ((ArrayList) objectRef.value).remove(0);
                // Example: 8 genres lose the first, leaving 7, and take keeps 5 of them, the
                // input's items 1 to 5; 3 genres give a grid of 2, and a single genre gives an
                // empty grid.
                objectRef.value = new ArrayList(CollectionsKt.take((Iterable) objectRef.value, 5));
                binding.categoryRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
                binding.categoryRecycler.setHasFixedSize(true);
                HomeCategoryAdapter homeCategoryAdapter = new HomeCategoryAdapter((ArrayList) objectRef.value);
                homeCategoryAdapter.setOnItemClickListener(new CategoryItemClickListener(objectRef, this));
                binding.categoryRecycler.setAdapter(homeCategoryAdapter);
            }
        }
    }
}

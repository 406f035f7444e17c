/*
 * Routes taps on the home header's genre grid: positions 0 to 3 open the category screen with the
 * tapped Genre, and any later position leads to the unlock page. For that cell the stored home
 * settings are read first; with check-in off, the page opens without needing a login, otherwise a
 * stored login token decides between opening it and asking the header's login listener to start a
 * login.
 */
package app.banner;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.video.CategoryActivity;
import com.video.UnlockMoreActivity;
import com.video.common.bean.Genre;
import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.HomeModel;
import com.video.common.db.entity.LoginModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

public final class GenreItemClickListener implements OnItemClickListener {
    /**
     * Holds the same list that showCategories gave the adapter, and element is read on each click,
     * so positions match the adapter's data.
     */
    public final Ref.ObjectRef genres;
    public final HomeHeaderView header;

    public GenreItemClickListener(Ref.ObjectRef genres, HomeHeaderView header) {
        this.genres = genres;
        this.header = header;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The first four cells are genres, the last one leads to the unlock page.
        if (position < 4) {
            // The index always lies in the list, because the adapter only reports positions of
            // cells built from this same list.
            Object item = ((ArrayList) this.genres.element).get(position);
            Genre genre = (Genre) item;
            Context context = this.header.getContext();
            Intent intent = new Intent(context, CategoryActivity.class);
            intent.putExtra("genre", genre);
            context.startActivity(intent);
        } else {
            RoomDatabaseUtils.Companion companion = RoomDatabaseUtils.Companion;
            HomeModel model = companion.getInstance().homeModelDao().query();
            // A check-in value of 0 opens the unlock page with isNotNeedLogin set and skips the
            // token check below.
            if (model != null && model.isOpenCheckIn() == 0) {
                Intent intent = new Intent(this.header.getContext(), UnlockMoreActivity.class);
                intent.putExtra("isNotNeedLogin", true);
                Context context = this.header.getContext();
                if (context != null) {
                    context.startActivity(intent);
                }
            } else {
                LoginModel loginModel = companion.getInstance().loginModelDao().query();
                // A stored login with a non-empty token counts as logged in; a missing row or an
                // empty token falls through to the login listener, and if that is unset the tap
                // does nothing.
                if (loginModel != null && !TextUtils.isEmpty(loginModel.token)) {
                    Intent intent = new Intent(this.header.getContext(), UnlockMoreActivity.class);
                    Context context = this.header.getContext();
                    if (context != null) {
                        context.startActivity(intent);
                    }
                } else {
                    HomeHeaderView.OnToLoginListener listener = this.header.onToLoginListener;
                    if (listener != null) {
                        listener.onToLogin();
                    }
                }
            }
        }
    }
}

/*
 * Opens the category screen for a tapped genre on the unlock-more screen. The position indexes
 * model.data, and the entry's name, id and genre_id build a Genre. The Genre is put under the
 * "genre" extra of an explicit intent to CategoryActivity, started from UnlockMoreActivity.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import com.video.CategoryActivity;
import com.video.UnlockMoreActivity;
import com.video.common.bean.Genre;
import com.video.common.db.entity.DebLockingMoreEntity;
import com.video.common.db.entity.UnlockMoreModel;

import app.search.AreaAdapter;

public final class UnlockMoreGenreClickListener implements AreaAdapter.OnAreaClickListener 
{
    public final UnlockMoreModel model;
    public final UnlockMoreActivity activity;

    public UnlockMoreGenreClickListener(UnlockMoreModel unlockMoreModel, UnlockMoreActivity unlockMoreActivity) 
    {
        this.model = unlockMoreModel;
        this.activity = unlockMoreActivity;
    }

    @Override
    public void onAreaClick(int position) 
    {
        // The position must be valid for model.data or get throws.
        DebLockingMoreEntity entity = this.model.data.get(position);
        Genre genre = new Genre(entity.getName(), entity.getId(), entity.getGenre_id());
        Context context = this.activity;
        Intent intent = new Intent(context, CategoryActivity.class);
        // "genre" is the only extra, and any reader must use the same key.
        intent.putExtra("genre", genre);
        context.startActivity(intent);
    }
    
}

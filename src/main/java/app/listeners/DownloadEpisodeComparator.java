/*
 * Orders DownloadEntity items by ascending episode index, so episode 1 sorts before episode 3.
 */
package app.listeners;

import kotlin.comparisons.ComparisonsKt;
import com.video.common.db.entity.DownloadEntity;

import java.util.Comparator;

public final class DownloadEpisodeComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Both arguments must be DownloadEntity; any other type fails the cast.
        return ComparisonsKt.compareValues(Integer.valueOf(((DownloadEntity) first).getEpisodeIndex()), Integer.valueOf(((DownloadEntity) second).getEpisodeIndex()));
    }
}

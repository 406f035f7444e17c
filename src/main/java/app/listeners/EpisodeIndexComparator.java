/*
 * Comparator ordering DownloadEntity objects by ascending episode index through
 * Intrinsics.compare; an element of any other type throws ClassCastException.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import com.video.common.db.entity.DownloadEntity;

import java.util.Comparator;

public final class EpisodeIndexComparator<T> implements Comparator {

    @Override
    public final int compare(Object firstEpisode, Object secondEpisode) {
        return Intrinsics.compare(((DownloadEntity) firstEpisode).getEpisodeIndex(),
                ((DownloadEntity) secondEpisode).getEpisodeIndex());
    }
}

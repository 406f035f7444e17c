/*
 * Sorts PlayInfoResponse items so the one with the most episodes comes first. A null item or a
 * null episode list counts as zero episodes.
 */
package app.listeners;

import com.video.common.db.entity.EpisodesResponse;
import com.video.common.db.entity.PlayInfoResponse;

import java.util.ArrayList;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders play infos by episode count, largest first.
public final class EpisodeCountComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        PlayInfoResponse second = (PlayInfoResponse) t2;
        int firstSize = 0;
        int secondSize;
        ArrayList<EpisodesResponse> episodes;
        if (second != null && (episodes = second.episodes) != null) {
            secondSize = episodes.size();
        } else {
            secondSize = 0;
        }
        Integer secondCount = secondSize;
        PlayInfoResponse first = (PlayInfoResponse) t;
        if (first != null) {
            ArrayList<EpisodesResponse> firstEpisodes = first.episodes;
            if (firstEpisodes != null) {
                firstSize = firstEpisodes.size();
            }
        }
        // The arguments are swapped (second, then first), which gives descending order. Example:
        // first has 3 episodes and second has 5, so compareValues(5, 3) is positive and first
        // sorts after second. Equal counts return 0.
        return ComparisonsKt.compareValues(secondCount, firstSize);
    }
}

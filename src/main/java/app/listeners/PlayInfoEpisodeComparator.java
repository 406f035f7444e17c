/*
 * Orders PlayInfoResponse items by episode count, with the most episodes first.
 */
package app.listeners;

import kotlin.comparisons.ComparisonsKt;
import com.video.common.db.entity.EpisodesResponse;
import com.video.common.db.entity.PlayInfoResponse;

import java.util.ArrayList;
import java.util.Comparator;

public final class PlayInfoEpisodeComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        PlayInfoResponse playInfoResponse = (PlayInfoResponse) second;
        ArrayList<EpisodesResponse> episodes;
        // A null response or a null episodes list counts as 0 episodes.
        int secondSize = (playInfoResponse != null && (episodes = playInfoResponse.episodes) != null) ? episodes.size() : 0;
        Integer valueOf = Integer.valueOf(secondSize);
        PlayInfoResponse playInfoResponse2 = (PlayInfoResponse) first;
        int firstSize = 0;
        if (playInfoResponse2 != null) {
            ArrayList<EpisodesResponse> firstEpisodes = playInfoResponse2.episodes;
            if (firstEpisodes != null) {
                firstSize = firstEpisodes.size();
            }
        }
        // Comparing the second size to the first reverses the order. For items with 3 and 5
        // episodes, compare(3-episode, 5-episode) returns a positive value, so the 5-episode item
        // sorts first.
        return ComparisonsKt.compareValues(valueOf, Integer.valueOf(firstSize));
    }
}

/*
 * Writes a watch-history row for the view model's current video, then emits 1 to signal
 * completion. The history table is capped: with 100 or more rows, the last row in getAll order is
 * deleted first. Any earlier row for the same video is also removed, so the video is stored once.
 * The method also clamps the view model's selectedEpisodeIndex and currentEpisode into the range
 * of play_info, changing shared view model state, and records those values in the row.
 */
package app.viewmodel;

import kotlin.collections.CollectionsKt;
import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.EpisodesResponse;
import com.video.common.db.entity.HistoryVideoEntity;
import com.video.common.db.entity.PlayInfoResponse;
import com.video.common.db.entity.VideoDetailModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.db.HistoryVideoDao;
import io.reactivex.ObservableEmitter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HistorySaveAction extends Lambda<Unit> implements Function1<ObservableEmitter<Integer>, Unit> {
    public final VideoDetailViewModel owner;
    public final long progress;

    public HistorySaveAction(VideoDetailViewModel owner, long progress) {
        super(1);
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public Unit invoke(ObservableEmitter<Integer> emitter) {
        VideoDetailViewModel viewModel = this.owner;
        VideoDetailModel detail = viewModel.detailModel;
        if (detail != null) {
            long progress = this.progress;
            HistoryVideoDao dao = RoomDatabaseUtils.Companion.getInstance().getHomeDao();
            List<HistoryVideoEntity> all = dao.getAll();
            // Removes a single row when the count reaches 100. For example, 100 rows drop to 99,
            // and the insert below brings the count back to 100.
            if (all != null && all.size() >= 100) {
                dao.delete(CollectionsKt.last(all));
            }
            dao.deleteByVideoId(detail.id);
            HistoryVideoEntity entity = new HistoryVideoEntity();
            entity.videoId = detail.id;
            entity.data = System.currentTimeMillis();
            entity.progress = progress;
            entity.name = detail.name;
            entity.pic = detail.pic;
            Collection<?> playInfo = detail.play_info;
            // With no sources, both indices are reset to 0 and sourceUrl is left unset.
            if (playInfo == null || playInfo.isEmpty()) {
                viewModel.selectedEpisodeIndex = 0;
                viewModel.currentEpisode = 0;
            } else {
                ArrayList<PlayInfoResponse> play_info = detail.play_info;
                int count = play_info == null ? 0 : play_info.size();
                // For example, with 3 sources and selectedEpisodeIndex 5, the index is reset to 0.
                if (viewModel.selectedEpisodeIndex >= count) {
                    viewModel.selectedEpisodeIndex = 0;
                }
                ArrayList<PlayInfoResponse> play_info1 = detail.play_info;
                PlayInfoResponse response;
                ArrayList<EpisodesResponse> episodes;
                int size;
                // A null source entry or a null episodes list counts as 0 episodes, which forces
                // currentEpisode to 0.
                if (play_info1 != null && (response = play_info1.get(viewModel.selectedEpisodeIndex)) != null
                        && (episodes = response.episodes) != null) {
                    size = episodes.size();
                } else {
                    size = 0;
                }
                if (viewModel.currentEpisode >= size) {
                    viewModel.currentEpisode = 0;
                }
                ArrayList<PlayInfoResponse> play_info2 = detail.play_info;
                String sourceUrl = null;
                if (play_info2 != null) {
                    PlayInfoResponse current = play_info2.get(viewModel.selectedEpisodeIndex);
                    if (current != null) {
                        // sourceUrl holds the selected source's numeric id as text.
                        sourceUrl = Integer.valueOf(current.id).toString();
                    }
                }
                entity.sourceUrl = sourceUrl;
            }
            entity.episode = viewModel.currentEpisode;
            dao.insert(entity);
        }
        // The emission is skipped if the subscriber has disposed, but the row has already been
        // written.
        if (!emitter.isDisposed()) {
            emitter.onNext(1);
        }
        return Unit.INSTANCE;
    }
}

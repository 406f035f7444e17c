/*
 * Records the current video of a detail view model in the watch history table, then emits 1 to the
 * object passed to invoke. The history is capped near 100 rows. Any earlier entry for the same
 * video is replaced by a new one holding the current time and progress. The view model's source
 * and episode indices are clamped into range, written back to the view model and saved with the
 * entry. With no detail model, nothing is written but 1 is still emitted.
 */
package app.viewmodel;

import kotlin.collections.CollectionsKt;
import app.db.HistoryVideoDao;
import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.EpisodesResponse;
import com.video.common.db.entity.HistoryVideoEntity;
import com.video.common.db.entity.PlayInfoResponse;
import com.video.common.db.entity.VideoDetailModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class WatchHistorySaveAction extends Lambda implements Function1 {
    public final VideoDetailViewModel viewModel;
    public final long progress;

    @Override
    public Object invoke(Object obj) {
        final zb.n_2 it = (zb.n_2) obj;
        Intrinsics.checkNotNullParameter(it, "it");

            VideoDetailModel videoDetailModel = this.viewModel.detailModel;

            if (videoDetailModel != null) {
                HistoryVideoDao adDao =  RoomDatabaseUtils.companion.getInstance().getHomeDao();

                // Keep the history at most 100 entries
                List<HistoryVideoEntity> list = adDao.getAll();
                // At 100 or more rows, the one entry chosen by CollectionsKt.last is removed before the
                // insert, so the count does not grow past the limit.
                if (list != null && list.size() >= 100) {
                    HistoryVideoEntity entryToDelete = CollectionsKt.last(list);
                    adDao.delete(entryToDelete);
                }

                // Removing the old row for this id keeps one history entry per video.
                adDao.deleteByVideoId(videoDetailModel.id);

                HistoryVideoEntity adDao2 = new HistoryVideoEntity();
                adDao2.videoId = videoDetailModel.id;
                // data holds the save time in epoch milliseconds.
                adDao2.data = System.currentTimeMillis();
                adDao2.progress = this.progress;
                adDao2.name = videoDetailModel.name;
                adDao2.pic = videoDetailModel.pic;
                Collection playInfoList = videoDetailModel.play_info;
                // With no play sources, both indices reset to 0 and sourceUrl is left unset.
                if (playInfoList == null || playInfoList.isEmpty()) {
                    this.viewModel.selectedEpisodeIndex = 0;
                    this.viewModel.currentEpisode = 0;
                } else {
                    ArrayList<PlayInfoResponse> sources = videoDetailModel.play_info;
                    int size = sources == null ? 0 : sources.size();
                    // Clamp example: with 2 sources, an index of 3 resets to 0, while values below
                    // the size are kept.
                    if (this.viewModel.selectedEpisodeIndex >= size) {
                        this.viewModel.selectedEpisodeIndex = 0;
                    }

                    ArrayList<PlayInfoResponse> sources2 = videoDetailModel.play_info;
                    int playInfoArray = 0;
                    if (sources2 != null) {
                        PlayInfoResponse source = sources2.get(this.viewModel.selectedEpisodeIndex);
                        if (source != null) {
                            ArrayList<EpisodesResponse> playInfoArray2 = source.episodes;
                            if (playInfoArray2 != null) {
                                playInfoArray = playInfoArray2.size();
                            }
                        }
                    }

                    // The episode index is checked against the chosen source's episode count; e.g.
                    // 10 episodes and currentEpisode 12 resets to 0, and a source with no episode
                    // list counts as 0, so any index resets.
                    if (this.viewModel.currentEpisode >= playInfoArray) {
                        this.viewModel.currentEpisode = 0;
                    }

                    ArrayList<PlayInfoResponse> playInfo = videoDetailModel.play_info;
                    PlayInfoResponse currentSource = playInfo != null ? playInfo.get(this.viewModel.selectedEpisodeIndex) : null;
                    // sourceUrl stores the chosen source's numeric id as text; e.g. id 7 becomes
                    // "7".
                    adDao2.sourceUrl = currentSource != null ? Integer.valueOf(currentSource.id).toString() : null;
                }

                // The clamped episode index is what gets saved, and the view model keeps the same
                // value.
                adDao2.episode = this.viewModel.currentEpisode;
                adDao.insert(adDao2);
            }


        // Emits even when nothing was saved, so the emitted value does not show whether a row was
        // written.
        if (!it.isDisposed()) {
            it.onNext(1);
        }

        return Unit.INSTANCE;
    }

    public WatchHistorySaveAction(VideoDetailViewModel viewModel, long progress) {
        super(1);
        this.viewModel = viewModel;
        this.progress = progress;
    }
}

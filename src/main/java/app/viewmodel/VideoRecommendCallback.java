/*
 * Stores fetched video recommendations tagged with genreId and passes them on. The offline check
 * comes before the write, so while the view model is offline the response is neither stored nor
 * delivered.
 */
package app.viewmodel;

import app.db.VideoRecommendDao;
import app.net.MessageCallback;
import com.video.common.db.entity.VideoRecommendModel;
import kotlin.jvm.internal.Intrinsics;

public final class VideoRecommendCallback implements MessageCallback<VideoRecommendModel> {
    public final VideoDetailViewModel viewModel;
    public final int genreId;
    public final VideoRecommendDao repository;
    public final MessageCallback<VideoRecommendModel> callback;

    @Override
    public void onError(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (viewModel.isOffline()) {
            return;
        }
        callback.onError(msg);
    }

    @Override
    public void onSuccess(VideoRecommendModel obj) {
        VideoRecommendModel videoRecommendModel = (VideoRecommendModel) obj;
        Intrinsics.checkNotNullParameter(videoRecommendModel, "t");
        if (viewModel.isOffline()) {
            return;
        }
        // The genre is stamped onto the model before insert, so the stored row and the delivered
        // object both carry genreId.
        videoRecommendModel.genreId = genreId;
        repository.insert(videoRecommendModel);
        callback.onSuccess(videoRecommendModel);
    }

    public VideoRecommendCallback(VideoDetailViewModel viewModel, int genreId, VideoRecommendDao repository, MessageCallback<VideoRecommendModel> callback) {
        this.viewModel = viewModel;
        this.genreId = genreId;
        this.repository = repository;
        this.callback = callback;
    }
}

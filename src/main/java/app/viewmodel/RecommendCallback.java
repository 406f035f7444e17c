/*
 * Stamps a recommendation response with genreId, stores it through the DAO and forwards it; errors
 * are forwarded too. Both paths are skipped once the owner's scope is cancelled.
 */
package app.viewmodel;

import com.video.common.db.entity.VideoRecommendModel;

import app.data.dao.VideoRecommendDao;
import app.network.ApiCallback;

public final class RecommendCallback implements ApiCallback<VideoRecommendModel> {
    public final VideoDetailViewModel owner;
    public final int genreId;
    public final VideoRecommendDao recordAction;
    public final ApiCallback<VideoRecommendModel> delegate;

    public RecommendCallback(VideoDetailViewModel owner, int genreId, VideoRecommendDao recordAction, ApiCallback<VideoRecommendModel> delegate) {
        this.owner = owner;
        this.genreId = genreId;
        this.recordAction = recordAction;
        this.delegate = delegate;
    }

    @Override
    public void onError(String msg) {
        if (!this.owner.isScopeCancelled()) {
            this.delegate.onError(msg);
        }
    }

    @Override
    public void onSuccess(VideoRecommendModel t) {
        // The insert is also skipped after cancellation, so nothing is stored once the owner's
        // scope is cancelled.
        if (!this.owner.isScopeCancelled()) {
            t.genreId = this.genreId;
            this.recordAction.insert(t);
            this.delegate.onSuccess(t);
        }
    }
}

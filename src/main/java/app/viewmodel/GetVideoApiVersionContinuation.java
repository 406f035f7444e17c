/*
 * Returns the stored version string for one video, or "0", and prunes records that cannot be used.
 * A missing or empty version deletes the detail row. A detail with no play_info entries deletes
 * both rows, and any exception in those lookups also deletes both. create builds a bound copy,
 * while h runs a fresh instance immediately and returns its result.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;
import app.db.VideoDetailDao;
import app.db.VideoVersionDao;
import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.VideoDetailModel;
import com.video.common.db.entity.VideoVersionEntity;

import java.util.Collection;

@dd.e_2(c = "com.video.viewmodel.VideoDetailViewModel$getVideoApiVersion$2", f = "VideoDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetVideoApiVersionContinuation extends dd.h_2 implements id.p_2 {
    public final long videoId;

    public GetVideoApiVersionContinuation(long videoId, bd.d_2<? super GetVideoApiVersionContinuation> continuation) {
        super(2, (bd.d_2) continuation);
        this.videoId = videoId;
    }

    @Override
    public final bd.d_2<Unit> create(Object obj, bd.d_2<?> continuation) {
        return (bd.d_2<Unit>) (bd.d_2) new GetVideoApiVersionContinuation(this.videoId, (bd.d_2) continuation);
    }

    @Override
    public Object h(Object obj, Object obj2) {
        bd.d_2 continuation = (bd.d_2) obj2;
        return new GetVideoApiVersionContinuation(this.videoId, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This default is replaced only when both a non-empty version and a non-empty play_info
        // exist.
        String str = "0";
        ResultKt.throwOnFailure(obj);
        try {
            RoomDatabaseUtils.Companion companion = RoomDatabaseUtils.companion;
            VideoDetailDao videoDetailDaoNoticeDao = companion.getInstance().getNoticeDao();
            VideoVersionDao videoVersionDaoSearchDao = companion.getInstance().getSearchDao();
            try {
                VideoVersionEntity videoVersionEntityByVideoId = videoVersionDaoSearchDao.getByVideoId(this.videoId);
                // TextUtils.isEmpty treats null as empty, so a missing entity and a blank version
                // take the same path and the answer stays "0".
                if (TextUtils.isEmpty(videoVersionEntityByVideoId == null ? null : videoVersionEntityByVideoId.version)) {
                    videoDetailDaoNoticeDao.delete(this.videoId);
                } else {
                    VideoDetailModel videoDetail = videoDetailDaoNoticeDao.getVideoDetail(this.videoId);
                    Collection list = videoDetail == null ? null : videoDetail.play_info;
                    boolean isEmpty = true;
                    if (list != null && !list.isEmpty()) {
                        isEmpty = false;
                    }
                    // Example: version "3" with an empty play_info list deletes both rows and
                    // returns "0". With a non-empty list, the method returns "3" instead.
                    if (isEmpty) {
                        videoVersionDaoSearchDao.deleteByVideoId(this.videoId);
                        videoDetailDaoNoticeDao.delete(this.videoId);
                    } else {
                        str = videoVersionEntityByVideoId == null ? null : videoVersionEntityByVideoId.version;
                        // This check cannot fail here, because the version was just shown to be
                        // non-empty.
                        Intrinsics.checkNotNull(str);
                    }
                }
            } catch (Exception e) {
                // After a failed lookup both rows for the video are removed and "0" is returned.
                // An exception from these deletes escapes to the outer catch.
                e.printStackTrace();
                videoDetailDaoNoticeDao.delete(this.videoId);
                videoVersionDaoSearchDao.deleteByVideoId(this.videoId);
            }
            return str;
        } catch (Exception e2) {
            // This is reached when obtaining the DAOs fails or when the cleanup deletes throw.
            e2.printStackTrace();
            return "0";
        }
    }
}

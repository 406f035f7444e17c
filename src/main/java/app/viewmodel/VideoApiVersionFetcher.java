/*
 * A coroutine body that decides whether a video's cached details are still usable and returns
 * their version as a string, with "0" meaning none. It reads the version record and the detail
 * record for videoId from the Room database. It keeps the version only when the cached details
 * carry play info, and it deletes records that cannot be used.
 */
package app.viewmodel;

import kotlin.ResultKt;
import android.text.TextUtils;

import app.data.dao.VideoDetailDao2;
import app.data.dao.VideoVersionDao;

import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.VideoDetailModel;
import com.video.common.db.entity.VideoVersionEntity;

import java.util.Collection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import l.o.b.p_2;

@DebugMetadata(
		c = "com.video.viewmodel.VideoDetailViewModel$getVideoApiVersion$2",
		f = "VideoDetailViewModel.kt",
		l = {}, m = "invokeSuspend"
)
public final class VideoApiVersionFetcher extends SuspendLambda implements p_2 {

	public final long videoId;

	public VideoApiVersionFetcher(
			long videoId,
			Continuation<? super VideoApiVersionFetcher> continuation
	) {
		super(2, (Continuation) continuation);
		this.videoId = videoId;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		return (Continuation<Unit>) (Continuation) new VideoApiVersionFetcher(this.videoId, (Continuation) completion);
	}

	@Override
	public Object c(Object p1, Object p2) {
		return new VideoApiVersionFetcher(this.videoId, (Continuation) p2).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		String version = "0";
		// Rethrows if the coroutine was resumed with a failure.
		ResultKt.throwOnFailure(result);
		try {
			RoomDatabaseUtils.Companion companion = RoomDatabaseUtils.Companion;
			VideoDetailDao2 detailDao = companion.getInstance().videoDetailDao();
			VideoVersionDao versionDao = companion.getInstance().videoVersionDao();
			try {
				VideoVersionEntity entity = versionDao.getById(this.videoId);
				// TextUtils.isEmpty covers a missing entity as well as a null or empty version,
				// and in those cases only the detail row is removed.
				if (TextUtils.isEmpty(entity == null ? null : entity.version)) {
					detailDao.delete(this.videoId);
				} else {
					VideoDetailModel model = detailDao.getById(this.videoId);
					Collection playInfo = model == null ? null : model.play_info;
					// A cached version without play info is useless, drop both records
					if (playInfo == null || playInfo.isEmpty()) {
						versionDao.delete(this.videoId);
						detailDao.delete(this.videoId);
					} else {
						// For example, version "3" with two play entries returns "3", while the
						// same version with an empty list deletes both rows and returns "0".
						version = entity.version;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure while reading clears both rows for this video, and "0" is still
				// returned.
				detailDao.delete(this.videoId);
				versionDao.delete(this.videoId);
			}
			return version;
		} catch (Exception e) {
			e.printStackTrace();
			// Failures outside the inner block, such as while fetching the DAOs, also return "0"
			// but delete nothing.
			return "0";
		}
	}

}

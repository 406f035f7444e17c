/*
 * Wipes the app's local data in one pass as a one-argument Kotlin function. It empties the ad
 * table and each listed database DAO and passes the external cache directory to a helper. It then
 * resets the play-record table to a single fresh row that carries over two values from the old
 * row. Completion is signalled only if the argument is not disposed, and an exception from any
 * step propagates out before that point.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.db.HomeDao;
import com.video.base.BaseApplication;
import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.HomeModel;
import com.obleza.adutils.db.AdRoomUtils;

public final class ClearCacheAction extends Lambda implements Function1 {
    /**
     * This is a stateless shared instance, and super(1) declares arity one.
     */
    public static final ClearCacheAction INSTANCE = new ClearCacheAction();

    public ClearCacheAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        zb.n_2 completableEmitter = (zb.n_2) o;
        // A null argument throws before anything is deleted.
        Intrinsics.checkNotNullParameter(completableEmitter, "it");
        AdRoomUtils.companion.getInstance().adDao().deleteAll();
        RoomDatabaseUtils.companion.getInstance().getCacheDao().deleteAll();
        RoomDatabaseUtils.companion.getInstance().getProgressDao().deleteAll();
        RoomDatabaseUtils.companion.getInstance().getMovieDao().deleteAll();
        RoomDatabaseUtils.companion.getInstance().getChannelDao().deleteAll();
        RoomDatabaseUtils.companion.getInstance().getSourceDao().deleteAll();
        RoomDatabaseUtils.companion.getInstance().getConfigDao().deleteAll();
        RoomDatabaseUtils.companion.getInstance().getSearchDao().deleteAll();
        RoomDatabaseUtils.companion.getInstance().getNoticeDao().deleteAll();
        androidx.appcompat.widget.q_2.h(BaseApplication.getInstance().getExternalCacheDir());
        HomeDao playRecordDao = RoomDatabaseUtils.companion.getInstance().getPlayRecordDao();
        // find must run before deleteAll, or there would be nothing left to copy. If no row
        // exists, both carried values become null.
        HomeModel homeModelFind = playRecordDao.find();
        playRecordDao.deleteAll();
        // keeps only the previous aoe and analysis values
        HomeModel homeModel = new HomeModel(0L, homeModelFind == null ? null : homeModelFind.getAoe(), 0, null, homeModelFind == null ? null : homeModelFind.getAnalysis(), null);
        playRecordDao.insert(homeModel);
        // onComplete is skipped when the receiver reports that it is already disposed.
        if (!completableEmitter.isDisposed()) {
            completableEmitter.onComplete();
        }
        return Unit.INSTANCE;
    }
}

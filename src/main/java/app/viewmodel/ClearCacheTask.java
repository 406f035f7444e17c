/*
 * Wipes local app state in one pass. It clears SPUtil, empties the ad table and each listed DAO
 * table, deletes the external cache directory and resets the home record, then signals completion
 * to the argument unless it has been disposed. The singleton holds no state, so the same object
 * serves every run.
 */
package app.viewmodel;

import app.data.dao.HomeDao;
import app.misc.SPUtil;
import app.download.FileUtils;
import com.video.base.BaseApplication;
import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.HomeModel;
import com.obleza.adutils.db.AdRoomUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearCacheTask extends Lambda implements Function1 {
    public static final ClearCacheTask instance = new ClearCacheTask();

    @Override
    public Object invoke(Object obj) {
        j.a.n_2 emitter = (j.a.n_2) obj;
        SPUtil.Companion.getInstance().clear();
        AdRoomUtils.Companion.getInstance().getAdDao().deleteAll();
        RoomDatabaseUtils.Companion companion2 = RoomDatabaseUtils.Companion;
        companion2.getInstance().getMainDao().deleteAll();
        companion2.getInstance().getLimitDao().deleteAll();
        companion2.getInstance().getApiInfoDao().deleteAll();
        companion2.getInstance().getUnlockMoreDao().deleteAll();
        companion2.getInstance().getCategoryDao().deleteAll();
        companion2.getInstance().getHistoryDao().deleteAll();
        companion2.getInstance().getCollectDao().deleteAll();
        companion2.getInstance().getSearchDao().deleteAll();
        FileUtils.deleteRecursively(BaseApplication.getInstance().getExternalCacheDir());
        HomeDao homeDao = companion2.getInstance().getHomeDao();
        // Read the home record before deleteAll, because get() has nothing to return afterwards;
        // when no record exists, data is null and the new record keeps null for both values.
        HomeModel data = homeDao.get();
        homeDao.deleteAll();
        // Rewrite the home record, keeping only its aoe and analysis values
        HomeModel entity = new HomeModel(0L, data == null ? null : data.getAoe(), 0, null,
                data == null ? null : data.getAnalysis(), null, 32, null);
        homeDao.insert(entity);
        // Skip onComplete when the subscriber has already disposed.
        if (!emitter.isDisposed()) {
            emitter.onComplete();
        }
        return Unit.INSTANCE;
    }

    public ClearCacheTask() {
        // super(1) declares an arity of one, matching invoke's single argument.
        super(1);
    }
}

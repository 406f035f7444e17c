/*
 * Replaces the stored hot search data with one model: deleteAll, then insert, so the table holds
 * only the latest model. It then signals completion to the object passed to invoke, unless that
 * object was disposed. HotSearchCallback runs it on the io scheduler.
 */
package app.viewmodel;

import app.db.HotSearchDao;
import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.HotSearchModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HotSearchInsertAction extends Lambda implements Function1 {
    public final HotSearchModel model;

    @Override
    public Object invoke(Object obj) {
        final zb.n_2 it = (zb.n_2) obj;

        HotSearchDao dao = RoomDatabaseUtils.companion.getInstance().getChannelDao();
        dao.deleteAll();
        dao.insert(this.model);
        if (!it.isDisposed()) {
            it.onComplete();
        }

        return Unit.INSTANCE;

    }

    public HotSearchInsertAction(HotSearchModel model) {
        super(1);
        this.model = model;
    }
}

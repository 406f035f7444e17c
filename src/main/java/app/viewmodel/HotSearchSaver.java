/*
 * An emitter body that replaces the cached hot-search rows with one new model: it calls deleteAll
 * on the DAO, inserts the model, and then completes the emitter.
 */
package app.viewmodel;

import app.db.HotSearchDao;

import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.HotSearchModel;

import j.a.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HotSearchSaver extends Lambda implements Function1 {

	public final HotSearchModel model;

	public HotSearchSaver(HotSearchModel model) {
		super(1);
		this.model = model;
	}

	@Override
	public Object invoke(Object it) {
		n_2 emitter = (n_2) it;
		// Replace the cached hot searches with the new ones
		HotSearchDao dao = RoomDatabaseUtils.Companion.getInstance().getChannelDao();
		dao.deleteAll();
		dao.insert(this.model);
		// No value is emitted, only completion, and completion is skipped when the subscriber has
		// already disposed.
		if (!emitter.isDisposed()) {
			emitter.onComplete();
		}
		return Unit.INSTANCE;
	}

}

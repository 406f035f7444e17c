/*
 * A Kotlin Lambda of arity one, shared through INSTANCE; invoke takes the emitter as its only
 * argument and returns Unit.
 */
package app.viewmodel;

import com.video.common.db.RoomDatabaseUtils;
import j.a.n_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Deletes the cached limit rows (the server asked with cc == 1), then completes the emitter unless
 * it is disposed.
 */
public final class ClearLimitAction extends Lambda implements Function1 {
	public static final ClearLimitAction INSTANCE = new ClearLimitAction();

	public ClearLimitAction() {
		super(1);
	}

	@Override
	public Object invoke(Object it) {
		// Any other argument type throws ClassCastException here, before anything is deleted.
		n_2 emitter = (n_2) it;
		RoomDatabaseUtils.Companion.getInstance().limitDao().deleteAll();
		if (!emitter.isDisposed()) {
			emitter.onComplete();
		}
		return Unit.INSTANCE;
	}
}

/*
 * An emitter body that saves the limit model through the limit DAO and then signals completion.
 * The ref is read when invoke runs rather than at construction, so whatever has been assigned to
 * it by then is what gets stored.
 */
package app.viewmodel;

import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.LimitModelV2;

import j.a.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class LimitCacheWriter extends Lambda implements Function1 {

	public final Ref.ObjectRef<LimitModelV2> limitRef;

	public LimitCacheWriter(Ref.ObjectRef<LimitModelV2> limitRef) {
		super(1);
		this.limitRef = limitRef;
	}

	@Override
	public Object invoke(Object it) {
		n_2 emitter = (n_2) it;
		RoomDatabaseUtils.Companion.getInstance().limitDao().insert(this.limitRef.element);
		if (!emitter.isDisposed()) {
			emitter.onComplete();
		}
		return Unit.INSTANCE;
	}

}

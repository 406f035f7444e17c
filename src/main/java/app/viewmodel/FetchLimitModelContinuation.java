/*
 * This coroutine body inserts one value into the source DAO. create and h each build a fresh
 * instance with the same limitHolder, bound to the given continuation. h runs that instance at
 * once and always returns Unit. invokeSuspend rethrows a failed incoming result, then inserts the
 * value held in limitHolder.b.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.ResultKt;
import com.video.common.db.RoomDatabaseUtils;
import com.video.common.db.entity.LimitModelV2;

@dd.e_2(c = "com.video.viewmodel.MainViewModel$getLimitModel$2", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchLimitModelContinuation extends dd.h_2 implements id.p_2 {
    public final jd.q_2<LimitModelV2> limitHolder;

    public FetchLimitModelContinuation(jd.q_2<LimitModelV2> ref, bd.d_2<? super FetchLimitModelContinuation> continuation2) {
        // super(2, ...) declares arity two, matching the two-argument h.
        super(2, (bd.d_2) continuation2);
        this.limitHolder = ref;
    }

    @Override
    public final bd.d_2<Unit> create(Object obj, bd.d_2<?> continuation2) {
        return (bd.d_2<Unit>) (bd.d_2) new FetchLimitModelContinuation(this.limitHolder, (bd.d_2) continuation2);
    }

    @Override
    public Object h(Object obj, Object obj2) {
        bd.d_2 continuation2 = (bd.d_2) obj2;
        FetchLimitModelContinuation continuation = new FetchLimitModelContinuation(this.limitHolder, continuation2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RoomDatabaseUtils.companion.getInstance().getSourceDao().insert(this.limitHolder.b);
        return Unit.INSTANCE;
    }
}

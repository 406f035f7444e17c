// Stand-in: alias of kotlin.coroutines.jvm.internal.SuspendLambda under the renamed name dd.h_2
// (create and invoke are reached under the names create(Object, bd.d_2) and h; the real
// continuations the library passes are wrapped as bd.d_2)
package dd;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class h_2 extends SuspendLambda implements bd.d_2<Object> {
    public h_2(int arity, bd.d_2<Object> completion) {
        super(arity, completion);
    }

    public abstract bd.d_2<?> create(Object value, bd.d_2<?> completion);

    public abstract Object h(Object value, Object completion);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<kotlin.Unit>) create(value, bd.d_2.of((Continuation<Object>) completion));
    }

    @SuppressWarnings("unchecked")
    public Object invoke(Object value, Object completion) {
        return h(value, bd.d_2.of((Continuation<Object>) completion));
    }
}

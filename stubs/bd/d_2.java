// Stand-in: alias of kotlin.coroutines.Continuation under the renamed name bd.d_2
package bd;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface d_2<T> extends Continuation<T> {

    /** The given continuation as a d_2 (a real one is wrapped and handed on to). */
    @SuppressWarnings("unchecked")
    static <T> d_2<T> of(final Continuation<T> continuation) {
        if (continuation == null || continuation instanceof d_2) {
            return (d_2<T>) continuation;
        }
        return new d_2<T>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}

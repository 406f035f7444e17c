// Stand-in: alias of io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax
// under the renamed name rxflowable.RequestMax
package rxflowable;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import org.reactivestreams.Subscription;

public final class RequestMax {
    public static final Consumer<Subscription> INSTANCE = FlowableInternalHelper.RequestMax.INSTANCE;

    private RequestMax() {
    }
}

// Stand-in: alias of io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax
// under the renamed name requests.UnboundedRequest
package requests;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import org.reactivestreams.Subscription;

public final class UnboundedRequest {
    public static final Consumer<Subscription> INSTANCE = FlowableInternalHelper.RequestMax.INSTANCE;

    private UnboundedRequest() {
    }
}

// Stand-in: alias of io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax
// under the renamed name hc.f_2
package hc;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import org.reactivestreams.Subscription;

public final class f_2 {
    public static final Consumer<Subscription> INSTANCE = FlowableInternalHelper.RequestMax.INSTANCE;

    private f_2() {
    }
}

// Stand-in: alias of io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax
// under the renamed name rxinternal.EmptyAction
package rxinternal;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import org.reactivestreams.Subscription;

public final class EmptyAction {
    public static final Consumer<Subscription> INSTANCE = FlowableInternalHelper.RequestMax.INSTANCE;

    private EmptyAction() {
    }
}

/*
 * Adapts a Kotlin Function1 to an RxJava Consumer so Kotlin lambdas can be passed where subscribe
 * expects a Consumer; accept forwards the value and discards the function's result.
 */
package common;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Hands each value to the Kotlin function. The type only tells the call sites apart (2 ad-wait
 * tick, 3 timer side effect, 4 timer end); every type invokes the function the same way.
 */
public final class FunctionConsumer implements Consumer {
    public final Function1 function;
    public final int type;

    public FunctionConsumer(Function1 function, int type) {
        super();
        this.function = function;
        this.type = type;
    }

    @Override
    public final void accept(Object value) {
        this.function.invoke(value);
    }
}

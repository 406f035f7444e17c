// Stand-in: alias of io.reactivex.internal.functions.Functions under the renamed name
// defaults.ErrorConsumer (fallback = ON_ERROR_MISSING, noOp = EMPTY_ACTION)
package defaults;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class ErrorConsumer {
    public static final Consumer<Throwable> fallback = Functions.ON_ERROR_MISSING;
    public static final Action noOp = Functions.EMPTY_ACTION;

    private ErrorConsumer() {
    }
}
